package evnobex.themecreator.Editimage.activities;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

public class EditActivity extends Activity implements  View.OnClickListener,IFolderItemListener {


    /**
     * This caps how many fingers can draw at once. One LinePath slot is made for each.
     */
    private static int MAX_POINTERS=10;
    RelativeLayout LayoutDraw,layoutCropImage,LayoutCropForDraw,layoutEditImage;



    CropImageView cropImageView2;



    private Context context;

    private Paint mPaint;
    private MaskFilter  mEmboss;



    private MyView contentView;

    CropImageView cropImageView;
    Gallery pattern;

    private boolean extractingColor = false;


    /**
     * This resets the paint's effects, then opens the style and pattern dialog. Every choice in
     * the dialog changes the shared mPaint.
     */
    public void Clickbrush5(View v) {
        mPaint.setMaskFilter( null );
        mPaint.clearShadowLayer();
        mPaint.setXfermode( null );
        contentView.invalidate();

        LayoutInflater factory = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        final View main = factory.inflate(R.layout.toolbrush_pattern, (ViewGroup)findViewById(R.id.toolpattern));

        android.app.AlertDialog.Builder alerDialog = new android.app.AlertDialog.Builder(this).setView(main);
        alerDialog.setTitle("Pattern");


        final LinearLayout gridviewPt =(LinearLayout)main.findViewById(R.id.gridviewPt);
        final RelativeLayout laybrush=(RelativeLayout) main.findViewById(R.id.laybrush);
        gridviewPt.setVisibility(View.GONE);




        final android.app.AlertDialog alertDialog=alerDialog.create();
        // Back does not close the dialog. Only picking a pattern or the add image button dismisses
        // it.
        alertDialog.setCancelable(false);
        alertDialog.show();

        pattern=(Gallery)main.findViewById(R.id.pattern);
        pattern.setAdapter(new PatternAdapter(this));

        pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pattern tiles in both directions and replaces the paint's flat color until
                // the shader is cleared.
                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);
                BitmapShader bshader = new BitmapShader(mBitmap ,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                mPaint.setShader(bshader);
                alertDialog.dismiss();
                laybrush.setVisibility(View.GONE);

            }
        });

        ImageView imgaddPattern=(ImageView)main.findViewById(R.id.addimagepattern);
        imgaddPattern.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try
                {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    Intent chooser = Intent.createChooser(i, "choose image");
                    startActivityForResult(chooser, 109);
                    alertDialog.dismiss();
                    laybrush.setVisibility(View.GONE);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        ImageView imgbuttonPt1 =(ImageView)main.findViewById(R.id.butPt1);
        imgbuttonPt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each style button first clears every effect, so only one style is active at a
                // time.
                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);

            }
        });




        ImageView imgbuttonPt2 =(ImageView)main.findViewById(R.id.butPt2);
        imgbuttonPt2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();
                // Blur radius 20 softens the stroke edges.
                mPaint.setMaskFilter( new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL) );

                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }
        });




        ImageView imgbuttonPt3 =(ImageView)main.findViewById(R.id.butPt3);
        imgbuttonPt3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();
                // A white shadow of radius 30 with no offset gives a glow around the stroke.
                mPaint.setShadowLayer( 30, 0, 0,Color.WHITE );

                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }
        });



        ImageView imgbuttonPt4 =(ImageView)main.findViewById(R.id.butPt4);
        imgbuttonPt4.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();

                mPaint.setMaskFilter( mEmboss );
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }
        });
    }


    public void saveDraw( View v )
    {
        FrameLayout content = (FrameLayout) findViewById(R.id.rootview);
        // The drawing cache must be enabled before getDrawingCache returns the rendered layout.
        content.setDrawingCacheEnabled(true);
        Bitmap bitmap = content.getDrawingCache();
        try {

            FileOutputStream ostream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs");

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);

            cropImageView.setImageUriAsync(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs")));

            content.setDrawingCacheEnabled(false);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // This runs even if the file could not be opened. The drawing is cleared and the crop
            // screen is shown either way.
            contentView.mBitmap.eraseColor(Color.TRANSPARENT);
            LayoutDraw.setVisibility(View.GONE);
            layoutCropImage.setVisibility(View.VISIBLE);

        }
    }

    public void saveDrawtoSdcard( View v )
    {
        // kk is the hour from 1 to 24. Two saves in the same second get the same name, and the
        // later one overwrites.
        String	timeStamp = String.valueOf(DateFormat.format("ddMMyyyy_kkmmss", new Date()));
        File f =  new File(Environment.getExternalStorageDirectory() +  "/Pictures/"+timeStamp+".png");

        FrameLayout content = (FrameLayout) findViewById(R.id.rootview);
        content.setDrawingCacheEnabled(true);
        Bitmap bitmap = content.getDrawingCache();
        try {

            FileOutputStream ostream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        finally {

            content.setDrawingCacheEnabled(false);
            Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();

        }
          }

    public void Clickcomebackhidedraw(View v ) {
        // Leaving the draw screen throws away the strokes made so far.
        contentView.mBitmap.eraseColor(Color.TRANSPARENT);
        LayoutDraw.setVisibility(View.GONE);
        layoutEditImage.setVisibility(View.VISIBLE);
    }

    public void Clickrotatedraw(View v )
    {
        // The view turns in 30 degree steps and wraps, so 330 + 30 gives 0.
        contentView.setRotation( ( contentView.getRotation() +30f ) % 360f );

    }

    public void ClickChooseColor(View v ){
        showColorPickerDialog();

    }

    public void ClickPickColor(View v )
    {
        Toast.makeText(getApplicationContext(), R.string.tap_to_extract_color, Toast.LENGTH_LONG).show();
        extractingColor=true;

    }




    public void Clickaddimagedraw(View v )
    {
        mPaint.setShader(null);
        mPaint.setMaskFilter( null );
        mPaint.setXfermode( null );
        mPaint.clearShadowLayer();
        mPaint.setPathEffect(null);
        contentView.invalidate();

        // Alpha goes back to fully opaque and the seek bar is set to match, so the picked image is
        // not drawn faded.
        mPaint.setAlpha(255);
        SeekBar sdBar=(SeekBar)findViewById(R.id.brushSizeSeekBar2);
        sdBar.setProgress(255);
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        Intent chooser = Intent.createChooser(i, "choose image");
        // The request code 103 comes back with the result and tells this pick apart from the
        // pattern pick, which uses 109.
        startActivityForResult(chooser, 103);

    }



    public void ClickClaerall(View v )
    {

        contentView.mBitmap.eraseColor(Color.TRANSPARENT);
        contentView.invalidate();

    }

    public void HidecropDraw(View v )
    {
        LayoutCropForDraw.setVisibility(View.GONE);
        LayoutDraw.setVisibility(View.VISIBLE);
    }

    public void SaveCropimgFordraw(View v )
    {
        Bitmap croppedImage = cropImageView2.getCroppedImage();
        mPaint.setShader(null);
        mPaint.setMaskFilter( null );
        mPaint.setXfermode( null );
        mPaint.clearShadowLayer();
        mPaint.setPathEffect(null);
        contentView.invalidate();
        try {
            // scale the cropped image to fit the drawing view, keeping its aspect ratio
            Matrix m = new Matrix();
            // Suppose a 400x200 crop goes into a 1080x1920 view. It is scaled by 2.7 to 1080x540
            // and moved down (1920-540)/2 = 690 px.
            m.setRectToRect(new RectF(0, 0, croppedImage.getWidth(), croppedImage.getHeight()),
                    new RectF(0, 0, contentView.getWidth(), contentView.getHeight()), Matrix.ScaleToFit.CENTER);
            // The image is drawn into the committed bitmap with mPaint, after its effects were
            // cleared, so it becomes part of the drawing.
            contentView.getCanvas().drawBitmap(croppedImage, m, mPaint);
            LayoutCropForDraw.setVisibility(View.GONE);
            LayoutDraw.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // true if value lies between the two bounds, in whichever order they are given
    private boolean isInRange(int bound1, int bound2, int value) {
        // With equal bounds the second branch runs and only that exact value matches.
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

    public class MyView extends View {

        public Bitmap mBitmap;
        private Bitmap mBitmapBackground;
        private Canvas mCanvas;
        private Paint mBitmapPaint;



        public Canvas getCanvas(){return mCanvas;}
        public Bitmap getBitmap(){return  mBitmap;}
        private MultiLinePathManager multiLinePathManager; //to keep all multiline path data





        public MyView(Context c) {
            super(c);
            setId(R.id.CanvasId);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Both bitmaps take the display size once and are not resized when the view size
            // changes.
            this.mBitmapBackground=    Bitmap.createBitmap((int)size.x,(int)size.y, Bitmap.Config.ARGB_8888);
            mBitmap = Bitmap.createBitmap((int)size.x,(int)size.y, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas( mBitmap );
            mBitmapPaint = new Paint(Paint.DITHER_FLAG);
            multiLinePathManager = new MultiLinePathManager( MAX_POINTERS );
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Layers are drawn bottom to top: background, committed strokes, then the strokes
            // still in progress.
            canvas.drawBitmap( mBitmapBackground, 0, 0, new Paint() );
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint); //bitmap layers

            // to draw multi-line
            for (int i = 0; i < multiLinePathManager.superMultiPaths.length; i++) {
                canvas.drawPath(multiLinePathManager.superMultiPaths[i], mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int idPointer, indexPointer;

            // The masked action strips the pointer index bits, so a second finger's down event
            // matches ACTION_POINTER_DOWN.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    indexPointer = event.getActionIndex();
                    idPointer = event.getPointerId(indexPointer);
                    // Color pick mode consumes exactly one touch and starts no stroke. The cache
                    // is this view's own rendering, background and live paths included.
                    if (extractingColor) {
                        extractingColor = false;
                        // MyView set its own id to CanvasId, so this lookup finds this view.
                        View content = findViewById(R.id.CanvasId);
                        content.setDrawingCacheEnabled(true);
                        Bitmap bitmap = content.getDrawingCache();
                        int pixel = bitmap.getPixel(Math.round(event.getX(indexPointer)), Math.round(event.getY(indexPointer)));
                        content.destroyDrawingCache();

                        colorChanged(pixel);
                        Toast.makeText(getApplicationContext(), R.string.color_extracted, Toast.LENGTH_SHORT).show();
                    } else {
                        // This returns null when all MAX_POINTERS slots hold a finger, so an
                        // eleventh finger draws nothing.
                        LinePath mPath = multiLinePathManager.addLinePathWithPointer(idPointer);
                        if (mPath != null)
                            mPath.touchStart(event.getX(indexPointer), event.getY(indexPointer));
                        else
                            Log.e("MyView", "Too many fingers!");
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    for (indexPointer = 0; indexPointer < event.getPointerCount(); indexPointer++) {
                        idPointer = event.getPointerId(indexPointer);
                        // Each slot is looked up by pointer id because indexes shift as fingers go
                        // up and down, while ids stay fixed for a finger.
                        int pointerIndex = event.findPointerIndex(idPointer);
                        LinePath mPath = multiLinePathManager.findLinePathFromPointer(idPointer);
                        if (mPath != null) {
                            mPath.touchMove( event.getX(pointerIndex), event.getY(pointerIndex));
                        }
                    }

                    invalidate();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    idPointer = event.getPointerId(event.getActionIndex());
                    LinePath mPath = multiLinePathManager.findLinePathFromPointer(idPointer);
                    if (mPath != null) {
                        // Finishing the path at its last point, drawing it into mCanvas, then
                        // resetting it commits the stroke to mBitmap. Disassociating frees the
                        // slot for the next finger.
                        mPath.lineTo( mPath.getLastX(), mPath.getLastY() );
                        mCanvas.drawPath(mPath, mPaint);
                        mPath.reset();
                        mPath.disassociateFromPointer();
                    }
                    break;
            }

            // Returning true keeps the rest of the gesture coming to this view.
            invalidate();
            return true;

        }

        // Manages the Line Paths associated to Touch Pointers
        private class MultiLinePathManager {
            /**
             * The array holds one path per possible finger. A slot is free while its idPointer is
             * null.
             */
            public LinePath[] superMultiPaths;

            MultiLinePathManager(int maxPointers) {
                superMultiPaths = new LinePath[maxPointers];
                for (int i = 0; i < maxPointers; i++) {
                    superMultiPaths[i] = new LinePath();
                }
            }

            public LinePath findLinePathFromPointer(int idPointer) {
                LinePath selectedPath = null;

                for (LinePath mLinePath : superMultiPaths) {
                    if (mLinePath.isAssociatedToPointer(idPointer) == true) {
                        selectedPath = mLinePath;
                        break;
                    }
                }

                return selectedPath;
            }

            /**
             * The first free slot is taken, so slots are reused in array order.
             */
            public LinePath addLinePathWithPointer(int idPointer) {
                LinePath selectedPath = null;

                for (LinePath mLinePath : superMultiPaths) {
                    if (mLinePath.isDisassociatedFromPointer() == true) {
                        mLinePath.associateToPointer(idPointer);
                        selectedPath = mLinePath;
                        break;
                    }
                }

                return selectedPath;
            }

        }
        ;

        // The simplest of All Lines Path
        private class LinePath extends Path {
            private Integer idPointer;
            private float lastX, lastY;

            LinePath() {
                super();
                idPointer = null;
            }

            public float getLastX() {
                return lastX;
            }

            public float getLastY() {
                return lastY;
            }

            public void touchStart( float x, float y )
            {
                // The reset drops whatever a reused slot held before.
                super.reset();
                super.moveTo( x, y );
                lastX = x;
                lastY = y;
            }

            public void touchMove( float x, float y ) {
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 4 px on both axes are dropped, which smooths jitter. The curve uses
                // the previous point as control and the midpoint as end. For example, last (10,10)
                // and new (20,14) give quadTo(10,10, 15,12).
                if (dx >= 4 || dy >= 4) {
                    super.quadTo( lastX, lastY, (x + lastX) / 2, (y + lastY) / 2 );
                    lastX = x;
                    lastY = y;
                }

            }

            public boolean isDisassociatedFromPointer() {
                return idPointer == null;
            }

            public boolean isAssociatedToPointer(int idPointer) {
                // idPointer is an Integer and the argument an int, so == unboxes and compares
                // values, not references. The null check must come first, or unboxing a free slot
                // would throw.
                return this.idPointer != null && this.idPointer == idPointer;
            }

            public void disassociateFromPointer() {
                idPointer = null;
            }

            public void associateToPointer(int idPointer) {
                this.idPointer = idPointer;
            }

        }


    }


    private class PatternAdapter extends BaseAdapter {

        private PatternAdapter(Context c) {
        }

        public int getCount() {
            return mImageIdsPattern.length;
        }

        public Object getItem(int position) {
            // The item is its position, and the resource id is looked up from the position when
            // needed.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(getApplicationContext());

            Bitmap thumbnail = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);

            imageView.setImageBitmap(thumbnail);

            // Pattern cells are 200x200 and stretched with FIT_XY. The grey background shows
            // behind transparent parts.
            imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(Color.parseColor("#FF888888"));
            return imageView;
        }

    }

    private class Adapter extends BaseAdapter {

        private Adapter(Context c) {
            context = c;
        }

        public int getCount() {
            return mImageIds.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);
            getAssets();
            Bitmap thumbnail = BitmapFactory.decodeResource(getResources(), mImageIds[position]);

            imageView.setImageBitmap(thumbnail);


            // Image cells are 160x160 with the default scale type.
            imageView.setLayoutParams(new Gallery.LayoutParams(160, 160));
            imageView.setBackgroundColor(Color.parseColor("#FF888888"));
            return imageView;
        }

    }

}
