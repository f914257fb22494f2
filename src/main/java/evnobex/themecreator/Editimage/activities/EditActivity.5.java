package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.IFolderItemListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

/*
Draw is created and main util are here
 */



public class EditActivity extends Activity implements View.OnClickListener,IFolderItemListener {

	private MyView contentView;
	private Paint mPaint;
   
	/**
	 * Load Uri from intents and set initial background
	 */
	public void loadFromIntents() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		
		System.out.println("Intentoso "+ action + " type " + type);
		if (Intent.ACTION_SEND.equals(action) && type != null) {
		    if (type.startsWith("image/")) {
		        Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		        setBackgroundUri(imageUri);
		            
		    }
		}
	
	}

	/**
	 * Show Color Picker
	 */
	public void showColorPickerDialog() {
		// The picker opens on white regardless of the current paint colour.
		ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
				new ColorPickerDialog.OnColorSelectedListener() {
					@Override
					public void onColorSelected(int color) {

						String hex = Integer.toHexString(color);
						mPaint.setColor(color);
						
						
					}
				});
		dialog.show();

	}
	

	public void ClickaddTextdraw(View v){
		
		 mPaint.setAntiAlias(true);
	        mPaint.setStyle(Paint.Style.FILL);
	        mPaint.setDither(true);
	        mPaint.setFilterBitmap(true);
	        mPaint.setTextSize(200);
	        mPaint.setShadowLayer(20, 0, 0, Color.BLUE);
	        
	        // The font is read from a fixed path on external storage. Typeface.createFromFile
	        // throws if that file cannot be loaded as a font.
	        Typeface tfo = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
			 
			mPaint.setTypeface(tfo);
			
			
			Rect r = new Rect ( 0, 0, 240, 60 );
			mPaint.setColor(0);

		String textinput = "Text";
		
		    String [] lines = textinput.split("\n");
		    int bitmapheight, bitmapwidth;
		        int [] dimen = calculateBitmapsize(textinput, mPaint);
		    bitmapwidth = dimen[0];
		        bitmapheight = dimen[1];
		    Bitmap bitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, Bitmap.Config.ARGB_8888);
		       Canvas canvas = contentView.getCanvas();
		    canvas.drawRect(r,mPaint);
		    Rect bounds = new Rect(r);
		    bounds.right = (int) mPaint.measureText(textinput, 0, 4);
		    bounds.bottom = (int) (mPaint.descent() - mPaint.descent());
		    bounds.left += (r.width() - bounds.right) / 2.0f;
		    bounds.top += (r.height() - bounds.bottom) / 2.0f;
		        mPaint.setColor(Color.RED);
		    int xpos = 100;
		    int ypos = 200;
		            for(String line: lines) {
		            canvas.drawText(line, xpos, ypos, mPaint);
		            ypos += mPaint.descent() - mPaint.ascent();
		            }
		            
		            
		      getImageView().invalidate();      
		
	}
	

    /**
     * Only effects are cleared here. Colour, stroke width and style stay as they were.
     */
    public void Clickbrush1(View v){
        mPaint.setShader(null);
        mPaint.setMaskFilter(null);
        mPaint.setXfermode(null);
        mPaint.clearShadowLayer();
        mPaint.setPathEffect(null);
        
        contentView.invalidate();
    }

   
    
  
    public void ClickbrushDot(View v){
        mPaint.setStyle(Paint.Style.STROKE);
        // The dash pattern draws 10 px and then skips 20 px along the stroke.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        mPaint.setStrokeWidth(10);
        mPaint.setColor(mPaint.getColor());

    }
    

    public void EraseColor()
    {
        
        Bitmap bm = contentView.getBitmap();

        int W = bm.getWidth();
        int H = bm.getHeight();
        // The array holds one int per pixel. A 1080 x 1920 bitmap needs 2,073,600 ints, about 8.3
        // MB.
        int[] pixels=new int [W*H];
        bm.getPixels(pixels,0,W,0,0,W,H);

          Bitmap B = Bitmap.createBitmap(W, H, bm.getConfig());
          

        //loop through all pixels
        for(int x = 0; x < H; ++x) {
            for(int y = 0; y < W; ++y) {
                // get current index in the pixel array
                int index = x * W + y;
                // check if the pixel has the paint color
                if(pixels[index] == mPaint.getColor()) {
                   pixels[index] = Color.TRANSPARENT;
                }
            }
        }
        
        B.setPixels(pixels,0,W,0,0,W,H);
        
        RectF src=new RectF(0,0,B.getWidth(),B.getHeight());
        RectF dist=new RectF(0,0,contentView.getWidth(),contentView.getHeight()); 
        Matrix mTempMatrix = new Matrix();


        // CENTER keeps the aspect ratio and centres the bitmap inside the view, leaving bands on
        // the shorter side.
        mTempMatrix.setRectToRect(src, dist, Matrix.ScaleToFit.CENTER);
        contentView.getCanvas().drawBitmap(bm,mTempMatrix,mPaint);
          
        contentView.invalidate();
       
    }
    
    


public Bitmap textAsBitmapNormal(String text,int textcolor,boolean mBlur,boolean mEmboss,boolean mShadow,int shadowcolor,
								boolean mOuterBlur,boolean mBolder,boolean mOutline,int outerwidth,int outlinecolor) {
	Paint paint = new Paint();
		 paint.setAntiAlias(true);
         
         paint.setDither(true);
         paint.setFilterBitmap(true);
          
         paint.setTextSize(250);
         Typeface tfo = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
 		paint.setTypeface(tfo);
     Rect r = new Rect ( 0, 0, 240, 60 );
     paint.setColor(0);
     // Each mask filter replaces the one set before it. With several flags on, outer blur wins
     // over emboss, and emboss wins over solid blur.
     if (mBlur)    paint.setMaskFilter(new BlurMaskFilter(18,  BlurMaskFilter.Blur.SOLID));
     if (mEmboss)    paint.setMaskFilter(new EmbossMaskFilter( new float[] {1,1,1},   0.5f, 5, 7.5f));
     if (mShadow) 	paint.setShadowLayer(20, 0, 0, shadowcolor);   
     if (mOuterBlur)    paint.setMaskFilter(new BlurMaskFilter(20,  BlurMaskFilter.Blur.OUTER));  
     if (mBolder)
			{
    	 paint.setStrokeJoin(Paint.Join.ROUND);
		 paint.setStyle(Paint.Style.STROKE);
		        paint.setStrokeWidth(8);
			}
    String textinput = text;

        String [] lines = textinput.split("\n");
        int bitmapheight, bitmapwidth;
            int [] dimen = calculateBitmapsize(textinput, paint);
        bitmapwidth = dimen[0];
            bitmapheight = dimen[1];
        Bitmap bitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, Bitmap.Config.ARGB_8888);
         
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(r, paint);

        Rect bounds = new Rect(r);
        bounds.right = (int) paint.measureText(textinput, 0, textinput.length());
        bounds.bottom = (int) (paint.descent() - paint.descent());
        bounds.left += (r.width() - bounds.right) / 2.0f;
        bounds.top += (r.height() - bounds.bottom) / 2.0f;
            paint.setColor(textcolor);
        int xpos = 80;
        int ypos = 260;
                for(String line: lines) {
                canvas.drawText(line, xpos, ypos, paint);
                if (mOutline)
        		{
				
					Paint outlinePaint = new Paint();
					// The outline paint copies every setting of the fill paint, including
					// typeface, size, mask filter and shadow, so its glyphs line up with the fill.
					// It is drawn after the fill, so the stroke lies on top.
					outlinePaint.set(paint);
			
					outlinePaint.setStrokeJoin(Paint.Join.ROUND);
					outlinePaint.setStyle(Paint.Style.STROKE);
					outlinePaint.setColor(outlinecolor);
					outlinePaint.setStrokeWidth(outerwidth);
					canvas.drawText(line, xpos, ypos, outlinePaint);
					
		        }
                // Ascent is negative, so descent minus ascent is one full line height. The
                // compound assignment truncates it to int, so the gap between lines can lose up to
                // one pixel.
                ypos += paint.descent() - paint.ascent();
                }
                return bitmap;
    }

	
	private int[] calculateBitmapsize(String text, Paint paint) {

        String [] lines = text.split("\n");
        int [] dimension = new int[2];
        int width_Factor = 150;
        int height_Factor = 400;
        // Height reserves 400 px per line and width is the widest line plus 150 px. For example,
        // two lines whose widest measures 500 px give 650 x 800. An empty string still splits into
        // one line, giving 150 x 400, so the size is never zero.
        int bitmapheight = lines.length * height_Factor , bitmapwidth = 0;
        for(String line: lines) {
                    int temp = (int) paint.measureText(line) + width_Factor;
            if (temp > bitmapwidth)
                bitmapwidth = temp;
        }

        dimension[0] = bitmapwidth;
        dimension[1] = bitmapheight;
        return dimension;
}



public Bitmap textAsBitmapPattern(String text,Bitmap patternimage, boolean mBlur, boolean mEmboss,boolean mOuterBlur,
		boolean mBolder,boolean shader,Bitmap mLogo) {
	Paint paint = new Paint();
	 paint.setAntiAlias(true);
     
     paint.setDither(true);
     paint.setFilterBitmap(true);
      
     paint.setTextSize(250);

     Typeface tfo = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
	paint.setTypeface(tfo);
	 if(patternimage!=null)
     {

 		Bitmap icon = patternimage;
 		// The pattern is tiled at half its size, so each repeat is half as wide and half as tall
 		// as the source.
 		icon = Bitmap.createScaledBitmap(icon, icon.getWidth()/2, icon.getHeight()/2, true);
 		BitmapShader fillBMPshader = new BitmapShader(icon, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
 		paint.setShader(fillBMPshader);
 	}
     Rect r = new Rect ( 0, 0, 240, 60 );
     paint.setColor(0);
     if (mBlur)    paint.setMaskFilter(new BlurMaskFilter(18,  BlurMaskFilter.Blur.SOLID));
     if (mEmboss)    paint.setMaskFilter(new EmbossMaskFilter( new float[] {1,1,1},   0.5f, 5, 7.5f));
     if (mOuterBlur)    paint.setMaskFilter(new BlurMaskFilter(20,  BlurMaskFilter.Blur.OUTER));  
     if (mBolder)
			{
    	 paint.setStrokeJoin(Paint.Join.ROUND);
		 paint.setStyle(Paint.Style.STROKE);
		        paint.setStrokeWidth(8);
			}
     // When both a pattern and shader are given, the logo shader replaces the pattern shader.
     // mLogo must be non-null whenever shader is true.
     if(shader)
     {

 		Bitmap icon = Bitmap.createBitmap(mLogo);
 		BitmapShader fillBMPshader = new BitmapShader(icon, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
 		paint.setShader(fillBMPshader);
     }
    
 
String textinput = text;

    String [] lines = textinput.split("\n");
    int bitmapheight, bitmapwidth;
        int [] dimen = calculateBitmapsize(textinput, paint);
    bitmapwidth = dimen[0];
        bitmapheight = dimen[1];
    Bitmap bitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, Bitmap.Config.ARGB_8888);
     
    Canvas canvas = new Canvas(bitmap);
    canvas.drawRect(r, paint);

    Rect bounds = new Rect(r);
    bounds.right = (int) paint.measureText(textinput, 0, textinput.length());
    bounds.bottom = (int) (paint.descent() - paint.descent());
    bounds.left += (r.width() - bounds.right) / 2.0f;
    bounds.top += (r.height() - bounds.bottom) / 2.0f;
        // With a shader set, the paint colour supplies only the alpha, so black makes the text
        // fully opaque.
        paint.setColor(Color.BLACK);
    int xpos = 80;
    int ypos = 260;
            for(String line: lines) {
            canvas.drawText(line, xpos, ypos, paint);
            ypos += paint.descent() - paint.ascent();
            
            }
    return bitmap;
}

}
