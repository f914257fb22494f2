/*
 * Lets the user replace fifteen chat-room icon images, each shown in its own ImageView slot and
 * stored as a fixed-name PNG under ThemeCreator/Cony/images on external storage. onCreate loads
 * any saved PNG into each slot, falls back to a placeholder drawable, and wires up ads, a folder
 * browser and navigation. Tapping a slot opens a three-way dialog: sticker chooser, gallery or
 * sticker downloader. Each choice records the target ImageView and file path in fields, then
 * starts another activity with its own request code. onActivityResult dispatches on that code, can
 * send gallery picks through the crop activity, and writes the resized image back to the slot's
 * file before showing it.
 */
package evnobex.themecreator.cony;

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
 * Serves as the click listener for every slot view and as the FolderLayout's IFolderItemListener,
 * so OnFileClicked and OnCannotFileRead below are called by the folder browser.
 */
public class Main2Activity extends AppCompatActivity implements View.OnClickListener, IFolderItemListener {

    //include FolderLayout
    FolderLayout localFolders;
    /**
     * Container of the folder browser; only showFolder and hideFolder change its visibility, and
     * it starts hidden.
     */
    RelativeLayout Folder;
    /**
     * Target file of the most recent crop request, set by sendimageData or sendimageData2 just
     * before Crop starts and read back in onActivityResult when the CROP_IMAGE request returns.
     */
    String CurrentPath;
    /**
     * Fully qualified class name of this activity, passed to Crop under the "getac" extra.
     */
    String activityname;
    private Uri picUri;
    /**
     * Request code for the Crop activity; onActivityResult also expects Crop to finish with this
     * same value as its result code.
     */
    static final int CROP_IMAGE = 7777;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        //current activity name
        activityname = this.getClass().getName();

        // The fallback banner and its container start hidden and are only revealed if the AdView
        // fails to load.
        final RelativeLayout layBannerStart = (RelativeLayout)findViewById(R.id.layBannerStart);
        final Banner banner = (Banner) findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE); banner.setVisibility(View.GONE);

        // The AdView is shown at once and asked to load; the listener below swaps between it and
        // the fallback banner depending on the outcome.
        final AdView adView =(AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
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


        localFolders = (FolderLayout) findViewById(R.id.localfolders);
        // Registering this activity as listener must happen before the browser lists files, so
        // that file taps reach OnFileClicked and unreadable folders reach OnCannotFileRead.
        localFolders.setIFolderItemListener(this);

        //start line sticker path
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");
        Folder = (RelativeLayout) findViewById(R.id.Folder);
        // The folder panel and the hide button start hidden, so only the show button is visible;
        // showFolder and hideFolder keep exactly one of the two buttons visible.
        Folder.setVisibility(View.GONE);
        folderview = (ImageView) findViewById(R.id.folderview);
        pathview = (TextView) findViewById(R.id.pathview);
        show_Folder = (ImageButton) findViewById(R.id.showFolder);
        hide_Folder = (ImageButton) findViewById(R.id.hideFolder);
        hide_Folder.setVisibility(View.GONE);

        // Opening and closing the folder panel are kept in separate methods so both buttons share
        // the same visibility rules.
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

        // Back button: returns to MainActivity with CLEAR_TOP and CLEAR_TASK set on the intent.
        imgPrev = (ImageButton) findViewById(R.id.Butprev);
        imgPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Main2Activity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(i);
            }
        });


        // Forward button: moves on to Main3Activity with the same flags as the back button.
        Butnext3 = (ImageButton) findViewById(R.id.Butnext3);
        Butnext3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Main2Activity.this, Main3Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(i);

            }
        });


        // Every slot view uses this activity as its listener; onClick tells them apart by view id,
        // so each slot id must have a branch there to react to taps.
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


        //load each saved image, fall back to the default icon
        Bitmap imgFirst = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_invite_normal.png");
        // decodeFile returns null when the file is absent or cannot be decoded, so this first call
        // may clear the view; the check below then puts the placeholder in its place.
        add11.setImageBitmap(imgFirst);

        // Placeholder path: no saved PNG exists yet for this slot. The path read above matches
        // getFolderPath() plus generateImageName11(), but it is built directly, so no directories
        // are created here.
        if (imgFirst == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add11.setImageBitmap(icon);
        }
        // The remaining slots repeat the same load-or-placeholder pattern, each reading the file
        // whose name its generateImageName method returns (add12 uses name 12, add21 uses 21,
        // addUnMutechat uses 32, and so on).
        Bitmap imgSecond = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_noti_off.png");
        add12.setImageBitmap(imgSecond);

        if (imgSecond == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add12.setImageBitmap(icon);
        }


        Bitmap imgThird = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_block.png");
        add13.setImageBitmap(imgThird);

        if (imgThird == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add13.setImageBitmap(icon);
        }

        Bitmap imgFour = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_attach_ic_photo.png");
        add21.setImageBitmap(imgFour);

        if (imgFour == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add21.setImageBitmap(icon);
        }

        Bitmap img5 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_attach_ic_voicemessage.png");
        add25.setImageBitmap(img5);

        if (img5 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add25.setImageBitmap(icon);
        }

        Bitmap img6 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_attach_ic_info.png");
        add26.setImageBitmap(img6);

        if (img6 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add26.setImageBitmap(icon);
        }

        Bitmap img7 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_attach_ic_location_selected.png");
        add27.setImageBitmap(img7);

        if (img7 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add27.setImageBitmap(icon);
        }

        Bitmap img8 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_attach_ic_pay.png");
        add28.setImageBitmap(img8);

        if (img8 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add28.setImageBitmap(icon);
        }

        Bitmap img11 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_attach_ic_file.png");
        add31.setImageBitmap(img11);

        if (img11 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            add31.setImageBitmap(icon);
        }
        Bitmap img12 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_noti_on.png");
        addUnMutechat.setImageBitmap(img12);

        if (img12 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            addUnMutechat.setImageBitmap(icon);
        }
        Bitmap img13 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_unblock.png");
        addUnblock.setImageBitmap(img13);

        if (img13 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            addUnblock.setImageBitmap(icon);
        }
        Bitmap img15 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_leave_normal.png");
        addLeavgroup.setImageBitmap(img15);

        if (img15 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            addLeavgroup.setImageBitmap(icon);
        }
        Bitmap img17 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_search_normal.png");
        addTextSearch.setImageBitmap(img17);

        if (img17 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            addTextSearch.setImageBitmap(icon);
        }
        Bitmap img18 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_member_normal.png");
        addMember.setImageBitmap(img18);

        if (img18 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            addMember.setImageBitmap(icon);
        }

        Bitmap img19 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_option_ic_recom_normal.png");
        addRecommend.setImageBitmap(img19);

        if (img19 == null) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.adds);
            addRecommend.setImageBitmap(icon);
        }




    }




    @Override
    public void onClick(final View v) {
        //choose image from Different

        if (v.getId() == R.id.add11) {


            // A new builder is made on every tap, so the button listeners capture the current
            // slot; setCancelable(true) lets back dismiss the dialog without starting anything.
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        // Sticker path: clears the sticker directory, tells StickerChooser where
                        // to write, remembers the target, then waits for the CHOOSE_STICKER
                        // result.
                        public void onClick(DialogInterface dialog, int id) {

                            // Built from getExternalStorageDirectory(), unlike the relative
                            // "./sdcard/..." path given to the folder browser in onCreate.
                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            // Deletes every plain file directly inside the sticker directory and
                            // leaves subdirectories and their contents untouched. listFiles
                            // returns null on an I/O error, which the loop condition treats as an
                            // empty list.
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            // The static setStickerpath is assigned before the activity starts so
                            // StickerChooser can read it. The same path goes into
                            // filnalSticker_path, which CropNewSticker reads and overwrites once
                            // CHOOSE_STICKER returns.
                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName11();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            // finalButton_sticker is shared by the sticker and gallery paths;
                            // whichever slot set it last receives the image when CHOOSE_STICKER or
                            // CROP_IMAGE returns.
                            finalButton_sticker = add11;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        // Gallery path: the target view is recorded first because the crop result
                        // handler shows the result in finalButton_sticker, not in the view passed
                        // to CropOrNot.
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add11;
                            chooseImagefromGallery(PICK_img1);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        // Download path: sendDatatoDownloadStickers stores this path and view in
                        // laststickerpath and imageViewSticker, which the DOWNLOAD_STICKER result
                        // reads.
                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName11();
                            sendDatatoDownloadStickers(laststickerpath, add11);
                        }
                    });
            // create() builds the dialog from the builder's settings, and show() displays it; the
            // chosen button's listener runs later on the UI thread.
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add12) {


            // Slot add12: file generateImageName12 (noti_off), gallery request code PICK_img2
            // (102).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName12();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add12;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add12;
                            chooseImagefromGallery(PICK_img2);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName12();
                            sendDatatoDownloadStickers(laststickerpath, add12);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add13) {
            // Slot add13: file generateImageName13 (block), gallery request code PICK_img3 (103).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName13();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add13;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add13;
                            chooseImagefromGallery(PICK_img3);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName13();
                            sendDatatoDownloadStickers(laststickerpath, add13);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add21) {

            // Slot add21: file generateImageName21, gallery code PICK_img11.
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName21();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add21;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add21;
                            chooseImagefromGallery(PICK_img11);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName21();
                            sendDatatoDownloadStickers(laststickerpath, add21);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add25) {

            // Slot add25: file generateImageName25 (voicemessage), gallery request code PICK_img15
            // (115).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName25();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add25;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add25;
                            chooseImagefromGallery(PICK_img15);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName25();
                            sendDatatoDownloadStickers(laststickerpath, add25);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add26) {

            // Slot add26: file generateImageName26 (info), gallery request code PICK_img16 (116).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName26();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add26;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add26;
                            chooseImagefromGallery(PICK_img16);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName26();
                            sendDatatoDownloadStickers(laststickerpath, add26);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add27) {

            // Slot add27: file generateImageName27 (location_selected), gallery request code
            // PICK_img17 (117).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName27();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add27;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add27;
                            chooseImagefromGallery(PICK_img17);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName27();
                            sendDatatoDownloadStickers(laststickerpath, add27);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add28) {

            // Slot add28: file generateImageName28 (pay), gallery request code PICK_img18 (118).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName28();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add28;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add28;
                            chooseImagefromGallery(PICK_img18);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName28();
                            sendDatatoDownloadStickers(laststickerpath, add28);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.add31) {

            // Slot add31: file generateImageName31 (file), gallery request code PICK_img21 (121).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName31();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = add31;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = add31;
                            chooseImagefromGallery(PICK_img21);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName31();
                            sendDatatoDownloadStickers(laststickerpath, add31);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.addUnMutechat) {

            // Slot addUnMutechat: file generateImageName32 (noti_on), gallery request code
            // PICK_img22 (122).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName32();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = addUnMutechat;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = addUnMutechat;
                            chooseImagefromGallery(PICK_img22);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName32();
                            sendDatatoDownloadStickers(laststickerpath, addUnMutechat);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.addUnblock) {

            // Slot addUnblock: file generateImageName33 (unblock), gallery request code PICK_img23
            // (123).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName33();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = addUnblock;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = addUnblock;
                            chooseImagefromGallery(PICK_img23);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName33();
                            sendDatatoDownloadStickers(laststickerpath, addUnblock);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.addLeavgroup) {

            // Slot addLeavgroup: file generateImageName35 (leave_normal), gallery request code
            // PICK_img25 (125).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName35();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = addLeavgroup;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = addLeavgroup;
                            chooseImagefromGallery(PICK_img25);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName35();
                            sendDatatoDownloadStickers(laststickerpath, addLeavgroup);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.addTextSearch) {

            // Slot addTextSearch: file generateImageName37 (search_normal), gallery request code
            // PICK_img27 (127).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName37();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = addTextSearch;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = addTextSearch;
                            chooseImagefromGallery(PICK_img27);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName37();
                            sendDatatoDownloadStickers(laststickerpath, addTextSearch);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.addMember) {

            // Slot addMember: file generateImageName38 (member_normal), gallery request code
            // PICK_img28 (128).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName38();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = addMember;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = addMember;
                            chooseImagefromGallery(PICK_img28);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName38();
                            sendDatatoDownloadStickers(laststickerpath, addMember);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.addRecommend) {

            // Slot addRecommend: file generateImageName39 (recom_normal), gallery request code
            // PICK_img29 (129).
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            final String path =
                                    Environment.getExternalStorageDirectory()
                                            + "/Android/data/jp.naver.line.android/stickers";
                            File f = new File(path);
                            if (f.exists()) {

                                File[] folderfiles = f.listFiles();
                                for (int i = 0; folderfiles != null && i < folderfiles.length; i++) {
                                    File deletefiles = folderfiles[i];
                                    if (!deletefiles.isDirectory()) {

                                        deletefiles.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(Main2Activity.this.getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName39();
                            filnalSticker_path = StickerChooser.setStickerpath;

                            finalButton_sticker = addRecommend;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }
                    )
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = addRecommend;
                            chooseImagefromGallery(PICK_img29);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            final String laststickerpath = getFolderPath() + "/" + generateImageName39();
                            sendDatatoDownloadStickers(laststickerpath, addRecommend);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        }

    }




    /**
     * Sends the file last tapped in the folder browser to a system crop activity that returns a
     * 100x100 bitmap in the result extras; the result arrives in onActivityResult under the given
     * request code.
     */
    public void cropstick2(int crop) {

        // pathview holds the absolute path written by OnFileClicked, so a browser file must be
        // tapped first for this to point at an image.
        String stickerPath = pathview.getText().toString();
        File stickerFile = new File(stickerPath);
        // "return-data" true asks the crop handler to return the bitmap in the "data" extra, which
        // is the extra the CROP_Stick branches of onActivityResult read.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(stickerFile), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("return-data", true);

        // The first resolved handler is made explicit with setComponent, so no chooser is shown.
        // An empty list makes get(0) throw IndexOutOfBoundsException, so a crop handler must be
        // installed.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        Intent i = new Intent(intent);
        ResolveInfo res = list.get(0);
        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

        startActivityForResult(i, crop);


    }

    /**
     * Same system crop request as cropstick2, but the source file is passed in and no output
     * format extra is set.
     */
    public void cropStick(File f, int crop) {


        Intent cropIntent1 = new Intent("com.android.camera.action.CROP");
        cropIntent1.setDataAndType(Uri.fromFile(f), "image/*");
        cropIntent1.putExtra("crop", "true");



        cropIntent1.putExtra("outputX", 100);
        cropIntent1.putExtra("outputY", 100);


        cropIntent1.putExtra("return-data", true);


        // Again the first matching activity is used as an explicit target, with the same
        // requirement that at least one handler resolves.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropIntent1, 0);
        Intent i = new Intent(cropIntent1);
        ResolveInfo res = list.get(0);
        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

        startActivityForResult(i, crop);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is -1, so results finishing with the custom codes 7777, 8888 or 9999 skip this
        // block and go to the checks after super.
        if (resultCode == RESULT_OK) {

            // System crop results: setbitmap takes the "data" bitmap from the extras, shows it,
            // and saves a 100x100 copy over the slot's fixed file.
            if (requestCode == CROP_Stick) {

                ImageView skypesc = (ImageView) findViewById(R.id.add11);
                setbitmap(data.getExtras(), skypesc, getFolderPath() + "/" + generateImageName11());


            } else if (requestCode == CROP_Stick2) {

                ImageView skypesc2 = (ImageView) findViewById(R.id.add12);
                setbitmap(data.getExtras(), skypesc2, getFolderPath() + "/" + generateImageName12());

            } else if (requestCode == CROP_Stick3) {

                ImageView skypesc3 = (ImageView) findViewById(R.id.add13);
                setbitmap(data.getExtras(), skypesc3, getFolderPath() + "/" + generateImageName13());

            }else if (requestCode == CROP_Stick22) {

                // Results 1022, 1023 and 1025 store the returned bitmap in thePic because
                // setBitmapsave reads that field instead of taking a parameter; if extras is null,
                // thePic keeps its earlier value.
                Bundle extras = data.getExtras();

                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }


                ImageView skypesc3 = (ImageView) findViewById(R.id.addUnMutechat);
                setBitmapsave(skypesc3, getFolderPath() + "/" + generateImageName32());

            }

            else if (requestCode == CROP_Stick23) {

                Bundle extras = data.getExtras();

                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }


                ImageView skypesc3 = (ImageView) findViewById(R.id.addUnblock);
                setBitmapsave(skypesc3, getFolderPath() + "/" + generateImageName33());

            }

            else if (requestCode == CROP_Stick25) {

                Bundle extras = data.getExtras();

                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }


                ImageView skypesc3 = (ImageView) findViewById(R.id.addLeavgroup);
                setBitmapsave(skypesc3, getFolderPath() + "/" + generateImageName35());

            }


            else if (requestCode == CROP_Stick27) {

                ImageView skypesc3 = (ImageView) findViewById(R.id.addTextSearch);
                setBitmapsave(skypesc3, getFolderPath() + "/" + generateImageName37());

            }

            else if (requestCode == CROP_Stick28) {

                ImageView skypesc3 = (ImageView) findViewById(R.id.addMember);
                setBitmapsave(skypesc3, getFolderPath() + "/" + generateImageName38());

            }

            else if (requestCode == CROP_Stick29) {

                ImageView skypesc3 = (ImageView) findViewById(R.id.addRecommend);
                setBitmapsave(skypesc3, getFolderPath() + "/" + generateImageName39());

            }

            // Gallery results: data.getData() is the picked image's Uri. Each code maps to one
            // slot and one file name, and the try/catch only logs a failure, for example a null
            // result intent.
            if (requestCode == PICK_img1) {
                try {
                    // The codes 101 to 129 are distinct, so although these are separate if
                    // statements rather than else-if, at most one matches a given result.
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName11(), add11);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img2) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName12(), add12);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (requestCode == PICK_img3) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName13(), add13);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img11) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName21(), add21);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (requestCode == PICK_img15) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName25(), add25);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img16) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName26(), add26);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img17) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName27(), add27);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img18) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName28(), add28);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img21) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName31(), add31);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (requestCode == PICK_img22) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName32(), addUnMutechat);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img23) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName33(), addUnblock);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            if (requestCode == PICK_img25) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName35(), addLeavgroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img27) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName37(), addTextSearch);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img28) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName38(), addMember);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == PICK_img29) {
                try {
                    CropOrNot(data.getData(), getFolderPath() + "/" + generateImageName39(), addRecommend);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }





        // Passed on to the superclass before the custom-code checks below.
        super.onActivityResult(requestCode, resultCode, data);

        //start imageview for stickers
        if (requestCode == CROP_IMAGE) {

            if (resultCode == CROP_IMAGE) {
                if (CurrentPath != null) {

                    finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));

                }
            }

        } else if (requestCode == CHOOSE_STICKER) {

            // StickerChooser signals success with result code 8888. Its static setResultBitmap
            // only acts as a non-null flag here; the image itself is read back from
            // filnalSticker_path, resized and rewritten by CropNewSticker.
            if (resultCode == CHOOSE_STICKER) {
                Bitmap setResultBitmap = StickerChooser.setResultBitmap;
                if (setResultBitmap != null) {
                    CropNewSticker(Uri.fromFile(new File(filnalSticker_path)), filnalSticker_path, finalButton_sticker);
                }
            }
        }
        else if (requestCode == DOWNLOAD_STICKER) {
            // Downloadstickers finishes with result code 9999. The file at laststickerpath is then
            // decoded into the view stored by sendDatatoDownloadStickers; decodeFile returns null
            // if nothing was written, which clears that view.
            if (resultCode == DOWNLOAD_STICKER) {
                imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
            }
        }

    }


    /*************************************
     * folder for saved images on sdcard
     *************************************/
    private static String getFolderPath() {
        // Builds ThemeCreator/Cony/images under external storage one level at a time. mkdir
        // creates only the last path component, so the outer folder must be ensured before the
        // inner ones.
        File base = Environment.getExternalStorageDirectory();
        base = checkPath(base, "ThemeCreator");
        base = checkPath(base, "Cony");
        base = checkPath(base, "images");
        // The path is returned even if a mkdir call failed, because checkPath ignores mkdir's
        // result; a later FileOutputStream on it then fails with an IOException.
        return base.getPath();
    }

    /**
     * Returns base/folder and creates that single directory if it does not yet exist.
     */
    private static File checkPath(File base, String folder) {
        base = new File(base, folder);
        if (!base.exists()) {
            base.mkdir();
        }
        return base;
    }

    /************************************
     * #method for image SD path Stickers
     ************************************/
    public static final int CHOOSE_STICKER = 8888;
    /**
     * Used as a request code and also as the expected result code from Downloadstickers, as
     * CHOOSE_STICKER (8888) is for StickerChooser. All request codes here stay below 0xFFFF, which
     * AppCompatActivity requires for startActivityForResult.
     */
    public static final int DOWNLOAD_STICKER = 9999;
    /**
     * Target file of the pending sticker choice; onActivityResult passes it to CropNewSticker as
     * both the source Uri and the output path.
     */
    String filnalSticker_path;

    /**
     * Target file of the pending sticker download, set in sendDatatoDownloadStickers and decoded
     * when DOWNLOAD_STICKER returns.
     */
    String laststickerpath;

    /**
     * Every generateImageName method returns a constant, so each slot always reads and writes the
     * same file and a new choice overwrites the old image. onCreate reads these same names when it
     * loads the slots.
     */
    public static String generateImageName11() {
        return "chatroom_option_ic_invite_normal.png";
    }

    public static String generateImageName12() {
        return "chatroom_option_ic_noti_off.png";
    }

    public static String generateImageName13() {
        return "chatroom_option_ic_block.png";
    }

    public static String generateImageName14() {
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

    /**
     * Numbers 32 and later cover the named slots: 32 addUnMutechat, 33 addUnblock, 35
     * addLeavgroup, 37 addTextSearch, 38 addMember, 39 addRecommend.
     */
    public static String generateImageName32() {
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



    /*****************************************
     * #target view for chooser
     *****************************************/
    ImageView finalButton_sticker;


    /**
     * Bitmap from the latest 1022, 1023 or 1025 crop result; setBitmapsave reads it when it shows
     * and saves an image.
     */
    Bitmap thePic;


    @Override
    protected void onResume() {
        super.onResume();

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Shows thePic through GraphicsUtil.getBitmap, then writes a copy scaled to exactly 100x100
     * regardless of aspect ratio, so a 300x150 image is stretched to 100x100. PNG is lossless, so
     * the quality argument 100 has no effect on the output.
     */
    public void setBitmapsave(ImageView imgchoser, String storepath) {
        GraphicsUtil graphicsUtil = new GraphicsUtil();

        imgchoser.setImageBitmap(graphicsUtil.getBitmap(thePic));
        try {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                    thePic, 100, 100, true);

            FileOutputStream out = new FileOutputStream(storepath);

            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens a chooser over image-picking apps. The given code comes back to onActivityResult,
     * where it selects the slot file and view passed to CropOrNot.
     */
    public void chooseImagefromGallery(int PICK) {

        Intent photoPickerIntent = new Intent(
                android.content.Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent,
                "choose image"), PICK);

    }
    /**
     * Same display and 100x100 save as setBitmapsave, but the bitmap comes from the "data" entry
     * of the given extras. extras must be non-null, since getParcelable is called on it directly.
     */
    public void setbitmap(Bundle extras, ImageView imgchoser, String storepath) {
        GraphicsUtil graphicsUtil = new GraphicsUtil();
        Bitmap photo = extras.getParcelable("data");
        imgchoser.setImageBitmap(graphicsUtil.getBitmap(photo));
        try {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                    photo, 100, 100, true);

            FileOutputStream out = new FileOutputStream(storepath);

            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Preview of the file last tapped in the folder browser, filled by OnFileClicked.
     */
    ImageView folderview;

    /**
     * Shows the absolute path of the last tapped browser file; cropstick2 reads its text as the
     * file to crop.
     */
    TextView pathview;

    ImageButton show_Folder;
    ImageButton hide_Folder;
    ImageButton imgPrev, Butnext3;

    /**
     * Gallery request codes 101 to 129 and system crop codes 1001 to 1029 occupy separate ranges,
     * and both differ from 7777, 8888 and 9999, so onActivityResult can tell every request apart
     * by its code alone.
     */
    final int PICK_img1 = 101;
    final int PICK_img2 = 102;
    final int PICK_img3 = 103;
    final int PICK_img4 = 104;
    final int PICK_img5 = 105;
    final int PICK_img6 = 106;
    final int PICK_img7 = 107;
    final int PICK_img8 = 108;
    final int PICK_img9 = 109;
    final int PICK_img10 = 110;

    final int PICK_img11 = 111;
    final int PICK_img12 = 112;
    final int PICK_img13 = 113;
    final int PICK_img14 = 114;
    final int PICK_img15 = 115;
    final int PICK_img16 = 116;
    final int PICK_img17 = 117;
    final int PICK_img18 = 118;
    final int PICK_img19 = 119;
    final int PICK_img20 = 120;
    final int PICK_img21 = 121;
    final int PICK_img22 = 122;
    final int PICK_img23 = 123;
    final int PICK_img24 = 124;
    final int PICK_img25 = 125;
    final int PICK_img26 = 126;
    final int PICK_img27 = 127;
    final int PICK_img28 = 128;
    final int PICK_img29 = 129;




    /**
     * Request codes for system crop results; the branches in onActivityResult map them to slots
     * (1001-1003 to add11-add13, 1022 to addUnMutechat, 1023 to addUnblock, 1025 to addLeavgroup,
     * 1027 to addTextSearch, 1028 to addMember, 1029 to addRecommend).
     */
    final int CROP_Stick = 1001;
    final int CROP_Stick2 = 1002;
    final int CROP_Stick3 = 1003;
    final int CROP_Stick4 = 1004;
    final int CROP_Stick5 = 1005;
    final int CROP_Stick6 = 1006;
    final int CROP_Stick7 = 1007;
    final int CROP_Stick8 = 1008;
    final int CROP_Stick9 = 1009;
    final int CROP_Stick10 = 1010;

    final int CROP_Stick11 = 1011;
    final int CROP_Stick12 = 1012;
    final int CROP_Stick13 = 1013;
    final int CROP_Stick14 = 1014;
    final int CROP_Stick15 = 1015;
    final int CROP_Stick16 = 1016;
    final int CROP_Stick17 = 1017;
    final int CROP_Stick18 = 1018;
    final int CROP_Stick19 = 1019;
    final int CROP_Stick20 = 1020;
    final int CROP_Stick21 = 1021;
    final int CROP_Stick22 = 1022;
    final int CROP_Stick23 = 1023;
    final int CROP_Stick24 = 1024;
    final int CROP_Stick25 = 1025;
    final int CROP_Stick26 = 1026;
    final int CROP_Stick27 = 1027;
    final int CROP_Stick28 = 1028;
    final int CROP_Stick29 = 1029;


    /**
     * The fifteen slot views, assigned in onCreate. Handlers refer to these fields, except the
     * CROP_Stick branches, which look the views up again by id.
     */
    ImageView add11, add12, add13;
    ImageView add21, add25, add26, add27, add28;

    ImageView add31, addUnMutechat, addUnblock, addLeavgroup, addTextSearch, addMember, addRecommend;


    /************************************
     * #folder viwer method
     ************************************/
    public void showFolder() {
        // Shows the browser panel and swaps the show button for the hide button.
        Folder.setVisibility(View.VISIBLE);
        show_Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the panel and restores the show button, the same state onCreate sets up.
     */
    public void hideFolder() {
        Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.GONE);
        show_Folder.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the folder browser for a folder it cannot read; shows the folder's name in a
     * dialog whose OK button does nothing beyond the default dismissal.
     */
    @Override
    public void OnCannotFileRead(File file) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(
                        "[" + file.getName()
                                + "] folder can't be read!")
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

        final String imgpath = file.getAbsolutePath();
        pathview.setText(imgpath);
        Bitmap myBitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());

        folderview.setImageBitmap(myBitmap);

    }









    /*********************************************
     * send image data to Crop for reshape
     ********************************************/
    public void sendimageData(Uri dataz,File path) {
        // Requested output size 100x100, passed as strings under "imgwidth" and "imgheight" as
        // Crop reads them.
        int w = 100;
        int h = 100;
        String aw = String.valueOf(w);
        String ah = String.valueOf(h);

        // /send this value to new crop image for reshape image
        final int CROP_IMAGE = 7777;
        // Crop receives the source Uri as a string and the destination file path, where the
        // cropped result is expected once CROP_IMAGE returns.
        Intent intent = new Intent(this, Crop.class);
        intent.putExtra("image", dataz.toString());
        intent.putExtra("pathimg", path.toString());
        intent.putExtra("imgwidth", aw);
        intent.putExtra("imgheight", ah);
        intent.putExtra("getac", activityname); //get current activity name
        // The request code is also written to Crop's static CROP_IMAGE before launching.
        // CurrentPath is set beforehand too, because the result handler decodes that path into
        // finalButton_sticker.
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = path.toString();
        startActivityForResult(intent, CROP_IMAGE);
    }

    /**
     * Same as sendimageData; only parameter and local names differ.
     */
    public void sendimageData2(Uri nadera ,File path) {
        int w = 100;
        int h = 100;
        String awa = String.valueOf(w);
        String aha = String.valueOf(h);

        // /send this value to new crop image for reshape image
        final int CROP_IMAGE = 7777;
        Intent intent = new Intent(this, Crop.class);
        intent.putExtra("image", nadera.toString());
        intent.putExtra("pathimg", path.toString());
        intent.putExtra("imgwidth", awa);
        intent.putExtra("imgheight", aha);
        intent.putExtra("getac", activityname); //get current activity name
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = path.toString();
        startActivityForResult(intent, CROP_IMAGE);
    }
    /**
     * Asks whether a picked gallery image should be cropped. Yes hands it to Crop and defers the
     * update to the CROP_IMAGE result; No resizes, saves and shows it at once in the given view.
     */
    public void CropOrNot(final Uri fileUri, final String path, final ImageView icon) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(getString(R.string.cropornot))
                .setCancelable(true)
                .setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // The crop route ignores icon; the result goes to finalButton_sticker,
                        // which the gallery button set before picking.
                        sendimageData(fileUri, new File(path));

                    }
                }

                )
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // The picked Uri is resolved to a file path and decoded once only to check
                        // it is readable. On null the handler returns before resize runs, so
                        // nothing is written and the slot is left unchanged.
                        final Bitmap originalbitmap = BitmapFactory
                                .decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), fileUri));
                        if (originalbitmap == null) return;
                        final int size = 100;
                       // resize samples the image below 200 px and limits its height to 100. For
                       // example, 1000x800 is sampled by 8 to 125x100 and kept at that size.
                       Bitmap resizedbitmap1 = resize(GetfilepathfromUri.getPath(getApplicationContext(), fileUri), size);
                        FileOutputStream out;
                        try {
                            // The resized image overwrites the slot's fixed PNG. If opening or
                            // writing the file fails, the method returns before the view is
                            // updated, so the screen never shows an image that was not saved.
                            out = new FileOutputStream(path);
                            resizedbitmap1.compress(Bitmap.CompressFormat.PNG,
                                    100, out);
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        icon.setImageBitmap(resizedbitmap1);

                    }
                });

        AlertDialog alert1 = alert.create();

        alert1.show();
    }
    /**
     * Samples the file down below 200 px with ResizeBitmapFromUri. If the height then exceeds
     * maxHeight, it is scaled so the height equals maxHeight, keeping the aspect ratio. Otherwise
     * the sampled size is kept. file_path must name an image BitmapFactory can decode, because the
     * result's width is read directly.
     */
    public Bitmap resize(String file_path, int maxHeight) {
        final int spri = 200; //image sample
        Bitmap bitmap = ResizeBitmapFromUri(Uri.fromFile(new File(file_path)), spri);
        // maxHeight of zero or less, or a zero width, returns the sampled bitmap unchanged.
        if (maxHeight > 0 && bitmap.getWidth() > 0) {

            float hw_ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

            // Compares the height with maxHeight. For 150x120 and maxHeight 100 this gives 1.2,
            // so the first branch produces 125x100 (100 × 1.25 by 100).
            float maxSize_ratio = (float) bitmap.getHeight() / (float) maxHeight;

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Only images taller than maxHeight shrink. In the else branch width stays the same
            // and height is recomputed from the ratio, which gives back about the sampled height.
            if (maxSize_ratio > 1) {
                width = (int) ((float) maxHeight * hw_ratio);
                height = maxHeight;
            } else {
                width = bitmap.getWidth();
                height = (int) ((float) bitmap.getWidth() / hw_ratio);
            }
            // Guards against a zero dimension after the int cast. For example, a 1x150 sample with
            // maxHeight 100 gives width (int)(100 × 1/150) = 0, which becomes 1;
            // createScaledBitmap rejects a size of 0.
            if (width == 0) {
                width = 1;
            }
            if (height == 0) {
                height = 1;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        }
        return bitmap;

    }
    /**
     * Same sizing rules as resize, but starts from a Uri. For example, a 150x180 sample with
     * maxHeight 100 has ratio 0.833 and becomes 83x100.
     */
    public Bitmap resizeSticker(Uri ImageUri, int maxHeight) {
        final int sampleSize = 200;
        Bitmap bitmap = ResizeBitmapFromUri(ImageUri, sampleSize);
        if (maxHeight > 0 && bitmap.getWidth() > 0) {

            float hw_ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

            float maxSize_ratio = (float) bitmap.getHeight() / (float) maxHeight;

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (maxSize_ratio > 1) {
                width = (int) ((float) maxHeight * hw_ratio);
                height = maxHeight;
            } else {
                width = bitmap.getWidth();
                height = (int) ((float) bitmap.getWidth() / hw_ratio);
            }
            if (width == 0) {
                width = 1;
            }
            if (height == 0) {
                height = 1;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        }
        return bitmap;

    }

    /**
     * Decodes a power-of-two downsample whose sides are both below maxDesiredDimension.
     * ImageFilePath.getPath turns the Uri into a file path, and the result is passed through
     * ExifUtils.rotateBitmap before it is returned.
     */
    public Bitmap ResizeBitmapFromUri(Uri bitmapUri, int maxDesiredDimension) {
        String imagePath = ImageFilePath.getPath(this, bitmapUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass: it fills outWidth and outHeight without allocating pixels. If the
        // file cannot be decoded both are -1, the loop below never runs, and the sample size stays
        // 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int sampleSize = 1;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Halves both sides until each is below the limit; >= means a side of exactly 200 is still
        // halved. For example, 1000x800 with limit 200 goes 500x400, 250x200, 125x100, ending with
        // sampleSize 8.
        while (imageWidth >= maxDesiredDimension || imageHeight >= maxDesiredDimension) {
            imageWidth /= 2;
            imageHeight /= 2;
            sampleSize *= 2;
        }

        // A fresh Options object resets inJustDecodeBounds to false, so this second decode returns
        // real pixels at the chosen sample size.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;

        Bitmap AvaBitmap = BitmapFactory.decodeFile(imagePath, options);
        AvaBitmap = ExifUtils.rotateBitmap(imagePath, AvaBitmap);
        return AvaBitmap;
    }

    /**
     * Starts Downloadstickers with the destination path and the height value. The path and target
     * view are stored in fields because onActivityResult needs them when DOWNLOAD_STICKER returns.
     */
    public void sendDatatoDownloadStickers(final String path,ImageView add) {

        Intent intent = new Intent(this, Downloadstickers.class);
        // here set size values
        intent.putExtra("imgheight", "100");
        intent.putExtra("imgpath", path);
        laststickerpath = path;
        imageViewSticker = add;
        startActivityForResult(intent, DOWNLOAD_STICKER);

    }
    /**
     * Reads the image back from path through resizeSticker (sampled below 200 px, height at most
     * 100), writes it as PNG over the same file, and only then shows it in imgchoser. On a write
     * failure it returns and the view keeps its old image.
     */
    public void CropNewSticker(Uri imguri, String path, ImageView imgchoser) {
        int size = 100;
        Bitmap resizedbitmap1 = resizeSticker(imguri, size);
        FileOutputStream out;
        try {
            out = new FileOutputStream(path);
            resizedbitmap1.compress(Bitmap.CompressFormat.PNG,
                    100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        imgchoser.setImageBitmap(resizedbitmap1);
    }
    /**
     * Target view of the pending sticker download, paired with laststickerpath.
     */
    ImageView imageViewSticker;








}
