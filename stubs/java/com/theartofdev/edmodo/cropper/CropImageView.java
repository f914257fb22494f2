// Stand-in for the image-cropping library's CropImageView (not served by the registries here): see
// README.md. It shows a picture with a crop window that the user moves (drag inside it) and resizes
// (drag an edge or a corner), optionally held to an aspect ratio; getCroppedImage cuts the picture
// to the window in the picture's own pixels.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;
    private Bitmap bitmap;
    /** The crop window, in the picture's pixels. */
    private final RectF window = new RectF();
    private final RectF start = new RectF();
    private int dragging;
    private float downX, downY;
    private int ratioX = 1, ratioY = 1;
    private boolean fixedRatio;
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    /** How near an edge, in view pixels, a touch grabs it. */
    private final float reach;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reach = 24 * context.getResources().getDisplayMetrics().density;
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    /** Loads a file:// or content:// picture; it is there when this returns. */
    public void setImageUriAsync(Uri uri) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Log.e("CropImageView", "cannot load " + uri, e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** The picture cut to the crop window, or null when there is no picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int l = Math.round(window.left), t = Math.round(window.top);
        int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(window.right)) - l);
        int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(window.bottom)) - t);
        return Bitmap.createBitmap(bitmap, l, t, w, h);
    }

    /** Holds the crop window to x:y from now on (until setFixedAspectRatio(false)). */
    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        fixedRatio = true;
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedRatio = fixed;
        resetWindow();
    }

    /** The window starts centred, covering 80% of the picture (the largest such one of the ratio). */
    private void resetWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth() * 0.8f, h = bitmap.getHeight() * 0.8f;
            if (fixedRatio && w * ratioY > h * ratioX) {
                w = h * ratioX / ratioY;
            } else if (fixedRatio) {
                h = w * ratioY / ratioX;
            }
            window.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                    (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        }
        invalidate();
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = scale(), bw = bitmap.getWidth(), bh = bitmap.getHeight();
        canvas.save();
        canvas.translate((getWidth() - bw * s) / 2, (getHeight() - bh * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawRect(0, 0, bw, window.top, shade);
        canvas.drawRect(0, window.bottom, bw, bh, shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, bw, window.bottom, shade);
        border.setStrokeWidth(3 / s);
        canvas.drawRect(window, border);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        float s = scale();
        float x = (event.getX() - (getWidth() - bitmap.getWidth() * s) / 2) / s;
        float y = (event.getY() - (getHeight() - bitmap.getHeight() * s) / 2) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float r = reach / s;
                boolean acrossX = x > window.left - r && x < window.right + r;
                boolean acrossY = y > window.top - r && y < window.bottom + r;
                dragging = 0;
                if (acrossY && Math.abs(x - window.left) < r) {
                    dragging |= LEFT;
                } else if (acrossY && Math.abs(x - window.right) < r) {
                    dragging |= RIGHT;
                }
                if (acrossX && Math.abs(y - window.top) < r) {
                    dragging |= TOP;
                } else if (acrossX && Math.abs(y - window.bottom) < r) {
                    dragging |= BOTTOM;
                }
                if (dragging == 0 && window.contains(x, y)) {
                    dragging = MOVE;
                }
                start.set(window);
                downX = x;
                downY = y;
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) {
                    drag(x - downX, y - downY, reach * 2 / s);
                    invalidate();
                }
                return dragging != 0;
            default:
                dragging = 0;
                return true;
        }
    }

    /** Moves or resizes the window by (dx, dy) from where it was at the touch's start. */
    private void drag(float dx, float dy, float min) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        min = Math.min(min, Math.min(bw, bh));
        if (dragging == MOVE) {
            window.set(start);
            window.offset(clamp(dx, -start.left, bw - start.right), clamp(dy, -start.top, bh - start.bottom));
            return;
        }
        float l = start.left, t = start.top, r = start.right, b = start.bottom;
        if ((dragging & LEFT) != 0) l = clamp(l + dx, 0, r - min);
        if ((dragging & RIGHT) != 0) r = clamp(r + dx, l + min, bw);
        if ((dragging & TOP) != 0) t = clamp(t + dy, 0, b - min);
        if ((dragging & BOTTOM) != 0) b = clamp(b + dy, t + min, bh);
        if (fixedRatio) {
            // The corner (or edge) opposite the dragged one stays; the size follows the drag
            // within the room that the picture leaves on the dragged side.
            float ratio = ratioX / (float) ratioY;
            float w = (dragging & (LEFT | RIGHT)) != 0 ? r - l : (b - t) * ratio;
            float roomW = (dragging & LEFT) != 0 ? start.right : bw - start.left;
            float roomH = (dragging & TOP) != 0 ? start.bottom : bh - start.top;
            w = Math.min(w, Math.min(roomW, roomH * ratio));
            float h = w / ratio;
            l = (dragging & LEFT) != 0 ? start.right - w : start.left;
            r = l + w;
            t = (dragging & TOP) != 0 ? start.bottom - h : start.top;
            b = t + h;
        }
        window.set(l, t, r, b);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
