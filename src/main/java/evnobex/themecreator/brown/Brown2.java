/*
 * Lets the user replace the icons of fifteen chat-room option and attachment slots of a theme,
 * saving each chosen image as a fixed-name PNG in ThemeCreator/Brown/images on external storage.
 * onCreate fills each slot from its saved file or a placeholder drawable, and a tap on a slot
 * opens a dialog offering the sticker chooser, the system gallery or the sticker downloader.
 * Before any of these is launched, the slot's ImageView and its target path are stored in fields
 * such as finalButton_sticker, filnalSticker_path, laststickerpath and CurrentPath, and
 * onActivityResult reads them back to route the result, so starting a second pick before the first
 * returns overwrites the target. Gallery results pass through CropOrNot, which either hands the
 * image to the Crop activity or shrinks it here with ResizeBitmapFromUri and resize, while chooser
 * results are shrunk by resizeSticker. A folder browser panel, two ad banners and previous/next
 * navigation buttons sit alongside.
 */
package evnobex.themecreator.brown;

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
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import java.util.List;

/**
 * Serves as its own click listener for all fifteen slots and as the IFolderItemListener of the
 * folder browser, whose OnFileClicked and OnCannotFileRead callbacks are defined below.
 */
public class Brown2 extends AppCompatActivity implements View.OnTouchListener,IFolderItemListener, View.OnClickListener {
	ImageButton imgPrev,Butnext3;
	FolderLayout localFolders ;
	/**
	 * The fifteen icon slots. In onClick each one is tied to one generateImageNameNN file name and
	 * to the PICK_img code whose number is ten less than that name's number, for example add25
	 * with generateImageName25 and PICK_img15. onActivityResult repeats the same pairing, so a
	 * slot's three uses have to change together.
	 */
	ImageView folderview, addUnMutechat, addUnblock, addLeavgroup, addTextSearch, addMember, addRecommend, add25,add26,add27,add28,add31,add11,add12,add13,add21;
	TextView pathview;
	/**
	 * ImageView that the next chooser or Crop result is drawn into. The dialog handlers set it
	 * just before launching, and the CROP_IMAGE and CHOOSE_STICKER cases of onActivityResult read
	 * it.
	 */
	ImageView finalButton_sticker;
	/**
	 * Slot and file path stored by sendDatatoDownloadStickers and used only by the
	 * DOWNLOAD_STICKER case, so a download result redraws whichever slot asked last.
	 */
	ImageView imageViewSticker;
	ImageButton hide_Folder,show_Folder;
	String laststickerpath;
	private Uri picUri;
	/**
	 * Gallery request codes 101 to 129. onActivityResult compares the returned request code with
	 * the same constant to recover the slot and its file name, so the values must stay distinct
	 * from every other request code used here.
	 */
	final int PICK_img1=101;
	final int PICK_img2=102;
	final int PICK_img3=103;
	final int PICK_img4=104;
	final int PICK_img5=105;
	final int PICK_img6=106;
	final int PICK_img7=107;
	final int PICK_img8=108;
	final int PICK_img9=109;
	final int PICK_img10=110;
	final int PICK_img11=111;
	final int PICK_img12=112;
	final int PICK_img13=113;
	final int PICK_img14=114;
	final int PICK_img15=115;
	final int PICK_img16=116;
	final int PICK_img17=117;
	final int PICK_img18=118;
	final int PICK_img19=119;
	final int PICK_img20=120;
	final int PICK_img21=121;
	final int PICK_img22=122;
	final int PICK_img23=123;
	final int PICK_img24=124;
	final int PICK_img25=125;
	final int PICK_img26=126;
	final int PICK_img27=127;
	final int PICK_img28=128;
	final int PICK_img29=129;

	/**
	 * Request codes 1001 to 1029 for crops that return their bitmap in the result extras under
	 * "data". onActivityResult has branches for CROP_Stick, CROP_Stick2, CROP_Stick3,
	 * CROP_Stick22, CROP_Stick23, CROP_Stick25, CROP_Stick27, CROP_Stick28 and CROP_Stick29, and
	 * cropstick2 accepts any request code.
	 */
	final int CROP_Stick=1001,CROP_Stick2=1002,CROP_Stick3=1003,CROP_Stick4=1004,CROP_Stick5=1005,CROP_Stick6=1006,CROP_Stick7=1007,CROP_Stick8=1008,CROP_Stick9=1009,CROP_Stick10=1010,CROP_Stick11=1011,CROP_Stick12=1012,CROP_Stick13=1013,CROP_Stick14=1014,CROP_Stick15=1015,CROP_Stick16=1016,CROP_Stick17=1017,CROP_Stick18=1018,CROP_Stick19=1019,CROP_Stick20=1020,CROP_Stick21=1021,CROP_Stick22=1022,CROP_Stick23=1023,CROP_Stick24=1024,CROP_Stick25=1025,CROP_Stick26=1026,CROP_Stick27=1027,CROP_Stick28=1028,CROP_Stick29=1029;



	/**
	 * Each of these values serves both as the request code and as the result code the launched
	 * activity has to finish with. The switch in onActivityResult checks that resultCode equals
	 * the same constant, so a plain RESULT_OK from those activities is not acted on.
	 */
	public static final int CHOOSE_STICKER=8888;
	public static final int DOWNLOAD_STICKER=9999;
	RelativeLayout Folder;
	/**
	 * Full class name of this activity, passed to Crop under the "getac" extra.
	 */
	String activityname;
	/**
	 * CurrentPath holds the destination file handed to Crop by sendimageData. filnalSticker_path
	 * holds the file handed to StickerChooser and is read back in the CHOOSE_STICKER case.
	 */
	String CurrentPath,filnalSticker_path;
	/**
	 * Used as a request code, as the result code Crop must return, and copied into the static
	 * Crop.CROP_IMAGE before each launch.
	 */
	static final int CROP_IMAGE=7777;
	/**
	 * Cropped bitmap taken from the result extras by the CROP_Stick22, CROP_Stick23 and
	 * CROP_Stick25 branches and read by setBitmapsave, which takes no bitmap parameter.
	 */
	Bitmap thePic ;
	/**
	 * Sets up the screen in a fixed order: ads, then the folder browser and its panel toggles,
	 * then navigation, then the fifteen slot listeners, and last each slot's image. The slot image
	 * comes from its saved PNG or, when that file can't be decoded, from the addbrown drawable.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brown2);
		// Recorded once here and later sent to Crop so that it knows which activity called it.
		activityname=this.getClass().getName();
		RelativeLayout layBannerStart=(RelativeLayout)findViewById(R.id.layBannerStart);
		final Banner banner=(Banner)findViewById(R.id.startAppBanner);
		// Both views of the fallback banner start hidden, so only the AdView is visible until the
		// listener below decides otherwise.
		layBannerStart.setVisibility(View.GONE);
		banner.setVisibility(View.GONE);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
		adView.setVisibility(View.VISIBLE);

		// Final local captured by the anonymous AdListener.
		final AdView finalWmBobberZoeAdView = adView;
		// On a successful load the AdView stays visible and the fallback banner and its container
		// stay hidden. On failure the two swap places.
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				finalWmBobberZoeAdView.setVisibility(View.VISIBLE);
				banner.setVisibility(View.GONE);
				layBannerStart.setVisibility(View.GONE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// fall back to the StartApp banner
				finalWmBobberZoeAdView.setVisibility(View.GONE);

				// The banner is asked to show before its container and the banner itself are made
				// visible.
				banner.showBanner();
				layBannerStart.setVisibility(View.VISIBLE);
				banner.setVisibility(View.VISIBLE);
			}
		});

		localFolders=(FolderLayout)findViewById(R.id.localfolders);
		// The folder browser reports taps on files and unreadable folders back to this activity
		// through OnFileClicked and OnCannotFileRead.
		localFolders.setIFolderItemListener(this);
		String pathlineSticksers = "./sdcard/android/data/jp.naver.line.android/stickers";
		localFolders.setDir(pathlineSticksers);

		Folder=(RelativeLayout)findViewById(R.id.Folder);
		// The folder panel starts closed with only the show button visible. showFolder and
		// hideFolder keep exactly one of the two toggle buttons visible.
		Folder.setVisibility(View.GONE);
		folderview=(ImageView)findViewById(R.id.folderview);
		pathview=(TextView)findViewById(R.id.pathview);
		show_Folder = (ImageButton)findViewById(R.id.showFolder);
		hide_Folder = (ImageButton)findViewById(R.id.hideFolder);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)

			{
				showFolder();
			}});

		hide_Folder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)

			{
				hideFolder();
			}});

		imgPrev=(ImageButton)findViewById(R.id.Butprev);
		imgPrev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// Goes back to the Browntheme screen, started with CLEAR_TOP and CLEAR_TASK flags.
				Intent itnav = new Intent(Brown2.this, Browntheme.class);
				itnav.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(itnav);
			}
		});

		Butnext3=(ImageButton)findViewById(R.id.Butnext3);
		Butnext3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{

				// Moves on to Brown3 with the same two flags.
				Intent itnavi=new Intent(Brown2.this, Brown3.class);
				itnavi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(itnavi);

			}
		});


		// Every slot shares this activity's onClick, which tells the slots apart by view id, so a
		// new slot needs both a listener here and a branch there.
		add11=(ImageView)findViewById(R.id.add11);
		add11.setOnClickListener(this);
		add12=(ImageView)findViewById(R.id.add12);
		add12.setOnClickListener(this);
		add13=(ImageView)findViewById(R.id.add13);
		add13.setOnClickListener(this);
		add21=(ImageView)findViewById(R.id.add21);
		add21.setOnClickListener(this);
		add25=(ImageView)findViewById(R.id.add25);
		add25.setOnClickListener(this);
		add26=(ImageView)findViewById(R.id.add26);
		add26.setOnClickListener(this);
		add27=(ImageView)findViewById(R.id.add27);
		add27.setOnClickListener(this);
		add28=(ImageView)findViewById(R.id.add28);
		add28.setOnClickListener(this);
		add31=(ImageView)findViewById(R.id.add31);
		add31.setOnClickListener(this);
		addUnMutechat=(ImageView)findViewById(R.id.addUnMutechat);
		addUnMutechat.setOnClickListener(this);
		addUnblock=(ImageView)findViewById(R.id.addUnblock);
		addUnblock.setOnClickListener(this);
		addLeavgroup=(ImageView)findViewById(R.id.addLeavgroup);
		addLeavgroup.setOnClickListener(this);
		addTextSearch=(ImageView)findViewById(R.id.addTextSearch);
		addTextSearch.setOnClickListener(this);
		addMember=(ImageView)findViewById(R.id.addMember);
		addMember.setOnClickListener(this);
		addRecommend=(ImageView)findViewById(R.id.addRecommend);
		addRecommend.setOnClickListener(this);



		// Each slot shows the PNG saved earlier in ThemeCreator/Brown/images under the name its
		// generateImageNameNN method returns, here generateImageName11. A file written by
		// setbitmap, CropNewSticker or CropOrNot therefore reappears the next time this screen
		// opens. These paths are spelled out as literals, so renaming a file in a
		// generateImageName method needs the matching literal here changed too.
		Bitmap addinvite=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_invite_normal.png");
		add11.setImageBitmap(addinvite);

		// decodeFile returns null when the file is missing or cannot be decoded.
		// setImageBitmap(null) has just cleared the view, so the placeholder drawable takes its
		// place.
		if (addinvite == null) {

			Bitmap bmpempty11 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add11.setImageBitmap(bmpempty11);
		}


		Bitmap addnoti=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_noti_off.png");
		add12.setImageBitmap(addnoti);

		if (addnoti == null) {

			Bitmap bmpempty12 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add12.setImageBitmap(bmpempty12);
		}


		Bitmap addblock=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_block.png");
		add13.setImageBitmap(addblock);

		if (addblock == null) {

			Bitmap bmpempty13 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add13.setImageBitmap(bmpempty13);
		}




		// From here the attachment slots add21, add25, add26, add27, add28 and add31 read the
		// files of generateImageName21, 25, 26, 27, 28 and 31.
		Bitmap choosephotolibarry=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_attach_ic_photo.png");
		add21.setImageBitmap(choosephotolibarry);

		if (choosephotolibarry == null) {

			Bitmap bmpempty14 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add21.setImageBitmap(bmpempty14);
		}

		Bitmap voice=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_attach_ic_voicemessage.png");
		add25.setImageBitmap(voice);

		if (voice == null) {

			Bitmap bmpempty15 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add25.setImageBitmap(bmpempty15);
		}


		Bitmap info=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_attach_ic_info.png");
		add26.setImageBitmap(info);

		if (info == null) {

			Bitmap bmpempty16 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add26.setImageBitmap(bmpempty16);
		}


		Bitmap sharelocation=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_attach_ic_location_selected.png");
		add27.setImageBitmap(sharelocation);

		if (sharelocation == null) {

			Bitmap bmpempty17 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add27.setImageBitmap(bmpempty17);
		}


		Bitmap pay=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_attach_ic_pay.png");
		add28.setImageBitmap(pay);

		if (pay == null) {

			Bitmap bmpempty18 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add28.setImageBitmap(bmpempty18);
		}


		Bitmap sendfile=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_attach_ic_file.png");
		add31.setImageBitmap(sendfile);

		if (sendfile == null) {

			Bitmap bmpempty22 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			add31.setImageBitmap(bmpempty22);
		}


		// The option slots addUnMutechat, addUnblock, addLeavgroup, addTextSearch, addMember and
		// addRecommend read the files of generateImageName32, 33, 35, 37, 38 and 39, in that
		// order.
		Bitmap  unMutechat=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_noti_on.png");
		addUnMutechat.setImageBitmap(unMutechat);

		if (unMutechat == null) {

			Bitmap bmpempty23 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			addUnMutechat.setImageBitmap(bmpempty23);
		}


		Bitmap  unblock=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_unblock.png");
		addUnblock.setImageBitmap(unblock);

		if (unblock == null) {

			Bitmap bmpempty24 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			addUnblock.setImageBitmap(bmpempty24);
		}


		Bitmap  leavegroup=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_leave_normal.png");
		addLeavgroup.setImageBitmap(leavegroup);

		if (leavegroup == null) {

			Bitmap bmpempty25 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			addLeavgroup.setImageBitmap(bmpempty25);
		}


		Bitmap  textsearch=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_search_normal.png");
		addTextSearch.setImageBitmap(textsearch);

		if (textsearch == null) {

			Bitmap bmpempty27 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			addTextSearch.setImageBitmap(bmpempty27);
		}


		Bitmap  member=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_member_normal.png");
		addMember.setImageBitmap(member);

		if (member == null) {

			Bitmap bmpempty28 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			addMember.setImageBitmap(bmpempty28);
		}


		Bitmap  recommend=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_option_ic_recom_normal.png");
		addRecommend.setImageBitmap(recommend);

		if (recommend == null) {

			Bitmap bmpempty29 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
			addRecommend.setImageBitmap(bmpempty29);
		}

	}


	/**
	 * Each of the fifteen branches builds the same three-button dialog and differs only in its
	 * slot ImageView, its file-name method and its PICK_img code. The positive button opens
	 * StickerChooser, the negative button opens the gallery, and the neutral button opens
	 * Downloadstickers. A view id with no branch does nothing.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId()==R.id.add11) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			// Dismissing the dialog with no button launches nothing and leaves the routing fields
			// as they were.
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									// Sticker folder in Android/data on external storage, the same
									// folder the folder browser was pointed at in onCreate.
									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									// Only plain files directly inside the folder are removed
									// before the chooser opens. Subfolders and their contents
									// stay, a delete that fails is ignored, and listOrEmpty turns
									// a null listing into an empty loop.
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									// StickerChooser gets its output path through its static field
									// rather than through the intent. The same path is copied into
									// filnalSticker_path because the CHOOSE_STICKER case reads the
									// file back from it, so both assignments must come before
									// startActivityForResult.
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName11();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add11;
									// The chooser has to finish with result code CHOOSE_STICKER
									// and leave setResultBitmap non-null for onActivityResult to
									// pick up the sticker.
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							// The gallery result itself is routed by PICK_img1. If the user later
							// chooses to crop, though, the Crop result is drawn onto
							// finalButton_sticker, which is why the field is set here too.
							finalButton_sticker = add11;
							chooseImagefromGallery(PICK_img1);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The downloader is given the same file the slot loads from in
									// onCreate, so a finished download replaces that slot's saved
									// icon.
									String path = getFolderPath() + "/" + generateImageName11();
									sendDatatoDownloadStickers(path, add11);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add12) {

			// Same flow as add11, with generateImageName12 and PICK_img2.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName12();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add12;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add12;
							chooseImagefromGallery(PICK_img2);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName12();
									sendDatatoDownloadStickers(path, add12);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add13) {

			// Same flow, with generateImageName13 and PICK_img3.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName13();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add13;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add13;
							chooseImagefromGallery(PICK_img3);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName13();
									sendDatatoDownloadStickers(path, add13);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add21) {

			// add21 pairs with PICK_img11, ten less than its name number 21, so its gallery result
			// is handled by the PICK_img11 branch in onActivityResult.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName21();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add21;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add21;
							chooseImagefromGallery(PICK_img11);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName21();
									sendDatatoDownloadStickers(path, add21);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add25) {

			// add25 uses generateImageName25 and PICK_img15.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName25();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add25;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add25;
							chooseImagefromGallery(PICK_img15);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName25();
									sendDatatoDownloadStickers(path, add25);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add26) {

			// add26 uses generateImageName26 and PICK_img16.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName26();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add26;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add26;
							chooseImagefromGallery(PICK_img16);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName26();
									sendDatatoDownloadStickers(path, add26);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add27) {

			// add27 uses generateImageName27 and PICK_img17.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName27();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add27;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add27;
							chooseImagefromGallery(PICK_img17);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName27();
									sendDatatoDownloadStickers(path, add27);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add28) {

			// add28 uses generateImageName28 and PICK_img18.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName28();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add28;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add28;
							chooseImagefromGallery(PICK_img18);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName28();
									sendDatatoDownloadStickers(path, add28);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.add31) {

			// add31 uses generateImageName31 and PICK_img21.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName31();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = add31;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = add31;
							chooseImagefromGallery(PICK_img21);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName31();
									sendDatatoDownloadStickers(path, add31);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.addUnMutechat) {

			// addUnMutechat writes the generateImageName32 file and uses PICK_img22, following the
			// same ten-apart pairing as the numbered slots.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName32();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = addUnMutechat;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = addUnMutechat;
							chooseImagefromGallery(PICK_img22);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName32();
									sendDatatoDownloadStickers(path, addUnMutechat);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.addUnblock) {

			// addUnblock uses generateImageName33 and PICK_img23.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName33();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = addUnblock;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = addUnblock;
							chooseImagefromGallery(PICK_img23);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName33();
									sendDatatoDownloadStickers(path, addUnblock);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.addLeavgroup) {

			// addLeavgroup uses generateImageName35 and PICK_img25.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName35();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = addLeavgroup;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = addLeavgroup;
							chooseImagefromGallery(PICK_img25);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName35();
									sendDatatoDownloadStickers(path, addLeavgroup);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.addTextSearch) {

			// addTextSearch uses generateImageName37 and PICK_img27.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName37();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = addTextSearch;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = addTextSearch;
							chooseImagefromGallery(PICK_img27);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName37();
									sendDatatoDownloadStickers(path, addTextSearch);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.addMember) {

			// addMember uses generateImageName38 and PICK_img28.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName38();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = addMember;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = addMember;
							chooseImagefromGallery(PICK_img28);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName38();
									sendDatatoDownloadStickers(path, addMember);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else if(v.getId()==R.id.addRecommend) {

			// addRecommend uses generateImageName39 and PICK_img29.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					Brown2.this);
			alertDialogBuilder.setTitle(getString(R.string.chooseimage_from))
					.setCancelable(true)
					.setPositiveButton("Line Sticker",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									String path = Environment
											.getExternalStorageDirectory()
											+ "/Android/data/jp.naver.line.android/stickers";
									File removeStickerFolder = new File(path);
									if (removeStickerFolder.exists())
										for (File f : listOrEmpty(removeStickerFolder))
											if (!f.isDirectory())
												f.delete();// delete all files
									Intent in = new Intent(
											Brown2.this.getApplicationContext(),
											StickerChooser.class);
									StickerChooser.setStickerpath = getFolderPath()
											+ "/" + generateImageName39();
									filnalSticker_path = StickerChooser.setStickerpath;
									finalButton_sticker = addRecommend;
									startActivityForResult(in, CHOOSE_STICKER);
								}
							}).setNegativeButton(R.string.chooseimgfromgallery ,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							finalButton_sticker = addRecommend;
							chooseImagefromGallery(PICK_img29);
						}
					}).setNeutralButton(R.string.downloadSticker,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String path = getFolderPath() + "/" + generateImageName39();
									sendDatatoDownloadStickers(path, addRecommend);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

	}

	/**
	 * Works in two passes. The first acts only on RESULT_OK and routes by request code: CROP_Stick
	 * codes take a bitmap from the extras, and PICK_img codes pass the picked Uri to CropOrNot
	 * with that slot's file path and ImageView. The second pass, after the superclass call,
	 * switches on CROP_IMAGE, CHOOSE_STICKER and DOWNLOAD_STICKER, each acting only when the
	 * result code equals its own value. None of those three matches a first-pass branch, so each
	 * result is handled at most once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			if (requestCode == CROP_Stick) {
				// setbitmap reads the cropped bitmap stored under "data" in these extras and saves
				// it to the slot's fixed file.
				Bundle extras = data.getExtras();
				setbitmap(extras, (ImageView) findViewById(R.id.add11),
						getFolderPath() + "/" + generateImageName11());
			} else if (requestCode == CROP_Stick2) {
				Bundle extras = data.getExtras();
				setbitmap(extras, (ImageView) findViewById(R.id.add12),
						getFolderPath() + "/" + generateImageName12());
			} else if (requestCode == CROP_Stick3) {
				Bundle extras = data.getExtras();
				setbitmap(extras, (ImageView) findViewById(R.id.add13),
						getFolderPath() + "/" + generateImageName13());
			}
			else if (requestCode == CROP_Stick22) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView) findViewById(R.id.addUnMutechat),
						getFolderPath() + "/" + generateImageName32());
			} else if (requestCode == CROP_Stick23) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView) findViewById(R.id.addUnblock),
						getFolderPath() + "/" + generateImageName33());
			} else if (requestCode == CROP_Stick25) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView) findViewById(R.id.addLeavgroup),
						getFolderPath() + "/" + generateImageName35());
			} else if (requestCode == CROP_Stick27) {
				setBitmapsave((ImageView) findViewById(R.id.addTextSearch),
						getFolderPath() + "/" + generateImageName37());
			} else if (requestCode == CROP_Stick28) {
				setBitmapsave((ImageView) findViewById(R.id.addMember),
						getFolderPath() + "/" + generateImageName38());
			} else if (requestCode == CROP_Stick29) {
				setBitmapsave((ImageView) findViewById(R.id.addRecommend),
						getFolderPath() + "/" + generateImageName39());
			}


			// The PICK checks are separate ifs rather than else-ifs, but the request codes are all
			// different, so at most one of them runs. Any exception, including one from a null
			// data intent, is printed and the pick is dropped without changing the slot.
			if (requestCode == PICK_img1)
			{
				try {
					Uri contentUri = data.getData();
					// The slot's fixed file is the destination, and CropOrNot asks the user
					// whether to crop before anything is written.
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName11(), add11);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img2)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName12(), add12);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img3)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName13(), add13);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}



			// PICK_img11 belongs to add21, following the ten-apart pairing set in onClick.
			if (requestCode == PICK_img11)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName21(), add21);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}



			if (requestCode == PICK_img15)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName25(), add25);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img16)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName26(), add26);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img17)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName27(), add27);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img18)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName28(), add28);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}



			if (requestCode == PICK_img21)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName31(), add31);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// PICK_img22 and the codes after it belong to the option slots, with file names 32,
			// 33, 35, 37, 38 and 39.
			if (requestCode == PICK_img22)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName32(), addUnMutechat);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img23)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName33(), addUnblock);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img25)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName35(), addLeavgroup);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img27)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName37(), addTextSearch);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img28)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName38(), addMember);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (requestCode == PICK_img29)
			{
				try {
					Uri contentUri = data.getData();
					CropOrNot(contentUri, getFolderPath() + "/" + generateImageName39(), addRecommend);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		}

		// Runs for every result, between the RESULT_OK pass and the custom-result-code pass.
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode)
		{
			case CROP_IMAGE:
				// Crop reports success with result code CROP_IMAGE rather than RESULT_OK. The slot
				// is then reloaded from CurrentPath, the destination recorded by sendimageData,
				// into finalButton_sticker, which the gallery handler set before the pick.
				if(resultCode==CROP_IMAGE){
					if(CurrentPath!=null){
						finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
					}

				}
				break;
			case CHOOSE_STICKER:
				// Both the custom result code and a non-null StickerChooser.setResultBitmap are
				// needed before the chosen sticker is processed.
				if(resultCode==CHOOSE_STICKER && StickerChooser.setResultBitmap!=null)
				{

					// The file at filnalSticker_path is both read and overwritten: it is shrunk to
					// a 100-pixel height limit and written back to the same path, then shown on
					// the slot.
					CropNewSticker(Uri.fromFile(new File(filnalSticker_path)),filnalSticker_path,finalButton_sticker);

				}
				break;
			case DOWNLOAD_STICKER:
				if(resultCode==DOWNLOAD_STICKER){
					// Redraws the slot stored by sendDatatoDownloadStickers from the path the
					// downloader was given. decodeFile yields null, and so an empty view, if
					// nothing was written there.
					imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
				}
				break;
		}
	}

	/**
	 * Creates one directory level with mkdir, which needs the parent to exist already. The mkdir
	 * result is not checked, so the File is returned whether or not the folder now exists.
	 */
	private static File checkPath(File sdcard,String dir){
		File folder=new File(sdcard, dir);
		if(!folder.exists()){
			folder.mkdir();
		}
		return folder;
	}
	/**
	 * Runs checkPath top-down, so each parent is made before its child, and returns the path of
	 * external storage followed by ThemeCreator/Brown/images. It runs on every call, so
	 * directories removed in the meantime are made again.
	 */
	private static String getFolderPath(){
		File folder=Environment.getExternalStorageDirectory();
		folder=checkPath(folder,"ThemeCreator");
		folder=checkPath(folder,"Brown");
		folder=checkPath(folder,"images");
		return folder.getPath();
	}

	/**
	 * listFiles returns null when the File is not a directory or the listing fails, and an empty
	 * array stands in for that case so that callers can loop without a check.
	 */
	private static File[] listOrEmpty(File dir){
		File[] files=dir.listFiles();
		return files!=null?files:new File[0];
	}

	/**
	 * resizeSticker decodes the whole image into memory before the FileOutputStream is opened,
	 * which matters because the CHOOSE_STICKER case passes the same file as source and
	 * destination: opening the stream first would truncate it before it was read. On an
	 * IOException the method returns early, so the slot keeps its old image.
	 */
	public void CropNewSticker(Uri uri,String path,ImageView imgview) 
	{
		Bitmap newstick=resizeSticker(uri,100);
		try {
			FileOutputStream out = new FileOutputStream(path);
			// PNG is lossless, so the quality argument 100 has no effect on the output.
			newstick.compress(Bitmap.CompressFormat.PNG,100,out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		imgview.setImageBitmap(newstick);
	}
	
	/**
	 * Starts the platform crop action on the file whose path OnFileClicked last put into pathview.
	 * It asks for a 100x100 PNG returned inline ("return-data"), which the CROP_Stick branches
	 * read from the "data" extra. The query result is used to launch the first matching activity
	 * explicitly, and its result comes back under the given request code.
	 */
	public void cropstick2(int requestCode)
	{

		String path=(String)(pathview.getText().toString());
		File stickerfile=new File(path);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(stickerfile), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("outputFormat",Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("return-data", true);
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
		Intent i = new Intent(intent);
		ResolveInfo res = list.get(0);
		i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
		startActivityForResult(i,requestCode);
	}

	/**
	 * Shows the field thePic on the slot through GraphicsUtil.getBitmap, then saves a copy scaled
	 * to exactly 100x100 with the aspect ratio dropped, so a 200x100 crop is stored as 100x100.
	 */
	public void setBitmapsave(ImageView img,String path){
		img.setImageBitmap(new GraphicsUtil().getBitmap(thePic));
		try {

			Bitmap newBitmap=Bitmap.createScaledBitmap(thePic, 100, 100,true);
			FileOutputStream out = new FileOutputStream(path);
			newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();

		}}

	/**
	 * The chosen image's Uri comes back in data.getData() under the given request code, which
	 * onActivityResult uses to find the slot.
	 */
	public void chooseImagefromGallery(int RequestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent,"choose image"), RequestCode);
	}

	/**
	 * The local thePic shadows the field, so this method leaves the field alone. Like
	 * setBitmapsave, it shows the bitmap through GraphicsUtil.getBitmap and saves a 100x100 PNG
	 * with the aspect ratio dropped.
	 */
	public void setbitmap(Bundle extras2,ImageView addart,String path){
		Bitmap thePic = extras2.getParcelable("data");
		GraphicsUtil graper = new GraphicsUtil();
		addart.setImageBitmap(graper.getBitmap(thePic));
		try {

			Bitmap newBitmap=Bitmap.createScaledBitmap(thePic, 100, 100,true);
			FileOutputStream out = new FileOutputStream(path);
			newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();

		}
	}
	/**
	 * Opens the folder browser panel and swaps which toggle button is visible.
	 */
	public void showFolder(){
		Folder.setVisibility(View.VISIBLE);
		show_Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.VISIBLE);
	}

	/**
	 * Closes the panel, keeping exactly one toggle button visible as showFolder does.
	 */
	public void hideFolder(){
		Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setVisibility(View.VISIBLE);
	}

	/**
	 * Called by the folder browser for a folder it can't read. The OK button only dismisses the
	 * dialog.
	 */
	@Override
	public void OnCannotFileRead(File file) {
		new androidx.appcompat.app.AlertDialog.Builder(this)
				.setTitle("[" + file.getName() + "] folder can't be read!")
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {

							}
						}).show();

	}
	/**
	 * Puts the tapped file's absolute path into pathview, where cropstick2 reads it, and previews
	 * the file in folderview. A file that isn't an image decodes to null and clears the preview.
	 */
	@Override
	public void OnFileClicked(File file) {


		String path=file.getAbsolutePath();
		pathview.setText(path);
		Bitmap fileImg=BitmapFactory.decodeFile(file.getAbsolutePath());
		folderview.setImageBitmap(fileImg);
	}
	/**
	 * Sends Crop the source Uri as a string, the destination path, a 100x100 target size passed as
	 * strings, and this activity's class name. The static Crop.CROP_IMAGE is set and the
	 * destination recorded in CurrentPath before launch, because the CROP_IMAGE case reloads the
	 * slot from that path.
	 */
	public void sendimageData(Uri imguri,File path)
	{
		final String imgwidth = String.valueOf(100);
		final String imgheight = String.valueOf(100);
		Intent in2 = new Intent(this,Crop.class);
		in2.putExtra("image", imguri.toString());
		in2.putExtra("pathimg", path.toString());
		in2.putExtra("imgwidth", imgwidth);
		in2.putExtra("imgheight", imgheight);
		in2.putExtra("getac", activityname);
		Crop.CROP_IMAGE=CROP_IMAGE;
		CurrentPath=path.toString();
		startActivityForResult(in2, CROP_IMAGE);

	}
	/**
	 * Sends the same extras and sets the same shared state as sendimageData.
	 */
	public void sendimageData2(Uri imguri,File path)
	{
		final String imgwidth = String.valueOf(100);
		final String imgheight = String.valueOf(100);
		Intent in2 = new Intent(this,Crop.class);
		in2.putExtra("image", imguri.toString());
		in2.putExtra("pathimg", path.toString());
		in2.putExtra("imgwidth", imgwidth);
		in2.putExtra("imgheight", imgheight);
		in2.putExtra("getac", activityname);
		Crop.CROP_IMAGE=CROP_IMAGE;
		CurrentPath=path.toString();
		startActivityForResult(in2, CROP_IMAGE);

	}

	/**
	 * The Crop button passes the image to sendimageData with the slot's file as destination, and
	 * the result then arrives in the CROP_IMAGE case; imgview is not used on that path. The No
	 * button shrinks the image here, writes it to path and shows it on imgview straight away.
	 */
	public void CropOrNot(final Uri imgUri, final String path,final ImageView imgview)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Brown2.this);
		alertDialogBuilder.setTitle(getString(R.string.cropornot))
				.setCancelable(true).setPositiveButton(R.string.crop ,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int id) {
				sendimageData(imgUri,new File(path));
			}
		}).setNegativeButton(R.string.no ,new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog,
								int which) {
				// The full image is decoded only to detect a file that can't be decoded; in that
				// case nothing is written and the slot is unchanged.
				Bitmap img=BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), imgUri));
				if (img == null) return;
				// resize resolves the file again through a Uri, downsamples it below 200 pixels
				// and then applies the 100-pixel height limit before the PNG is written.
				Bitmap newBitmap=resize(GetfilepathfromUri.getPath(getApplicationContext(), imgUri), 100);
				try {
					FileOutputStream out = new FileOutputStream(path);
					newBitmap.compress(Bitmap.CompressFormat.PNG,100,out);
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// The slot is updated only after the file has been written, so a failed write
				// leaves the old image both on screen and on disk.
				imgview.setImageBitmap(newBitmap);
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * Loads the file at the given path downsampled by ResizeBitmapFromUri, then scales it as the
	 * comments below describe. A maxResolution of zero or less returns the downsampled bitmap
	 * unchanged.
	 */
	public Bitmap resize(String image,int maxResolution) {

		Bitmap img=ResizeBitmapFromUri(Uri.fromFile(new File(image)),200);

		if(maxResolution>0){

			if(img.getWidth()>0){
				float ratio = (float) img.getWidth() / (float) img.getHeight();

				// taller than maxResolution: height becomes maxResolution, otherwise keep the original size
				int newW=img.getWidth();
				int newh=maxResolution;
				// With maxResolution 100, a 100x125 bitmap has ratio 0.8 and becomes 80x100,
				// with height pinned to 100. An 80x60 bitmap fails the test and stays 80x60,
				// because its height is recomputed as 80 / 1.333.
				if(((float) img.getHeight()/(float) maxResolution)>1.0F){
					newW=(int) (maxResolution*ratio);
				}
				else{
					newh=(int) (img.getWidth()/ratio);
				}

				// createScaledBitmap rejects sizes of zero or less, so truncated sizes are raised
				// to 1. For example, a 1x300 bitmap at limit 100 has ratio 0.0033 and a width of
				// (int) 0.33, which is 0, so it becomes 1x100.
				newW=(newW==0)?1:newW;
				newh=(newh==0)?1:newh;
				img=Bitmap.createScaledBitmap(img, newW,newh, true);

			}

		}
		return img;

	}

	/**
	 * Same scaling as resize but starts from a Uri. For example, a 300x600 source is downsampled
	 * to 75x150, then its height ratio 1.5 exceeds 1, so it becomes 50x100. An 800x400 source is
	 * downsampled to 100x50 and stays 100x50, since its height is under the limit.
	 */
	public Bitmap resizeSticker(Uri img2,int maxResolution) {

		Bitmap img=ResizeBitmapFromUri(img2,200);

		if(maxResolution>0){

			if(img.getWidth()>0){
				float ratio = (float) img.getWidth() / (float) img.getHeight();

				// taller than maxResolution: height becomes maxResolution, otherwise keep the original size
				int newW=img.getWidth();
				int newh=maxResolution;
				if(((float) img.getHeight()/(float) maxResolution)>1.0F){
					newW=(int) (maxResolution*ratio);
				}
				else{
					newh=(int) (img.getWidth()/ratio);
				}

				newW=(newW==0)?1:newW;
				newh=(newh==0)?1:newh;
				img=Bitmap.createScaledBitmap(img, newW,newh, true);

			}

		}
		return img;
	}
	/**
	 * Returns false so the touch is not consumed and normal handling continues.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	/**
	 * Resolves the Uri to a file path, reads only the image bounds, picks a power-of-two sample
	 * size and decodes at that size. The result is then passed through ExifUtils.rotateBitmap with
	 * the same path. Example with largesize 200: a 300x600 image halves to 150x300 (scale 2), then
	 * to 75x150 (scale 4), where both sides are below 200, so it is decoded at about 75x150.
	 */
	public Bitmap ResizeBitmapFromUri(Uri selectedimg,int largesize) {

		BitmapFactory.Options bfo;

		Bitmap optionsBitmap;
		Bitmap resultBitmap;

		BitmapFactory.Options resultOptions;

		int width = 0,height = 0;
		int maxsize=largesize;

		String path=ImageFilePath.getPath(this,selectedimg);
		bfo = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
		// no pixels.
		bfo.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bfo);

		width = bfo.outWidth;
		height = bfo.outHeight;

		// halve until both sides are below maxsize
		int resizeScale=1;
		// The test uses >=, so a side of exactly largesize is halved too: 200x100 becomes 100x50
		// with scale 2.
		while(width>=maxsize || height>=maxsize){
			width/=2;
			height/=2;
			resizeScale*=2;
		}

		resultOptions = new BitmapFactory.Options();
		// resizeScale only ever doubles, so inSampleSize is always a power of two.
		resultOptions.inSampleSize = resizeScale;
		optionsBitmap=BitmapFactory.decodeFile(path, resultOptions);

		resultBitmap= ExifUtils.rotateBitmap(path, optionsBitmap);
		return resultBitmap;
	}
	/**
	 * Asks Downloadstickers for a 100-pixel-high image written to the given path. The path and
	 * slot are stored first because the DOWNLOAD_STICKER case redraws that slot from that path.
	 */
	public void sendDatatoDownloadStickers(String laststickerpath,ImageView imgView){
		Intent in=new Intent(Brown2.this,Downloadstickers.class);
		in.putExtra("imgheight","100");
		in.putExtra("imgpath", laststickerpath);
		this.laststickerpath=laststickerpath;
		this.imageViewSticker=imgView;
		startActivityForResult(in,DOWNLOAD_STICKER);
	}

	/**
	 * Each of these methods returns a fixed file name inside getFolderPath, and the same name is
	 * the basis of the literal path that onCreate reloads. The number in the method name fixes the
	 * slot's PICK_img code, which is ten lower.
	 */
	public static  String generateImageName11(){
		return "chatroom_option_ic_invite_normal.png";
	}

	public static  String generateImageName12(){
		return "chatroom_option_ic_noti_off.png";
	}

	public static  String generateImageName13(){
		return "chatroom_option_ic_block.png";
	}

	/**
	 * Names 14 to 20 follow the same chatroom_option pattern as 11 to 13.
	 */
	public static  String generateImageName14(){
		return "chatroom_option_ic_edit_normal.png";
	}

	public static  String generateImageName15(){
		return "chatroom_option_ic_gift_normal.png";
	}

	public static  String generateImageName16(){
		return "chatroom_option_ic_albums_normal.png";
	}

	public static  String generateImageName17(){
		return "chatroom_option_ic_pv_normal.png";
	}

	public static  String generateImageName18(){
		return "chatroom_option_ic_setting_normal.png";
	}

	public static  String generateImageName19(){
		return "chatroom_option_ic_freecall_normal.png";
	}

	public static  String generateImageName20(){
		return "chatroom_option_ic_videocall_normal.png";
	}

	/**
	 * Names 21 to 31 are the chatroom_attach files. In onClick, 21 belongs to add21 and 25 to 28
	 * belong to add25 to add28.
	 */
	public static String generateImageName21(){
		return "chatroom_attach_ic_photo.png";
	}

	public static String generateImageName22(){
		return "chatroom_attach_ic_takephoto.png";
	}

	public static String generateImageName23(){
		return "chatroom_attach_ic_chooesvideo.png";
	}

	public static String generateImageName24(){
		return "chatroom_attach_ic_takevideo.png";
	}

	public static String generateImageName25(){
		return "chatroom_attach_ic_voicemessage.png";
	}

	public static String generateImageName26(){
		return "chatroom_attach_ic_info.png";
	}

	public static String generateImageName27(){
		return "chatroom_attach_ic_location_selected.png";
	}

	public static String generateImageName28(){
		return "chatroom_attach_ic_pay.png";
	}

	public static String generateImageName29(){
		return "chatroom_attach_ic_snapmovie.png";
	}

	public static String generateImageName30(){
		return "chatroom_attach_ic_camera.png";
	}

	/**
	 * Name 31 belongs to add31, which pairs with PICK_img21.
	 */
	public static String generateImageName31(){
		return "chatroom_attach_ic_file.png";
	}

	/**
	 * Names 32 to 39 return to the chatroom_option prefix. 32, 33, 35, 37, 38 and 39 are the files
	 * of addUnMutechat, addUnblock, addLeavgroup, addTextSearch, addMember and addRecommend.
	 */
	public static  String generateImageName32(){
		return "chatroom_option_ic_noti_on.png";
	}

	public static  String generateImageName33(){
		return "chatroom_option_ic_unblock.png";
	}

	public static  String generateImageName34(){
		return "chatroom_option_ic_editgroup_normal.png";
	}

	public static  String generateImageName35(){
		return "chatroom_option_ic_leave_normal.png";
	}

	public static  String generateImageName36(){
		return "chatroom_option_ic_event_normal.png";
	}

	public static  String generateImageName37(){
		return "chatroom_option_ic_search_normal.png";
	}

	public static  String generateImageName38(){
		return "chatroom_option_ic_member_normal.png";
	}

	/**
	 * Last name in the series, used by addRecommend together with PICK_img29.
	 */
	public static  String generateImageName39(){
		return "chatroom_option_ic_recom_normal.png";
	}


}
