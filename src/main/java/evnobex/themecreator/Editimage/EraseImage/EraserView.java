/*
 * Cuts a region out of a bitmap by letting the user draw a freehand outline over it. While drawing
 * is on, touch events append points to a shared list. The outline closes when the finger comes
 * back near its start point, or when it is lifted after more than twelve points. A dialog then
 * asks whether to keep the inside or the outside. The choice is applied with a Porter-Duff mode
 * into Bitmapcropped, and onDraw switches from the original image with its outline to that result.
 * setScaleImage supplies the image, and resetView restarts the outline.
 */
package evnobex.themecreator.Editimage.EraseImage;

import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EraserView extends View implements View.OnTouchListener {

    private static String TAG = "SomeView";
    private Paint  mPaint;
    int DIST = 2;
    /**
     * True while the outline is still being drawn. Once the path closes it becomes false, and
     * further touches add no points until resetView.
     */
    boolean flgPathDraw = true;
    Bitmap bitmap;
    Point mfirstpoint=null;
    Point mlastpoint=null;
    boolean bfirstpoint=false;
    int width=0;
    int height=0;
    boolean drawnewBit=false;
    /**
     * drawOldBit and drawnewBit choose what onDraw shows: either the original with its outline or
     * the cut result. The crop handlers flip them, and resetView restores them.
     */
    boolean drawOldBit=true;
    Context mContext;
    Bitmap Bitmapcropped;
    private Paint paint;

    EraserView eraserView;
    EditActivity editActivity;
    /**
     * Static, so every EraserView shares one outline list. Each constructor replaces it with a new
     * empty list.
     */
    public static List<Point> points;

    public EraserView(Context c)

    {

        super(c);
        mContext = c;
        setFocusable(true);
        setFocusableInTouchMode(true);
        Bitmapcropped=null;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The outline is dashed, 20 px drawn then a 20 px gap, and painted with a repeating tile
        // of the patt107 drawable.
        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
        paint.setStrokeWidth(7);
        Bitmap b = BitmapFactory.decodeResource(getResources(),
                R.drawable.patt107);
// create the shader
        BitmapShader shader = new BitmapShader(
                b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        paint.setColor(Color.WHITE);
        setOnTouchListener(this);

        points = new ArrayList<Point>();
        bfirstpoint=false;
    }
    /**
     * Used when the view is inflated from a layout. Here the outline is a plain solid white stroke
     * with no dash or pattern.
     */
    public EraserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFocusable(true);
        setFocusableInTouchMode(true);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        paint.setColor(Color.WHITE);
        setOnTouchListener(this);

        points = new ArrayList<Point>();
        bfirstpoint=false;
    }
    /**
     * Scales b to fit inside width by height while keeping its aspect ratio. For a 400x200 source
     * and a 200x200 target the scale is 0.5, giving 200x100. A null b leaves the previous bitmap
     * untouched.
     */
    public void setScaleImage(Bitmap b,int width,int height) {
        if (b != null) {
            try {
                Bitmap mcopieBitmap = Bitmap.createBitmap(b);
                Matrix matrix = new Matrix();
                RectF inRect = new RectF(0, 0, mcopieBitmap.getWidth(), mcopieBitmap.getHeight());
                RectF outRect = new RectF(0, 0, width, height);

                matrix.setRectToRect(inRect, outRect, Matrix.ScaleToFit.CENTER);
                bitmap = Bitmap.createBitmap(mcopieBitmap, 0, 0,
                        mcopieBitmap.getWidth(), mcopieBitmap.getHeight(),
                        matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {

      if (drawOldBit) {
          try {
              // The bitmap is drawn at the origin. If none was set, the exception is caught and
              // only the outline is drawn.
              canvas.drawBitmap(bitmap, 0, 0, null);
          } catch (Exception e) {
              e.printStackTrace();
          }
          Path path = new Path();
          Point p;
          boolean first = true;
          // Walks the points in pairs. The first point starts the path; each later even index is a
          // curve control point ending at the next point; a final unpaired point is joined with a
          // straight line. Example with five points: moveTo p0, quadTo p2 to p3, lineTo p4, and p1
          // is not used.
          for (int i = 0; i < points.size(); i += 2) {
              p = points.get(i);

              if (first) {
                  first = false;
                  path.moveTo(p.x, p.y);
              } else if (i < points.size() - 1) {
                  Point next = points.get(i + 1);
                  path.quadTo(p.x, p.y, next.x, next.y);
              } else {
                  mlastpoint = points.get(i);
                  path.lineTo(p.x, p.y);
              }
          }
          canvas.drawPath(path, paint);
      }
        if (drawnewBit) {
            try {
                canvas.drawBitmap(Bitmapcropped, 0, 0, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

@Override
public boolean onTouch(View v, MotionEvent event) {
    // Every touch action, whether down, move or up, contributes a point while drawing is on.
    Point point = new Point();
    point.x = (int) event.getX();
    point.y = (int) event.getY();

    if (flgPathDraw) {
        if (bfirstpoint) {
            // Closing by returning to the start: the start point is appended again so the path
            // ends where it began. Drawing then stops and the crop dialog opens.
            if (comparepoint(mfirstpoint, point)) {
                points.add(mfirstpoint);
                flgPathDraw = false;
                showcropdialog();

            } else {
                points.add(point);
            }
        } else {
            points.add(point);
        }

        // The first point added since the last reset becomes the start point that later points are
        // compared against.
        if (!bfirstpoint) {
            mfirstpoint = point;
            bfirstpoint = true;
        }
    }
    invalidate();
    Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

    int action = event.getAction();
    // on release, close the path automatically once enough points were drawn
    if (action == MotionEvent.ACTION_UP) {
        mlastpoint = point;

        if (flgPathDraw) {
            // Requires more than twelve points. It skips the case where the finger lifts near the
            // start, because with ten or more points that case has already closed through the
            // check above.
            if (points.size() > 12 && !comparepoint(mfirstpoint, mlastpoint)) {
                flgPathDraw = false;
                points.add(mfirstpoint);
                showcropdialog();
            }


        }
    }

    // Every event is consumed so that the view keeps receiving the move and up events of the
    // gesture.
    return true;

}

    /**
     * True when p1 lies strictly within 3 px of p2 on both axes and the list holds at least ten
     * points. Example: p2 at (100,100) accepts x and y from 98 to 102, while (103,100) is
     * rejected.
     */
    private boolean comparepoint(Point p1,Point p2) {
        int a,b,c,d;

            a=p2.x-3;
            b=p2.y-3;
            c=p2.x+3;
            d=p2.y+3;

        if (a<p1.x&&p1.x<c&&b<p1.y&&p1.y<d&&points.size()>=10) {
            return true;
        }
        return false;

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int Oldwidth() {
        return width;
    }

    public int Oldheight() {
        return height;
    }

    public Bitmap getCroppedBitmap() {
        return Bitmapcropped;
    }
    /**
     * Appends a copy of the first point so the outline ends at its start, then redraws. It needs
     * at least one point in the list.
     */
    public void fillinPartofPath(){
        Point p;
        p = new Point();
        p.x = points.get(0).x;
        p.y = points.get(0).y;
        points.add(p);
        invalidate();
    }

    /**
     * Returns the view to drawing mode: it empties the outline, forgets the start point and shows
     * the original image again. Bitmapcropped is left as it was.
     */
    public void resetView() {
        try {
            points.clear();
            bfirstpoint = false;

            paint.setColor(Color.WHITE);

            paint.setStyle(Paint.Style.STROKE);
            flgPathDraw = true;
            drawnewBit = false;
            drawOldBit = true;
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a copy of the source, at the same size, in a new ARGB_8888 bitmap. It draws the
     * source's alpha shape in white, then that shape again through a normal blur of radius 30,
     * then the source itself through an inner blur of radius 30.
     */
    private Bitmap processingBitmap_Blur(Bitmap bmSrc) {
        int width = bmSrc.getWidth();
        int height = bmSrc.getHeight();

        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(dest);
        Bitmap temp = bmSrc.extractAlpha();
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(temp, 0, 0, paint);
        paint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));

        canvas.drawBitmap(temp, 0, 0, paint);
        paint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.INNER));
        canvas.drawBitmap(bmSrc, 0, 0, paint);

        return dest;
    }


    /**
     * Offers In or Out for the closed outline. Both choices fill the outline on a new bitmap the
     * size of the original, then draw the original over it with a Porter-Duff mode.
     */
    private void showcropdialog(){
DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            // "Out": keep the part of the image outside the drawn path
            case DialogInterface.BUTTON_POSITIVE:
                try {
                    // Only the size and config of editBitmap are used; the drawn pixels come from
                    // bitmap.
                    Bitmap editBitmap  = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight());
                    Bitmap output = Bitmap.createBitmap(editBitmap.getWidth(),
                            editBitmap.getHeight(), editBitmap.getConfig());
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();

                    paint.setAntiAlias(true);
                    Path p = new Path();
                    p.moveTo(points.get(0).x, points.get(0).y);
                    for (int i = 0; i < points.size(); i++) {
                            p.lineTo(points.get(i).x,
                                    points.get(i).y);
                    }

                    // The default Paint fills the outline. Drawing the bitmap with SRC_OUT then
                    // keeps its pixels only where the canvas is still empty, which is outside the
                    // outline.
                    canvas.drawPath(p, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                    Bitmapcropped=output;

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    // Runs even if cropping threw, so the display switches to Bitmapcropped after
                    // either choice.
                    drawnewBit = true;
                    drawOldBit = false;
                    invalidate();
                }
                break;

            // "In": keep the part of the image inside the drawn path
            case DialogInterface.BUTTON_NEGATIVE:
                try {
                    Bitmap editBitmap  = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight());
                    Bitmap output = Bitmap.createBitmap(editBitmap.getWidth(),
                            editBitmap.getHeight(), editBitmap.getConfig());
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();

                    paint.setAntiAlias(true);
                    Path p = new Path();
                    p.moveTo(points.get(0).x, points.get(0).y);
                    for (int i = 0; i < points.size(); i++) {
                            p.lineTo(points.get(i).x,
                                    points.get(i).y);
                    }

                    // With SRC_IN the bitmap survives only where the filled outline was drawn, so
                    // just the inside is kept, with antialiased edges.
                    canvas.drawPath(p, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                    Bitmapcropped=output;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    drawnewBit = true;
                    drawOldBit = false;
                    invalidate();
                }
                break;

        }
    }
};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The dialog is made non-cancelable after it is shown, so back presses and outside taps
        // cannot dismiss it and the user must pick In or Out.
        builder.setMessage(R.string.CropInorOut).setNegativeButton(R.string.In, dialogClickListener)
                .setPositiveButton(R.string.Out, dialogClickListener).show().setCancelable(false);

    }
}
