/*
 * Lets the user choose images for eight tiles of the Brown theme, each saved under a fixed file
 * name in ThemeCreator/Brown/images on external storage. onCreate binds the tiles to onTouch and
 * fills each one from its saved file, or from a placeholder when there is none. Touching a tile
 * opens a dialog with three options: download through a web screen, pick from the gallery and crop
 * to a preset size, or open the editor. CurrentPath and CurrentButton carry the target file and
 * tile across startActivityForResult. onActivityResult uses them to redraw the tile when the crop
 * or download screen reports back.
 */
package evnobex.themecreator.brown;

import evnobex.themecreator.BackgroundIconweb;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Headerbarweb;
import evnobex.themecreator.R;
import evnobex.themecreator.cropimage.Crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;

public class BrownBgpickicon extends Activity implements View.OnTouchListener{
	/**
	 * Butprev returns to the Brownbackground screen and Butreload restarts this one; both are
	 * bound in onCreate.
	 */
	ImageView Butprev, Butreload;
	
		/**
		 * The eight tiles. Each shows the image stored under its file name and is also the touch
		 * target that opens the picker dialog. They are set once in onCreate, and onTouch tells
		 * them apart by comparing view ids.
		 */
		ImageView Bgic1, Bgic2, Bgcall1, Bgcall2, tabbar1, tabbar2, Bgicbig1, Bgicbig2;
		/**
		 * Fully qualified class name of this activity, passed as the "getac" extra to the crop,
		 * download and edit screens.
		 */
		String activityname;
	   private Uri picUri;
		/**
		 * Set to the absolute output path just before a crop or download screen starts, and
		 * decoded in onActivityResult to redraw CurrentButton. Only one operation is tracked at a
		 * time, so a second launch before the first returns overwrites it.
		 */
		String CurrentPath; //لتخزين مسار الخلفية الحالي
		/**
		 * Gallery picks set this before the chooser opens, because the later sendimageData call
		 * sets only CurrentPath.
		 */
		ImageView CurrentButton; //لتخزين زر الخلفية الحالي
		
		/**
		 * Used both as the crop request code and as the result code that onActivityResult treats
		 * as a finished crop. Its value must differ from RESULT_OK (-1) and from the pick codes 1
		 * to 8, so that a crop result never enters the gallery dispatch.
		 */
		static final int CROP_IMAGE = 7777;
		/**
		 * Plays the same role for the download screens: it is written into
		 * BackgroundIconweb.DownloadBg_setBg before each launch and matched as a result code in
		 * onActivityResult.
		 */
		static final int DownloadBg_setBg=8888;
	/**
	 * Gallery request codes, one per tile. onActivityResult maps each code to its output file name
	 * and crop size: 5 and 6 belong to the bar tiles, 7 and 8 to the big tiles.
	 */
	final int PICK_Bgic1 = 1;
	final int PICK_Bgic2 = 2;
	final int PICK_Bgcall1 = 3;
	final int PICK_Bgcall2 = 4;
	final int PICK_Bgbar5 = 5;
	final int PICK_Bgbar6 = 6;
	final int PICK_BgicBig1 = 7;
	final int PICK_BgicBig2 = 8;
	
	
	/**
	 * Sets up the ad banners, the navigation buttons, touch listeners and initial images for all
	 * eight tiles, then the home button. The tiles are read from the same fixed names that the
	 * generateImageName methods return, so an image saved earlier reappears here on the next
	 * launch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brown_bgpickicon);
		activityname=this.getClass().getName();
		//////بداية الإعلانات
		 final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
		 final Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
		 // Both StartApp views start hidden and are shown only if the AdMob banner fails to load.
		 layBannerStart.setVisibility(View.GONE);
		 startAppBanner.setVisibility(View.GONE);
			final AdView adView = (AdView) findViewById(R.id.adView);
		 	AdRequest adRequest = new AdRequest.Builder().build();
		 	adView.loadAd(adRequest);
			adView.setVisibility(View.VISIBLE);
			 // A failed load swaps in the StartApp banner; a successful load hides it again and
			 // shows the AdMob view.
			 adView.setAdListener(new AdListener() {
			  public void onAdFailedToLoad(int errorCode) {
				  adView.setVisibility(View.GONE);
				// لو فشل في تحميل اعلان جوجل لأي سبب خذ اعلان استارت
				  startAppBanner.showBanner();
					layBannerStart.setVisibility(View.VISIBLE);
					startAppBanner.setVisibility(View.VISIBLE);
				  }
			  public void onAdLoaded() {
				     adView.setVisibility(View.VISIBLE);
					startAppBanner.setVisibility(View.GONE);
					layBannerStart.setVisibility(View.GONE);
					  }
			  });
			
		//نهاية الإعلانات
			//زر السابق
				Butprev = (ImageView) findViewById(R.id.Butprev); 
				 Butprev.setOnClickListener(new View.OnClickListener() {
					 @Override
					 public void onClick(View v) {
						// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
						// Brownbackground instance, so repeated back-and-forth does not pile up
						// screens.
						Intent intent = new Intent(BrownBgpickicon.this, Brownbackground.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					 	}
				 	});
				 //زر الريلود
				 	Butreload = (ImageView) findViewById(R.id.Butreload); 
					 Butreload.setOnClickListener(new View.OnClickListener() {
						 @Override
						 public void onClick(View v) {
							// Relaunches this screen with the intent that started it, so the new
							// instance's onCreate reloads every tile from disk. This instance is
							// not finished here.
							Intent intent = getIntent();		     
						     startActivity(intent);
						 	}
					 	});
	   //نهاية زر الريلود
			 
			   Bgic1 = (ImageView) findViewById(R.id.Bgic1);
			   // All eight tiles share this activity as their touch listener.
			   Bgic1.setOnTouchListener(this);
				
			   Bgic2 = (ImageView) findViewById(R.id.Bgic2);
			   Bgic2.setOnTouchListener(this);
			   
			   Bgicbig1 = (ImageView) findViewById(R.id.Bgicbig1);
			   Bgicbig1.setOnTouchListener(this);
			   
			   Bgicbig2 = (ImageView) findViewById(R.id.Bgicbig2);
			   Bgicbig2.setOnTouchListener(this);
				
				 Bgcall1 = (ImageView) findViewById(R.id.Bgcall1);
				 Bgcall1.setOnTouchListener(this);
			   
			   Bgcall2 = (ImageView) findViewById(R.id.Bgcall2);
			   Bgcall2.setOnTouchListener(this);	
			   
			   tabbar1 = (ImageView) findViewById(R.id.tabbar1);
			   tabbar1.setOnTouchListener(this);	
			   
			   tabbar2 = (ImageView) findViewById(R.id.tabbar2);
			   tabbar2.setOnTouchListener(this);
			   
				//الصورة رقم1
				
				Bitmap myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_attach_ic_camera1.png");
		 		// decodeFile returns null when the file is missing or cannot be decoded, which is
		 		// the case before the user has set this tile. The same pattern repeats for the
		 		// other seven tiles below.
		 		Bgic1.setImageBitmap(myBitmap);
		 		// On null the addbrown placeholder is shown instead, so an empty tile still has
		 		// something to touch.
		 		if (myBitmap==null)
			      {
			    	  //   في حال عدم وجود صورة، يتم وضع صورة إفتراضية للعرض 
			    	  Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			    	  Bgic1.setImageBitmap(myBitmapdefault);
			      }
		 		//الصورة رقم 2
		 		Bitmap myBitmap2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_attach_ic_camera2.png");
				 Bgic2.setImageBitmap(myBitmap2);
				if (myBitmap2==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       Bgic2.setImageBitmap(myBitmapdefault);
				      }
				
				//الصورة رقم 3
		 		Bitmap myBitmap3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_option_ic_freecall_normal1.png");
				 Bgcall1.setImageBitmap(myBitmap3);
				if (myBitmap3==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       Bgcall1.setImageBitmap(myBitmapdefault);
				      }
				
				//الصورة رقم 4
		 		Bitmap myBitmap4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_option_ic_freecall_normal2.png");
				 Bgcall2.setImageBitmap(myBitmap4);
				if (myBitmap4==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       Bgcall2.setImageBitmap(myBitmapdefault);
				      }
				
				//الصورة رقمtabbar1
		 		Bitmap myBitmap5 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/header_bg_pattern.png");
				 // The bar tiles read the same names that generateImageNameBgbar1 and
				 // generateImageNameBgbar2 return. Renaming one side without the other would leave
				 // the tile on its placeholder.
				 tabbar1.setImageBitmap(myBitmap5);
				if (myBitmap5==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       tabbar1.setImageBitmap(myBitmapdefault);
				      }
				
				//الصورة رقمtabbar2
		 		Bitmap myBitmap6 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/gnb_bg_pattern.png");
				 tabbar2.setImageBitmap(myBitmap6);
				if (myBitmap6==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       tabbar2.setImageBitmap(myBitmapdefault);
				      }
				
				//الصورة رقمicbig1
				
				Bitmap myBitmap7 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_icBig1.png");
				 Bgicbig1.setImageBitmap(myBitmap7);
				if (myBitmap7==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       Bgicbig1.setImageBitmap(myBitmapdefault);
				      }
				//الصورة رقم icbig2
				Bitmap myBitmap8 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_icBig2.png");
				 Bgicbig2.setImageBitmap(myBitmap8);
				if (myBitmap8==null)
			      {
					 Bitmap myBitmapdefault=BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
			 	       Bgicbig2.setImageBitmap(myBitmapdefault);
				      }
				
				 Button gohome = (Button)findViewById(R.id.gohome);
			        gohome.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View view) {
			                    // Returns to the Browntheme screen with the same clear flags as
			                    // the back button.
			                    Intent intent = new Intent(getApplicationContext(), Browntheme.class);
			                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
			                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
			                    startActivity(intent);
			                }
			        });
					 
	}

		
		/**
		 * Shows a dialog for each of the eight tiles.
		 */
		public boolean onTouch(View v, MotionEvent event){
			
			// The MotionEvent action is not checked, so any event that reaches this listener for a
			// matching view opens a dialog. The bar and big tiles build their dialogs inline, and
			// the last four tiles go through showIconDialog. The bar tiles differ from the rest in
			// using Headerbarweb as their download screen.
			if(v.getId() == R.id.tabbar1){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.chooseimage_from))
				.setCancelable(true)
				.setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The output file is fixed for this tile (header_bg_pattern.png in the
						// images folder). CurrentPath and CurrentButton are set before the launch
						// so the result can redraw tabbar1 from that file.
						String f = getFolderPath()+ "/" + generateImageNameBgbar1();
						File file=new File(f);
				 		 String  fname = file.getAbsolutePath();	
				 		 
						Intent intent = new Intent(BrownBgpickicon.this, Headerbarweb.class);
						intent.putExtra("imgpath", fname);
						intent.putExtra("getac", activityname);
						CurrentPath=fname;
						CurrentButton=tabbar1;
						// The shared static result code is written into BackgroundIconweb even
						// though Headerbarweb is the screen started here.
						BackgroundIconweb.DownloadBg_setBg =DownloadBg_setBg ;
						startActivityForResult(intent, DownloadBg_setBg);

						
					}
		});
		builder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
			 public void onClick(DialogInterface dialog, int which){
				
				 // Records only the tile. CurrentPath is filled in later by sendimageData3, once
				 // the pick comes back with PICK_Bgbar5.
				 CurrentButton=tabbar1;
				 chooseImagefromGallery(PICK_Bgbar5);
							 }
							 })
				.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
		 			public void onClick(DialogInterface dialog, int id) {
		 				
		 				 // Opens EditActivity on the tile's file with clear flags and plain
		 				 // startActivity. This path sets neither CurrentPath nor CurrentButton and
		 				 // expects no result.
		 				 String f = getFolderPath()+ "/" + generateImageNameBgbar1();
		 				File file=new File(f);
		 				String fname = file.getAbsolutePath(); 
							
							Intent intent = new Intent(BrownBgpickicon.this,EditActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				                        Intent.FLAG_ACTIVITY_CLEAR_TASK);					      
							intent.putExtra("imgpath", fname);
							intent.putExtra("getac", activityname);
						    startActivity(intent);
		 				
		 				}
		 			});
								AlertDialog alert = builder.create();
								alert.show();
								
			}else
				if(v.getId() == R.id.tabbar2)
				{	
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Same flow as tabbar1, but with gnb_bg_pattern.png and gallery code
							// PICK_Bgbar6.
							String f = getFolderPath()+ "/" + generateImageNameBgbar2();
							File file=new File(f);
					 		 String  fname = file.getAbsolutePath();	
					 		
							Intent intent = new Intent(BrownBgpickicon.this, Headerbarweb.class);
							intent.putExtra("imgpath", fname);
							intent.putExtra("getac", activityname);
							CurrentPath=fname;
							CurrentButton=tabbar2;
							BackgroundIconweb.DownloadBg_setBg =DownloadBg_setBg ;
							startActivityForResult(intent, DownloadBg_setBg);

							
						}
			});
			builder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
				 public void onClick(DialogInterface dialog, int which){
					
					 CurrentButton=tabbar2;
					 chooseImagefromGallery(PICK_Bgbar6);
								 }
								 })
					.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
			 			public void onClick(DialogInterface dialog, int id) {
			 				
			 				 String f = getFolderPath()+ "/" + generateImageNameBgbar2();
			 				File file=new File(f);
			 				String fname = file.getAbsolutePath(); 
								
								Intent intent = new Intent(BrownBgpickicon.this,EditActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				                        Intent.FLAG_ACTIVITY_CLEAR_TASK);						      
								intent.putExtra("imgpath", fname);
								intent.putExtra("getac", activityname);
							    startActivity(intent);
			 				
			 				}
			 			});
									AlertDialog alert = builder.create();
									alert.show();		
					
				}else
					if(v.getId() == R.id.Bgicbig1)
					{	
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle(getString(R.string.chooseimage_from))
						.setCancelable(true)
						.setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
								// The big tiles download through BackgroundIconweb, and their
								// gallery picks are cropped by sendimageData to 362x290.
								String f = getFolderPath()+ "/" + generateImageNameBgicBig1();
								File file=new File(f);
						 		 String  fname = file.getAbsolutePath();	
								
								Intent intent = new Intent(BrownBgpickicon.this, BackgroundIconweb.class);
								intent.putExtra("imgpath", fname);
								intent.putExtra("getac", activityname);
								CurrentPath=fname;
								CurrentButton=Bgicbig1;
								BackgroundIconweb.DownloadBg_setBg =DownloadBg_setBg ;
								startActivityForResult(intent, DownloadBg_setBg);

								
							}
				});
				builder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
					 public void onClick(DialogInterface dialog, int which){
						
						 CurrentButton=Bgicbig1;
						 chooseImagefromGallery(PICK_BgicBig1);
									 }
									 })
						.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
				 			public void onClick(DialogInterface dialog, int id) {
				 				
				 				 String f = getFolderPath()+ "/" + generateImageNameBgicBig1();
				 				File file=new File(f);
				 				String fname = file.getAbsolutePath(); 
									
									Intent intent = new Intent(BrownBgpickicon.this,EditActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					                        Intent.FLAG_ACTIVITY_CLEAR_TASK);						      
									intent.putExtra("imgpath", fname);
									intent.putExtra("getac", activityname);
								    startActivity(intent);
				 				
				 				}
				 			});
										AlertDialog alert = builder.create();
										alert.show();					
					
					}else
						if(v.getId() == R.id.Bgicbig2)
						{	
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle(getString(R.string.chooseimage_from))
							.setCancelable(true)
							.setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									
									// Same flow as Bgicbig1, with chatroom_icBig2.png and
									// PICK_BgicBig2.
									String f = getFolderPath()+ "/" + generateImageNameBgicBig2();
									File file=new File(f);
							 		 String  fname = file.getAbsolutePath();	
									
									Intent intent = new Intent(BrownBgpickicon.this, BackgroundIconweb.class);
									intent.putExtra("imgpath", fname);
									intent.putExtra("getac", activityname);
									CurrentPath=fname;
									CurrentButton=Bgicbig2;
									BackgroundIconweb.DownloadBg_setBg =DownloadBg_setBg ;
									startActivityForResult(intent, DownloadBg_setBg);

									
								}
					});
					builder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
						 public void onClick(DialogInterface dialog, int which){
							 CurrentButton=Bgicbig2;
							 chooseImagefromGallery(PICK_BgicBig2);
										 }
										 })
							.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
					 			public void onClick(DialogInterface dialog, int id) {
					 				
					 				 String f = getFolderPath()+ "/" + generateImageNameBgicBig2();
					 				File file=new File(f);
					 				String fname = file.getAbsolutePath(); 
										
										Intent intent = new Intent(BrownBgpickicon.this,EditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
						                        Intent.FLAG_ACTIVITY_CLEAR_TASK);						      
										intent.putExtra("imgpath", fname);
										intent.putExtra("getac", activityname);
									    startActivity(intent);
					 				
					 				}
					 			});
					 			
										AlertDialog alert = builder.create();
										alert.show();
				
			}else
				if(v.getId() == R.id.Bgic1){
					// The file name and pick code passed here decide which file is written and
					// which crop size onActivityResult applies: 362x290 for the two Bgic tiles and
					// 267x90 for the two Bgcall tiles.
					showIconDialog(Bgic1, generateImageNameBgic1(), PICK_Bgic1);
				}else
				if(v.getId() == R.id.Bgic2){
					showIconDialog(Bgic2, generateImageNameBgic2(), PICK_Bgic2);
				}else
				if(v.getId() == R.id.Bgcall1){
					showIconDialog(Bgcall1, generateImageNameBgcall1(), PICK_Bgcall1);
				}else
				if(v.getId() == R.id.Bgcall2){
					showIconDialog(Bgcall2, generateImageNameBgcall2(), PICK_Bgcall2);
				}
		// Returning false leaves the event unconsumed by this listener.
		return false;
		}
		
	/**
	 * Builds the same three-option dialog as the inline cases in onTouch, for a tile given by its
	 * view, fixed file name and gallery request code. The parameters are final so the anonymous
	 * listeners can capture them. Each option resolves the path through getFolderPath only when
	 * clicked, which also recreates any missing folders.
	 */
	private void showIconDialog(final ImageView button, final String name, final int pickCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.chooseimage_from))
		.setCancelable(true)
		.setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String fname = new File(getFolderPath()+ "/" + name).getAbsolutePath();
				Intent intent = new Intent(BrownBgpickicon.this, BackgroundIconweb.class);
				intent.putExtra("imgpath", fname);
				intent.putExtra("getac", activityname);
				CurrentPath=fname;
				CurrentButton=button;
				// The download screen receives this value through its static field, and
				// onActivityResult redraws CurrentButton when the same value comes back as the
				// result code.
				BackgroundIconweb.DownloadBg_setBg =DownloadBg_setBg ;
				startActivityForResult(intent, DownloadBg_setBg);
			}
		});
		builder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				CurrentButton=button;
				chooseImagefromGallery(pickCode);
			}
		})
		.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String fname = new File(getFolderPath()+ "/" + name).getAbsolutePath();
				Intent intent = new Intent(BrownBgpickicon.this,EditActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("imgpath", fname);
				intent.putExtra("getac", activityname);
				startActivity(intent);
			}
		});
		builder.create().show();
	}

	/**
	 * Opens the system chooser for any image type. The request code returns in onActivityResult
	 * and decides the output file and crop size.
	 */
	public void chooseImagefromGallery(int Pick_image) {
	
			/* intalisé la volée pour démarrer la galerie d'image pour que vous puissiez sélectionner une image*/
	Intent intent = new Intent(Intent.ACTION_PICK);
	intent.setType("image/*");
	startActivityForResult(Intent.createChooser(intent,"choose image"), Pick_image);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    
	  // RESULT_OK is -1, so the gallery dispatch below runs only for a successful pick. Results
	  // carrying 7777 or 8888 skip it and reach the redraw blocks further down.
	  if (resultCode == RESULT_OK) {
	    if (requestCode == PICK_Bgic1) {
	  	  try {
	            	  // Each branch takes the picked image's URI, builds the tile's fixed output
	            	  // path and hands both to a crop method. A null data intent throws inside the
	            	  // try, where the exception is only printed and the tile stays unchanged.
	            	  Uri targetUri = data.getData();
	            	  String f = getFolderPath()+ "/" + generateImageNameBgic1();
					  		File photo=new File(f);
					  	 sendimageData(targetUri, photo);  
	          		  
	          	} catch (Exception e) {	
	          		
					e.printStackTrace();
				}
	    }
	    if (requestCode == PICK_Bgic2) {
			  	  try {
	            	  Uri targetUri = data.getData();
	          		 String f = getFolderPath()+ "/" + generateImageNameBgic2();
				  		File photo=new File(f);
				  	 sendimageData(targetUri, photo);	   
		          		  
		          	} catch (Exception e) {
		          		
						e.printStackTrace();
					}
	    }
	    if (requestCode == PICK_Bgcall1) {
				  	  try {
	            	  Uri targetUri = data.getData();
	            	  String f = getFolderPath()+ "/" + generateImageNameBgcall1();
					  		File photo=new File(f);
					  		 // The call tiles are cropped by sendimageData2 (267x90, ratio 16:6)
					  		 // instead of sendimageData.
					  		 sendimageData2(targetUri, photo);
		          		  
		          	} catch (Exception e) {
		          		
						e.printStackTrace();
					}
	    }
	    if (requestCode == PICK_Bgcall2) {
				  	  try {
	            	  Uri targetUri = data.getData();
	            	  String f = getFolderPath()+ "/" + generateImageNameBgcall2();
					  		File photo=new File(f);
					  		 sendimageData2(targetUri, photo);
		          		  
		          	} catch (Exception e) {
		          		
						e.printStackTrace();
					}
				
	    }
	    if (requestCode == PICK_Bgbar5)
	    { 	
	        try {
	    	    Uri targetUri = data.getData();
	        	String f = getFolderPath()+ "/" + generateImageNameBgbar1();
				  	    File photo=new File(f);
				   // The bar tiles go through sendimageData3 (720x112, ratio 288:45).
				   sendimageData3(targetUri, photo);  	    
	       		  
	       	} catch (Exception e) {
	       		
					e.printStackTrace();
				}
	   
	    }
	    
	    if (requestCode == PICK_Bgbar6)
	    { 	    
	        try {
	        	Uri targetUri = data.getData();
	    	    
	          	 String f = getFolderPath()+ "/" + generateImageNameBgbar2();
				  	  File photo=new File(f);
					 sendimageData3(targetUri, photo);  	    					 
	       		  
	       	} catch (Exception e) {
	       		
					e.printStackTrace();
				}
	    }
	    
	    if (requestCode == PICK_BgicBig1) {
		  	  try {
		    	  Uri targetUri = data.getData();
	          		 
		    	  String f = getFolderPath()+ "/" + generateImageNameBgicBig1();
		    	  File photo=new File(f);
					 sendimageData(targetUri, photo);  	    		  
	          		  
	          	} catch (Exception e) {
	          		
					e.printStackTrace();
				}
	    }
	  if (requestCode == PICK_BgicBig2) {
    		  	  try {
	    		  Uri targetUri = data.getData();
		          		 
			    	  String f = getFolderPath()+ "/" + generateImageNameBgicBig2();
			    	  File photo=new File(f);
						 sendimageData(targetUri, photo);  	    	    			  
	          		  
	          	} catch (Exception e) {
	          		
						e.printStackTrace();
				}
	    }
	  
	  }
 	 	 // A redraw only happens when CurrentButton was set by this instance. A recreated activity
 	 	 // starts with it null and skips the redraw.
 	 	 if (resultCode == CROP_IMAGE) 
		  {  	
		    if (CurrentPath != null && CurrentButton != null) 
		    {
		    	// If the file at CurrentPath is missing or unreadable, decodeFile gives null and
		    	// the tile is cleared rather than reset to the placeholder.
		    	Bitmap bitmap = BitmapFactory.decodeFile(CurrentPath);
		      
		   	    CurrentButton.setImageBitmap(bitmap); 
		     }		
		  }
 	 	// The download screens report back with this result code. The file at CurrentPath is then
 	 	// decoded and shown in the tile recorded with it.
 	 	if (resultCode == DownloadBg_setBg) 
		  {  	
		   if (CurrentPath != null)
		   {
		   	Bitmap bitmap = BitmapFactory.decodeFile(CurrentPath);
		         
		   	    CurrentButton.setImageBitmap(bitmap);  				 
           
		   }		
		  }
 	 	
}
	
	/**
	 * Returns <storage root>/ThemeCreator/Brown/images and creates any missing level on the way.
	 * It is called for every path build rather than cached, so folders deleted while the app runs
	 * are recreated.
	 */
	private static String getFolderPath() {
		File sdDir = Environment.getExternalStorageDirectory();
		File ThemeCreatorDir = checkPath(checkPath(checkPath(sdDir, "ThemeCreator"), "Brown"), "images");
		
		return ThemeCreatorDir.getPath();
	}
	
	/**
	 * Creates one directory level with mkdir, which does not create parents. The nested calls in
	 * getFolderPath therefore build ThemeCreator, then Brown, then images, in that order.
	 */
	private static File checkPath(File parent, String sonName) {
		
		File dir = new File(parent, sonName);
		
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		return dir;
	}
	
	///////////الدوال الأساسية

		public void sendimageData(Uri pick_photoUri, File photo) {
			 // Starts the crop screen for a picked image, passing the source URI, the output path
			 // and a 362x290 target size as strings.
			 String imgWidth = String.valueOf(362);
	         String imgHeight = String.valueOf(290);
			//تمرير للكرب
         Intent imageEditIntent = new Intent(BrownBgpickicon.this,Crop.class );
         imageEditIntent.putExtra("image",pick_photoUri.toString());  // مسار الصورة الأصلية
         imageEditIntent.putExtra("pathimg",photo.toString()); //مسار الصورة النهائية كباث
		 imageEditIntent.putExtra("imgwidth",imgWidth); //عرض الصورة النهائية
		 imageEditIntent.putExtra("imgheight",imgHeight); //الطول الصورة النهائية
		 imageEditIntent.putExtra("getac", activityname);	

		 Crop.CROP_IMAGE= CROP_IMAGE; 
 		 // Crop.CROP_IMAGE and CurrentPath are set before the launch, so the returned result code
 		 // matches CROP_IMAGE and the tile can be redrawn from the output file.
 		 CurrentPath=photo.toString();
         startActivityForResult(imageEditIntent, CROP_IMAGE);
         
      }
		
		/**
		 * Variant for the call tiles: 267x90 output plus an aspect ratio of 16:6, all passed as
		 * strings.
		 */
		public void sendimageData2(Uri pick_photoUri, File photo) {
			 String imgWidth = String.valueOf(267);
	         String imgHeight = String.valueOf(90);
	         String ratioX = String.valueOf(16);
	         String ratioY = String.valueOf(6);
			//تمرير للكرب
       Intent imageEditIntent = new Intent(BrownBgpickicon.this,Crop.class );
       imageEditIntent.putExtra("image",pick_photoUri.toString());  // مسار الصورة الأصلية
       imageEditIntent.putExtra("pathimg",photo.toString()); //مسار الصورة النهائية كباث
		 imageEditIntent.putExtra("imgwidth",imgWidth); //عرض الصورة النهائية
		 imageEditIntent.putExtra("imgheight",imgHeight); //الطول الصورة النهائية
		 imageEditIntent.putExtra("ratioX", ratioX);
	     imageEditIntent.putExtra("ratioY", ratioY);
		 imageEditIntent.putExtra("getac", activityname);
		 Crop.CROP_IMAGE= CROP_IMAGE; 
		 		 CurrentPath=photo.toString();
       startActivityForResult(imageEditIntent, CROP_IMAGE);
      }

		/**
		 * Variant for the bar tiles: 720x112 output with ratio 288:45, which is 6.4 to 1 (720/112
		 * is about 6.43).
		 */
		public void sendimageData3(Uri pick_photoUri, File photo) {
			
			 String imgWidth = String.valueOf(720);
	         String imgHeight = String.valueOf(112);
	         String ratioX = String.valueOf(288);
	         String ratioY = String.valueOf(45);
			
       Intent imageEditIntent = new Intent(BrownBgpickicon.this,Crop.class );
       imageEditIntent.putExtra("image",pick_photoUri.toString());  // مسار الصورة الأصلية
       imageEditIntent.putExtra("pathimg",photo.toString()); //مسار الصورة النهائية كباث
		 imageEditIntent.putExtra("imgwidth",imgWidth); //عرض الصورة النهائية
		 imageEditIntent.putExtra("imgheight",imgHeight); //الطول الصورة النهائية
		 imageEditIntent.putExtra("ratioX", ratioX);
	     imageEditIntent.putExtra("ratioY", ratioY);
		 imageEditIntent.putExtra("getac", activityname);
		 Crop.CROP_IMAGE= CROP_IMAGE;
		 		 CurrentPath=photo.toString();
       startActivityForResult(imageEditIntent, CROP_IMAGE);
      }
		
		/**
		 * Launches the crop screen for a 210x258 output at ratio 3:4, using clear flags and plain
		 * startActivity. It sets neither Crop.CROP_IMAGE nor CurrentPath, so no redraw follows
		 * from this path.
		 */
		public void sendimageData4(Uri pick_photoUri, File photo) {
			
			String ratioX = String.valueOf(3);
	         String ratioY = String.valueOf(4);
			 String imgWidth = String.valueOf(210);
	         String imgHeight = String.valueOf(258);	
				
			//تمرير للكرب
       Intent imageEditIntent = new Intent(BrownBgpickicon.this,Crop.class );
       imageEditIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                       Intent.FLAG_ACTIVITY_CLEAR_TASK);	
       imageEditIntent.putExtra("image",pick_photoUri.toString());  // مسار الصورة الأصلية
       imageEditIntent.putExtra("pathimg",photo.toString()); //مسار الصورة النهائية كباث
		 imageEditIntent.putExtra("imgwidth",imgWidth); //عرض الصورة النهائية
		 imageEditIntent.putExtra("imgheight",imgHeight); //الطول الصورة النهائية
		 imageEditIntent.putExtra("ratioX", ratioX);
	     imageEditIntent.putExtra("ratioY", ratioY);
		 imageEditIntent.putExtra("getac", activityname);
			
       startActivity(imageEditIntent);
      }
		
////////////تسمية الأدوات
		 public static String generateImageNameBgbar1() {
		         // Fixed output names, one per tile, and each is also hard-coded in onCreate's
		         // decode paths. Each save overwrites the tile's previous file, so a tile keeps
		         // only one image.
		         return "header_bg_pattern.png";
				 }
		 public static String generateImageNameBgbar2() {
	         return "gnb_bg_pattern.png";
			 }
		 public static String generateImageNameBgicBig1() {
	         return "chatroom_icBig1.png";
			 }
		 public static String generateImageNameBgicBig2() {
	         return "chatroom_icBig2.png";
			 }
		 public static String generateImageNameBgcall1() {
	         return "chatroom_option_ic_freecall_normal1.png";
			 }
		 public static String generateImageNameBgcall2() {
	         return "chatroom_option_ic_freecall_normal2.png";
			 }
		 public static String generateImageNameBgic1() {
	         return "chatroom_attach_ic_camera1.png";
			 }
		 public static String generateImageNameBgic2() {
	         return "chatroom_attach_ic_camera2.png";
			 }
}
