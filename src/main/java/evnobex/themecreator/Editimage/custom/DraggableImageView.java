package evnobex.themecreator.Editimage.custom;

import evnobex.themecreator.Editimage.model.DraggableBitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing surface: the base image, with overlay bitmaps over it. A touch on an overlay selects
 * it (the colour-mode toolbar shows, the bottom bar hides); one finger drags it, two fingers scale
 * and rotate it. A touch beside every overlay drops the selection. Overlays are placed in the base
 * image's own pixels, so they are drawn only while there is a base image; the background capture
 * (drawing cache, with no image set) holds the background alone.
 */
public class DraggableImageView extends ImageView {

    /** How far, in the base image's pixels, the glow reaches beyond the overlay. */
    private static final int GLOW = 30;

    private final List<DraggableBitmap> overlays = new ArrayList<DraggableBitmap>();
    private DraggableBitmap active;
    private ImageView selectedView;
    private LinearLayout toolColormode;
    private LinearLayout toolBottom;
    private final Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    // the touch so far, in the base image's pixels
    private float lastX, lastY, lastDistance, lastAngle;

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.CYAN);
        frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** The selected overlay's bitmap, or null when none is selected. */
    public Bitmap getBitmap() {
        DraggableBitmap selected = getActivebitmap();
        return selected == null ? null : selected.getBitmap();
    }

    /** The selected overlay, or null; one taken off the list is no longer selected. */
    public DraggableBitmap getActivebitmap() {
        if (active != null && !overlays.contains(active)) {
            active = null;
        }
        return active;
    }

    public List<DraggableBitmap> getOverlayList() {
        return overlays;
    }

    public List<DraggableBitmap> getOldBitemap() {
        return overlays;
    }

    /**
     * Puts the overlay on top, centred on the base image and shrunk to fit it, times scale. The
     * selection stays as it was.
     */
    public void addOverlayBitmap(DraggableBitmap overlay, float scale) {
        Bitmap bitmap = overlay.getBitmap();
        if (bitmap == null) {
            return;
        }
        float w = getDrawable() != null ? getDrawable().getIntrinsicWidth() : getWidth();
        float h = getDrawable() != null ? getDrawable().getIntrinsicHeight() : getHeight();
        float fit = Math.min(1f, Math.min(w / bitmap.getWidth(), h / bitmap.getHeight())) * scale;
        Matrix matrix = new Matrix();
        matrix.postScale(fit, fit);
        matrix.postTranslate((w - bitmap.getWidth() * fit) / 2, (h - bitmap.getHeight() * fit) / 2);
        overlay.setCurrentMatrix(matrix);
        overlays.add(overlay);
        invalidate();
    }

    public void deleteActiveBitmap() {
        if (getActivebitmap() != null) {
            overlays.remove(active);
            select(null);
        }
    }

    /** Adds a copy of the selected overlay, a little below and to the right of it. */
    public void copyActiveBitmap() {
        DraggableBitmap selected = getActivebitmap();
        if (selected == null) {
            return;
        }
        DraggableBitmap copy = new DraggableBitmap(selected.getBitmap().copy(Bitmap.Config.ARGB_8888, true));
        Matrix matrix = new Matrix(selected.getCurrentMatrix());
        matrix.postTranslate(20, 20);
        copy.setCurrentMatrix(matrix);
        overlays.add(copy);
        invalidate();
    }

    /** Tints the selected overlay: color blended into its pixels by mode, its shape kept. */
    public void drawcolorActiveBitmap(int color, PorterDuff.Mode mode) {
        DraggableBitmap selected = getActivebitmap();
        if (selected == null) {
            return;
        }
        Bitmap source = selected.getBitmap();
        Bitmap tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tinted);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, mode));
        canvas.drawBitmap(source, 0, 0, paint);
        Paint shape = new Paint();
        shape.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(source, 0, 0, shape);
        selected.setBitmap(tinted);
        select(selected);
    }

    /** Gives the selected overlay a glow of the colour around its shape. */
    public void Bitmap_Blur(int color) {
        DraggableBitmap selected = getActivebitmap();
        if (selected == null) {
            return;
        }
        Bitmap source = selected.getBitmap();
        Bitmap glowing = Bitmap.createBitmap(source.getWidth() + 2 * GLOW, source.getHeight() + 2 * GLOW,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(glowing);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setMaskFilter(new BlurMaskFilter(GLOW / 2f, BlurMaskFilter.Blur.NORMAL));
        Bitmap alpha = source.extractAlpha();
        canvas.drawBitmap(alpha, GLOW, GLOW, paint);
        canvas.drawBitmap(alpha, GLOW, GLOW, paint);
        canvas.drawBitmap(source, GLOW, GLOW, null);
        selected.setBitmap(glowing);
        selected.getCurrentMatrix().preTranslate(-GLOW, -GLOW);
        select(selected);
    }

    /** The view that shows the selected overlay. */
    public void ImageviewshowSelectedbitmap(ImageView view) {
        selectedView = view;
    }

    /** The toolbar shown while an overlay is selected. */
    public void getToolcolormode(LinearLayout toolbar) {
        toolColormode = toolbar;
    }

    /** The toolbar shown while none is. */
    public void getToolbottom(LinearLayout toolbar) {
        toolBottom = toolbar;
    }

    private void select(DraggableBitmap overlay) {
        active = overlay;
        if (selectedView != null) {
            selectedView.setImageBitmap(overlay == null ? null : overlay.getBitmap());
        }
        if (toolColormode != null) {
            toolColormode.setVisibility(overlay == null ? View.GONE : View.VISIBLE);
        }
        if (toolBottom != null) {
            toolBottom.setVisibility(overlay == null ? View.VISIBLE : View.GONE);
        }
        invalidate();
    }

    /** The base image's pixels to this view's. */
    private Matrix screenMatrix() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private float[] toImage(MotionEvent event, int index) {
        float[] point = {event.getX(index), event.getY(index)};
        Matrix inverse = new Matrix();
        screenMatrix().invert(inverse);
        inverse.mapPoints(point);
        return point;
    }

    /** The topmost overlay under the point, or null. */
    private DraggableBitmap hit(float[] point) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            DraggableBitmap overlay = overlays.get(i);
            Matrix inverse = new Matrix();
            if (overlay.getCurrentMatrix().invert(inverse)) {
                float[] local = point.clone();
                inverse.mapPoints(local);
                Bitmap bitmap = overlay.getBitmap();
                if (local[0] >= 0 && local[1] >= 0 && local[0] < bitmap.getWidth() && local[1] < bitmap.getHeight()) {
                    return overlay;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        float[] point = toImage(event, 0);
        DraggableBitmap selected = getActivebitmap();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                select(hit(point));
                lastX = point[0];
                lastY = point[1];
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinch(event, null);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null && event.getPointerCount() >= 2) {
                    pinch(event, selected.getCurrentMatrix());
                } else if (selected != null) {
                    selected.getCurrentMatrix().postTranslate(point[0] - lastX, point[1] - lastY);
                    lastX = point[0];
                    lastY = point[1];
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on dragging
                float[] stays = toImage(event, event.getActionIndex() == 0 ? 1 : 0);
                lastX = stays[0];
                lastY = stays[1];
                break;
        }
        return true;
    }

    /** Moves, scales and turns matrix as the first two fingers did since last time (none: just note them). */
    private void pinch(MotionEvent event, Matrix matrix) {
        float[] a = toImage(event, 0);
        float[] b = toImage(event, 1);
        float midX = (a[0] + b[0]) / 2, midY = (a[1] + b[1]) / 2;
        float distance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
        float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
        if (matrix != null) {
            matrix.postTranslate(midX - lastX, midY - lastY);
            if (lastDistance > 0 && distance > 0) {
                matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
            }
            matrix.postRotate(angle - lastAngle, midX, midY);
        }
        lastX = midX;
        lastY = midY;
        lastDistance = distance;
        lastAngle = angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        Matrix screen = screenMatrix();
        canvas.save();
        canvas.concat(screen);
        for (DraggableBitmap overlay : overlays) {
            canvas.drawBitmap(overlay.getBitmap(), overlay.getCurrentMatrix(), overlayPaint);
        }
        canvas.restore();
        DraggableBitmap selected = getActivebitmap();
        if (selected != null) {
            float w = selected.getBitmap().getWidth(), h = selected.getBitmap().getHeight();
            float[] corners = {0, 0, w, 0, w, h, 0, h};
            Matrix matrix = new Matrix(selected.getCurrentMatrix());
            matrix.postConcat(screen);
            matrix.mapPoints(corners);
            Path outline = new Path();
            outline.moveTo(corners[0], corners[1]);
            for (int i = 2; i < corners.length; i += 2) {
                outline.lineTo(corners[i], corners[i + 1]);
            }
            outline.close();
            canvas.drawPath(outline, frame);
        }
    }
}
