/*
 * Lets the user swap each of fifteen chat-room icons in a theme for an image of their own.
 * onCreate shows every icon from the theme's image folder on external storage and falls back to a
 * bundled placeholder when a file is missing. Each icon's click opens a dialog with three sources:
 * the sticker chooser, the gallery, or the sticker download screen. Before launching the other
 * activity, the handler stores the target ImageView and file path in fields or static members, and
 * onActivityResult reads them back when that activity returns. Every route ends by writing a PNG
 * to the icon's file and showing it in the icon's view, so the next onCreate loads the new image.
 */
package evnobex.themecreator.black;

import evnobex.themecreator.Downloadstickers;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.Editimage.common.ImageFilePath;
import evnobex.themecreator.FolderLayout;
import evnobex.themecreator.GetfilepathfromUri;
import evnobex.themecreator.GraphicsUtil;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;
import evnobex.themecreator.StickerChooser;
import evnobex.themecreator.cropimage.Crop;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Black2 extends AppCompatActivity implements View.OnTouchListener, IFolderItemListener, View.OnClickListener{

	/**
	 * Folder browser view. This activity registers itself as its listener, so taps on files arrive
	 * in OnFileClicked and unreadable folders arrive in OnCannotFileRead.
	 */
	FolderLayout localFolders;
	/**
	 * Panel holding the folder browser and its preview; showFolder and hideFolder switch its
	 * visibility.
	 */
	RelativeLayout Folder;
	/**
	 * Preview of the file last tapped in the browser, set by OnFileClicked together with pathview.
	 */
	ImageView folderview;
	TextView pathview ;
	/**
	 * showFolder and hideFolder swap these two buttons, so after either call just one of them is
	 * visible.
	 */
	ImageButton show_Folder, hide_Folder;
	ImageButton imgPrev, Butnext3;
	/**
	 * Fully qualified class name of this activity, filled in onCreate and passed to Crop under the
	 * "getac" extra.
	 */
	String activityname;

	/**
	 * Icon view waiting for a sticker-chooser or crop result. Each dialog handler sets it before
	 * launching, and the CHOOSE_STICKER and CROP_IMAGE branches of onActivityResult draw into it.
	 * A later dialog choice overwrites it.
	 */
	ImageView finalButton_sticker;
	/**
	 * The fifteen replaceable icons. Each is wired to this activity's onClick and has its own file
	 * name, gallery request code and dialog branch.
	 */
	ImageView add11, add12, add13, add21, add25, add26, add27, add28, add31, addUnMutechat, addUnblock, addTextSearch, addLeavgroup, addMember, addRecommend;
	private Uri picUri;
	/**
	 * Used both as the request code and as the result code that onActivityResult expects from
	 * StickerChooser; RESULT_OK does not match here.
	 */
	public static final int CHOOSE_STICKER = 8888;
	/**
	 * Request code for Crop, also copied into the static Crop.CROP_IMAGE before each launch.
	 * onActivityResult handles the crop only when the result code equals this same value.
	 */
	static final int CROP_IMAGE = 7777;
	/**
	 * Request code for Downloadstickers; the result code must also equal this value before the
	 * downloaded file is shown.
	 */
	public static final int DOWNLOAD_STICKER = 9999;
	/**
	 * Target file of the most recent crop launch, set in sendimageData and decoded into
	 * finalButton_sticker when the crop returns.
	 */
	String CurrentPath;
	/**
	 * Bitmap that setBitmapsave shows and saves. Some CROP_Stick branches of onActivityResult fill
	 * it from the result's "data" extra.
	 */
	Bitmap thePic;
	/**
	 * filnalSticker_path is the file the sticker chooser writes and CropNewSticker rewrites;
	 * laststickerpath is the download target set by sendDatatoDownloadStickers.
	 */
	String filnalSticker_path, laststickerpath;
	/**
	 * Icon view to refresh when a download result comes back, stored together with
	 * laststickerpath.
	 */
	ImageView imageViewSticker;
	/**
	 * Gallery request codes, one per icon, all distinct. The code number is the icon's image-name
	 * number minus 10: the icon saved as generateImageName25 uses PICK_img15, which is 115. Icons
	 * 11 to 13 use PICK_img1 to PICK_img3.
	 */
	final int PICK_img1 = 101,
			PICK_img2 = 102,
			PICK_img3 = 103,
			PICK_img4 = 104,
			PICK_img5 = 105,
			PICK_img6 = 106,
			PICK_img7 = 107,
			PICK_img8 = 108,
			PICK_img9 = 109,
			PICK_img10 = 110,
			PICK_img11 = 111,
			PICK_img12 = 112,
			PICK_img13 = 113,
			PICK_img14 = 114,
			PICK_img15 = 115,
			PICK_img16 = 116,
			PICK_img17 = 117,
			PICK_img18 = 118,
			PICK_img19 = 119,
			PICK_img20 = 120,
			PICK_img21 = 121,
			PICK_img22 = 122,
			PICK_img23 = 123,
			PICK_img24 = 124,
			PICK_img25 = 125,
			PICK_img26 = 126,
			PICK_img27 = 127,
			PICK_img28 = 128,
			PICK_img29 = 129;

	/**
	 * Request codes checked in the first, RESULT_OK-guarded part of onActivityResult. Those
	 * branches take the bitmap from the result's "data" extra instead of from a file.
	 */
	final int CROP_Stick = 1001,
			CROP_Stick2 = 1002,
			CROP_Stick3 = 1003,
			CROP_Stick4 = 1004,
			CROP_Stick5 = 1005,
			CROP_Stick6 = 1006,
			CROP_Stick7 = 1007,
			CROP_Stick8 = 1008,
			CROP_Stick9 = 1009,
			CROP_Stick10 = 1010,
			CROP_Stick11 = 1011,
			CROP_Stick12 = 1012,
			CROP_Stick13 = 1013,
			CROP_Stick14 = 1014,
			CROP_Stick15 = 1015,
			CROP_Stick16 = 1016,
			CROP_Stick17 = 1017,
			CROP_Stick18 = 1018,
			CROP_Stick19 = 1019,
			CROP_Stick20 = 1020,
			CROP_Stick21 = 1021,
			CROP_Stick22 = 1022,
			CROP_Stick23 = 1023,
			CROP_Stick24 = 1024,
			CROP_Stick25 = 1025,
			CROP_Stick26 = 1026,
			CROP_Stick27 = 1027,
			CROP_Stick28 = 1028,
			CROP_Stick29 = 1029;

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		// Builds the screen. It picks which banner to show, sets up the folder browser and its
		// toggle buttons, wires navigation to the previous and next steps, and loads every icon
		// from disk.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black2);

		// The fallback Banner and its container start hidden; the ad listener below shows them
		// only when the Google Mobile Ads banner fails to load.
		final RelativeLayout layBannerStart=findViewById(R.id.layBannerStart);
		final Banner banner=findViewById(R.id.startAppBanner);
		layBannerStart.setVisibility(View.GONE);
		banner.setVisibility(View.GONE);

		// Admob
		final AdView adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setVisibility(View.VISIBLE);
		// The two callbacks are mirror images: a failed load hides adView and reveals the fallback
		// banner, and a successful load does the reverse. Only one banner is meant to be on screen
		// at a time.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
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

		// Recorded once here so that every Crop launch can pass the caller's class name.
		activityname = getClass().getName();

		localFolders = (FolderLayout)findViewById(R.id.localfolders);
		// The listener is registered before the directory is set, so file events from the browser
		// reach this activity.
		localFolders.setIFolderItemListener(this);
		localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");	

		Folder = (RelativeLayout)findViewById(R.id.Folder);
		// The folder panel and its hide button start hidden, so the show button is the way to open
		// the panel.
		Folder.setVisibility(View.GONE);
		folderview = (ImageView) findViewById(R.id.folderview);
		pathview = (TextView) findViewById(R.id.pathview);
		show_Folder = (ImageButton) findViewById(R.id.showFolder);
		hide_Folder = (ImageButton) findViewById(R.id.hideFolder);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFolder();
			}
		});

		hide_Folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideFolder();
			}
		});


		imgPrev = (ImageButton)findViewById(R.id.Butprev);
		imgPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Goes back to the Blacktheme step. CLEAR_TOP and CLEAR_TASK are both set, and
				// this activity does not call finish itself.
				Intent mainIntent = new Intent(Black2.this, Blacktheme.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(mainIntent);

			}
		});

		Butnext3 = (ImageButton)findViewById(R.id.Butnext3);
		Butnext3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Moves on to Black3 with the same flag pair as the back button.
				Intent mainIntent = new Intent(Black2.this, Black3.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(mainIntent);

			}
		});


		// chat room	
		add11 = (ImageView) findViewById(R.id.add11);
		// All fifteen icons share one listener, this activity's onClick, which tells them apart by
		// view id.
		add11.setOnClickListener(this);		
		add12 = (ImageView) findViewById(R.id.add12);
		add12.setOnClickListener(this);
		add13 = (ImageView) findViewById(R.id.add13);
		add13.setOnClickListener(this);
		add21 = (ImageView) findViewById(R.id.add21);
		add21.setOnClickListener(this);
		add25 = (ImageView) findViewById(R.id.add25);
		add25.setOnClickListener(this);
		add26 = (ImageView) findViewById(R.id.add26);
		add26.setOnClickListener(this);
		add27 = (ImageView) findViewById(R.id.add27);
		add27.setOnClickListener(this);
		add28 = (ImageView) findViewById(R.id.add28);
		add28.setOnClickListener(this);
		add31 = (ImageView) findViewById(R.id.add31);
		add31.setOnClickListener(this);
		addUnMutechat = (ImageView) findViewById(R.id.addUnMutechat);
		addUnMutechat.setOnClickListener(this);
		addUnblock = (ImageView) findViewById(R.id.addUnblock);
		addUnblock.setOnClickListener(this);
		addLeavgroup = (ImageView) findViewById(R.id.addLeavgroup);
		addLeavgroup.setOnClickListener(this);
		addTextSearch = (ImageView) findViewById(R.id.addTextSearch);
		addTextSearch.setOnClickListener(this);
		addMember = (ImageView) findViewById(R.id.addMember);
		addMember.setOnClickListener(this);
		addRecommend = (ImageView) findViewById(R.id.addRecommend);
		addRecommend.setOnClickListener(this);

		// This is the same folder that getFolderPath returns, but here it is only read and not
		// created. A missing folder or file makes decodeFile return null and shows the
		// placeholder.
		String BlackPath = Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/";
		// 11
		Bitmap bmp11 = BitmapFactory.decodeFile(BlackPath + "chatroom_option_ic_invite_normal.png");
		add11.setImageBitmap(bmp11);
		// When decodeFile returned null, the icon gets the bundled addblack drawable. The same
		// fallback is repeated for every icon below.
		if (bmp11 == null) {
			bmp11 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add11.setImageBitmap(bmp11);
		}
		// 12
		Bitmap bmp12 = BitmapFactory.decodeFile(BlackPath + "chatroom_option_ic_noti_off.png");
		add12.setImageBitmap(bmp12);
		if (bmp12 == null) {
			bmp12= BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add12.setImageBitmap(bmp12);
		}
		// 13
		Bitmap bmp13 = BitmapFactory.decodeFile(BlackPath +	"chatroom_option_ic_block.png");
		add13.setImageBitmap(bmp13);
		if (bmp13 == null) {
			bmp13 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add13.setImageBitmap(bmp13);
		}
		// 21
		Bitmap bmp21 = BitmapFactory.decodeFile(BlackPath +	"chatroom_attach_ic_photo.png");
		add21.setImageBitmap(bmp21);
		if (bmp21 == null) {
			bmp21 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add21.setImageBitmap(bmp21);
		}
		// 25
		Bitmap bmp25 = BitmapFactory.decodeFile(BlackPath +	"chatroom_attach_ic_voicemessage.png");
		add25.setImageBitmap(bmp25);
		if (bmp25 == null) {
			bmp25 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add25.setImageBitmap(bmp25);
		}
		// 26
		Bitmap bmp26 = BitmapFactory.decodeFile(BlackPath +	"chatroom_attach_ic_info.png");
		add26.setImageBitmap(bmp26);
		if (bmp26 == null) {
			bmp26 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add26.setImageBitmap(bmp26);
		}
		// 27
		Bitmap bmp27 = BitmapFactory.decodeFile(BlackPath +	"chatroom_attach_ic_location_selected.png");
		add27.setImageBitmap(bmp27);
		if (bmp27 == null) {
			bmp27 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add27.setImageBitmap(bmp27);
		}
		// 28
		Bitmap bmp28 = BitmapFactory.decodeFile(BlackPath +	"chatroom_attach_ic_pay.png");
		add28.setImageBitmap(bmp28);
		if (bmp28 == null) {
			bmp28 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add28.setImageBitmap(bmp28);
		}
		// 31
		Bitmap bmp31 = BitmapFactory.decodeFile(BlackPath +	"chatroom_attach_ic_file.png");
		add31.setImageBitmap(bmp31);
		if (bmp31 == null) {
			bmp31 = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			add31.setImageBitmap(bmp31);
		}
		// addUnMutechat
		Bitmap bmpUnMutechat = BitmapFactory.decodeFile(BlackPath + "chatroom_option_ic_noti_on.png");
		addUnMutechat.setImageBitmap(bmpUnMutechat);
		if (bmpUnMutechat == null) {
			bmpUnMutechat = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			addUnMutechat.setImageBitmap(bmpUnMutechat);
		}
		// addUnblock
		Bitmap bmpUnblock = BitmapFactory.decodeFile(BlackPath +	"chatroom_option_ic_unblock.png");
		addUnblock.setImageBitmap(bmpUnblock);
		if (bmpUnblock == null) {
			bmpUnblock = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			addUnblock.setImageBitmap(bmpUnblock);
		}
		// addLeavgroup
		Bitmap bmpleavgroup = BitmapFactory.decodeFile(BlackPath +	"chatroom_option_ic_leave_normal.png");
		addLeavgroup.setImageBitmap(bmpleavgroup);
		if (bmpleavgroup == null) {
			bmpleavgroup = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			addLeavgroup.setImageBitmap(bmpleavgroup);
		}
		// addTextSearch
		Bitmap bmpTextSearch = BitmapFactory.decodeFile(BlackPath +	"chatroom_option_ic_search_normal.png");
		addTextSearch.setImageBitmap(bmpTextSearch);
		if (bmpTextSearch == null) {
			bmpTextSearch = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			addTextSearch.setImageBitmap(bmpTextSearch);
		}
		// addMember
		Bitmap bmpMember = BitmapFactory.decodeFile(BlackPath +	"chatroom_option_ic_member_normal.png");
		addMember.setImageBitmap(bmpMember);
		if (bmpMember == null) {
			bmpMember = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			addMember.setImageBitmap(bmpMember);
		}
		// addRecommend
		Bitmap bmpRecommend = BitmapFactory.decodeFile(BlackPath +	"chatroom_option_ic_recom_normal.png");
		addRecommend.setImageBitmap(bmpRecommend);
		if (bmpRecommend == null) {
			bmpRecommend = BitmapFactory.decodeResource(getResources(),R.drawable.addblack);
			addRecommend.setImageBitmap(bmpRecommend);
		}

	}

	@Override
	public void onClick(View view) {

		if(view.getId()==R.id.add11){

			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// Before choosing a sticker, this clears the top-level files of the
							// sticker folder on external storage. Subdirectories and their
							// contents stay. listFiles can return null, and the loop guard then
							// skips deletion.
							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							// StickerChooser.setStickerpath is a static shared with StickerChooser
							// and must hold the target path before the launch. The same path is
							// kept in filnalSticker_path so that onActivityResult can reread and
							// resize that file.
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName11();
							filnalSticker_path = StickerChooser.setStickerpath;
							// Set before the launch because the CHOOSE_STICKER branch of
							// onActivityResult draws into whichever view this field holds when the
							// result arrives.
							finalButton_sticker = add11;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Also set on the gallery route. If the user then crops, the
							// CROP_IMAGE result is drawn into this field, not into the view that
							// CropOrNot received.
							finalButton_sticker = add11;
							chooseImagefromGallery(PICK_img1);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// This local shadows the field of the same name;
							// sendDatatoDownloadStickers copies it into the field for the
							// DOWNLOAD_STICKER result.
							String laststickerpath = getFolderPath()+ "/"+ generateImageName11();             
							sendDatatoDownloadStickers(laststickerpath,add11);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();
		}


		else if(view.getId()==R.id.add12){

			// Same dialog as add11, aimed at chatroom_option_ic_noti_off.png and request code
			// PICK_img2 (102).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));   
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName12();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add12;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add12;
							chooseImagefromGallery(PICK_img2);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName12();             
							sendDatatoDownloadStickers(laststickerpath,add12);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();
		}

		else if(view.getId()==R.id.add13){

			// Same dialog for add13, with request code PICK_img3 (103).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));   
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName13();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add13;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add13;
							chooseImagefromGallery(PICK_img3);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/" + generateImageName13();             
							sendDatatoDownloadStickers(laststickerpath,add13);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();




		}


		else if(view.getId()==R.id.add21){

			// From this icon on, the gallery code follows the image-name number minus 10: name 21
			// pairs with PICK_img11, which is 111.
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName21();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add21;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add21;
							// 111 is routed back in onActivityResult to CropOrNot with add21 and
							// generateImageName21.
							chooseImagefromGallery(PICK_img11);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName21();
							sendDatatoDownloadStickers(laststickerpath,add21);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.add25){

			// Same dialog for add25, with PICK_img15 (115).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName25();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add25;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add25;
							chooseImagefromGallery(PICK_img15);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName25();             
							sendDatatoDownloadStickers(laststickerpath,add25);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.add26){ 
			// Same dialog for add26, with PICK_img16 (116).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName26();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add26;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add26;
							chooseImagefromGallery(PICK_img16);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName26();             
							sendDatatoDownloadStickers(laststickerpath,add26);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.add27){

			// Same dialog for add27, with PICK_img17 (117).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName27();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add27;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add27;
							chooseImagefromGallery(PICK_img17);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName27();             
							sendDatatoDownloadStickers(laststickerpath,add27);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.add28){

			// Same dialog for add28, with PICK_img18 (118).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName28();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add28;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add28;
							chooseImagefromGallery(PICK_img18);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName28();             
							sendDatatoDownloadStickers(laststickerpath,add28);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.add31){

			// Same dialog for add31, with PICK_img21 (121).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName31();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add31;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add31;
							chooseImagefromGallery(PICK_img21);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName31();             
							sendDatatoDownloadStickers(laststickerpath,add31);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.addUnMutechat){

			// addUnMutechat uses image name 32, so its gallery code is PICK_img22 (122).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName32();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addUnMutechat;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addUnMutechat;
							chooseImagefromGallery(PICK_img22);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName32();             
							sendDatatoDownloadStickers(laststickerpath,addUnMutechat);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.addUnblock){

			// addUnblock uses image name 33 and PICK_img23 (123).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName33();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addUnblock;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addUnblock;
							chooseImagefromGallery(PICK_img23);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName33();             
							sendDatatoDownloadStickers(laststickerpath,addUnblock);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.addLeavgroup){

			// addLeavgroup uses image name 35 and PICK_img25 (125).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName35();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addLeavgroup;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addLeavgroup;
							chooseImagefromGallery(PICK_img25);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName35();             
							sendDatatoDownloadStickers(laststickerpath,addLeavgroup);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.addTextSearch){

			// addTextSearch uses image name 37 and PICK_img27 (127).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName37();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addTextSearch;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addTextSearch;
							chooseImagefromGallery(PICK_img27);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName37();             
							sendDatatoDownloadStickers(laststickerpath,addTextSearch);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();

		}

		else if(view.getId()==R.id.addMember){
			// addMember uses image name 38 and PICK_img28 (128).
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));    
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName38();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addMember;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addMember;
							chooseImagefromGallery(PICK_img28);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName38();             
							sendDatatoDownloadStickers(laststickerpath,addMember);

						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();
		}

		else if(view.getId()==R.id.addRecommend){
			// addRecommend uses image name 39 and PICK_img29 (129), the last gallery code.
			AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
			alertbox.setTitle(getString(R.string.chooseimage_from));
			alertbox.setCancelable(true)
					.setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							String Stickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File folder = new File(Stickerpath);
							if(folder.exists())
							{
								File[] listFile = folder.listFiles();
								for(int i = 0 ;listFile != null && i<listFile.length;i++)
								{
									File file= listFile[i];
									if(!file.isDirectory()){
										file.delete();
									}
								}

							}

							Intent intent = new Intent(getApplicationContext(),StickerChooser.class);
							StickerChooser.setStickerpath = getFolderPath()+ "/"+ generateImageName39();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addRecommend;
							startActivityForResult(intent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addRecommend;
							chooseImagefromGallery(PICK_img29);
						}
					})
					.setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String laststickerpath = getFolderPath()+ "/"+ generateImageName39();
							sendDatatoDownloadStickers(laststickerpath,addRecommend);
						}
					});
			AlertDialog alertdialog = alertbox.create();
			alertdialog.show();
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int ResultCode, Intent CropImage) {

		if (ResultCode == RESULT_OK)
		{   
			// The cropped bitmap comes from the "data" extra; setbitmap shows it and saves a
			// 100x100 PNG to the icon's file.
			if (RequestCode == CROP_Stick) {
				Bundle extras = CropImage.getExtras();
				setbitmap(extras,(ImageView) findViewById(R.id.add11), getFolderPath()+ "/"+ generateImageName11());	
			}
			else if (RequestCode == CROP_Stick2) {
				Bundle extras = CropImage.getExtras();
				setbitmap(extras,(ImageView) findViewById(R.id.add12), getFolderPath()+ "/"+ generateImageName12());
			}
			else if (RequestCode == CROP_Stick3) {
				Bundle extras = CropImage.getExtras();
				setbitmap(extras,(ImageView) findViewById(R.id.add13), getFolderPath()+ "/"+ generateImageName13());	
			}
			else if(RequestCode == CROP_Stick22){

				Bundle extras = CropImage.getExtras();
				// thePic is replaced only when extras exist; otherwise setBitmapsave works with
				// the bitmap stored by an earlier result.
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView)findViewById(R.id.addUnMutechat), getFolderPath()+ "/"+ generateImageName32());

			}
			else if(RequestCode == CROP_Stick23){
				Bundle extras = CropImage.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView)findViewById(R.id.addUnblock), getFolderPath()+ "/"+ generateImageName33());
			}
			
			else if(RequestCode == CROP_Stick25){
				Bundle extras = CropImage.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView)findViewById(R.id.addLeavgroup), getFolderPath()+ "/"+ generateImageName35());

			}

			else if(RequestCode == CROP_Stick27){
				setBitmapsave((ImageView)findViewById(R.id.addTextSearch), getFolderPath()+ "/"+ generateImageName37());

			}
			
			else if(RequestCode == CROP_Stick28){
				setBitmapsave((ImageView)findViewById(R.id.addMember), getFolderPath()+ "/"+ generateImageName38());

			}
			
			else if(RequestCode == CROP_Stick29){
				setBitmapsave((ImageView)findViewById(R.id.addRecommend), getFolderPath()+ "/"+ generateImageName39());

			}



			// Gallery results are plain ifs, separate from the chain above. All request codes are
			// distinct, so at most one branch runs. getData is the picked image's Uri, and any
			// exception thrown, such as one caused by a missing Intent, is printed and dropped.
			if(RequestCode == PICK_img1)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName11(), add11);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img2)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName12(), add12);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img3)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName13(), add13);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img11)
			{
				try {				
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName21(), add21);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if(RequestCode == PICK_img15)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName25(), add25);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img16)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName26(), add26);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img17)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName27(), add27);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img18)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName28(), add28);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(RequestCode == PICK_img21)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName31(), add31);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			
			// The view comes from the field here, while the CROP_Stick branches look the same view
			// up again with findViewById.
			if(RequestCode == PICK_img22)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName32(), addUnMutechat);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			
			if(RequestCode == PICK_img23)
			{ 
  
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName33(), addUnblock);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			
			if(RequestCode == PICK_img25)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName35(), addLeavgroup);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(RequestCode == PICK_img27)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName37(), addTextSearch);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if(RequestCode == PICK_img28)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName38(), addMember);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(RequestCode == PICK_img29)
			{
				try {
					CropOrNot(CropImage.getData(),getFolderPath() + "/"	+ generateImageName39(), addRecommend);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}


		}  
		super.onActivityResult(RequestCode, ResultCode, CropImage);

		// The crop result is read back from disk: Crop is expected to have written CurrentPath,
		// which sendimageData set just before the launch. If no path was recorded, the view is
		// left unchanged.
		if(RequestCode == CROP_IMAGE){
			if(ResultCode == CROP_IMAGE){
				if(CurrentPath != null){ 
					finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
				}

			}
		}

		else if( RequestCode == CHOOSE_STICKER )
		{
			if( ResultCode == CHOOSE_STICKER )
			{
				// The chooser's static bitmap acts only as a "something was chosen" flag. The
				// image itself is reread from filnalSticker_path, scaled to 100 pixels high and
				// written back to the same file.
				if( StickerChooser.setResultBitmap != null )
				{
					CropNewSticker(Uri.fromFile(new File(filnalSticker_path)), filnalSticker_path, finalButton_sticker);
				}
			}
		}else if( RequestCode == DOWNLOAD_STICKER )
		{
			if( ResultCode == DOWNLOAD_STICKER )
			{
				// Downloadstickers is expected to have written laststickerpath. Decoding fails to
				// null if it did not, which clears the view.
				imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
			}
		}
	}

	/**
	 * Returns the external-storage path ThemeCreator/Black/images, creating any missing level in
	 * order from the top. The path is returned even when mkdir fails.
	 */
	private static String getFolderPath() {
		File folder;

		folder = checkPath(Environment.getExternalStorageDirectory(),"ThemeCreator");
		folder = checkPath(folder, "Black");
		folder = checkPath(folder, "images");

		return folder.getPath();
	}

	/**
	 * mkdir creates one level only, so the order of calls in getFolderPath is what guarantees each
	 * parent exists first.
	 */
	private static File checkPath(File folder, String path) {
		folder = new File(folder, path);
		if (!folder.exists()) {
			folder.mkdir();
		}
		return folder;
	}
	
	/**
	 * Shows GraphicsUtil's version of thePic in the view, but saves a separate 100x100 scaled copy
	 * of thePic as PNG. The saved file and the displayed bitmap can therefore differ. The quality
	 * argument has no effect for PNG, which is lossless.
	 */
	public void setBitmapsave(ImageView imv,String path) {
		GraphicsUtil gu = new GraphicsUtil();
		Bitmap output = null;
		output = gu.getBitmap(thePic);
		imv.setImageBitmap(output);
		try {
			output = Bitmap.createScaledBitmap(thePic,
					100,100,
					true);
			FileOutputStream out = new FileOutputStream(
					path);
			output.compress(Bitmap.CompressFormat.PNG, 100,
					out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The request code PICK is what routes the picked image back to the right icon in
	 * onActivityResult; the intent is wrapped in a chooser titled "choose image".
	 */
	public void chooseImagefromGallery(int PICK){
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*"); 
		startActivityForResult(Intent.createChooser(photoPickerIntent, "choose image"), PICK);			
	}
	
	/**
	 * Works like setBitmapsave, but takes the bitmap from the bundle's "data" extra into a local
	 * variable that shadows the field, so the field thePic is left untouched.
	 */
	public void setbitmap(Bundle extras, ImageView imv,String path) {
		GraphicsUtil gu = new GraphicsUtil();
		Bitmap thePic = extras.getParcelable("data");
		Bitmap output = null;
		output = gu.getBitmap(thePic);
		imv.setImageBitmap(output);
		try {
			output = Bitmap.createScaledBitmap(thePic, 100,100, true);
			FileOutputStream out = new FileOutputStream(path);
			output.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the folder browser panel and swaps the toggle buttons.
	 */
	public void showFolder(){
		Folder.setVisibility(View.VISIBLE);
		show_Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.VISIBLE);
	}

	/**
	 * Reverses showFolder.
	 */
	public void hideFolder(){   
		Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}

	@Override
	public void OnCannotFileRead(File file) {
		new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("[" + file.getName() + "] folder can't be read!").setPositiveButton("OK", 
				new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}}).show();  
	}

	@Override
	public void OnFileClicked(File file) {

		String path=file.getAbsolutePath();
		pathview.setText(path);
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		folderview.setImageBitmap(bitmap);
	}

	/**
	 * Sends the image Uri, target file, a 100x100 size as strings, and this activity's name to
	 * Crop. Crop.CROP_IMAGE and CurrentPath are set before startActivityForResult so that both
	 * sides agree on the code and the result branch knows which file to read.
	 */
	public void sendimageData(Uri imagecurrent, File pathimg){
		String Width = String.valueOf(100);
		String Height = String.valueOf(100);
		Intent intent = new Intent(this,Crop.class);  
		intent.putExtra("image", imagecurrent.toString());
		intent.putExtra("pathimg", pathimg.toString());
		intent.putExtra("imgwidth", Width);
		intent.putExtra("imgheight", Height);
		intent.putExtra("getac", activityname);
		Crop.CROP_IMAGE = CROP_IMAGE;
		CurrentPath = pathimg.toString();
		startActivityForResult(intent,CROP_IMAGE);

	}

	/**
	 * Same extras, statics and request code as sendimageData.
	 */
	public void sendimageData2(Uri imagecurrent, File pathimg){
		String Width = String.valueOf(100);
		String Height = String.valueOf(100);
		Intent intent = new Intent(this,Crop.class);  
		intent.putExtra("image", imagecurrent.toString());
		intent.putExtra("pathimg", pathimg.toString());
		intent.putExtra("imgwidth", Width);
		intent.putExtra("imgheight", Height);
		intent.putExtra("getac", activityname);
		Crop.CROP_IMAGE = CROP_IMAGE;
		CurrentPath = pathimg.toString();
		startActivityForResult(intent,CROP_IMAGE);

	}

	/**
	 * Asks whether to crop. The crop route hands off to sendimageData. The other route scales the
	 * picked image here to a height of at most 100 pixels, writes it as PNG to path and shows it
	 * in imageview.
	 */
	public void CropOrNot(final Uri uri, final String path, final ImageView imageview){

		AlertDialog.Builder alertbox = new AlertDialog.Builder(Black2.this);
		alertbox.setTitle(getString(R.string.cropornot));    
		alertbox.setCancelable(true)
				.setPositiveButton(R.string.crop,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						sendimageData(uri, new File(path));             

					}
				})
				.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The first decode only checks that the Uri resolves to a decodable file;
						// if it does not, nothing is written. resize decodes the file again at
						// reduced size.
						Bitmap myBitmap = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), uri));
						if (myBitmap == null) return;
						Bitmap b1 = resize(GetfilepathfromUri.getPath(getApplicationContext(), uri), 100);

						// try-with-resources closes the stream. If writing fails, the method
						// returns before the view changes, so the icon changes only once the file
						// is written.
						try (FileOutputStream out = new FileOutputStream(path)) {
							b1.compress(Bitmap.CompressFormat.PNG, 100, out);
						} catch (IOException e) {
							e.printStackTrace();
							return;
						}
						imageview.setImageBitmap(b1);
					}

				});
		AlertDialog alertdialog = alertbox.create();
		alertdialog.show();

	}

	/**
	 * Turns the path into a file Uri, lets ResizeBitmapFromUri subsample it until both sides are
	 * under 200, then fits the height to newSize. A zero newSize or zero width skips the scaling
	 * and returns the subsampled bitmap.
	 */
	public Bitmap resize(String path, int newSize) {
		Uri uri = Uri.fromFile(new File(path));
		Bitmap image = ResizeBitmapFromUri(uri, 200);
		if(newSize>0 && image.getWidth() > 0){
			float ratio = (float) image.getWidth() / (float) image.getHeight();
			int width = image.getWidth();
			// When the source is taller than newSize, the height becomes newSize and the width
			// follows the aspect ratio. A 75x125 bitmap with newSize 100 has ratio 0.6 and
			// becomes 60x100.
			if ((float) image.getHeight()/ (float) newSize > 1) {
				width = (int) ((float) newSize * ratio);
			} else {
				// Otherwise the height is recomputed from the width and ratio. That gives back the
				// source height, so the bitmap keeps its size apart from rounding: 125x75 stays
				// 125x75.
				newSize = (int) ((float) image.getWidth() / ratio);
			}
			// a scaled bitmap needs at least one pixel per side
			image = Bitmap.createScaledBitmap(image, width == 0 ? 1 : width, newSize == 0 ? 1 : newSize, true);
		}
		return image;
	}

	/**
	 * Same scaling as resize, but starts from a Uri. A 150x180 source with newSize 100 gives
	 * 180/100 = 1.8, which is above 1; with ratio 0.833 the width becomes 83, so the result is
	 * 83x100.
	 */
	public Bitmap resizeSticker(Uri uri, int newSize) {
		Bitmap image = ResizeBitmapFromUri(uri, 200);
		if(newSize>0 && image.getWidth() > 0){
			float ratio = (float) image.getWidth() / (float) image.getHeight();
			int width = image.getWidth();
			if ((float) image.getHeight()/ (float) newSize > 1) {
				width = (int) ((float) newSize * ratio);
			} else {
				newSize = (int) ((float) image.getWidth() / ratio);
			}
			// a scaled bitmap needs at least one pixel per side
			image = Bitmap.createScaledBitmap(image, width == 0 ? 1 : width, newSize == 0 ? 1 : newSize, true);
		}
		return image;
	}

	/**
	 * Two-pass decode. The first pass reads only the bounds; then the size is halved while either
	 * side is at least size, doubling the sample factor each time. A 1000x800 image with size 200
	 * goes to 500x400, 250x200 and then 125x100, giving inSampleSize 8. An exact 200x100 is still
	 * halved once, because the test is >=.
	 */
	public Bitmap ResizeBitmapFromUri(Uri path, int size) {
		String pathh = ImageFilePath.getPath(Black2.this, path);;
		int scale = 1;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// If the bounds can't be read, outWidth and outHeight are -1, the loop does not run and
		// the scale stays 1.
		BitmapFactory.decodeFile(pathh, o);
		int width = o.outWidth;
		int height = o.outHeight;
		o.inJustDecodeBounds = false;
		while(width >= size || height >= size) {
			width /= 2; height /= 2; scale *= 2;
		}
		o.inSampleSize = scale;
		// The subsampled bitmap and its path go to ExifUtils.rotateBitmap, whose result is
		// returned.
		return ExifUtils.rotateBitmap(pathh, BitmapFactory.decodeFile(pathh, o));

	}

	/**
	 * Launches the sticker download screen with a height of "100" and the target path. The path
	 * and the icon view are kept in fields, because the DOWNLOAD_STICKER result carries neither.
	 */
	public void sendDatatoDownloadStickers(final String laststickerpath, ImageView imageViewStickers){

		Intent intent = new Intent(this,Downloadstickers.class);
		intent.putExtra("imgheight", "100");         
		intent.putExtra("imgpath" , laststickerpath);  
		this.laststickerpath = laststickerpath;
		this.imageViewSticker = imageViewStickers;

		startActivityForResult(intent,DOWNLOAD_STICKER);

	}

	/**
	 * When called for a chosen sticker, uri and path name the same file. Decoding in resizeSticker
	 * finishes before FileOutputStream truncates that file, so the order of these steps matters.
	 * The view is updated only after a successful write.
	 */
	public void CropNewSticker(Uri uri, String path, ImageView imageview){

		Bitmap b1 = resizeSticker(uri, 100);
		try (FileOutputStream out = new FileOutputStream(
					path)) {
			b1.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		imageview.setImageBitmap(b1);
	}


	/**
	 * Each generateImageName method returns a constant file name. Combined with getFolderPath, it
	 * gives an icon's save path. onCreate hard-codes the same names when loading, so a name
	 * changed here must also be changed there.
	 */
	public static String generateImageName11() {
		String name = "chatroom_option_ic_invite_normal.png";
		return name;
	}

	public static String generateImageName12() {
		String name = "chatroom_option_ic_noti_off.png";
		return name;
	}

	public static String generateImageName13() {
		String name = "chatroom_option_ic_block.png";
		return name;
	}

	public static String generateImageName14() {
		String name = "chatroom_option_ic_edit_normal.png";
		return name;
	}

	public static String generateImageName15() {
		String name = "chatroom_option_ic_gift_normal.png";
		return name;
	}

	public static String generateImageName16() {
		String name = "chatroom_option_ic_albums_normal.png";
		return name;
	}

	public static String generateImageName17() {
		String name = "chatroom_option_ic_pv_normal.png";
		return name;
	}

	public static String generateImageName18() {
		String name = "chatroom_option_ic_setting_normal.png";
		return name;
	}

	public static String generateImageName19() {
		String name = "chatroom_option_ic_freecall_normal.png";
		return name;
	}

	public static String generateImageName20() {
		String name = "chatroom_option_ic_videocall_normal.png";
		return name;
	}

	/**
	 * Name 21 backs add21, which the gallery reaches through PICK_img11 (111).
	 */
	public static String generateImageName21() {
		String name = "chatroom_attach_ic_photo.png";
		return name;
	}

	public static String generateImageName22() {
		String name = "chatroom_attach_ic_takephoto.png";
		return name;
	}

	public static String generateImageName23() {
		String name = "chatroom_attach_ic_chooesvideo.png";
		return name;
	}

	public static String generateImageName24() {
		String name = "chatroom_attach_ic_takevideo.png";
		return name;
	}

	public static String generateImageName25() {
		String name = "chatroom_attach_ic_voicemessage.png";
		return name;
	}

	public static String generateImageName26() {
		String name = "chatroom_attach_ic_info.png";
		return name;
	}

	public static String generateImageName27() {
		String name = "chatroom_attach_ic_location_selected.png";
		return name;
	}

	public static String generateImageName28() {
		String name = "chatroom_attach_ic_pay.png";
		return name;
	}

	public static String generateImageName29() {
		String name = "chatroom_attach_ic_snapmovie.png";
		return name;
	}

	public static String generateImageName30() {
		String name = "chatroom_attach_ic_camera.png";
		return name;
	}

	public static String generateImageName31() {
		String name = "chatroom_attach_ic_file.png";
		return name;
	}

	/**
	 * Name 32 backs addUnMutechat, which the gallery reaches through PICK_img22 (122).
	 */
	public static String generateImageName32() {
		String name = "chatroom_option_ic_noti_on.png";
		return name;
	}

	public static String generateImageName33() {
		String name = "chatroom_option_ic_unblock.png";
		return name;
	}

	public static String generateImageName34() {
		String name = "chatroom_option_ic_editgroup_normal.png";
		return name;
	}

	public static String generateImageName35() {
		String name = "chatroom_option_ic_leave_normal.png";
		return name;
	}

	public static String generateImageName36() {
		String name = "chatroom_option_ic_event_normal.png";
		return name;
	}

	public static String generateImageName37() {
		String name = "chatroom_option_ic_search_normal.png";
		return name;
	}

	public static String generateImageName38() {
		String name = "chatroom_option_ic_member_normal.png";
		return name;
	}

	/**
	 * Name 39 backs addRecommend, which the gallery reaches through PICK_img29 (129).
	 */
	public static String generateImageName39() {
		String name = "chatroom_option_ic_recom_normal.png";
		return name;
	}

}
