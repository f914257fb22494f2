/*
 * Shows eight image tiles for a theme and lets the user replace each tile's PNG under the
 * external-storage folder ThemeCreator/White/images. onCreate loads each stored file, or a
 * placeholder when it is missing, and routes every tile's touches to onTouch. onTouch opens a
 * dialog for the tile: Download starts a web picker, Gallery starts a system pick whose result
 * onActivityResult sends to a crop activity with per-tile size extras, and Edit opens an editor on
 * the same file. Before each picker or crop launch the code records the tile in CurrentButton and
 * the target file in CurrentPath. When the child returns result code CROP_IMAGE or
 * DownloadBg_setBg, the file at CurrentPath is decoded back into that tile.
 */
package evnobex.themecreator.white;

import evnobex.themecreator.BackgroundIconweb;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Headerbarweb;
import evnobex.themecreator.R;
import evnobex.themecreator.cropimage.Crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Activity for the white theme's icon and bar images; it is itself the touch listener of all eight
 * tiles, so onTouch tells them apart by view id.
 */
public class WhiteBgpickicon extends Activity implements View.OnTouchListener{

	/************************************************************************************/ 
	/************************ Variables for crop ***************************************/
	private Uri picUri;
	/**
	 * Used as the request code when the crop screen is launched and copied into Crop.CROP_IMAGE;
	 * onActivityResult then compares it against the result code, not the request code, to detect a
	 * finished crop.
	 */
	static final int CROP_IMAGE = 7777;
	ImageView Bgic1, Bgic2;
	ImageView Bgcall1, Bgcall2;
	/**
	 * Tile to refresh when a download or crop result arrives; set by the dialog callbacks just
	 * before the child activity is started and read in onActivityResult.
	 */
	ImageView CurrentButton;
	/**
	 * Fully qualified runtime class name, sent as the "getac" extra to every child activity this
	 * screen starts.
	 */
	String activityname;
	ImageView tabbar1, tabbar2;
	ImageView Bgicbig1, Bgicbig2;
	ImageView Butprev, Butreload;
	
	/************************************************************************************/
	/************************  Variables for download and setting background *************************************/
	static final int DownloadBg_setBg = 8888;
	/**
	 * Absolute path of the file the current child activity writes; it stays null until the first
	 * download or crop launch, and the refresh in onActivityResult is skipped while it is null.
	 */
	String CurrentPath = null;

	/**
	 * Request codes 1 to 8 each tie one tile to its file name and crop preset in onActivityResult;
	 * they must stay distinct from each other so each gallery result maps to exactly one tile.
	 */
	final int PICK_Bgic1 = 1;
	final int PICK_Bgic2 = 2;
	final int PICK_Bgcall1 = 3;
	final int PICK_Bgcall2 = 4;
	final int PICK_Bgbar5 = 5;
	final int PICK_Bgbar6 = 6;
	final int PICK_BgicBig1 = 7;
	final int PICK_BgicBig2 = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_white_bgpickicon);

		// For example, this yields "evnobex.themecreator.white.WhiteBgpickicon", the class name,
		// not a title.
		activityname = (getClass().getName());
		/***************** banner ad ************************/
		final RelativeLayout layBannerStart = (RelativeLayout)findViewById(R.id.layBannerStart);
		// The fallback banner and its container start hidden, so at first only the ad view
		// occupies the ad area.
		final Banner banner = (Banner)findViewById(R.id.startAppBanner);
		layBannerStart.setVisibility(View.GONE);
		banner.setVisibility(View.GONE);
		final AdView adView = (AdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setVisibility(View.VISIBLE);
		// Swaps the ad area on the load outcome: a failure hides the ad view and shows the
		// fallback banner, and a successful load hides the fallback again.
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adView.setVisibility(View.GONE);
				banner.showBanner();
				layBannerStart.setVisibility(View.VISIBLE);
				banner.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				banner.setVisibility(View.GONE);
				layBannerStart.setVisibility(View.GONE);
			}
		});

		Butprev = (ImageView)findViewById(R.id.Butprev);
		// Back button: returns to Whitebackground with clear-top and clear-task flags rather than
		// finishing this activity.
		Butprev.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(WhiteBgpickicon.this, Whitebackground.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK
						);
				startActivity(intent);
			}
		});
		
		Butreload = (ImageView)findViewById(R.id.Butreload);
		Butreload.setOnClickListener(new View.OnClickListener() {

			// Reload starts a new instance from the same intent that opened this screen, which
			// runs onCreate again and re-reads all eight files from storage.
			public void onClick(View arg0) {
				Intent intent = getIntent();
				startActivity(intent);
			}
		});
		
		/******************************** find ImageView *****************************/
		Bgic1 = (ImageView) findViewById(R.id.Bgic1); 
		// Every tile shares this activity as its touch listener; onTouch opens the dialog for
		// whichever tile id it receives.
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
		
		tabbar1 = (ImageView) findViewById(R.id.tabbar1); //header bar		
		tabbar1.setOnTouchListener(this);
		
		tabbar2 = (ImageView) findViewById(R.id.tabbar2);
		tabbar2.setOnTouchListener(this);
		
		/***************************set existing image or default drawable ********************************/
		android.graphics.Bitmap Bgic1img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_attach_ic_camera1.png");
		// decodeFile returns null when the file is absent or cannot be decoded; the null is set
		// first and then replaced by the addwhite placeholder, so the tile is never left empty.
		// This path must equal getFolderPath plus generateImageNameBgic1, the file the download
		// and crop steps write.
		Bgic1.setImageBitmap(Bgic1img);
		if(Bgic1img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			Bgic1.setImageBitmap(defdrawable);
		}
		
		android.graphics.Bitmap Bgic2img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_attach_ic_camera2.png");
		Bgic2.setImageBitmap(Bgic2img);
		if(Bgic2img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			Bgic2.setImageBitmap(defdrawable);
		}		

		// The two call tiles read the freecall file names that generateImageNameBgcall1 and
		// generateImageNameBgcall2 return, so edits to either side must be matched.
		android.graphics.Bitmap BgcallImg = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_option_ic_freecall_normal1.png");
		Bgcall1.setImageBitmap(BgcallImg);
		if(BgcallImg == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			Bgcall1.setImageBitmap(defdrawable);
		}
		android.graphics.Bitmap Bgcall2Img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_option_ic_freecall_normal2.png");
		Bgcall2.setImageBitmap(Bgcall2Img);
		if(Bgcall2Img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			Bgcall2.setImageBitmap(defdrawable);
		}	

		// tabbar1 shows header_bg_pattern.png and tabbar2 shows gnb_bg_pattern.png, the names
		// generateImageNameBgbar1 and generateImageNameBgbar2 return.
		android.graphics.Bitmap tabbar1img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/header_bg_pattern.png");
		tabbar1.setImageBitmap(tabbar1img);
		if(tabbar1img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			tabbar1.setImageBitmap(defdrawable);
		}	
		
		android.graphics.Bitmap tabbar2img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/gnb_bg_pattern.png");
		tabbar2.setImageBitmap(tabbar2img);
		if(tabbar2img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			tabbar2.setImageBitmap(defdrawable);
		}	

		// The two big icon tiles follow the same read-or-placeholder pattern with the
		// chatroom_icBig names.
		android.graphics.Bitmap BgicBig1img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_icBig1.png");
		Bgicbig1.setImageBitmap(BgicBig1img);
		if(BgicBig1img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			Bgicbig1.setImageBitmap(defdrawable);
		}
		
		android.graphics.Bitmap BgicBig2img = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_icBig2.png");
		Bgicbig2.setImageBitmap(BgicBig2img);
		if(BgicBig2img == null){
			android.graphics.Bitmap defdrawable = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
			Bgicbig2.setImageBitmap(defdrawable);
		}
		
		/********** Go to home main page **************/
		Button gohome = (Button)findViewById(R.id.gohome);
		// Home button: opens Whitetheme with clear-top and clear-task flags.
		gohome.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		Intent intent = new Intent(getApplicationContext(),
		Whitetheme.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		}
		});
		
	}

	/**
	 * Each of the eight tiles opens a dialog here. Returning false leaves the touch unconsumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		// Header bar tile: Download goes to Headerbarweb instead of BackgroundIconweb, and Gallery
		// uses PICK_Bgbar5, which onActivityResult sends to the wide sendimageData3 crop preset.
		if (v.getId() == R.id.tabbar1) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.chooseimage_from);
			
			alertDialog
			.setCancelable(true)
			.setPositiveButton(getString(R.string.Download),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// getFolderPath also creates any missing folder level, so the target directory
					// exists before a child activity is asked to write into it.
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgbar1();
					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					WhiteBgpickicon actcontext = WhiteBgpickicon.this;
					Intent intent = new Intent(WhiteBgpickicon.this, Headerbarweb.class);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					// Both fields are set before the launch so that, when the child returns result
					// code DownloadBg_setBg, onActivityResult decodes this exact file into
					// tabbar1.
					CurrentPath = imgpath;
					CurrentButton = tabbar1;
					// The static field on BackgroundIconweb receives 8888 before the launch;
					// onActivityResult expects that value back as the result code.
					BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
					startActivityForResult(intent, DownloadBg_setBg);
					
				}
			})
			.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Only the tile is recorded here; CurrentPath is set later, by sendimageData3,
					// once the gallery result has arrived.
					CurrentButton = tabbar1;
					chooseImagefromGallery(PICK_Bgbar5);
				}
			})
			.setNeutralButton(getString(R.string.edit),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Edit opens EditActivity on the tile's own file with startActivity, so no
					// result returns here; the tile refreshes only when this screen is created
					// again.
					final String imachedir = getFolderPath() + "/"
							+ generateImageNameBgbar1();

					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					Intent intent = new Intent(WhiteBgpickicon.this, EditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					startActivity(intent);
				}
			});
			AlertDialog alert = alertDialog.create();
			alert.show();
		}
		
		else if (v.getId() == R.id.tabbar2) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.chooseimage_from);
			
			alertDialog
			.setCancelable(true)
			.setPositiveButton(getString(R.string.Download),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgbar2();
					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					WhiteBgpickicon actcontext = WhiteBgpickicon.this;
					Intent intent = new Intent(WhiteBgpickicon.this, Headerbarweb.class);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					CurrentPath = imgpath;
					CurrentButton = tabbar2;
					BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
					startActivityForResult(intent, DownloadBg_setBg);
					
				}
			})
			.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					CurrentButton = tabbar2;
					chooseImagefromGallery(PICK_Bgbar6);
				}
			})
			.setNeutralButton(getString(R.string.edit),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					final String imachedir = getFolderPath() + "/"
							+ generateImageNameBgbar2();

					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					Intent intent = new Intent(WhiteBgpickicon.this, EditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					startActivity(intent);
				}
			});
			AlertDialog alert = alertDialog.create();
			alert.show();
		}
		
		
		else if (v.getId() == R.id.Bgicbig1) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.chooseimage_from);

			alertDialog
			.setCancelable(true)
			.setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgicBig1();
					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					WhiteBgpickicon actcontext = WhiteBgpickicon.this;
					
					Intent intent = new Intent(WhiteBgpickicon.this, BackgroundIconweb.class);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					CurrentPath = imgpath;
					CurrentButton = Bgicbig1;
					BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
					startActivityForResult(intent, DownloadBg_setBg);
				}
			})
			.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					CurrentButton = Bgicbig1;
					chooseImagefromGallery(PICK_BgicBig1);
				}
			})
			.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					final String imachedir = getFolderPath() + "/"
							+ generateImageNameBgicBig1();

					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					Intent intent = new Intent(WhiteBgpickicon.this, EditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					startActivity(intent);
				}
			});
			AlertDialog alert = alertDialog.create();
			alert.show();
		}
		
		else if (v.getId() == R.id.Bgicbig2) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.chooseimage_from);

			alertDialog
			.setCancelable(true)
			.setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgicBig2();
					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					WhiteBgpickicon actcontext = WhiteBgpickicon.this;
					
					Intent intent = new Intent(WhiteBgpickicon.this, BackgroundIconweb.class);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					CurrentPath = imgpath;
					CurrentButton = Bgicbig2;
					BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
					startActivityForResult(intent, DownloadBg_setBg);
				}
			})
			.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					CurrentButton = Bgicbig2;
					chooseImagefromGallery(PICK_BgicBig2);
				}
			})
			.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					final String imachedir = getFolderPath() + "/"
							+ generateImageNameBgicBig2();

					File finalFile = new File(imachedir);
					String imgpath = finalFile.getAbsolutePath();
					Intent intent = new Intent(WhiteBgpickicon.this, EditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("imgpath", imgpath);
					intent.putExtra("getac", activityname);
					startActivity(intent);
				}
			});
			AlertDialog alert = alertDialog.create();
			alert.show();
		}
		else if (v.getId() == R.id.Bgic1) {
			showIconDialog(Bgic1, generateImageNameBgic1(), PICK_Bgic1);
		}
		else if (v.getId() == R.id.Bgic2) {
			showIconDialog(Bgic2, generateImageNameBgic2(), PICK_Bgic2);
		}
		else if (v.getId() == R.id.Bgcall1) {
			showIconDialog(Bgcall1, generateImageNameBgcall1(), PICK_Bgcall1);
		}
		else if (v.getId() == R.id.Bgcall2) {
			showIconDialog(Bgcall2, generateImageNameBgcall2(), PICK_Bgcall2);
		}
		
		
		// The touch is never reported as consumed, so each tile's dialog is opened here and the
		// event still goes on to the platform's default handling.
		return false;

	}

	/**
	 * Builds the same three-button dialog as the big tiles' branches, for any tile: the final
	 * parameters are captured by the listeners, so each button acts on the tile, file name and
	 * code it was built with.
	 */
	private void showIconDialog(final ImageView button, final String name, final int pickCode) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.chooseimage_from)
		.setCancelable(true)
		.setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Download target, for example getFolderPath() + "/chatroom_attach_ic_camera1.png"
				// when called for Bgic1; it is stored in CurrentPath for the refresh that follows.
				String imgpath = new File(getFolderPath() + "/" + name).getAbsolutePath();
				Intent intent = new Intent(WhiteBgpickicon.this, BackgroundIconweb.class);
				intent.putExtra("imgpath", imgpath);
				intent.putExtra("getac", activityname);
				CurrentPath = imgpath;
				CurrentButton = button;
				BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
				startActivityForResult(intent, DownloadBg_setBg);
			}
		})
		.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				CurrentButton = button;
				chooseImagefromGallery(pickCode);
			}
		})
		.setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String imgpath = new File(getFolderPath() + "/" + name).getAbsolutePath();
				Intent intent = new Intent(WhiteBgpickicon.this, EditActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("imgpath", imgpath);
				intent.putExtra("getac", activityname);
				startActivity(intent);
			}
		});
		alertDialog.create().show();
	}

	/**
	 * Opens the system image picker wrapped in a chooser titled "choose image"; the picked item's
	 * Uri comes back through onActivityResult under the given request code.
	 */
	public void chooseImagefromGallery(int requestCode) {

		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "choose image"),
				requestCode);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery results are processed only when the picker reports RESULT_OK; a cancelled pick
		// falls through with nothing done.
		if (resultCode == RESULT_OK) {
			// Each gallery branch rebuilds the tile's destination file and hands the picked Uri to
			// a crop preset: the two small icons and both big icons use sendimageData, the call
			// tiles use sendimageData2, and the bars use sendimageData3.
			if (requestCode == PICK_Bgic1) {
				try {
					// If the returned intent or its Uri is null, the call here or data.toString
					// inside the crop preset throws, the catch prints the stack trace, and that
					// pick is dropped with no crop started.
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgic1();
					File finalFile = new File(imachedir);
					sendimageData(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (requestCode == PICK_Bgic2) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgic2();
					File finalFile = new File(imachedir);
					sendimageData(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (requestCode == PICK_Bgcall1) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgcall1();
					File finalFile = new File(imachedir);
					sendimageData2(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (requestCode == PICK_Bgcall2) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgcall2();
					File finalFile = new File(imachedir);
					sendimageData2(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (requestCode == PICK_Bgbar5) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgbar1();
					File finalFile = new File(imachedir);
					sendimageData3(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (requestCode == PICK_Bgbar6) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgbar2();
					File finalFile = new File(imachedir);
					sendimageData3(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (requestCode == PICK_BgicBig1) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgicBig1();
					File finalFile = new File(imachedir);
					sendimageData(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			
			if (requestCode == PICK_BgicBig2) {
				try {
					Uri imageuriData = data.getData();
					String imachedir = getFolderPath() + "/"
							+ generateImageNameBgicBig2();
					File finalFile = new File(imachedir);
					sendimageData(imageuriData, finalFile);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Checked independently of requestCode: the crop screen returns 7777 as its result code,
		// and this then decodes the cropped file into the tile. Because RESULT_OK is -1, a result
		// never matches both this block and the gallery block.
		if (resultCode == CROP_IMAGE) {
			if (CurrentPath != null && CurrentButton != null) {
				android.graphics.Bitmap Bgicon = BitmapFactory
						.decodeFile(CurrentPath);

				CurrentButton.setImageBitmap(Bgicon);
			}
		}
		// A finished download returns 8888 as the result code; the file written at CurrentPath is
		// decoded into the tile chosen in the dialog, and a decode failure sets a null bitmap.
		if (resultCode == DownloadBg_setBg) {
			if (CurrentPath != null) {
				android.graphics.Bitmap Bgicon = BitmapFactory
						.decodeFile(CurrentPath);

				CurrentButton.setImageBitmap(Bgicon);
			}
		}

	}

	/**
	 * With external storage root R this returns R/ThemeCreator/White/images, creating each missing
	 * level on the way; the nesting order matters because each level is created inside the
	 * previous one.
	 */
	private static String getFolderPath() {
		File file = CreateFoldertoSave(CreateFoldertoSave(
				CreateFoldertoSave(
						Environment.getExternalStorageDirectory(),
						"ThemeCreator"), "White"), "images");
		return file.getPath();
	}
 

	/**
	 * Uses mkdir, which creates one level only, and ignores its result; the File is returned
	 * whether or not the directory could be made.
	 */
	private static File CreateFoldertoSave(File root, String folder_name) {
		File file = null;
		file = new File(root, folder_name);
		if (!file.exists()) {
			file.mkdir();
		}
		return file;
	}
	/**
	 * Crop preset for the two small icons and the two big icons: the extra named imgwidth carries
	 * "362", imgheight carries "290", and no ratio extras are sent. CurrentPath becomes the
	 * destination so that the CROP_IMAGE result reloads exactly this file.
	 */
	public void sendimageData(Uri data, File f) {
		String heightStr = String.valueOf(362);
		String widthStr = String.valueOf(290);
		Intent intent = new Intent(this, Crop.class);
		intent.putExtra("image", data.toString());
		intent.putExtra("pathimg", f.toString());
		intent.putExtra("imgwidth", heightStr);
		intent.putExtra("imgheight", widthStr);
		intent.putExtra("getac",activityname);
		// The static field on Crop receives 7777 before the launch, the value onActivityResult
		// then checks as the result code.
		Crop.CROP_IMAGE = CROP_IMAGE;
		CurrentPath = f.toString();
		startActivityForResult(intent, CROP_IMAGE);

	}

	/**
	 * Crop preset for the two call tiles: imgwidth carries "267", imgheight carries "90", and the
	 * ratio extras are 16 to 6, which is 8:3.
	 */
	public void sendimageData2(Uri data, File f) {
		String heightStr = String.valueOf(267);
		String widthStr = String.valueOf(90);
		String ratioX = String.valueOf(16);
		String ratioY = String.valueOf(6);
		Intent intent = new Intent(this, Crop.class);
		intent.putExtra("image", data.toString());
		intent.putExtra("pathimg", f.toString());
		intent.putExtra("imgwidth", heightStr);
		intent.putExtra("imgheight", widthStr);
		intent.putExtra("ratioX", ratioX); 
		intent.putExtra("ratioY", ratioY);
		intent.putExtra("getac",activityname);
		Crop.CROP_IMAGE = CROP_IMAGE;
		CurrentPath = f.toString();
		startActivityForResult(intent, CROP_IMAGE);

	}

	/**
	 * Crop preset for the two bars: imgwidth carries "720", imgheight carries "112", and the ratio
	 * extras are 288 to 45, which is 6.4 to 1, close to 720/112 ≈ 6.43.
	 */
	public void sendimageData3(Uri data, File f) {
		String heightStr = String.valueOf(720);
		String widthStr = String.valueOf(112);
		String ratioX = String.valueOf(288);
		String ratioY = String.valueOf(45);
		Intent intent = new Intent(this, Crop.class);
		intent.putExtra("image", data.toString());
		intent.putExtra("pathimg", f.toString());
		intent.putExtra("imgwidth", heightStr);
		intent.putExtra("imgheight", widthStr);
		intent.putExtra("ratioX", ratioX); 
		intent.putExtra("ratioY", ratioY);
		intent.putExtra("getac",activityname);
		Crop.CROP_IMAGE = CROP_IMAGE;
		CurrentPath = f.toString();
		startActivityForResult(intent, CROP_IMAGE);

	}
	/**
	 * Crop launch with a 3:4 ratio, "210" under imgwidth and "258" under imgheight; it uses
	 * startActivity, so no result returns, and it sets neither CurrentPath nor Crop.CROP_IMAGE.
	 */
	public void sendimageData4(Uri data, File f) {
		String ratioX = String.valueOf(3);
		String ratioY = String.valueOf(4);
		String heightStr = String.valueOf(210);
		String widthStr = String.valueOf(258);
		Intent intent = new Intent(this, Crop.class);
		intent.putExtra("image", data.toString());
		intent.putExtra("pathimg", f.toString());
		intent.putExtra("imgwidth", heightStr);
		intent.putExtra("imgheight", widthStr);
		intent.putExtra("ratioX", ratioX); 
		intent.putExtra("ratioY", ratioY);
		intent.putExtra("getac",activityname);
		startActivity(intent);

	}
	/**
	 * Each generateImageName method returns a fixed file name inside getFolderPath; the same names
	 * are written out in full in onCreate's decode paths, so both places must change together.
	 */
	public static String generateImageNameBgbar1() {
		String image_name = "header_bg_pattern.png";

		return image_name;
	}

	public static String generateImageNameBgbar2() {
		String image_name = "gnb_bg_pattern.png";

		return image_name;
	}

	/**
	 * Names of the two call tiles' files, used by their Download, Gallery and Edit paths.
	 */
	public static String generateImageNameBgcall1() {
		String image_name = "chatroom_option_ic_freecall_normal1.png";

		return image_name;
	}
	public static String generateImageNameBgcall2() {
		String image_name = "chatroom_option_ic_freecall_normal2.png";

		return image_name;
	}
	/**
	 * Names of the two small icon tiles' files.
	 */
	public static String generateImageNameBgic1() {
		String image_name = "chatroom_attach_ic_camera1.png";

		return image_name;
	}
	public static String generateImageNameBgic2() {
		String image_name = "chatroom_attach_ic_camera2.png";

		return image_name;
	}
	/**
	 * Names of the two big icon tiles' files.
	 */
	public static String generateImageNameBgicBig1() {
		String image_name = "chatroom_icBig1.png";

		return image_name;
	}
	public static String generateImageNameBgicBig2() {
		String image_name = "chatroom_icBig2.png";

		return image_name;
	}

}
