/*
 * Lets the user finger-paint on a screen-sized bitmap laid over a replaceable background bitmap,
 * then save the composed view as a PNG. Touch events in MyView go to a fixed pool of LinePath
 * objects, one per active pointer. Each path is drawn live in onDraw and then baked into the
 * stroke bitmap when its finger lifts. The single Paint mPaint is the brush for every stroke. Seek
 * bars set its width and alpha, the Clickbrush handlers reset and then set its shader, mask
 * filter, shadow layer or xfermode, and the colour pickers set its colour. A background image can
 * arrive through a shared-image intent or through an activity result.
 */
package evnobex.themecreator.Draw;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class EasyPaint extends GraphicsActivity{

    /**
     * Initial stroke width in pixels. onCreate applies it to mPaint, and the brush-size seek bar
     * starts from the value read back out of mPaint.
     */
    public static int                         DEFAULT_BRUSH_SIZE        = 10;

    /**
     * The one brush used both for live paths in onDraw and for committing finished paths into
     * mBitmap. Handlers change it in place, so each setting stays until another handler clears it.
     */
    private                            Paint                         mPaint;

    /**
     * Built once in onCreate and reused by Clickbrush3 and by the fourth button of the pattern
     * dialog.
     */
    private                            MaskFilter                    mEmboss;
    private                            MaskFilter                    mBlur;
    /**
     * Size of the path pool. A finger that goes down while all 10 paths are busy gets no path, and
     * only a log line records it.
     */
    private static                     int                        MAX_POINTERS=10;

    private                            MyView                        contentView;

    /**
     * Set by the first back press and cleared by a runnable 3000 ms later. A second press inside
     * that window performs the normal back action.
     */
    private                            boolean                       doubleBackToExitPressedOnce = false;
    /**
     * One-shot flag read by colorChanged: while it is true, the next picked colour fills the
     * background instead of becoming the brush colour, and the flag is then cleared.
     */
    private                            boolean                       waitingForBackgroundColor = false;
    /**
     * One-shot flag read on touch-down: while it is true, the next touch samples a pixel instead
     * of starting a stroke, and the flag is then cleared.
     */
    private                            boolean                       extractingColor = false;
    /**
     * Reassigned to the dialog's Gallery each time Clickbrush5 opens the pattern dialog.
     */
    Gallery pattern;


    /**
     * The drawing surface, painted in three layers: the background bitmap, then the committed
     * strokes in mBitmap, then the in-progress paths.
     */
    public class MyView extends View {

        /**
         * Filled by colorChanged through eraseColor or replaced whole by setBackgroundUri. It is
         * drawn with a default Paint.
         */
        private                                  Bitmap                        mBitmapBackground;
        /**
         * Holds every finished stroke. It is written only through mCanvas, and setBackgroundUri
         * reads its size to scale images.
         */
        public                                   Bitmap                        mBitmap;
        private                                  Canvas                        mCanvas;

        /**
         * Anything drawn through this canvas lands directly in mBitmap and shows on the view's
         * next redraw.
         */
        public Canvas getCanvas() {
            return mCanvas;
        }

        /**
         * The dithering paint used only to blit the committed-stroke bitmap. Brush effects in
         * mPaint do not apply to it.
         */
        private                                  Paint                         mBitmapPaint;
        private                                  MultiLinePathManager          multiLinePathManager;

        /**
         * Both bitmaps take the display size at construction and are never resized afterwards. A
         * 1080x1920 display gives two ARGB_8888 bitmaps of 1080*1920*4 = 8,294,400 bytes each. The
         * view takes the CanvasId id so that colour extraction can find it.
         */
        public MyView(Context context) {
            super(context);
            setId(R.id.CanvasId);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            mBitmapBackground = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            mBitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);

            mCanvas = new Canvas(mBitmap);
            mBitmapPaint = new Paint(Paint.DITHER_FLAG);
            multiLinePathManager = new MultiLinePathManager(MAX_POINTERS);
        }

        // One path per touch pointer, so several fingers can draw at once
        private class MultiLinePathManager {

            /**
             * All paths are created up front and reused. A slot is busy while it holds a pointer
             * id. onDraw draws every slot, and idle slots draw nothing because they were reset
             * when freed.
             */
            public LinePath[] superMultiPaths;

            MultiLinePathManager(int maxPointers) {
                superMultiPaths = new LinePath[maxPointers];
                for(int i = 0; i < maxPointers; i++) {
                    superMultiPaths[i] = new LinePath();
                }
            }

            /**
             * Linear scan by pointer id. It returns null for a pointer that never got a slot, such
             * as one that went down while the pool was full or whose touch-down was used for
             * colour extraction.
             */
            public LinePath findLinePathFromPointer(int idPointer) {
                for(LinePath lp : superMultiPaths)
                    if (lp.isAssociatedToPointer(idPointer))
                        return lp;
                return null;
            }

            /**
             * Claims the first free slot in array order and returns null when all MAX_POINTERS
             * slots are busy. It does not check whether the id already owns a slot.
             */
            public LinePath addLinePathWithPointer(int idPointer) {

                for (LinePath lp : superMultiPaths) {
                    if (lp.isDisassociatedFromPointer()) {
                        lp.associateToPointer(idPointer);
                        return lp;
                    }
                }
                    return null;
            }
        }

        /**
         * A Path that also records its last accepted point and the pointer that owns it. A null
         * idPointer means the slot is free, which is why the field is a boxed Integer.
         */
        private class LinePath extends Path {

            private float lastX, lastY;
            private Integer idPointer = null;

            public float getLastX() {
                return lastX;
            }

            public float getLastY() {
                return lastY;
            }

            /**
             * reset discards any geometry left from an earlier stroke before the new contour
             * starts at the touch point.
             */
            public void touchStart(float x, float y) {
                reset();
                moveTo(x, y);
                lastX = x;
                lastY = y;
            }

            /**
             * Moves smaller than TOUCH_TOLERANCE on both axes are ignored, and the last point does
             * not advance for them, so small moves add up until one axis reaches 4. Otherwise it
             * curves to the midpoint, using the previous point as control. With last (100,100):
             * (102,103) is ignored; (110,100) gives quadTo(100,100,105,100) and the last point
             * becomes (110,100).
             */
            public void touchMove(float x, float y) {
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
            }

            public boolean isDisassociatedFromPointer() { return idPointer == null; }
            /**
             * The null check comes first because comparing a null Integer with an int would unbox
             * it and throw.
             */
            public boolean isAssociatedToPointer(int idPointer) { return (this.idPointer != null && this.idPointer == idPointer); }
            public void disassociateFromPointer() { this.idPointer = null; }
            public void associateToPointer(int id) { this.idPointer = id; }

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Background first, committed strokes second, so strokes cover the background.
            canvas.drawBitmap(mBitmapBackground, 0, 0, new Paint());
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);

            // Live paths are drawn with the current mPaint, so an unfinished stroke already shows
            // the brush's effects.
            for(int i = 0; i < multiLinePathManager.superMultiPaths.length; i++)
                canvas.drawPath(multiLinePathManager.superMultiPaths[i], mPaint);

        }

        /**
         * Minimum movement in pixels on either axis before touchMove extends a path.
         */
        private static final float TOUCH_TOLERANCE = 4;

        /**
         * Always returns true so the view keeps receiving the rest of every gesture.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // The action index points to the pointer that just went down. Its id stays
                    // stable for the whole gesture, while its index can change between events.
                    int idx = event.getActionIndex();
                    int idPointer = event.getPointerId(idx);
                    if(extractingColor)
                    {
                        extractingColor = false;
                        // The lookup starts at this view, which carries CanvasId. The drawing
                        // cache holds what onDraw renders, so the sampled colour includes
                        // background, committed strokes and live paths.
                        View ref = findViewById(R.id.CanvasId);
                        ref.setDrawingCacheEnabled(true);
                        // Touch coordinates are rounded to the nearest pixel. getPixel needs them
                        // to fall inside the cached bitmap.
                        int pickedColor = ref.getDrawingCache().getPixel(Math.round(event.getX(idx)), Math.round(event.getY(idx)));
                        ref.destroyDrawingCache();
                        colorChanged(pickedColor);
                        Toast.makeText(getApplicationContext(), R.string.color_extracted, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // A new finger claims a free slot and starts its path at the touch point.
                        LinePath linePath = multiLinePathManager.addLinePathWithPointer(idPointer);

                        if (linePath != null)
                            linePath.touchStart(event.getX(idx), event.getY(idx));
                        else
                            Log.e("paintlog", "Too many fingers!");
                    }
                    invalidate();break;
                }
                case MotionEvent.ACTION_MOVE:{
                    // One MOVE event carries every active pointer. Each pointer id is looked up to
                    // its slot, and pointers without a slot are skipped.
                    for(int i = 0; i < event.getPointerCount(); i++) {
                        int idPointer = event.getPointerId(i);
                        int idx = event.findPointerIndex(idPointer);
                        LinePath linePath = multiLinePathManager.findLinePathFromPointer(idPointer);

                        if (linePath != null)
                            linePath.touchMove(event.getX(idx), event.getY(idx));
                    }
                    invalidate();
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:{
                    // For UP and POINTER_UP the action index names the lifted finger.
                    int idPointer = event.getPointerId(event.getActionIndex());
                    LinePath lp = multiLinePathManager.findLinePathFromPointer(idPointer);
                    if (lp != null) {
                        // Adds a final segment to the last accepted point, then draws the path
                        // into mBitmap with the current mPaint so it persists. The path is reset
                        // and freed only after that draw, because resetting first would commit an
                        // empty path.
                        lp.lineTo(lp.getLastX(), lp.getLastY());
                        mCanvas.drawPath(lp, mPaint);
                        lp.reset();
                        lp.disassociateFromPointer();
                    }
                    invalidate();
                    break;
                }
                default:
                    invalidate();
                    break;
            }
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MyView bitmaps are sized once from the display, and onSizeChanged does not resize
        // them.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MyView v ;
        v= new MyView(this);

        contentView = v;
        setContentView(R.layout.activity_easy_paint);

        ViewGroup rootView = (ViewGroup)this.findViewById(R.id.rootview);
        rootView.addView(contentView);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(DEFAULT_BRUSH_SIZE);
        final TextView textview = (TextView) findViewById(R.id.sizeValueTextView);
        SeekBar seekBar = (SeekBar) findViewById(R.id.brushSizeSeekBar);
        // The listener is attached after setProgress, so this initial position does not run
        // onProgressChanged.
        seekBar.setProgress(getStrokeSize());
        seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        textview.setText(String.valueOf(progress));
                        // Progress becomes the stroke width in pixels directly. A progress of 0
                        // gives Paint's hairline width.
                        mPaint.setStrokeWidth(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );
        final TextView alpha = (TextView) findViewById(R.id.sizeValueTextView2);
        SeekBar seekBar2 = (SeekBar) findViewById(R.id.brushSizeSeekBar2);
        // Starts at mPaint's alpha, which is 255 for the opaque green. setAlpha changes only the
        // alpha byte, and any later setColor replaces it with the picked colour's alpha.
        seekBar2.setProgress(mPaint.getAlpha());
        seekBar2.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        alpha.setText(String.valueOf(progress));
                        mPaint.setAlpha(progress);
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                }
        );

        // Light direction (1,1,1), ambient 0.4, specular 6, blur radius 3.5.
        mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);

        mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

        // Runs after contentView exists, because setBackgroundUri scales images to
        // contentView.mBitmap.
        loadFromIntents();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // The Handler runs the reset on the thread that created it, 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    /**
     * Routes a picked colour either to the background or to the brush, depending on
     * waitingForBackgroundColor. eraseColor fills the whole background bitmap and replaces any
     * loaded image. No invalidate happens here; the touch handler invalidates after extraction.
     */
    public void colorChanged(int color) {
        if (waitingForBackgroundColor) {
            waitingForBackgroundColor = false;
            contentView.mBitmapBackground.eraseColor(color);
        } else
            mPaint.setColor(color);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        return super.onOptionsItemSelected(item);
    }

    private int getStrokeSize() {
        // Truncates the float stroke width to an int seek-bar position, so a width of 10.7 reads
        // as 10.
        return (int) mPaint.getStrokeWidth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled pick leaves the background unchanged.
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        switch (requestCode) {
            case CHOOSE_IMAGE:

                setBackgroundUri(intent.getData());

                break;
        }
    }

    /**
     * Loads the image through MediaStore and stretches it to exactly the mBitmap size, ignoring
     * aspect ratio. A 4000x3000 photo on a 1080x1920 canvas becomes a distorted 1080x1920 bitmap.
     * On IOException the old background stays. The new bitmap shows at the next redraw.
     */
    public void setBackgroundUri(Uri source) {
        if (source == null)
            return;

        try {
            Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), source);
            bm = Bitmap.createScaledBitmap(bm, contentView.mBitmap.getWidth(), contentView.mBitmap.getHeight(), true);
            contentView.mBitmapBackground = bm;
        } catch (IOException e) { }
    }

    /**
     * Acts only on ACTION_SEND with a MIME type starting with image/. A missing EXTRA_STREAM gives
     * a null Uri, which setBackgroundUri ignores.
     */
    public void loadFromIntents() {

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        System.out.println("Intentoso " + action + " type " + type);
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);

                setBackgroundUri(imageUri);
            }
        }
    }


    /**
     * The picker always opens at blue, whatever the brush colour is. The chosen colour goes
     * straight to mPaint, bypassing colorChanged and its background flag.
     */
    public void showColorPickerDialog(){
        int initialColor = Color.BLUE;

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {

            @Override
            public void onColorSelected(int color) {
                String hexColor = Integer.toHexString(color);
                mPaint.setColor(color);
            }
        });
        colorPickerDialog.show();
    }
    /**
     * Request code that onActivityResult matches to route a picked image to setBackgroundUri.
     */
    private static final int CHOOSE_IMAGE = 0;


    /**
     * Saves the drawing, as shown in rootview, as a PNG under Pictures, named by the time as in the
     * editor's saveDrawtoSdcard.
     */
    public void saveDraw(View h){
        // The name has one-second resolution, with kk giving the hour as 1 to 24. Two saves in the
        // same second get the same name, and FileOutputStream overwrites the earlier file.
        String timeStamp = String.valueOf(DateFormat.format("ddMMyyyy_kkmmss", new Date()));
        File f = new File(Environment.getExternalStorageDirectory() + "/Pictures/" + timeStamp + ".png");
        View content = findViewById(R.id.rootview);
        // If the directory is missing, FileOutputStream throws FileNotFoundException, an
        // IOException subclass, so the error is only printed. The finally block turns the cache
        // off so the next save builds a fresh snapshot.
        content.setDrawingCacheEnabled(true);
        try (FileOutputStream ostream = new FileOutputStream(f)) {
            content.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, ostream);
            Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            content.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Pattern drawables in Gallery order. A Gallery position indexes this array both in
     * Adapter.getView and in the item-click handler.
     */
    private int mImageIds[] = {R.drawable.patt1, R.drawable.patt2, R.drawable.patt3,R.drawable.patt4,
            R.drawable.patt5,R.drawable.patt6,R.drawable.patt7,
            R.drawable.patt8, R.drawable.patt9, R.drawable.patt10,
            R.drawable.patt11,R.drawable.patt12,R.drawable.patt14,R.drawable.patt15,
            R.drawable.patt16,R.drawable.patt17,R.drawable.patt18,
            R.drawable.patt19,R.drawable.patt20,R.drawable.patt21,R.drawable.patt22,R.drawable.patt23,R.drawable.patt24,R.drawable.patt25,
            R.drawable.patt26,R.drawable.patt27,R.drawable.patt28,
            R.drawable.patt29,R.drawable.patt30, R.drawable.patt31,
            R.drawable.patt32, R.drawable.patt33, R.drawable.patt34,
            R.drawable.patt35,R.drawable.patt36,R.drawable.patt37,R.drawable.patt38,R.drawable.patt39,R.drawable.patt40,R.drawable.patt41,
            R.drawable.patt42,R.drawable.patt43,R.drawable.patt44,
            R.drawable.patt45,R.drawable.patt46,
            R.drawable.patt47,R.drawable.patt48,R.drawable.patt49,
            R.drawable.patt50,R.drawable.patt51,

    };

    /**
     * Feeds mImageIds to the pattern Gallery. getView decodes the full drawable on every call and
     * ignores convertView, returning a 200x200 tile on a grey background. Item and id are both the
     * position.
     */
    private class Adapter extends BaseAdapter
    {
        private                         Adapter(Context c)
        {
        }
        public int getCount()
        {
            return mImageIds.length;
        }
        public Object getItem(int position)
        {
            return position;
        }
        public long getItemId(int position)
        {
            return position;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv = new ImageView(getApplicationContext());
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImageIds[position]);
            iv.setImageBitmap(bitmap);
            iv.setLayoutParams(new Gallery.LayoutParams(200, 200));
            iv.setBackgroundColor(Color.parseColor("#FF888888"));
            return iv;
        }
    }
    //brush1
    public void Clickbrush1(View view)
    {
        // Plain brush: removes shader, mask filter, xfermode and shadow, and keeps colour, width
        // and alpha.
        mPaint.setShader(null);

        mPaint.setMaskFilter(null);

        mPaint.setXfermode(null);

        mPaint.clearShadowLayer();
        contentView.invalidate();
    }
    public void Clickbrush2(View view){
        // One-element arrays let the anonymous listeners update the blur radius and colour even
        // though locals they capture must be effectively final.
        final int[] r =new int[]{0};
        final int[] c =new int[]{0};

        mPaint.setShader(null);

        mPaint.clearShadowLayer();

        mPaint.setXfermode(null);

        LayoutInflater factory = EasyPaint.this.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.brush_blur_tran,
                (ViewGroup) findViewById(R.id.root));

      AlertDialog.Builder dialog = new AlertDialog.Builder(EasyPaint.this)
                .setView(dialogView);
        dialog.setTitle("Blur");
        final ImageView imgView1 = (ImageView)dialogView.findViewById(R.id.brushT1);
        // Preview is a 10-pixel-radius circle centred at (50,50) on a 100x100 bitmap, drawn with
        // the same blur as the brush.
        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        Paint p = new Paint();
        p.setColor(mPaint.getColor());
        p.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        // Opening the dialog applies radius 20 to the brush at once, before any slider is touched.
        mPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
        imgView1.setImageBitmap(mBitmap);
        dialog.create().show();
        final TextView sizet =(TextView)dialogView.findViewById(R.id.sizeValueTextView);

        final ImageView b1=(ImageView)dialogView.findViewById(R.id.Color);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int initialColor = Color.BLUE;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(EasyPaint.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                        String hexColor = Integer.toHexString(color);
                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(color);
                        c[0] =color;
                        mPaint.setColor(color);
                        // Uses radius r[0] + 1, which stays above zero as BlurMaskFilter requires.
                        // Slider 0 gives 1, and slider 15 gives 16.
                        p.setMaskFilter(new BlurMaskFilter(r[0] + 1, BlurMaskFilter.Blur.NORMAL));
                        mPaint.setMaskFilter(new BlurMaskFilter(r[0] + 1, BlurMaskFilter.Blur.NORMAL));
                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                });
                colorPickerDialog.show();
            }
        });
        SeekBar seekBar = (SeekBar)dialogView.findViewById(R.id.brushSizeSeekBar);
        // The slider starts at 0 and is set before its listener is attached, so the radius-20 blur
        // stays until the user moves it.
        seekBar.setProgress(r[0]);
        seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        ImageView imgView1= (ImageView)dialogView.findViewById(R.id.brushT1);
                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        sizet.setText(String.valueOf(progress));
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(mPaint.getColor());
                        r[0]=progress;
                        p.setMaskFilter(new BlurMaskFilter(r[0] + 1, BlurMaskFilter.Blur.NORMAL));
                        mPaint.setMaskFilter(new BlurMaskFilter(r[0] + 1, BlurMaskFilter.Blur.NORMAL));
                        mPaint.setColor(mPaint.getColor());

                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                }
        );
    }
    public void ClickbrushEraser(View view) {
        contentView.invalidate();
        mPaint.setShader(null);
        // With CLEAR, committed strokes set the pixels of mBitmap to transparent, which reveals
        // the background. Mask filter and shadow layer are left as they were.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        contentView.invalidate();
    }

//brush3
    public void Clickbrush3 (View v){
        // Every other effect is cleared before the emboss filter is applied, so only the emboss
        // remains.
        mPaint.setMaskFilter(null);
        mPaint.clearShadowLayer();

        mPaint.setXfermode(null);

        mPaint.setShader(null);

        mPaint.setMaskFilter(mEmboss);
        contentView.invalidate();
    }

//brush 4
    public void Clickbrush4(View v){
        // Glow state shared by the listeners: r is the shadow radius, dx and dy the offsets, c the
        // brush colour and c1 the glow colour, which starts red. The opening preview and brush use
        // radius 20 centred, while every later update uses r[0], which starts at 10.
        final int[] dy =new int[]{0};
        final int[] dx =new int[]{0};
        final int[] r =new int[]{10};
        final int[] c =new int[]{0xFF0000FF};
        final int[] c1 =new int[]{0xffff0000};
        mPaint.setShader(null);
        mPaint.setMaskFilter(null);

        mPaint.setXfermode(null);
        contentView.invalidate();


        LayoutInflater factory = LayoutInflater.from(EasyPaint.this);
        final View dialogView = factory.inflate(R.layout.tool,
                (ViewGroup) findViewById(R.id.root));

        AlertDialog.Builder dialog = new AlertDialog.Builder(EasyPaint.this)
                .setView(dialogView);
        dialog.setTitle("Glow");
        final ImageView imgView1 = (ImageView)dialogView.findViewById(R.id.brushT1);
        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        Paint p = new Paint();
        p.setColor(mPaint.getColor());
        p.setShadowLayer(20, 0, 0, c1[0]);
        mPaint.setShadowLayer(20, 0, 0, c1[0]);
        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
        imgView1.setImageBitmap(mBitmap);
        final ImageView b1=(ImageView)dialogView.findViewById(R.id.Color);
        ImageView b2=(ImageView)dialogView.findViewById(R.id.Blur);
        // Picks the brush colour and rebuilds the glow from the current radius, offsets and glow
        // colour.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int initialColor = Color.BLUE;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(EasyPaint.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                        String hexColor = Integer.toHexString(color);
                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(color);
                        c[0] =color;
                        p.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setColor(color);
                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                });
                colorPickerDialog.show();
            }
        });
        // Picks the glow colour. The brush colour is left unchanged.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int initialColor = Color.BLUE;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(EasyPaint.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                        String hexColor = Integer.toHexString(color);

                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(mPaint.getColor());
                        c1[0] =color;
                        p.setShadowLayer(r[0], dx[0], dy[0], color);
                        mPaint.setShadowLayer(r[0], dx[0], dy[0], color);
                        mPaint.setColor(mPaint.getColor());
                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                });
                colorPickerDialog.show();
            }
        });

        dialog.create().show();
        final TextView sizet =(TextView)dialogView.findViewById(R.id.sizeValueTextView);
        final TextView sizet2 =(TextView)dialogView.findViewById(R.id.sizeValueTextView2);
        final TextView sizet3 =(TextView)dialogView.findViewById(R.id.sizeValueTextView3);
        // Sets the glow radius. Radius 0 removes the shadow layer from the brush entirely. None of
        // the three sliders is given an initial position here.
        SeekBar seekBar = (SeekBar)dialogView.findViewById(R.id.brushSizeSeekBar);
        seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        ImageView imgView1= (ImageView)dialogView.findViewById(R.id.brushT1);
                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        sizet.setText(String.valueOf(progress));
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(mPaint.getColor());
                        r[0]=progress;
                        p.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setColor(mPaint.getColor());
                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                }
        );

        // Sets the vertical glow offset, so with r 10 and dy 5 the glow sits 5 pixels below the
        // stroke.
        SeekBar seekBar2 = (SeekBar)dialogView.findViewById(R.id.brushSizeSeekBar2);
        seekBar2.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        ImageView imgView1= (ImageView)dialogView.findViewById(R.id.brushT1);
                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        sizet2.setText(String.valueOf(progress));
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(mPaint.getColor());
                        dy[0]=progress;
                        p.setShadowLayer(r[0],dx[0], dy[0], c1[0]);
                        mPaint.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setColor(mPaint.getColor());
                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                }
        );
        // Sets the horizontal glow offset, which combines with dy.
        SeekBar seekBar3 = (SeekBar)dialogView.findViewById(R.id.brushSizeSeekBar3);
        seekBar3.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        ImageView imgView1= (ImageView) dialogView.findViewById(R.id.brushT1);
                        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        sizet3.setText(String.valueOf(progress));
                        Canvas canvas = new Canvas(mBitmap);
                        Paint p = new Paint();
                        p.setColor(mPaint.getColor());
                        dx[0] =progress;
                        p.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setShadowLayer(r[0], dx[0], dy[0], c1[0]);
                        mPaint.setColor(mPaint.getColor());
                        canvas.drawCircle(mBitmap.getWidth()/2, mBitmap.getHeight()/2, 10, p);
                        imgView1.setImageBitmap(mBitmap);
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                }
        );
    }

//brush5
    public void Clickbrush5(View v){

        // The shader is not cleared on opening, so an earlier pattern stays on the brush until one
        // of the four buttons is pressed.
        mPaint.setMaskFilter(null);
        mPaint.clearShadowLayer();

        mPaint.setXfermode(null);
        contentView.invalidate();

        LayoutInflater factory = LayoutInflater.from(EasyPaint.this);
        View dialogView = factory.inflate(R.layout.toolbrush_pattern,
                (ViewGroup) findViewById(R.id.toolpattern));
        AlertDialog.Builder dialog = new AlertDialog.Builder(EasyPaint.this)
                .setView(dialogView);
        dialog.setTitle("Pattern");
        final LinearLayout gridviewPt = (LinearLayout)dialogView.findViewById(R.id.gridviewPt);
        final RelativeLayout laybrush=(RelativeLayout)dialogView.findViewById(R.id.laybrush);
        // The dialog shows the four effect buttons first, with the pattern gallery hidden.
        gridviewPt.setVisibility(View.GONE);
        final AlertDialog alertDialog = dialog.create();
        // It closes when a pattern is tapped.
        alertDialog.setCancelable(false); // This blocks the 'BACK' button
        alertDialog.show();
        pattern = (Gallery) dialogView.findViewById(R.id.pattern);
        pattern.setAdapter(new Adapter(this));
        pattern.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                Bitmap bitmap= BitmapFactory.decodeResource(getResources(),mImageIds[position]);
                // Tiles the pattern in both directions, so its pixels replace mPaint's colour in
                // strokes while any effect chosen by a button stays applied.
                BitmapShader bitmapShader=new BitmapShader(bitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
                 mPaint.setShader(bitmapShader);
                alertDialog.dismiss();
                laybrush.setVisibility(View.GONE);
            }
        });
        ImageView b1=(ImageView)dialogView.findViewById(R.id.butPt1);
        ImageView b2=(ImageView)dialogView.findViewById(R.id.butPt2);
        ImageView b3=(ImageView)dialogView.findViewById(R.id.butPt3);
        ImageView b4=(ImageView)dialogView.findViewById(R.id.butPt4);

        // Each of the four buttons resets the brush, applies its own effect and then swaps the
        // button layout for the pattern gallery. This one applies no effect.
        b1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter(null);

                mPaint.setXfermode(null);
                mPaint.clearShadowLayer();
                contentView.invalidate();
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }

        });
        b2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter(null);

                mPaint.setXfermode(null);
                mPaint.clearShadowLayer();
                contentView.invalidate();
                // Applies a radius-20 normal blur under the pattern.
                mPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }

        });
        b3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter(null);

                mPaint.setXfermode(null);
                mPaint.clearShadowLayer();
                contentView.invalidate();
                // Applies an opaque white glow of radius 30, centred on the stroke.
                mPaint.setShadowLayer(30, 0, 0, 0xFFFFFFFF);
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }

        });
        b4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter(null);

                mPaint.setXfermode(null);
                mPaint.clearShadowLayer();
                contentView.invalidate();
                // Applies the emboss filter shared with Clickbrush3.
                mPaint.setMaskFilter(mEmboss);
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }

        });

    }


    public void ClickChooseColor(View v){
        // The chosen colour goes straight to mPaint and does not pass through colorChanged.
        showColorPickerDialog();
    }
}
