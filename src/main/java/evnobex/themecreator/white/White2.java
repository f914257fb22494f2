/*
 * Screen for customising the chat-room icons of a white theme. Fifteen image slots each show a PNG
 * saved earlier in ThemeCreator/White/images on external storage, or a placeholder drawable if
 * there is none. Tapping a slot offers three sources: a sticker chooser, the system gallery or a
 * sticker download screen. Each source is started with startActivityForResult. The request code,
 * plus fields set just before the launch (finalButton_sticker, filnalSticker_path, CurrentPath,
 * laststickerpath, imageViewSticker), tells onActivityResult which slot and file to update. Target
 * paths are getFolderPath plus a fixed name, the same file onCreate reads, so a saved edit
 * reappears on the next visit; the screen also shows an AdView with a fallback Banner.
 */
package evnobex.themecreator.white;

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
 * Activity that holds the slot views and all the state passed between a slot tap and its later
 * onActivityResult call. It is the click listener for every slot, and it receives file events from
 * the FolderLayout browser through IFolderItemListener.
 */
public class White2 extends AppCompatActivity implements View.OnTouchListener ,IFolderItemListener,View.OnClickListener{
	/**
	 * Target file of the latest Crop launch, set in sendimageData. The CROP_IMAGE result decodes
	 * this file into finalButton_sticker and checks it only for null.
	 */
	String CurrentPath;
	/**
	 * imageViewSticker is the slot waiting for a DOWNLOAD_STICKER result; finalButton_sticker is
	 * the slot waiting for a sticker-chooser or crop result. Each new launch overwrites them, so
	 * only the most recent request of each kind is remembered.
	 */
	ImageView imageViewSticker, finalButton_sticker;
	ImageButton Butnext3;
	/**
	 * laststickerpath pairs with imageViewSticker, and filnalSticker_path pairs with
	 * finalButton_sticker; each holds the file that the matching result is read from or rewritten
	 * to.
	 */
	String laststickerpath, filnalSticker_path;
	private Uri picUri;
	/**
	 * Bitmap from the last crop extras. The CROP_Stick22, 23 and 25 branches of onActivityResult
	 * fill it, and setBitmapsave reads it in place of taking a bitmap parameter.
	 */
	Bitmap thePic;
	/**
	 * The fifteen tappable icon slots. Each is tied to one generateImageNameNN file name, one
	 * PICK_img request code and, for some slots, one CROP_Stick code.
	 */
	ImageView add11, add12, add13, add25, add26,
	addLeavgroup, addTextSearch, addMember, addRecommend, addUnMutechat, addUnblock,add31,add21
	,add27,add28;
	/**
	 * Gallery request codes. A slot whose file comes from generateImageNameNN uses PICK_img(NN
	 * minus 10), so its code is 90 + NN. For example, add21 with generateImageName21 uses
	 * PICK_img11 = 111, and addRecommend with generateImageName39 uses PICK_img29 = 129.
	 */
	final int PICK_img1 = 101, PICK_img2 = 102, PICK_img3 = 103,
			PICK_img4 = 104, PICK_img5 = 105, PICK_img6 = 106,
			PICK_img7 = 107, PICK_img8 = 108, PICK_img9 = 109,
			PICK_img10 = 110,PICK_img11 = 111,PICK_img12 = 112,PICK_img13 = 113,PICK_img14 = 114,PICK_img15 = 115,PICK_img16 = 116,PICK_img17 = 117,PICK_img18 = 118,PICK_img19 = 119,PICK_img20 = 120,PICK_img21 = 121,PICK_img22 = 122,PICK_img23 = 123,PICK_img24 = 124,PICK_img25 = 125,PICK_img26 = 126,PICK_img27 = 127,PICK_img28 = 128,PICK_img29 = 129
			;
	/**
	 * Request codes for cropped-bitmap results, whose bitmap arrives in the intent extras under
	 * "data". They sit apart from the 101-129 gallery range and from 7777, 8888 and 9999, so each
	 * code selects a single branch in onActivityResult.
	 */
	final int CROP_Stick = 1001, CROP_Stick2 = 1002, CROP_Stick3 = 1003,
			CROP_Stick4 = 1004, CROP_Stick5 = 1005, CROP_Stick6 = 1006,
	
	CROP_Stick7 = 1007, CROP_Stick8 = 1008, CROP_Stick9 = 1009, CROP_Stick10 = 1010,
			 CROP_Stick11 = 1011,CROP_Stick12 = 1012,CROP_Stick13 = 1013,CROP_Stick14 = 1014,CROP_Stick15 = 1015,CROP_Stick16 = 1016,
	CROP_Stick17 = 1017, CROP_Stick18 = 1018, CROP_Stick19 = 1019, CROP_Stick20 = 1020,
	CROP_Stick21 = 1021,CROP_Stick22 = 1022,CROP_Stick23 = 1023,CROP_Stick24 = 1024,CROP_Stick25 = 1025,CROP_Stick26 = 1026,
	CROP_Stick27 = 1027, CROP_Stick28 = 1028, CROP_Stick29 = 1029
			;
	/**
	 * Request code for the in-app Crop screen. sendimageData also writes this same value into
	 * Crop.CROP_IMAGE, and the result branch acts only when the result code equals it.
	 */
	static final int CROP_IMAGE = 7777;
	/**
	 * Fully qualified class name of this activity, sent to Crop as the "getac" extra.
	 */
	String activityname;
	FolderLayout localFolders;
	TextView pathview;

	ImageView folderview;
	ImageButton show_Folder, hide_Folder,imgPrev;
	RelativeLayout Folder;
	/**
	 * Serves as the request code and also as the result code the switch in onActivityResult
	 * expects when StickerChooser returns.
	 */
	public static final int CHOOSE_STICKER = 8888;
	/**
	 * Same double role for Downloadstickers: the result branch requires resultCode to equal 9999
	 * rather than RESULT_OK.
	 */
	public static final int DOWNLOAD_STICKER = 9999;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_white2);



		// Both fallback ad views start hidden; only the failure callback below makes them visible.
		final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
		final Banner banner = (Banner) findViewById(R.id.startAppBanner);
		layBannerStart.setVisibility(View.GONE);
		banner.setVisibility(View.GONE);
		final AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setVisibility(View.VISIBLE);
		// Switches between the two ad views. A failed load hides the AdView and shows the Banner
		// with its layout, and a successful load does the reverse, so after either callback only
		// one of them is visible.
		adView.setAdListener(new AdListener() {
			public void onAdFailedToLoad(int errorcode) {
				adView.setVisibility(View.GONE);
				banner.showBanner();
				layBannerStart.setVisibility(View.VISIBLE);
				banner.setVisibility(View.VISIBLE);
			}
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				banner.setVisibility(View.GONE);
				layBannerStart.setVisibility(View.GONE);
			}
		});



		activityname = this.getClass().getName();

		// The folder browser reports clicks back through OnFileClicked and OnCannotFileRead.
		// OnFileClicked fills pathview and folderview, and cropstick2 later reads the path text
		// from pathview.
		localFolders = (FolderLayout) findViewById(R.id.localfolders);
		localFolders.setIFolderItemListener(this);
		localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");

		Folder = (RelativeLayout) findViewById(R.id.Folder);
		// The browser panel starts hidden with only the show button visible. showFolder and
		// hideFolder toggle the panel and both buttons together, so exactly one of the two buttons
		// is shown at a time.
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
		imgPrev = (ImageButton) findViewById(R.id.Butprev);
		imgPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back and next each start a fresh activity with the CLEAR_TOP and CLEAR_TASK
				// flags, without calling finish on this one.
				Intent HOME = new Intent(White2.this, Whitetheme.class);
				HOME.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(HOME);
			}
		});
		Butnext3 = (ImageButton) findViewById(R.id.Butnext3);
		Butnext3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent HOME = new Intent(White2.this, White3.class);
				HOME.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(HOME);
			}
		});

		// Every slot shares this activity as its click listener, and onClick tells the slots apart
		// by view id. A new slot therefore needs a listener here and a branch in onClick.
		add11 = (ImageView) findViewById(R.id.add11);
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



		// Each slot shows the PNG saved earlier under its fixed file name in
		// ThemeCreator/White/images. decodeFile returns null when that file is missing or cannot
		// be decoded, and the null check then swaps in the addwhite placeholder. These literal
		// names must match the generateImageNameNN strings, or saved edits will not reappear.
		Bitmap b11 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_invite_normal.png");
		add11.setImageBitmap(b11);
		if (b11 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add11.setImageBitmap(b11a);
		}
		Bitmap b12 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_noti_off.png");
		add12.setImageBitmap(b12);
		if (b12 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add12.setImageBitmap(b11a);
		}
		Bitmap b13 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_block.png");
		add13.setImageBitmap(b13);
		if (b13 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add13.setImageBitmap(b11a);
		}

		Bitmap b21 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_attach_ic_photo.png");
		add21.setImageBitmap(b21);
		if (b21 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add21.setImageBitmap(b11a);
		}
		Bitmap b25 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_attach_ic_voicemessage.png");
		add25.setImageBitmap(b25);
		if (b25 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add25.setImageBitmap(b11a);
		}
		Bitmap b26 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_attach_ic_info.png");
		add26.setImageBitmap(b26);
		if (b26 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add26.setImageBitmap(b11a);
		}
		Bitmap b27 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_attach_ic_location_selected.png");
		add27.setImageBitmap(b27);
		if (b27 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add27.setImageBitmap(b11a);
		}
		Bitmap b28 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_attach_ic_pay.png");
		add28.setImageBitmap(b28);
		if (b28 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add28.setImageBitmap(b11a);
		}
		Bitmap b31 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_attach_ic_file.png");
		add31.setImageBitmap(b31);
		if (b31 == null) {
			Bitmap b11a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			add31.setImageBitmap(b11a);
		}
		// The next six slots follow the same load-or-placeholder pattern with the option icon
		// files named by generateImageName32, 33, 35, 37, 38 and 39.
		Bitmap b32 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_noti_on.png");
		addUnMutechat.setImageBitmap(b32);
		if (b32 == null) {
			Bitmap b33a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			addUnMutechat.setImageBitmap(b33a);
		}
		Bitmap b33 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_unblock.png");
		addUnblock.setImageBitmap(b33);
		if (b33 == null) {
			Bitmap b33a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			addUnblock.setImageBitmap(b33a);
		}
		Bitmap b35 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_leave_normal.png");
		addLeavgroup.setImageBitmap(b35);
		if (b35 == null) {
			Bitmap b33a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			addLeavgroup.setImageBitmap(b33a);
		}
		Bitmap b37 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_search_normal.png");
		addTextSearch.setImageBitmap(b37);
		if (b37 == null) {
			Bitmap b33a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			addTextSearch.setImageBitmap(b33a);
		}
		Bitmap b38 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_member_normal.png");
		addMember.setImageBitmap(b38);
		if (b38 == null) {
			Bitmap b33a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			addMember.setImageBitmap(b33a);
		}
		Bitmap b39 = BitmapFactory
				.decodeFile(Environment.getExternalStorageDirectory()
						+ "/ThemeCreator/White/images/chatroom_option_ic_recom_normal.png");
		addRecommend.setImageBitmap(b39);
		if (b39 == null) {
			Bitmap b33a = BitmapFactory.decodeResource(getResources(),
					R.drawable.addwhite);
			addRecommend.setImageBitmap(b33a);
		}

	}

	/**
	 * Builds the same three-button source dialog for whichever slot was tapped. The branches
	 * differ only in the slot view, the file name method and the PICK_img code, and a view with no
	 * matching id does nothing. No field changes until a dialog button is pressed, so cancelling
	 * the dialog leaves earlier pending requests as they were.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.add11) {


			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Clear loose files from the LINE sticker folder before choosing
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								// listFiles returns null if the directory cannot be listed, and
								// then the loop condition ends at once. Only plain files directly
								// inside the sticker folder are deleted; subdirectories and their
								// contents stay.
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							// StickerChooser gets its output path through this static field, not
							// through the intent, so the field must be set before the activity
							// starts. The same path is copied to filnalSticker_path for the result
							// branch.
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName11();
							filnalSticker_path = StickerChooser.setStickerpath;
							// Records which slot the CHOOSE_STICKER result must update.
							finalButton_sticker = add11;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Set before the gallery pick because choosing to crop later ends in
							// the CROP_IMAGE result. That result writes to finalButton_sticker,
							// not to the view passed to CropOrNot.
							finalButton_sticker = add11;
							chooseImagefromGallery(PICK_img1);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// The download route keeps its own pair of fields through
							// sendDatatoDownloadStickers, so finalButton_sticker is left alone.
							String savestickerpath = White2.getFolderPath() + "/" + generateImageName11();
							sendDatatoDownloadStickers(savestickerpath,add11);


						}

					});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		} else if (v.getId() == R.id.add12) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName12();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add12;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add12;
							chooseImagefromGallery(PICK_img2);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName12();
					sendDatatoDownloadStickers(savestickerpath,add12);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		} else if (v.getId() == R.id.add13) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName13();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add13;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add13;
							chooseImagefromGallery(PICK_img3);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName13();
					sendDatatoDownloadStickers(savestickerpath,add13);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		
		else if (v.getId() == R.id.add21) {
			// From add21 on, the PICK code follows the file number, so generateImageName21 pairs
			// with PICK_img11 rather than PICK_img4.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName21();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add21;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add21;
							chooseImagefromGallery(PICK_img11);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName21();
					sendDatatoDownloadStickers(savestickerpath,add21);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.add25) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName25();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add25;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add25;
							chooseImagefromGallery(PICK_img15);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName25();
					sendDatatoDownloadStickers(savestickerpath,add25);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.add26) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName26();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add26;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add26;
							chooseImagefromGallery(PICK_img16);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName26();
					sendDatatoDownloadStickers(savestickerpath,add26);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.add27) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName27();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add27;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add27;
							chooseImagefromGallery(PICK_img17);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName27();
					sendDatatoDownloadStickers(savestickerpath,add27);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.add28) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName28();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add28;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add28;
							chooseImagefromGallery(PICK_img18);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName28();
					sendDatatoDownloadStickers(savestickerpath,add28);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.add31) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName31();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = add31;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = add31;
							chooseImagefromGallery(PICK_img21);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName31();
					sendDatatoDownloadStickers(savestickerpath,add31);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.addUnMutechat) {
			// The option-icon slots below use names 32 to 39 with PICK_img22 to PICK_img29. Names
			// 34 and 36 are skipped, and so are codes 24 and 26.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName32();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addUnMutechat;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addUnMutechat;
							chooseImagefromGallery(PICK_img22);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName32();
					sendDatatoDownloadStickers(savestickerpath,addUnMutechat);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.addUnblock) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName33();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addUnblock;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addUnblock;
							chooseImagefromGallery(PICK_img23);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName33();
					sendDatatoDownloadStickers(savestickerpath,addUnblock);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.addLeavgroup) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName35();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addLeavgroup;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addLeavgroup;
							chooseImagefromGallery(PICK_img25);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName35();
					sendDatatoDownloadStickers(savestickerpath,addLeavgroup);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.addTextSearch) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName37();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addTextSearch;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addTextSearch;
							chooseImagefromGallery(PICK_img27);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName37();
					sendDatatoDownloadStickers(savestickerpath,addTextSearch);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.addMember) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName38();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addMember;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addMember;
							chooseImagefromGallery(PICK_img28);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName38();
					sendDatatoDownloadStickers(savestickerpath,addMember);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else if (v.getId() == R.id.addRecommend) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
					.setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String path = "" + Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
							File dir = new File(path);
							if (dir.exists()) {
								File[] files = dir.listFiles();
								for (int i = 0; files != null && i < files.length; i++) {
									File file = files[i];
									if (!file.isDirectory()) file.delete();
								}
							}

							Intent StickerIntent = new Intent(
									getApplicationContext(),
									StickerChooser.class);
							StickerChooser.setStickerpath = White2.getFolderPath() + "/" + generateImageName39();
							filnalSticker_path = StickerChooser.setStickerpath;
							finalButton_sticker = addRecommend;
							startActivityForResult(StickerIntent, CHOOSE_STICKER);
						}
					})
					.setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finalButton_sticker = addRecommend;
							chooseImagefromGallery(PICK_img29);

						}
					}).setNeutralButton(R.string.downloadSticker,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					String savestickerpath = White2.getFolderPath() + "/" + generateImageName39();
					sendDatatoDownloadStickers(savestickerpath,addRecommend);


				}

			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}
	/******************* Choose Image *********************/

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled in two stages. Request codes that expect RESULT_OK are handled
		// first. The switch after super then handles the three screens that return their own
		// request code as the result code. A gallery or crop result whose resultCode is not
		// RESULT_OK, such as a cancel, changes nothing.
		if (resultCode == RESULT_OK) {
			// For cropped-bitmap codes, the bitmap is read from the extras' "data" entry, shown,
			// and saved under the slot's fixed file name. The slot view is looked up again by id
			// instead of through its field.
			if (requestCode == CROP_Stick) {
				Bundle extras = data.getExtras();
				String savestickerpath = White2.getFolderPath() + "/" + generateImageName11();
				setbitmap(extras, (ImageView) findViewById(R.id.add11),
						savestickerpath);
			} else if (requestCode == CROP_Stick2) {
				Bundle extras = data.getExtras();
				String savestickerpath = White2.getFolderPath() + "/" + generateImageName12();
				setbitmap(extras, (ImageView) findViewById(R.id.add12),
						savestickerpath);
			} else if (requestCode == CROP_Stick3) {
				Bundle extras = data.getExtras();
				String savestickerpath = White2.getFolderPath() + "/" + generateImageName13();
				setbitmap(extras, (ImageView) findViewById(R.id.add13),
						savestickerpath);

			} else if (requestCode == CROP_Stick22) {
				// thePic is replaced only when extras exist; otherwise setBitmapsave works with
				// whatever bitmap thePic already holds.
				Bundle extras = data.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				// Saved under the same name that onCreate reads for addUnMutechat, so the edit
				// shows again on the next visit.
				setBitmapsave((ImageView) findViewById(R.id.addUnMutechat),
						White2.getFolderPath() + "/" + generateImageName32());

			} else if (requestCode == CROP_Stick23) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView) findViewById(R.id.addUnblock),
						White2.getFolderPath() + "/" + generateImageName33());

			} else if (requestCode == CROP_Stick25) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					thePic = extras.getParcelable("data");
				}
				setBitmapsave((ImageView) findViewById(R.id.addLeavgroup),
						White2.getFolderPath() + "/" + generateImageName35());

			} else if (requestCode == CROP_Stick27) {
				setBitmapsave((ImageView) findViewById(R.id.addTextSearch),
						White2.getFolderPath() + "/" + generateImageName37());
			} else if (requestCode == CROP_Stick28) {
				setBitmapsave((ImageView) findViewById(R.id.addMember),
						White2.getFolderPath() + "/" + generateImageName38());

			} else if (requestCode == CROP_Stick29) {
				setBitmapsave((ImageView) findViewById(R.id.addRecommend),
						White2.getFolderPath() + "/" + generateImageName39());
			}
			// Gallery results use separate if statements, not an else chain, but the request codes
			// are distinct, so at most one matches. Each passes the picked Uri and the slot's
			// target file to CropOrNot, which asks whether to crop. A null data intent throws
			// inside the try block and is only printed, so the slot stays unchanged.
			if (requestCode == PICK_img1) {

				try {

					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName11(),add11);
				} catch (Exception exception) {
					exception.printStackTrace();
				}

			}
			if (requestCode == PICK_img2) {
				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName12(),add12);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img3) {

				try {

					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName13(),add13);

				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img11) {

				try {
					CropOrNot(
							data.getData(),
							White2.getFolderPath() + "/" + generateImageName21(),add21);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (requestCode == PICK_img15) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName25(),add25);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img16) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName26(),add26);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img17) {

				try {

					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName27(),add27);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img18) {

				try {

					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName28(),add28);

				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img21) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName31(),add31);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img22) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName32(),addUnMutechat);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img23) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName33(),addUnblock);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img25) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName35(),addLeavgroup);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img27) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName37(),addTextSearch);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img28) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName38(),addMember);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (requestCode == PICK_img29) {

				try {
					CropOrNot(data.getData(),
							White2.getFolderPath() + "/" + generateImageName39(),addRecommend);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

		}
		// The switch runs for every result, RESULT_OK or not, because these three screens signal
		// success by returning their request code as the result code.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case CROP_IMAGE:
				// Only the CurrentPath file is decoded. It goes to finalButton_sticker, the slot
				// recorded when the dialog button was pressed, not necessarily the slot CropOrNot
				// was given.
				if (resultCode == CROP_IMAGE) {
					if (CurrentPath != null) {
						finalButton_sticker.setImageBitmap(BitmapFactory
								.decodeFile(CurrentPath));
					}
				}
				break;
			case CHOOSE_STICKER: {
				// Success needs both the matching result code and a non-null
				// StickerChooser.setResultBitmap. The file at filnalSticker_path is then read
				// again, shrunk by resizeSticker to a height of at most 100, and written back in
				// place.
				if (resultCode == CHOOSE_STICKER && StickerChooser.setResultBitmap!=null) {
					File file = new File(filnalSticker_path);
					CropNewSticker(Uri.fromFile(file), filnalSticker_path,finalButton_sticker);
				}
				break;
			}

			case DOWNLOAD_STICKER: {
				// The downloaded file at laststickerpath is decoded into the slot stored by
				// sendDatatoDownloadStickers, with no resizing here.
				if (resultCode == DOWNLOAD_STICKER)
				imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
				break;
			}
			default:
				break;
		}

	}

	/******************* END Choose Image *********************/
	private static String getFolderPath() {

		// Make folders "ThemeCreator/White/images" on external storage
		File thirdfolder = null;
		// Builds ThemeCreator/White/images one level at a time, because checkPath uses mkdir,
		// which creates only the last component. Creating each parent first lets the next step
		// succeed. The path string is returned even if a mkdir call fails.
		File sdcard = Environment.getExternalStorageDirectory();
		File firstfolder = checkPath(sdcard, "ThemeCreator");
		File secondfolder = checkPath(firstfolder, "White");
		thirdfolder = checkPath(secondfolder, "images");
		String path=thirdfolder.getPath();
		return path;
	}

	/**
	 * Returns root/folderName and creates that single directory when it is absent. The boolean
	 * from mkdir is ignored, so callers get the File whether or not the directory exists
	 * afterwards.
	 */
	private static File checkPath(File root, String folderName) {
		File Dir = new File(root, folderName);
		if (!Dir.exists()) {
			Dir.mkdir();

		}
		return Dir;
	}
	/**
	 * Launches the system crop action on a file and asks for a 100x100 result returned as a
	 * bitmap. The intent is pinned to the first activity the package manager lists for it, so at
	 * least one must resolve. The result arrives under the given request code.
	 */
	@SuppressWarnings("deprecation")
	public void cropStick(File imagefiles, int crop) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(imagefiles), "image/*");

		// "return-data" set to true asks the crop activity to put the bitmap into the result
		// extras under "data", the key that setbitmap and the CROP_Stick branches read.
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(
				intent, 0);

		Intent i = new Intent(intent);
		ResolveInfo res = list.get(0);

		i.setComponent(new ComponentName(res.activityInfo.packageName,
				res.activityInfo.name));

		startActivityForResult(i, crop);
	}

	/**
	 * Same crop launch as cropStick, but the source file is whatever path text pathview holds,
	 * which OnFileClicked sets. A file must therefore be clicked in the folder browser first. This
	 * version also asks for PNG output.
	 */
	public void cropstick2(int crop) {
		String pictureurl = pathview.getText().toString();
		File imagefiles = new File(pictureurl);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(imagefiles), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("return-data", true);
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(
				intent, 0);

		Intent i = new Intent(intent);
		ResolveInfo res = list.get(0);
		i.setComponent(new ComponentName(res.activityInfo.packageName,
				res.activityInfo.name));

		startActivityForResult(i, crop);

	}
	/**
	 * Shows GraphicsUtil's version of thePic in the view but saves a plain 100x100 PNG of thePic
	 * itself, so the image on screen and the file can differ. createScaledBitmap ignores aspect
	 * ratio: a 200x100 crop is saved squeezed to 100x100. The quality value 100 has no effect on
	 * PNG, which is lossless.
	 */
	public void setBitmapsave(ImageView ivPersonal_bg, String path) {
		GraphicsUtil graphicsUtil = new GraphicsUtil();
		Bitmap bitmap = graphicsUtil.getBitmap(thePic);
		ivPersonal_bg.setImageBitmap(bitmap);
		try {
			Bitmap b = Bitmap.createScaledBitmap(thePic, 100, 100,
					true);
			FileOutputStream out = new FileOutputStream(path);
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		}catch (IOException e){
			e.printStackTrace();
		}

	}
	public void chooseImagefromGallery(int attachment) {
		Intent intent = new Intent(Intent.ACTION_PICK);

		intent.setType("image/*");
		startActivityForResult(
				Intent.createChooser(intent, "choose image"), attachment);
	}

	/**
	 * Same show-and-save steps as setBitmapsave, but the bitmap comes from the extras' "data"
	 * entry rather than the thePic field, so extras must be non-null here.
	 */
	public void setbitmap(Bundle extras, ImageView add, String path) {
		Bitmap thepic = (Bitmap) extras.getParcelable("data");
		GraphicsUtil gu = new GraphicsUtil();
		Bitmap b = gu.getBitmap(thepic);
		add.setImageBitmap(b);
		try {
			b = Bitmap.createScaledBitmap(thepic, 100, 100, true);

			FileOutputStream outStream = new FileOutputStream(path);
			b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
			outStream.close();
		}catch (IOException e){
			e.printStackTrace();
		}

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

	/**
	 * Called by the folder browser for an entry it cannot read. It shows an alert naming the
	 * entry, whose OK button only dismisses it.
	 */
	@Override
	public void OnCannotFileRead(File file) {
		new androidx.appcompat.app.AlertDialog.Builder(this)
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

	/**
	 * Puts the clicked file's absolute path into pathview, where cropstick2 reads it, and previews
	 * the file in folderview. decodeFile returns null for a file that is not an image, and a null
	 * bitmap leaves the preview empty.
	 */
	@Override
	public void OnFileClicked(File file) {

		String pathofimage;
		pathofimage = file.getAbsolutePath();
		pathview.setText(pathofimage);
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		folderview.setImageBitmap(bitmap);

	}
	/**
	 * Returns false, so a touch passed here is not consumed and normal handling continues.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/******************* START CROP IMAGE *********************/
	public void sendimageData(Uri uri,File Path) {
		// Starts the in-app Crop screen with the source Uri, the output file and a 100 by 100
		// target, all sent as strings. CurrentPath is set before the launch so the CROP_IMAGE
		// result knows which file to decode. Crop.CROP_IMAGE is set to the same 7777 value as this
		// class's CROP_IMAGE.
		String width = String.valueOf(100);
		String height = String.valueOf(100);

		Intent intent = new Intent(this, Crop.class);
		intent.putExtra("image", uri.toString());
		intent.putExtra("pathimg", Path.toString());
		intent.putExtra("imgwidth", width);
		intent.putExtra("imgheight", height);
		intent.putExtra("getac", activityname);
		Crop.CROP_IMAGE = 7777;
		CurrentPath = Path.toString();
		startActivityForResult(intent, CROP_IMAGE);
	}
	/**
	 * Same launch as sendimageData, step for step.
	 */
	public void sendimageData2(Uri uri, File Path) {
		String width = String.valueOf(100);
		String height = String.valueOf(100);

		Intent intent = new Intent(this, Crop.class);
		intent.putExtra("image", uri.toString());
		intent.putExtra("pathimg", Path.toString());
		intent.putExtra("imgwidth", width);
		intent.putExtra("imgheight", height);
		intent.putExtra("getac", activityname);
		Crop.CROP_IMAGE = 7777;
		CurrentPath = Path.toString();
		startActivityForResult(intent, CROP_IMAGE);
	}
	/**
	 * Asks whether to crop the picked image. Choosing crop hands off to sendimageData, and the
	 * result arrives later in onActivityResult. Choosing no does the work at once: the Uri becomes
	 * a file path, resize shrinks the image, it is written as PNG to Path and then shown in
	 * chatfinal. chatfinal is used only on the no route.
	 */
	public void CropOrNot(final Uri uri ,final String Path, final ImageView chatfinal) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.cropornot)).setCancelable(true)
				.setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						sendimageData(uri, new File(Path));
					}
				})
				.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// GetfilepathfromUri.getPath turns the gallery Uri into a file path. This
						// full decode serves only as a check, because resize resolves and decodes
						// the same Uri again below.
						Bitmap b = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), uri));
						// Returns before any write when the source cannot be decoded, so picking a
						// file that is not an image leaves both the target file and the slot
						// untouched.
						if (b == null) return;
						Bitmap b1 = null;
						// The source is resolved from the Uri to a file path and decoded sampled,
						// then scaled so its height is 100 when it is taller than 100.
						b1 = resize(GetfilepathfromUri.getPath(getApplicationContext(),uri), 100);
						try {
							// The slot is updated only after the PNG is written. An IOException
							// returns early, and the slot keeps its old image.
							FileOutputStream out = new FileOutputStream(Path);
							b1.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
							return;
						}
						chatfinal.setImageBitmap(b1);
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}



	/******************* END CROP IMAGE *********************/
	public Bitmap resize(String path, int maxSize) {
		// Decoding goes through ResizeBitmapFromUri with 200, which samples the image until both
		// sides are under 200 before the height rule below is applied.
		Uri mImageCaptureUri = Uri.fromFile(new File(path));
		Bitmap bitmap = ResizeBitmapFromUri(mImageCaptureUri, 200);
		// When maxSize is 0 or the decoded width is 0, scaling is skipped and the sampled bitmap
		// is returned unchanged.
		if (maxSize > 0 && bitmap.getWidth() > 0) {

			float ratioBitmap = (float) bitmap.getWidth() / (float) bitmap.getHeight();
			float height = bitmap.getHeight();
			float max = maxSize;

			int finalWidth = bitmap.getWidth();
			// Taller than maxSize: the height is pinned to maxSize and the width follows the aspect
			// ratio. Example with maxSize 100: 150x120 has ratio 1.25, so the output is 125x100.
			if (height / max > 1) {
				finalWidth = (int) (max * ratioBitmap);
			} else {
				// Not taller than maxSize: the width is kept and the height is worked back from the
				// ratio. Example: 80x60 has ratio about 1.3333, and 80/1.3333 gives 60 or, after
				// float truncation, 59.
				maxSize = (int) ((float) bitmap.getWidth() / ratioBitmap);
			}
			// The zero checks keep both sizes at least 1, because createScaledBitmap rejects a
			// size of zero. For example, a 1x150 bitmap with maxSize 100 gives finalWidth
			// (int)(100 x 0.0067) = 0, which becomes 1.
			bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth == 0 ? 1 : finalWidth,
					maxSize == 0 ? 1 : maxSize, true);
		}
		return bitmap;
	}
	/**
	 * Same scaling as resize, but it takes the Uri directly; CropNewSticker uses it for the
	 * chooser's sticker file. With maxSize 100, a sampled 120x160 bitmap has ratio 0.75 and is
	 * taller than 100, so it becomes 75x100. A 190x150 bitmap becomes (int)(100 x 1.2667) = 126
	 * wide by 100 high, wider than the limit.
	 */
	public Bitmap resizeSticker(Uri imageUri, int maxSize) {
		Uri mImageCaptureUri = imageUri;
		Bitmap bitmap = ResizeBitmapFromUri(mImageCaptureUri, 200);
		if (maxSize > 0 && bitmap.getWidth() > 0) {

			float ratioBitmap = (float) bitmap.getWidth() / (float) bitmap.getHeight();
			float height = bitmap.getHeight();
			float max = maxSize;

			int finalWidth = bitmap.getWidth();
			// Same test as in resize: height/max above 1 means taller than maxSize, so a height of
			// exactly 100 keeps its size.
			if (height / max > 1) {
				finalWidth = (int) (max * ratioBitmap);
			} else {
				// When the bitmap is not taller, maxSize is reassigned to the recomputed height,
				// so after this line the parameter no longer holds the limit.
				maxSize = (int) ((float) bitmap.getWidth() / ratioBitmap);
			}
			bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth == 0 ? 1 : finalWidth,
					maxSize == 0 ? 1 : maxSize, true);
		}
		return bitmap;
	}
	/**
	 * Decodes an image small enough that both sides end up under thum2. The power-of-two
	 * inSampleSize is found from the bounds alone, and the bitmap is then passed with its path to
	 * ExifUtils.rotateBitmap, whose result is returned.
	 */
	public Bitmap ResizeBitmapFromUri(Uri selectedImageUri, int thum2) {

		// ImageFilePath resolves the Uri to a file path, and both decode passes read that path,
		// not the Uri.
		String selectedImagePath = ImageFilePath.getPath(this, selectedImageUri);
		BitmapFactory.Options o, o2;

		o = new BitmapFactory.Options();
		// The first pass reads only the dimensions into o.outWidth and o.outHeight without
		// allocating pixels. If the file cannot be decoded, both are -1, the loop below never
		// runs, and scale stays 1.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImagePath, o);
		final int REQUIRED_SIZE = thum2;
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
		// Halve the sample size until both sides are below the required size
		while (width_tmp >= REQUIRED_SIZE || height_tmp >= REQUIRED_SIZE) {
			// Example with thum2 200 and a 1000x800 image: 500x400 at scale 2, 250x200 at scale 4,
			// 125x100 at scale 8. Both sides are then under 200, so inSampleSize 8 is used. A side
			// of exactly 200 still causes one more halving.
			width_tmp /= 2;
			height_tmp /= 2;
			scale *= 2;
		}
		o2 = new BitmapFactory.Options();
		// The decoder works in powers of two, and the loop only produces powers of two, so the
		// computed scale is used as it is.
		o2.inSampleSize = scale;
		Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, o2);
		Bitmap originalBitmap = bitmap;
		// The returned bitmap is whatever ExifUtils.rotateBitmap gives for this path and decoded
		// bitmap.
		bitmap = ExifUtils.rotateBitmap(selectedImagePath, originalBitmap);
		return bitmap;
	}
	/**
	 Download ************************************************************
	 ********************************************/

	public void sendDatatoDownloadStickers(String savestickerpath,ImageView getFinalButton) {

		// Starts Downloadstickers with the target file path and the string "100" under
		// "imgheight". The path and slot are stored in laststickerpath and imageViewSticker for
		// the DOWNLOAD_STICKER result, which decodes that path into that slot.
		String width = String.valueOf(100);
		Intent intent = new Intent(this, Downloadstickers.class);
		intent.putExtra("imgheight", width);
		intent.putExtra("imgpath", savestickerpath);
		laststickerpath = savestickerpath;
		imageViewSticker = getFinalButton;
		startActivityForResult(intent, DOWNLOAD_STICKER);

	}
	/**
	 * Rescales the file behind uri with resizeSticker and writes it as PNG to path. The chooser
	 * flow passes the same file for both, so the original is overwritten with the smaller copy.
	 * The slot is updated only when the write succeeds.
	 */
	public void CropNewSticker(Uri uri, String path, ImageView slot) {

		Bitmap b = null;
		b = resizeSticker(uri, 100);
		try {
			FileOutputStream out = new FileOutputStream(path);
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		slot.setImageBitmap(b);

	}
		// ****************** generateImageName methods ***************///

	public static String generateImageName11() {
		// Fixed file name that serves as both the write target for a slot's result and the file
		// onCreate reads for it. onCreate spells these names out as literals, so a change here
		// must be mirrored there.
		return "chatroom_option_ic_invite_normal.png";

	}
	public static String generateImageName12() {
		return "chatroom_option_ic_noti_off.png";

	}
	public static String generateImageName13() {
		return "chatroom_option_ic_block.png";

	}
	public static String generateImageName14() {
		// A plain constant like the others; being public static, it lets any caller form the same
		// file name without an instance.
		return "chatroom_option_ic_edit_normal.png";

	}
	public static String generateImageName15() {
		return "chatroom_option_ic_gift_normal.png";

	}
	public static String generateImageName16() {
		return "chatroom_option_ic_albums_normal.png";

	}
	public static String generateImageName17() {
		return "chatroom_option_ic_pv_normal.png";

	}
	public static String generateImageName18() {
		return "chatroom_option_ic_setting_normal.png";

	}
	public static String generateImageName19() {
		return "chatroom_option_ic_freecall_normal.png";

	}
	public static String generateImageName20() {
		return "chatroom_option_ic_videocall_normal.png";

	}

	public static String generateImageName21() {
		return "chatroom_attach_ic_photo.png";

	}

	public static String generateImageName22() {
		return "chatroom_attach_ic_takephoto.png";

	}
	public static String generateImageName23() {
		return "chatroom_attach_ic_chooesvideo.png";

	}
	public static String generateImageName24() {
		return "chatroom_attach_ic_takevideo.png";

	}
	public static String generateImageName25() {
		return "chatroom_attach_ic_voicemessage.png";

	}
	public static String generateImageName26() {
		return "chatroom_attach_ic_info.png";

	}
	public static String generateImageName27() {
		return "chatroom_attach_ic_location_selected.png";

	}
	public static String generateImageName28() {
		return "chatroom_attach_ic_pay.png";

	}
	public static String generateImageName29() {
		return "chatroom_attach_ic_snapmovie.png";

	}
	public static String generateImageName30() {
		return "chatroom_attach_ic_camera.png";

	}
	public static String generateImageName31() {
		return "chatroom_attach_ic_file.png";

	}



	// Setting
	public static String generateImageName32() {
		// Option-icon names for the second group of slots; 32 pairs with addUnMutechat and 33 with
		// addUnblock.
		return "chatroom_option_ic_noti_on.png";

	}
	public static String generateImageName33() {
		return "chatroom_option_ic_unblock.png";

	}
	public static String generateImageName34() {
		return "chatroom_option_ic_editgroup_normal.png";

	}
	public static String generateImageName35() {
		return "chatroom_option_ic_leave_normal.png";

	}
	public static String generateImageName36() {
		return "chatroom_option_ic_event_normal.png";

	}

	public static String generateImageName37() {
		return "chatroom_option_ic_search_normal.png";

	}
	public static String generateImageName38() {
		return "chatroom_option_ic_member_normal.png";

	}
	public static String generateImageName39() {
		return "chatroom_option_ic_recom_normal.png";

	}
}
