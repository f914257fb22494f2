package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.Editimage.activities.helper.EditActivityHelper;
import evnobex.themecreator.Editimage.common.ImageScannerAdapter;
import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen for editing one theme image. Every background change is written to the single file at
 * filethumb, then read back and shown as the new working image.
 */
public class EditActivity extends Activity implements View.OnClickListener,IFolderItemListener {
	EditActivityHelper mActivityHelper;
	private String savedImagePath;
    RelativeLayout LayoutDraw,LayDraggableImageView,layoutEditImage;
    private MyView contentView;
    Uri selectedImageUri;

	private Paint mPaint;
	private DraggableImageView mImageView;
	private Bitmap bitmapBorder;
	Bitmap bitmapUserPattern;
	boolean useUserPattern = false;
    /**
     * A file path, not a folder. Each background save overwrites this one file.
     */
    String filethumb = Environment.getExternalStorageDirectory()+"/ThemeCreator/Thumbnail";

	ImageView folderview;
	ImageButton Mixphoto,show_Folder,hide_Folder ;
	RelativeLayout Folder;

	TextView pathview,getpath;
	Gallery pattern;

    /**
     * Gallery adapter with one 200x200 cell per entry of mImageIdsPattern. The position serves as
     * both the item and its id.
     */
    private class PatternAdapter extends BaseAdapter {
 	private PatternAdapter(Context c) {}
 	@Override
 	public int getCount() {
 	  return mImageIdsPattern.length;
 	}
 	@Override
 	public Object getItem(int position) {
 	  return position;
 	}

 	@Override
 	public long getItemId(int position) {
 	  return position;
 	}
 	@Override
 	public View getView(int position, View convertView, ViewGroup parent) {
 	  ImageView imageView = new ImageView(getApplicationContext());
 	  // The resource is decoded on every getView call. Scrolling back to a cell decodes it again.
 	  Bitmap image = BitmapFactory.decodeResource(getResources(),mImageIdsPattern[position]);
 	  imageView.setImageBitmap(image);
 	  imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
 	  imageView.setScaleType(ImageView.ScaleType.FIT_XY);
 	  imageView.setBackgroundColor(Color.parseColor("#FF888888"));
 	  return imageView;
 	}

       }


    public RelativeLayout getLayDraggableImageView() {
    	return LayDraggableImageView;
    }

    // Picks the output size from the name of the theme file being edited
    public void CheckImagePathandDrawbg(Bitmap bitmap){
    	  String getFilePath = getpath.getText().toString();
    	if(getFilePath.contains("chatroom_bg_pattern.jpg")){
    		drawbgImage(607, 1038,bitmap);
    	}else if(getFilePath.contains("main.jpg") ||(getFilePath.contains("splash_img.jpg"))||(getFilePath.contains("pass.jpg"))) {
    		drawbgImage(500, 840,bitmap);
		}else if(getFilePath.contains("header_bg_pattern.png")){
    		drawbgImage(720, 112,bitmap);
    	}else if(getFilePath.contains("gnb_bg_pattern.png") ||(getFilePath.contains("chatroom_input_bg.png"))){
    		drawbgImage(720, 112,bitmap);
		}else if(getFilePath.contains("chatroom_attach_ic_camera1.png")||(getFilePath.contains("chatroom_attach_ic_camera2.png"))){
    		drawbgImage(200, 160,bitmap);
		}else if(getFilePath.contains("chatroom_option_ic_freecall_normal1.png")||(getFilePath.contains("chatroom_option_ic_freecall_normal2.png"))){
    		drawbgImage(267, 90,bitmap);
		}else if(getFilePath.contains("bgpassnumber.png")){
    		drawbgImage(200, 200,bitmap);
		}else if(getFilePath.contains("chatroom_icBig1.png")||(getFilePath.contains("chatroom_icBig2.png"))){
    		drawbgImage(210, 258,bitmap);
		}else {
			drawbgImage(1440, 2560,bitmap);
		}
    	
    }
    
    /**
     * Only index 0 of each array is read. The result is the photo plus borderWidth[0] on every
     * side. Example: a 300x200 photo with border 10 gives a 320x220 bitmap, with the photo drawn
     * at (10,10).
     */
    public void setBitmapBorder(Bitmap photo, int[] adBorderRadius,int[] photoRadius,int[] borderWidth, int[] borderColor,
    		boolean[] strokeOnly, ImageView imageView,boolean addPattern,int pattern_img,int valueAlpha,int mBorderAlpha){
    	
    	Bitmap result =Bitmap.createBitmap(photo.getWidth(),
		 photo.getHeight(), photo.getConfig());
    		// create a new canvas
		Canvas canvas = new Canvas(result);
		// create a new paint
		Paint paint = new Paint();
		// valueAlpha fades the rounded photo itself. mBorderAlpha below applies only to the
		// border.
		paint.setAlpha(valueAlpha);
		// set flag
		paint.setAntiAlias(true);
   		// set shader
		paint.setShader(new BitmapShader(photo,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
		// drawRoundRect
		canvas.drawRoundRect(new RectF(0, 0, photo.getWidth(),photo.getHeight()), photoRadius[0], photoRadius[0],paint);
    	// ARGB_8888 keeps the corners outside the rounded rect transparent, whatever the config of
    	// the photo.
    	Bitmap result1 = Bitmap.createBitmap(
		       result.getWidth()+borderWidth[0]*2,
		       result.getHeight()+borderWidth[0]*2,
		       Bitmap.Config.ARGB_8888);
		// create a new canvas
    	Canvas canvas1 = new Canvas(result1);
    	canvas1.drawColor(0x00000000);
    	RectF r1 = new RectF(0, 0, result1.getWidth(), result1.getHeight());
    	Paint paint1 = new Paint();
    	paint1.setAntiAlias(true);
    	paint1.setFilterBitmap(true);
    	paint1.setStrokeWidth(borderWidth[0]);
    	paint1.setColor(borderColor[0]);
    	paint1.setStyle(Paint.Style.FILL);
    	// Alpha is set after setColor, because setColor also replaces the alpha.
    	paint1.setAlpha(mBorderAlpha);
    	// set style
    	if(strokeOnly[0] == true)
    		paint1.setStyle(Paint.Style.STROKE);
    	
    	if(addPattern){
    	   Bitmap patterntile = BitmapFactory.decodeResource(getResources(), pattern_img);
    	   if(patterntile!=null){
    	     paint1.setShader(new BitmapShader(patterntile,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT));
    	   }
    	}
    	// This check runs after the resource pattern, so a user pattern replaces it when both are
    	// set. A null user bitmap leaves the earlier shader or the plain colour in place.
    	if(useUserPattern){
    		if(bitmapUserPattern!=null){
    		    paint1.setShader(new BitmapShader(bitmapUserPattern,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT));
    		}
    	}
    	// drawRoundRect
    	canvas1.drawRoundRect(r1,adBorderRadius[0],adBorderRadius[0],paint1);
		
		// add photo
	    canvas1.drawBitmap(result, borderWidth[0], borderWidth[0], null);
		imageView.setImageBitmap(result1);
    	// Kept so the last bordered bitmap stays reachable after the view is updated.
    	bitmapBorder = result1;
    	
    }
    
	public void showFolder() {
		Folder.setVisibility(View.VISIBLE);
		show_Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.VISIBLE);
	}

	public void hideFolder() {
		Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setVisibility(View.VISIBLE);
	}

	@Override
	public void OnCannotFileRead(File file) {
		// The OK listener is empty. The button only closes the dialog.
		new AlertDialog.Builder(this)
		.setTitle(
				"[" + file.getName() + "] folder can't be read!")
		.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {

					}
				}).show();

	}

	@Override
	public void OnFileClicked(File file) {
		String pathFullname = file.getAbsolutePath();
		pathview.setText(pathFullname);
		// decodeFile returns null for an unreadable file, which leaves the preview empty.
		Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		folderview.setImageBitmap(myBitmap);
	}
	
    public void colorpicker2() {
        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
          new ColorPickerDialog.OnColorSelectedListener() {
            // Same name-to-size table as CheckImagePathandDrawbg, but it fills with a solid
            // colour.
            public void onColorSelected(int color) {
            	String getFilePath = getpath.getText().toString();
            	if(getFilePath.contains("chatroom_bg_pattern.jpg")){
            		drawbgcolor(607, 1038,color);
            	}else if(getFilePath.contains("main.jpg") ||(getFilePath.contains("splash_img.jpg"))||(getFilePath.contains("pass.jpg"))) {
            		drawbgcolor(500, 840,color);
        		}else if(getFilePath.contains("header_bg_pattern.png")){
            		drawbgcolor(720, 112,color);
            	}else if(getFilePath.contains("gnb_bg_pattern.png") ||(getFilePath.contains("chatroom_input_bg.png"))){
            		drawbgcolor(720, 112,color);
        		}else if(getFilePath.contains("chatroom_attach_ic_camera1.png")||(getFilePath.contains("chatroom_attach_ic_camera2.png"))){
            		drawbgcolor(200, 160,color);
        		}else if(getFilePath.contains("chatroom_option_ic_freecall_normal1.png")||(getFilePath.contains("chatroom_option_ic_freecall_normal2.png"))){
            		drawbgcolor(267, 90,color);
        		}else if(getFilePath.contains("bgpassnumber.png")){
            		drawbgcolor(200, 200,color);
        		}else if(getFilePath.contains("chatroom_icBig1.png")||(getFilePath.contains("chatroom_icBig2.png"))){
            		drawbgcolor(210, 258,color);
        		}else {
        			drawbgcolor(1440, 2560,color);
        		}
             }
          });
        dialog.show();
      }
    
    /**
     * Keeps the caller's size instead of looking it up by file name. The bgcolor dialog uses it
     * with the current bitmap's size.
     */
    public void colorpickergetoldsize(final int  width,final int height) {
        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
          new ColorPickerDialog.OnColorSelectedListener() {
            public void onColorSelected(int color) {
            		drawbgcolor(width, height,color);
            }
          });
        
        dialog.show();
      }
    
    public void drawcolor(final PorterDuff.Mode mode) {
        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    public void onColorSelected(int color) {
                    	getImageView().drawcolorActiveBitmap(color, mode);
                    	getImageView().invalidate();
                    }
                });
           dialog.show();
    }
    
    /**
     * Renders the view's background colour at width x height, saves it as PNG to filethumb, and
     * reloads it via setBgcolor.
     */
    public void drawbgcolor(int width,int height,int color){
    	
    	// The image is cleared first so the drawing cache captures only the background colour.
    	mImageView.setImageBitmap(null);
 	   mImageView.setBackgroundColor(color);
 	   mImageView.setDrawingCacheEnabled(true);
 	   // The cache has the view's on-screen size. createScaledBitmap then stretches it to the
 	   // requested output size.
 	   Bitmap b = mImageView.getDrawingCache();
 	   Bitmap bitmaptemp = Bitmap.createScaledBitmap(b, width, height, true);
 	   FileOutputStream out = null;
 	   try
	 	   {
	 	       out = new FileOutputStream(filethumb);
	 		   bitmaptemp.compress(Bitmap.CompressFormat.PNG, 100, out);
			   out.flush();
			   out.close();
		   }catch(IOException e) {
		       e.printStackTrace();
		   }
	 	   finally{
	 		   // The cache is turned off so the next capture renders fresh, not a stale snapshot.
	 		   mImageView.setDrawingCacheEnabled(false);
	 		   mImageView.setImageBitmap(null);
	 		   setBgcolor();
	 	   }
    }
    
    /**
     * Like drawbgcolor, but the background is the image tiled with REPEAT before capture and
     * scaling. The image is repeated, not stretched, to fill the view.
     */
    public void drawbgImage(int width,int height,Bitmap image) {
    	
    	mImageView.setImageBitmap(null);
		BitmapDrawable drawable = new BitmapDrawable(image);
		drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		mImageView.setBackground(drawable);
 	   mImageView.setDrawingCacheEnabled(true);
 	   Bitmap b = mImageView.getDrawingCache();
 	   Bitmap bitmaptemp = Bitmap.createScaledBitmap(b, width, height, true);
 	   // Saving and reloading happen only when scaling produced a bitmap.
 	   if(bitmaptemp!=null){
 	   FileOutputStream out = null;
 	   try
	 	   {
	 	       out = new FileOutputStream(filethumb);
	 	       bitmaptemp.compress(Bitmap.CompressFormat.PNG, 100, out);
			   out.flush();
			   out.close();
		   }catch(IOException e) {
		       e.printStackTrace();
		   }
	 	   finally{
	 		   mImageView.setDrawingCacheEnabled(false);
	 		   mImageView.setImageBitmap(null);
	 		   setBgcolor();
	 	   }
 	  }
    }
         
	/**
	 * Clears the background, then shows the saved file as the new image and passes its Uri to the
	 * helper. The finally makes the reload run even if clearing the background throws.
	 */
	public void setBgcolor(){			
		   try{
			   mImageView.setBackgroundColor(Color.TRANSPARENT);
		   }finally{
			   if(filethumb!=null)
			   {
				   mImageView.setImageBitmap(BitmapFactory.decodeFile(filethumb));
				   selectedImageUri = Uri.fromFile(new File(filethumb));
                   mActivityHelper.displayPreviewImage(selectedImageUri,this);
			   }
		   }
	}

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_add) {
                Intent i = new Intent(this, StampChooseActivity.class);
                // Request code 2002 marks the result coming back from StampChooseActivity.
                startActivityForResult(i, 2002);
        } else if (viewId == R.id.btn_flip) {
                mActivityHelper.flipActiveBitmap();
        } else if (viewId == R.id.btn_back) {
                // nothing to do
        } else if (viewId == R.id.bgcolor) {
            	
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("change background(\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e1e\u0e37\u0e49\u0e19\u0e2b\u0e25\u0e31\u0e07)");
                builder.setPositiveButton("Color(\u0e2a\u0e35)",
                 new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
            	  // The colour fill uses the current bitmap's size, so the output keeps the
            	  // dimensions of the image being edited.
            	  colorpickergetoldsize(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight());
              }
                 });
                builder.setNegativeButton("Pattern(\u0e25\u0e32\u0e22)",
                 new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  
           	     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                 final View view = inflater.inflate(R.layout.toolbrush_pattern, (ViewGroup) findViewById(R.id.toolpattern));
                 final android.app.AlertDialog.Builder builder_e = new android.app.AlertDialog.Builder(EditActivity.this).setView(view);
                 builder_e.setTitle("Pattern");
                 LinearLayout laypattern = (LinearLayout) view.findViewById(R.id.gridviewPt);
                 RelativeLayout laybrushR = (RelativeLayout) view.findViewById(R.id.laybrush);
                 laybrushR .setVisibility(View.GONE);
            	  final android.app.AlertDialog alertDialog_e = builder_e.create();
            	  // Not cancelable, so the dialog closes only through a pattern pick or the
            	  // add-image button.
            	  alertDialog_e.setCancelable(false);
                  alertDialog_e.show();
                  pattern = (Gallery) view.findViewById(R.id.pattern);
                  pattern.setAdapter(new PatternAdapter(EditActivity.this));
                  pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                         // A chosen built-in pattern is tiled at the current bitmap's size, then
                         // the dialog closes.
                         Bitmap patternimage  = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);
                         Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
                         drawbgImage(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight(), patternimage);
                         alertDialog_e.dismiss();
                     }});
                      
            	  ImageView addimagepattern = (ImageView)view.findViewById(R.id.addimagepattern);
                  addimagepattern.setOnClickListener(new View.OnClickListener() 
                  { 
                  	@Override
                  	public void onClick(View v) 
                  	{
                  		try{
                  		Intent intent = new Intent(Intent.ACTION_PICK);
      	          	    intent.setType("image/*");
      	          	    Intent choice_intent = Intent.createChooser(intent,"choose image");
      	          	    // Request code 107 marks the result from the image chooser for a user
      	          	    // pattern.
      	          	    startActivityForResult(choice_intent,107);
                  		alertDialog_e.dismiss();
       	          	  }catch(Exception e){
       	          		  e.printStackTrace();
        	        	  }
                  	  }
                  	});
               }
                 });

                builder.setNeutralButton("Transparent(\u0e42\u0e1b\u0e23\u0e48\u0e07\u0e43\u0e2a)",
                        new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                   	  
                 // The transparent option tiles the transparent_color drawable, the same way a
                 // pattern is tiled.
                 Bitmap patternimage  = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color); 
                 Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
            	 drawbgImage(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight(), patternimage);
                     
                  }
                 });
                builder.show();
                
        } else if (viewId == R.id.Mixphoto) {
            	android.app.AlertDialog.Builder mix = new android.app.AlertDialog.Builder(this);
                mix.setTitle("Merge(\u0e23\u0e27\u0e21\u0e23\u0e39\u0e1b)");
                mix.setMessage(R.string.mergeimages)
                        .setCancelable(true)
                        .setNegativeButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            @SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                                    	try{
                                    	  // The current bitmap, with its overlays, is saved over
                                    	  // filethumb and then registered with the media scanner.
                                    	  Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
                                          savedImagePath = SaveToStorageUtil
                                                  .save(mCurrentBitmap,EditActivity.this, filethumb);
                                          ImageScannerAdapter mScanner = new ImageScannerAdapter(EditActivity.this);
                                          mScanner.scanImage(savedImagePath);
                                    	}finally{
                                    	try{
                                    	   // The overlays are now part of the saved image.
                                    	   // Clearing them stops them from being drawn twice on
                                    	   // top of it.
                                    	   getImageView().getOverlayList().clear();
                                    	   mImageView.setBackgroundColor(Color.TRANSPARENT);
                                    	 }finally{
                                    	  if(filethumb!=null)
                      				      {
                      				        mImageView.setImageBitmap(BitmapFactory.decodeFile(filethumb));
                      	     	            selectedImageUri = Uri.fromFile(new File(filethumb));
                      	     	            mActivityHelper.displayPreviewImage(selectedImageUri,EditActivity.this);
                      				      }
                                         }
                                        }
                                    }
                                })
                        .setPositiveButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                                        dialog.dismiss();
                                    }
                                });
                android.app.AlertDialog alert = mix.create();
                alert.show();

        } else if (viewId == R.id.btn_draw) {
            	// Resets mPaint to a plain, fully opaque stroke, dropping any effect left by an
            	// earlier brush.
            	mPaint.setShader(null);
            	mPaint.setMaskFilter(null);
            	mPaint.setXfermode(null);
            	mPaint.clearShadowLayer();
            	mPaint.setPathEffect(null);
            	
            	mPaint.setAlpha(255);
            	SeekBar brushlv2 = (SeekBar)findViewById(R.id.brushSizeSeekBar2);
			    // The seek bar is set to 255 to match the alpha set just above.
			    brushlv2.setProgress(255);
			    
            	contentView.invalidate();
        		// Starts the drawing layer empty before it is shown in place of the image editor.
        		contentView.mBitmap.eraseColor(Color.TRANSPARENT);
        		LayoutDraw.setVisibility(View.VISIBLE);
        		layoutEditImage.setVisibility(View.GONE);
        }
            
        }
        
}
