/*
 * Builds the image files for one theme screen and previews them: passcode digit icons, a passcode
 * background, the chat input background, two chat bubbles, four navigation icons and seven
 * chat-room icons. Each image is a PNG with a fixed name under ThemeCreator/White/images on
 * external storage. onCreate shows each saved file, or the addwhite placeholder when the file is
 * missing. onClick opens a per-slot dialog that stores the target view, path and size in fields,
 * then starts a chooser, gallery, download, crop or edit screen. onActivityResult reads those
 * fields back when the matching request and result codes arrive, so they must be set before each
 * launch.
 */
package evnobex.themecreator.white;

import evnobex.themecreator.BubbleReceiveweb;
import evnobex.themecreator.BubbleSendweb;
import evnobex.themecreator.Downloadstickers;
import evnobex.themecreator.Editimage.activities.EditActivity;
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
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * One onClick serves every image slot and tells them apart by view id. The FolderLayout browser
 * reports clicked and unreadable files through OnFileClicked and OnCannotFileRead.
 */
public class White3 extends AppCompatActivity implements View.OnClickListener, IFolderItemListener {
    ImageButton hide_Folder, show_Folder, imgPrev;
    ImageButton imgPrev4;
    /**
     * Gallery request codes run from 101 to 125. onActivityResult maps each code back to a fixed
     * file name, a target view and a target size, so every code must stay distinct from all other
     * request codes used in this class.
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
    final int PICK_PUBBLE1 = 117;
    final int PICK_PUBBLE2= 118;
    final int PICK_chatadd = 119;
    final int PICK_chatcamera = 120;
    final int PICK_chatalbum = 121;
    final int PICK_chatsticker = 122;
    final int PICK_chatvoid = 123;
    final int PICK_chatbackbutton = 124;
    final int PICK_chatsendmessage = 125;
    /**
     * Request codes for results started by cropstick. Each matching branch in onActivityResult
     * saves thePic at a fixed square size. After 1010 the name suffix and the value no longer line
     * up: CROP_Stick12 holds 1011 and CROP_Stick22 holds 1021. Branches compare against the
     * constants, so use the names and not the numbers.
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
    final int CROP_Stick12 = 1011;
    final int CROP_Stick13 = 1012;
    final int CROP_Stick14 = 1013;
    final int CROP_Stick15 = 1014;
    final int CROP_Stick16 = 1015;
    final int CROP_Stick17 = 1016;
    final int CROP_Stick18 = 1017;
    final int CROP_Stick19 = 1018;
    final int CROP_Stick20 = 1019;
    final int CROP_Stick21 = 1020;
    final int CROP_Stick22 = 1021;
    /**
     * Request code for the Crop screen. The same value is written into Crop.CROP_IMAGE before each
     * launch, and onActivityResult takes a result code equal to 6666 as the sign that the crop was
     * saved.
     */
    static final int CROP_IMAGE = 6666;
    /**
     * Used both as the request code that starts StickerChooser and as the result code that
     * onActivityResult expects back before it rescales the chosen sticker.
     */
    public static final int CHOOSE_STICKER = 8888;
    /**
     * Used both as the request code that starts Downloadstickers and as the result code that makes
     * onActivityResult redraw imageViewSticker from laststickerpath.
     */
    public static final int DOWNLOAD_STICKER = 9999;
    /**
     * Copied into the static Download_BUBBLECHAT field of BubbleReceiveweb or BubbleSendweb before
     * launch. It is also the request code, and the result code that triggers the bubble redraw.
     */
    public static final int Download_BUBBLECHAT = 7777;
    /**
     * pass1 to pass4 show the password_ic_0N_on files and pass5 to pass8 show the _off files.
     * bgpassnum shows bgpassnumber.png. Each view is paired with the generateImageName method that
     * returns the same file name.
     */
    ImageView pass1,pass2,pass3,pass4,pass5,pass6,pass7,pass8,bgpassnum;
    ImageView chat1,chat2,Invite,QRcode,Shakeit,Search;
    ImageView chatadd,chatcamera,chatalbum,chatsticker,chatvoid,chatbackbutton,chatsendmessage;
    ImageView chatroomadd,chatroomsticker;
    ImageView chatinputtext;
    /**
     * The view to redraw when a bubble download returns. It is set together with CurrentPath and
     * cleared after the redraw, so a later result with the same code does nothing.
     */
    ImageView CurrentButton;
    /**
     * The destination file of a pending bubble download or Crop launch. It is set by the bubble
     * dialogs and by sendimageData and sendimageData2. onActivityResult decodes it into
     * CurrentButton or finalButton_sticker.
     */
    String CurrentPath;
    /**
     * Fully qualified class name, sent as the getac extra to Crop, EditActivity and the bubble
     * download screens.
     */
    String activityname = null;
    /**
     * Holds the absolute path of the file last clicked in the folder browser. cropstick reads this
     * text back as its source file.
     */
    TextView pathview;
    ImageView folderview;
    /**
     * Container of the folder browser. showFolder and hideFolder toggle it together with the two
     * toggle buttons.
     */
    RelativeLayout Folder;
    FolderLayout localFolders;
    /**
     * The bitmap from the data extra of the last cropstick result, which setBitmasave shows and
     * saves. It is shared by every CROP_Stick branch, so a result whose extras are null saves the
     * previous crop again.
     */
    Bitmap thePic;
    private Uri picUri;
    /**
     * Destination chosen when the sticker chooser opens. The CHOOSE_STICKER result passes this
     * same path to CropNewSticker as both the source Uri and the output file, so the file there is
     * read, rescaled and then overwritten.
     */
    String filnalSticker_path;
    /**
     * Target view for a sticker-chooser result and for a Crop result. Every dialog button that can
     * lead to either one sets it first.
     */
    ImageView finalButton_sticker;
    /**
     * Target height given to resizeSticker for a chosen sticker. The dialogs set 100 for passcode
     * icons, 82 for navigation icons, 72 for the camera, album and sticker icons, and 52 for the
     * add, voice, back and send icons.
     */
    int finalImageWidth;
    /**
     * Destination file of the last sticker download. The DOWNLOAD_STICKER result decodes it into
     * imageViewSticker.
     */
    String laststickerpath;
    ImageView imageViewSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the findViewById calls, because
        // AppCompatActivity sets up its window there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white3);
        // Computed once here, then forwarded as the getac extra to every screen launched below.
        activityname = this.getClass().getName();

        {
            // Both StartApp views start hidden, so only the Google Mobile Ads banner shows. The
            // listener below swaps them according to how the ad load ends.
            final RelativeLayout layBannerStart = findViewById(R.id.layBannerStart);
            final Banner banner = findViewById(R.id.startAppBanner);
            layBannerStart.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad request is built with default settings. The outcome comes back through the
            // listener set a few lines below.
            mAdView.loadAd(adRequest);

            mAdView.setVisibility(View.VISIBLE);

            // fall back to the StartApp banner when the AdMob banner fails
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure the Google banner is hidden and the StartApp banner is shown.
                    // Both the banner and its RelativeLayout container become visible, because a
                    // hidden parent would keep the child hidden.
                    mAdView.setVisibility(View.GONE);
                    banner.showBanner();

                    layBannerStart.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded() {
                    // On success the Google banner is shown again and the StartApp pair is hidden.
                    // A load that succeeds after an earlier failure therefore switches the banners
                    // back.
                    mAdView.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    layBannerStart.setVisibility(View.GONE);
                }
            });
        }

        // The browser sends its file events to this activity. setDir opens it on a fixed path
        // relative to the sdcard mount, and each click there fills pathview and the folderview
        // preview.
        localFolders = (FolderLayout) findViewById(R.id.localfolders);
        localFolders.setIFolderItemListener(this);
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");

        Folder = (RelativeLayout) findViewById(R.id.Folder);
        // The browser panel starts hidden. show_Folder is the only way to reveal it.
        Folder.setVisibility(View.GONE);

        pathview = (TextView) findViewById(R.id.pathview);

        folderview = (ImageView) findViewById(R.id.folderview);

        show_Folder = (ImageButton) findViewById(R.id.showFolder);
        hide_Folder = (ImageButton) findViewById(R.id.hideFolder);
        // Only one of the two toggle buttons is visible at a time. showFolder and hideFolder swap
        // them.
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

        imgPrev = (ImageButton) findViewById(R.id.Butprev2);
        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings an existing White2 instance in the task forward and finishes
                // the activities above it, including this screen.
                Intent n = new Intent(White3.this, White2.class);
                n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(n);
            }
        });
        imgPrev4 = (ImageButton) findViewById(R.id.Butprev4);
        imgPrev4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation as the previous button, but it jumps forward to Whitebackground
                // instead of back to White2.
                Intent n = new Intent(White3.this, Whitebackground.class);
                n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(n);
            }
        });

        // Every slot view sends its clicks to this activity's onClick, which compares view ids to
        // choose the dialog.
        pass1 = (ImageView) findViewById(R.id.pass1);
        pass1.setOnClickListener(this);
        pass2 = (ImageView) findViewById(R.id.pass2);
        pass2.setOnClickListener(this);
        pass3 = (ImageView) findViewById(R.id.pass3);
        pass3.setOnClickListener(this);
        pass4 = (ImageView) findViewById(R.id.pass4);
        pass4.setOnClickListener(this);
        pass5 = (ImageView) findViewById(R.id.pass5);
        pass5.setOnClickListener(this);
        pass6 = (ImageView) findViewById(R.id.pass6);
        pass6.setOnClickListener(this);
        pass7 = (ImageView) findViewById(R.id.pass7);
        pass7.setOnClickListener(this);
        pass8 = (ImageView) findViewById(R.id.pass8);
        pass8.setOnClickListener(this);
        bgpassnum = (ImageView) findViewById(R.id.bgpassnum);
        bgpassnum.setOnClickListener(this);
        chatadd = (ImageView) findViewById(R.id.chatadd);
        chatadd.setOnClickListener(this);
        chatcamera = (ImageView) findViewById(R.id.chatcamera);
        chatcamera.setOnClickListener(this);
        chatalbum = (ImageView) findViewById(R.id.chatalbum);
        chatalbum.setOnClickListener(this);
        chatsticker = (ImageView) findViewById(R.id.chatsticker);
        chatsticker.setOnClickListener(this);
        chatvoid = (ImageView) findViewById(R.id.chatvoid);
        chatvoid.setOnClickListener(this);
        chatbackbutton = (ImageView) findViewById(R.id.chatbackbutton);
        chatbackbutton.setOnClickListener(this);
        chatsendmessage = (ImageView) findViewById(R.id.chatsendmessage);
        chatsendmessage.setOnClickListener(this);
        chat1 = (ImageView) findViewById(R.id.chat1);
        chat1.setOnClickListener(this);
        // decodeFile returns null when the file is missing or cannot be decoded, and the null
        // bitmap is then replaced by the addwhite drawable. This received-bubble path must match
        // the path used by the delete, download and gallery code for chat1.
        Bitmap chat_1 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png");
        chat1.setImageBitmap(chat_1);
        if (chat_1 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chat1.setImageBitmap(g);
        }
        chat2 = (ImageView) findViewById(R.id.chat2);
        chat2.setOnClickListener(this);
        // Same load-or-placeholder step for the sent bubble file, which PICK_PUBBLE2 copies and
        // the chat2 dialog deletes.
        Bitmap chat_2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_balloon_send_normal.9.png");
        chat2.setImageBitmap(chat_2);
        if (chat_2 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chat2.setImageBitmap(g);
        }
        chatinputtext = (ImageView) findViewById(R.id.chatinputtext);
        chatinputtext.setOnClickListener(this);
        Invite = (ImageView) findViewById(R.id.Invite);
        Invite.setOnClickListener(this);
        QRcode = (ImageView) findViewById(R.id.QRcode);
        QRcode.setOnClickListener(this);
        Shakeit = (ImageView) findViewById(R.id.Shakeit);
        Shakeit.setOnClickListener(this);
        Search = (ImageView) findViewById(R.id.Search);
        Search.setOnClickListener(this);

        // Loads the _on passcode icons. Each file name equals the one from generateImageName1 to
        // 4, which the dialogs use as their save path, so a saved icon reappears here on the next
        // launch.
        Bitmap pass_1 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_01_on.png");
        pass1.setImageBitmap(pass_1);
        if (pass_1 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass1.setImageBitmap(g);
        }

        Bitmap pass_2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_02_on.png");
        pass2.setImageBitmap(pass_2);
        if (pass_2 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass2.setImageBitmap(g);
        }

        Bitmap pass_3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_03_on.png");
        pass3.setImageBitmap(pass_3);
        if (pass_3 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass3.setImageBitmap(g);
        }

        Bitmap pass_4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_04_on.png");
        pass4.setImageBitmap(pass_4);
        if (pass_4 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass4.setImageBitmap(g);
        }

        // The _off passcode icons use the names from generateImageName5 to 8 and fall back to the
        // same placeholder.
        Bitmap pass_5 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_01_off.png");
        pass5.setImageBitmap(pass_5);
        if (pass_5 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass5.setImageBitmap(g);
        }

        Bitmap pass_6 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_02_off.png");
        pass6.setImageBitmap(pass_6);
        if (pass_6 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass6.setImageBitmap(g);
        }

        Bitmap pass_7 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_03_off.png");
        pass7.setImageBitmap(pass_7);
        if (pass_7 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass7.setImageBitmap(g);
        }

        Bitmap pass_8 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/password_ic_04_off.png");
        pass8.setImageBitmap(pass_8);
        if (pass_8 == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            pass8.setImageBitmap(g);
        }

        // Reads chatroom_input_bg.png, the file that the Crop screen writes for the chatinputtext
        // gallery pick at 720 by 112.
        Bitmap chatinput_text = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_input_bg.png");
        chatinputtext.setImageBitmap(chatinput_text);
        if (chatinput_text == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatinputtext.setImageBitmap(g);
        }

        // The four navigation icons use the names from generateImageName12 to 15. They are saved
        // at a height of 82 px.
        Bitmap invite = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/gnb_ic_contacts.png");
        Invite.setImageBitmap(invite);
        if (invite == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            Invite.setImageBitmap(g);
        }

        Bitmap qr = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/gnb_ic_qrcode.png");
        QRcode.setImageBitmap(qr);
        if (qr == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            QRcode.setImageBitmap(g);
        }

        Bitmap shake = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/gnb_ic_shakeit.png");
        Shakeit.setImageBitmap(shake);
        if (shake == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            Shakeit.setImageBitmap(g);
        }

        Bitmap search = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/gnb_ic_search.png");
        Search.setImageBitmap(search);
        if (search == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            Search.setImageBitmap(g);
        }

        // The passcode background uses the name from generateImageName16. It is saved through
        // CropOrNot with a size of 200.
        Bitmap bg_passnum = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/bgpassnumber.png");
        bgpassnum.setImageBitmap(bg_passnum);
        if (bg_passnum == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            bgpassnum.setImageBitmap(g);
        }

        // The chat-room icons load the names ending in 2, matching generateImageName17 to 23.
        // Those names also decide the 52 or 72 px download height in sendDatatoDownloadStickers4.
        Bitmap plus = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_add2.png");
        chatadd.setImageBitmap(plus);
        if (plus == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatadd.setImageBitmap(g);
        }

        Bitmap chat_camera = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_camera2.png");
        chatcamera.setImageBitmap(chat_camera);
        if (chat_camera == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatcamera.setImageBitmap(g);
        }

        Bitmap chat_album = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_photo2.png");
        chatalbum.setImageBitmap(chat_album);
        if (chat_album == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatalbum.setImageBitmap(g);
        }

        Bitmap chat_sticker = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_stickers2.png");
        chatsticker.setImageBitmap(chat_sticker);
        if (chat_sticker == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatsticker.setImageBitmap(g);
        }

        Bitmap chat_voice = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_voice2.png");
        chatvoid.setImageBitmap(chat_voice);
        if (chat_voice == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatvoid.setImageBitmap(g);
        }

        Bitmap chat_back = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_backbutton2.png");
        chatbackbutton.setImageBitmap(chat_back);
        if (chat_back == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatbackbutton.setImageBitmap(g);
        }

        // The last slot follows the same pattern. Any new slot needs a view, a file name, a dialog
        // branch and a result branch that all agree on one path.
        Bitmap chat_send = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_ic_sendbutton2.png");
        chatsendmessage.setImageBitmap(chat_send);
        if (chat_send == null) {
            Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            chatsendmessage.setImageBitmap(g);
        }

    }

    /**
     * Each slot has its own if block, and view ids are distinct, so one click opens at most one
     * dialog. No field is written when the dialog opens. Fields are set only when one of its
     * buttons is pressed.
     */
    @Override
    public void onClick(final View v) {
        // Passcode icon dialog with three buttons: pick a sticker, choose from the gallery, or
        // download a sticker. All three save to the same password_ic_01_on.png path.
        if (v.getId() == pass1.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            // Deletes every plain file, but no folder, directly inside the sticker
                            // folder under Android/data before the chooser opens. listFiles
                            // returns null if the folder cannot be listed, and the loop condition
                            // then skips the loop. A failed delete is ignored.
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            // StickerChooser reads the static setStickerpath, so it must be
                            // assigned before the activity starts. The same path is kept in
                            // filnalSticker_path for the CHOOSE_STICKER result.
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName1();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass1;
                            // Stickers chosen for the passcode icons are scaled to 100 px high by
                            // resizeSticker. Gallery picks for the same slot pass 116 to
                            // CropOrNot.
                            finalImageWidth = 100;
                            // The result is handled by the CHOOSE_STICKER check near the end of
                            // onActivityResult. That check runs outside the RESULT_OK block
                            // because it tests a custom result code.
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The target view is recorded before the gallery opens, because a later Crop
                    // result redraws finalButton_sticker from CurrentPath.
                    finalButton_sticker = pass1;
                    chooseImagefromGallery(PICK_img1);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // This local variable shadows the laststickerpath field.
                    // sendDatatoDownloadStickers copies it into the field and also stores the view
                    // for the DOWNLOAD_STICKER result.
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName1();
                    // Passcode slots use the download variant that asks for a height of 116.
                    sendDatatoDownloadStickers(laststickerpath, pass1);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same three-button flow as pass1, using generateImageName2, PICK_img2 and pass2. Only the
        // file name, request code and view change from slot to slot.
        if (v.getId() == pass2.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName2();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass2;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass2;
                    chooseImagefromGallery(PICK_img2);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName2();
                    sendDatatoDownloadStickers(laststickerpath, pass2);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for pass3 with generateImageName3 and PICK_img3.
        if (v.getId() == pass3.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName3();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass3;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass3;
                    chooseImagefromGallery(PICK_img3);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName3();
                    sendDatatoDownloadStickers(laststickerpath, pass3);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for pass4 with generateImageName4 and PICK_img4.
        if (v.getId() == pass4.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName4();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass4;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass4;
                    chooseImagefromGallery(PICK_img4);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName4();
                    sendDatatoDownloadStickers(laststickerpath, pass4);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for pass5, the first _off icon, using generateImageName5 and PICK_img5.
        if (v.getId() == pass5.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName5();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass5;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass5;
                    chooseImagefromGallery(PICK_img5);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName5();
                    sendDatatoDownloadStickers(laststickerpath, pass5);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for pass6 with generateImageName6 and PICK_img6.
        if (v.getId() == pass6.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName6();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass6;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass6;
                    chooseImagefromGallery(PICK_img6);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName6();
                    sendDatatoDownloadStickers(laststickerpath, pass6);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for pass7 with generateImageName7 and PICK_img7.
        if (v.getId() == pass7.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName7();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass7;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass7;
                    chooseImagefromGallery(PICK_img7);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName7();
                    sendDatatoDownloadStickers(laststickerpath, pass7);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for pass8 with generateImageName8 and PICK_img8.
        if (v.getId() == pass8.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName8();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass8;
                            finalImageWidth = 100;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = pass8;
                    chooseImagefromGallery(PICK_img8);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName8();
                    sendDatatoDownloadStickers(laststickerpath, pass8);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Received-bubble dialog with three buttons: delete, web download, and gallery. The
        // gallery path copies the file as it is, with no crop or scale step, so the saved .9.png
        // keeps the exact bytes of the picked file.
        if (v.getId() == chat1.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setMessage(getString(R.string.bubbleninepatch))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.delete),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            // Delete asks for a second confirmation in a nested dialog. Only its
                            // OK button touches the file.
                            AlertDialog.Builder alert2 = new AlertDialog.Builder(White3.this);

                            alert2.setTitle(getString(R.string.delete)+"?");
                            alert2.setIcon(R.drawable.edit_delete_btn);

                            alert2.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {

                                    String file_path = Environment.getExternalStorageDirectory() +"/ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png";
                                    File fdelete = new File(file_path);
                                    if (fdelete.exists()) {
                                        // After a delete the view shows the addwhite placeholder,
                                        // the same image onCreate shows for a missing file, so the
                                        // preview matches what is on disk.
                                        fdelete.delete();
                                        chat1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.addwhite));
                                    } else {
                                        // When the file does not exist, the only effect is a short
                                        // toast.
                                        Toast.makeText(getApplicationContext(), "No File :( ", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            alert2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });

                            alert2.create().show();
                        }
                    });

            alertDialogBuilder.setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String imgpath = Environment.getExternalStorageDirectory() +"/ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png";
                    Intent n = new Intent(White3.this, BubbleReceiveweb.class);
                    n.putExtra("imgpath", imgpath);
                    n.putExtra("getac", activityname);
                    // CurrentButton and CurrentPath are set before launch and the static request
                    // code of the download screen is written. When the result code equals
                    // Download_BUBBLECHAT, onActivityResult redraws chat1 from this path.
                    CurrentButton = chat1;
                    CurrentPath = imgpath;
                    BubbleReceiveweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                    startActivityForResult(n, Download_BUBBLECHAT);
                }
            });

            alertDialogBuilder.setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The gallery pick uses PICK_PUBBLE1, so the result goes to the byte copy
                    // branch and not to CropOrNot.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    Intent chooser = Intent.createChooser(intent, "choose image");
                    startActivityForResult(chooser, PICK_PUBBLE1);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same three-button dialog for the sent bubble. It uses
        // chatroom_balloon_send_normal.9.png, BubbleSendweb and PICK_PUBBLE2.
        if (v.getId() == chat2.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setMessage(getString(R.string.bubbleninepatch))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.delete),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            AlertDialog.Builder alert2 = new AlertDialog.Builder(White3.this);

                            alert2.setTitle(getString(R.string.delete)+"?");
                            alert2.setIcon(R.drawable.edit_delete_btn);

                            alert2.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {

                                    String file_path = Environment.getExternalStorageDirectory() +"/ThemeCreator/White/images/chatroom_balloon_send_normal.9.png";
                                    File fdelete = new File(file_path);
                                    if (fdelete.exists()) {
                                        fdelete.delete();
                                        chat2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.addwhite));
                                    } else {
                                        Toast.makeText(getApplicationContext(), "No File :( ", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            alert2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });

                            alert2.create().show();
                        }
                    });

            alertDialogBuilder.setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String imgpath = Environment.getExternalStorageDirectory() +"/ThemeCreator/White/images/chatroom_balloon_send_normal.9.png";
                    Intent n = new Intent(White3.this, BubbleSendweb.class);
                    n.putExtra("imgpath", imgpath);
                    n.putExtra("getac", activityname);
                    CurrentButton = chat2;
                    CurrentPath = imgpath;
                    BubbleSendweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                    startActivityForResult(n, Download_BUBBLECHAT);
                }
            });

            alertDialogBuilder.setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    Intent chooser = Intent.createChooser(intent, "choose image");
                    startActivityForResult(chooser, PICK_PUBBLE2);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // The chat input background has only two buttons: gallery and edit. There is no sticker
        // option. The gallery result always goes to the Crop screen through sendimageData2.
        if (v.getId() == chatinputtext.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true);

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Recorded so that the Crop result, which arrives with result code 6666,
                    // redraws chatinputtext from CurrentPath.
                    finalButton_sticker = chatinputtext;
                    chooseImagefromGallery(PICK_img11);
                }
            });

            alertDialogBuilder.setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Opens EditActivity on the saved file without asking for a result. No result
                    // branch refreshes chatinputtext after an edit, and onCreate reloads it from
                    // the file.
                    String imgpath = new File(getFolderPath() +"/"+ generateImageName11()).getAbsolutePath();
                    Intent n = new Intent(White3.this, EditActivity.class);
                    n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    n.putExtra("imgpath", imgpath);
                    n.putExtra("getac", activityname);
                    startActivity(n);

                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Navigation icon dialog. The sticker height, the CropOrNot size and the download height
        // are all 82 for this group.
        if (v.getId() == Invite.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName12();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Invite;
                            // 82 px matches the CROP_Stick12 square size and the imgheight sent by
                            // sendDatatoDownloadStickers3.
                            finalImageWidth = 82;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = Invite;
                    chooseImagefromGallery(PICK_img12);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName12();
                    // Navigation icons use the download variant that asks for a height of 82.
                    sendDatatoDownloadStickers3(laststickerpath, Invite);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow as Invite, using generateImageName13 and PICK_img13 for the QR code icon.
        if (v.getId() == QRcode.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName13();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = QRcode;
                            finalImageWidth = 82;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = QRcode;
                    chooseImagefromGallery(PICK_img13);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName13();
                    sendDatatoDownloadStickers3(laststickerpath, QRcode);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for Shakeit with generateImageName14 and PICK_img14.
        if (v.getId() == Shakeit.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName14();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Shakeit;
                            finalImageWidth = 82;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = Shakeit;
                    chooseImagefromGallery(PICK_img14);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName14();
                    sendDatatoDownloadStickers3(laststickerpath, Shakeit);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same flow for Search with generateImageName15 and PICK_img15.
        if (v.getId() == Search.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName15();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Search;
                            finalImageWidth = 82;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = Search;
                    chooseImagefromGallery(PICK_img15);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName15();
                    sendDatatoDownloadStickers3(laststickerpath, Search);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Same two-button layout as chatinputtext. Here the gallery result goes through CropOrNot
        // with size 200, and the edit button opens bgpassnumber.png.
        if (v.getId() == bgpassnum.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true);

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = bgpassnum;
                    chooseImagefromGallery(PICK_img16);
                }
            });

            alertDialogBuilder.setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String imgpath = new File(getFolderPath() +"/"+ generateImageName16()).getAbsolutePath();
                    Intent n = new Intent(White3.this, EditActivity.class);
                    n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    n.putExtra("imgpath", imgpath);
                    n.putExtra("getac", activityname);
                    startActivity(n);

                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Chat-room icon dialog. chatadd uses generateImageName17 and a target height of 52 for
        // stickers, gallery picks and downloads.
        if (v.getId() == chatadd.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName17();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatadd;
                            finalImageWidth = 52;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatadd;
                    chooseImagefromGallery(PICK_chatadd);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName17();
                    // sendDatatoDownloadStickers4 picks the download height from the file name: 52
                    // for chatroom_ic_add2.png.
                    sendDatatoDownloadStickers4(laststickerpath, chatadd);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // chatcamera belongs to the 72 px group, both for stickers and gallery picks. The download
        // height is chosen from its file name.
        if (v.getId() == chatcamera.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName18();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatcamera;
                            finalImageWidth = 72;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatcamera;
                    chooseImagefromGallery(PICK_chatcamera);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName18();
                    sendDatatoDownloadStickers4(laststickerpath, chatcamera);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // chatalbum uses generateImageName19 and is also in the 72 px group.
        if (v.getId() == chatalbum.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName19();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatalbum;
                            finalImageWidth = 72;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatalbum;
                    chooseImagefromGallery(PICK_chatalbum);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName19();
                    sendDatatoDownloadStickers4(laststickerpath, chatalbum);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // chatsticker uses generateImageName20, 72 px.
        if (v.getId() == chatsticker.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName20();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatsticker;
                            finalImageWidth = 72;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatsticker;
                    chooseImagefromGallery(PICK_chatsticker);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName20();
                    sendDatatoDownloadStickers4(laststickerpath, chatsticker);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // chatvoid uses generateImageName21 and returns to the 52 px group.
        if (v.getId() == chatvoid.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName21();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatvoid;
                            finalImageWidth = 52;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatvoid;
                    chooseImagefromGallery(PICK_chatvoid);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName21();
                    sendDatatoDownloadStickers4(laststickerpath, chatvoid);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // chatbackbutton uses generateImageName22, 52 px.
        if (v.getId() == chatbackbutton.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName22();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatbackbutton;
                            finalImageWidth = 52;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatbackbutton;
                    chooseImagefromGallery(PICK_chatbackbutton);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName22();
                    sendDatatoDownloadStickers4(laststickerpath, chatbackbutton);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // chatsendmessage uses generateImageName23, 52 px. It is the last slot handled in onClick.
        if (v.getId() == chatsendmessage.getId()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(White3.this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            final String StickerFolderPath = android.os.Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File directory = new File(StickerFolderPath);
                            if (directory.exists()) {
                                File[] contents = directory.listFiles();
                                for (int i = 0; contents != null && i < contents.length; i++) {
                                    if (!contents[i].isDirectory()) {
                                        contents[i].delete();
                                    }
                                }
                            }
                            Intent n = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+ generateImageName23();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatsendmessage;
                            finalImageWidth = 52;
                            startActivityForResult(n, CHOOSE_STICKER);
                        }
                    });

            alertDialogBuilder.setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = chatsendmessage;
                    chooseImagefromGallery(PICK_chatsendmessage);
                }
            });

            alertDialogBuilder.setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final String laststickerpath = getFolderPath() +"/"+ generateImageName23();
                    sendDatatoDownloadStickers4(laststickerpath, chatsendmessage);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * The first block handles only RESULT_OK results: crop data and gallery picks. The checks
     * after super.onActivityResult compare against custom result codes (6666, 7777, 8888, 9999)
     * returned by this app's own screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Each CROP_Stick branch stores the bitmap from the data extra in thePic, then calls
            // setBitmasave to show it in the view and write it at a fixed square size.
            if (requestCode == CROP_Stick) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                // Passcode icons are saved at 116 by 116, the same height that gallery picks and
                // downloads use for these slots.
                setBitmasave(pass1, getFolderPath() +"/"+ generateImageName1(), 116, 116);
            } else if (requestCode == CROP_Stick2) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass2, getFolderPath() +"/"+ generateImageName2(), 116, 116);
            } else if (requestCode == CROP_Stick3) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass3, getFolderPath() +"/"+ generateImageName3(), 116, 116);
            } else if (requestCode == CROP_Stick4) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass4, getFolderPath() +"/"+ generateImageName4(), 116, 116);
            } else if (requestCode == CROP_Stick5) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass5, getFolderPath() +"/"+ generateImageName5(), 116, 116);
            } else if (requestCode == CROP_Stick6) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass6, getFolderPath() +"/"+ generateImageName6(), 116, 116);
            } else if (requestCode == CROP_Stick7) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass7, getFolderPath() +"/"+ generateImageName7(), 116, 116);
            } else if (requestCode ==CROP_Stick8) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(pass8, getFolderPath() +"/"+ generateImageName8(), 116, 116);
            } else if (requestCode == CROP_Stick9) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                // CROP_Stick9 and CROP_Stick10 save to the names without the 2 suffix
                // (chatroom_ic_add.png and chatroom_ic_stickers.png) at 52 by 52. onCreate does
                // not load those names.
                setBitmasave(chatadd, getFolderPath() +"/"+ generateImageName9(), 52, 52);
            } else if (requestCode == CROP_Stick10) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(chatsticker, getFolderPath() +"/"+ generateImageName10(), 52, 52);
            } else if (requestCode == CROP_Stick12) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                // Navigation icons are saved at 82 by 82.
                setBitmasave(Invite, getFolderPath() +"/"+ generateImageName12(), 82, 82);
            } else if (requestCode == CROP_Stick13) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(QRcode, getFolderPath() +"/"+ generateImageName13(), 82, 82);
            } else if (requestCode == CROP_Stick14) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(Shakeit, getFolderPath() +"/"+ generateImageName14(), 82, 82);
            } else if (requestCode == CROP_Stick15) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(Search, getFolderPath() +"/"+ generateImageName15(), 82, 82);
            } else if (requestCode == CROP_Stick16) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                // CROP_Stick16 writes the chatadd icon to chatroom_ic_add2.png at 52 px. That is
                // the file onCreate loads, unlike the one written by CROP_Stick9.
                setBitmasave(chatadd, getFolderPath() +"/"+ generateImageName17(), 52, 52);
            } else if (requestCode == CROP_Stick17) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                // The camera, album and sticker icons are saved at 72 by 72.
                setBitmasave(chatcamera, getFolderPath() +"/"+ generateImageName18(), 72, 72);
            } else if (requestCode ==CROP_Stick18) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(chatalbum, getFolderPath() +"/"+ generateImageName19(), 72, 72);
            } else if (requestCode == CROP_Stick19) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(chatsticker, getFolderPath() +"/"+ generateImageName20(), 72, 72);
            } else if (requestCode == CROP_Stick20) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                // The voice, back and send icons are saved at 52 by 52.
                setBitmasave(chatvoid, getFolderPath() +"/"+ generateImageName21(), 52, 52);
            } else if (requestCode == CROP_Stick21) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(chatbackbutton, getFolderPath() +"/"+ generateImageName22(), 52, 52);
            } else if (requestCode == CROP_Stick22) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                if (extras != null) {
                    thePic = extras.getParcelable("data");
                }
                setBitmasave(chatsendmessage, getFolderPath() +"/"+ generateImageName23(), 52, 52);
            }

            //choose photo from gallery
            if (requestCode == PICK_img1) {
                // Every gallery branch pairs the picked Uri with the slot's fixed file name.
                // CropOrNot then lets the user crop to a square or just scale to the given height.
                // Any exception is only printed.
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName1();
                    CropOrNot(selectedImageUri, imgpath, pass1, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img2) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName2();
                    CropOrNot(selectedImageUri, imgpath, pass2, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img3) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName3();
                    CropOrNot(selectedImageUri, imgpath, pass3, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img4) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName4();
                    CropOrNot(selectedImageUri, imgpath, pass4, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img5) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName5();
                    CropOrNot(selectedImageUri, imgpath, pass5, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img6) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName6();
                    CropOrNot(selectedImageUri, imgpath, pass6, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img7) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName7();
                    CropOrNot(selectedImageUri, imgpath, pass7, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img8) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName8();
                    CropOrNot(selectedImageUri, imgpath, pass8, 116);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img9) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName9();
                    CropOrNot(selectedImageUri, imgpath, chatroomadd, 52);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img10) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName10();
                    CropOrNot(selectedImageUri, imgpath, chatroomsticker, 52);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img11) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName11();
                    // The chat input background skips CropOrNot and always opens the Crop screen
                    // through sendimageData2 with its fixed output size.
                    File im = new File(imgpath);
                    sendimageData2(selectedImageUri, im);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img12) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName12();
                    CropOrNot(selectedImageUri, imgpath, Invite, 82);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img13) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName13();
                    CropOrNot(selectedImageUri, imgpath, QRcode, 82);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img14) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName14();
                    CropOrNot(selectedImageUri, imgpath, Shakeit, 82);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img15) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName15();
                    CropOrNot(selectedImageUri, imgpath, Search, 82);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img16) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName16();
                    // The passcode background passes 200. A crop is then 200 by 200, and a plain
                    // scale keeps the aspect ratio at a height of 200 when the sampled image is
                    // taller than that.
                    CropOrNot(selectedImageUri, imgpath, bgpassnum, 200);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The received-bubble pick copies the source file byte for byte to the bubble path. It
            // is never decoded, scaled or re-encoded.
            if (requestCode == PICK_PUBBLE1) {
                try {
                    Uri selectedImageUri = data.getData();
                    // ImageFilePath turns the content Uri into a file path. A null result skips
                    // the copy and the redraw, leaving both the old file and the preview in place.
                    String selectedImagePath = ImageFilePath.getPath(getApplicationContext(), selectedImageUri);

                    if (selectedImagePath != null) {

                        // Try-with-resources closes both streams even when the copy fails midway.
                        // A partial copy can still be left at the destination.
                        try (InputStream in = new FileInputStream(selectedImagePath);

                            OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png"))) {

                            // Copies in 1 KB chunks. read returns -1 at end of stream, which ends
                            // the loop.
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }


                        } catch (FileNotFoundException ex) {
                            Log.e("tag", ex.getMessage());
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        } finally {
                            // The finally block redraws chat1 from the destination whether or not
                            // the copy succeeded. If the destination is missing, decodeFile gives
                            // null and the view becomes empty.
                            chat1.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same byte copy for the sent bubble, from PICK_PUBBLE2 to
            // chatroom_balloon_send_normal.9.png, followed by a redraw of chat2.
            if (requestCode == PICK_PUBBLE2) {
                try {
                    Uri selectedImageUri = data.getData();
                    String selectedImagePath = ImageFilePath.getPath(getApplicationContext(), selectedImageUri);

                    if (selectedImagePath != null) {

                        try (InputStream in = new FileInputStream(selectedImagePath);

                            OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_balloon_send_normal.9.png"))) {

                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }

                        } catch (FileNotFoundException ex) {
                            Log.e("tag", ex.getMessage());
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        } finally {
                            chat2.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_balloon_send_normal.9.png"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The chat-room icon picks use the names ending in 2 and the same sizes as their
            // sticker paths: 52 for add, voice, back and send, and 72 for camera, album and
            // sticker.
            if (requestCode == PICK_chatadd) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName17();
                    CropOrNot(selectedImageUri, imgpath, chatadd, 52);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatcamera) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName18();
                    CropOrNot(selectedImageUri, imgpath, chatcamera, 72);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatalbum) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName19();
                    CropOrNot(selectedImageUri, imgpath, chatalbum, 72);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatsticker) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName20();
                    CropOrNot(selectedImageUri, imgpath, chatsticker, 72);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatvoid) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName21();
                    CropOrNot(selectedImageUri, imgpath, chatvoid, 52);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatbackbutton) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName22();
                    CropOrNot(selectedImageUri, imgpath, chatbackbutton, 52);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatsendmessage) {
                try {
                    Uri selectedImageUri = data.getData();
                    String imgpath = getFolderPath() +"/"+ generateImageName23();
                    CropOrNot(selectedImageUri, imgpath, chatsendmessage, 52);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // The custom result codes below are not RESULT_OK, so they are checked after the first
        // block and outside it.
        super.onActivityResult(requestCode, resultCode, data);
        // Crop reports a saved file with result code 6666. The condition also accepts that code on
        // a bubble download request. finalButton_sticker must have been set by an earlier dialog
        // button, because it is dereferenced here.
        if ((requestCode == CROP_IMAGE || requestCode == Download_BUBBLECHAT) && resultCode == CROP_IMAGE){
            if (CurrentPath != null){
                finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
            }
        }
        // Redraws the bubble view from the downloaded file, then clears both fields so a later
        // result with the same code finds CurrentPath null and does nothing.
        if (requestCode == Download_BUBBLECHAT && resultCode == Download_BUBBLECHAT){
            if (CurrentPath != null){
                CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                CurrentButton = null;
                CurrentPath = null;
            }
        }
        // A non-null StickerChooser.setResultBitmap is taken as the sign that a sticker was
        // chosen. The bitmap itself is not used: CropNewSticker reloads the file at
        // filnalSticker_path and rescales it to finalImageWidth.
        if (requestCode == CHOOSE_STICKER && resultCode == CHOOSE_STICKER){
            if (StickerChooser.setResultBitmap != null){
                CropNewSticker(finalImageWidth, Uri.fromFile(new File(filnalSticker_path)),filnalSticker_path, finalButton_sticker);
            }
        }
        if (requestCode == DOWNLOAD_STICKER && resultCode == DOWNLOAD_STICKER){
            // Redraws the view stored by the last sendDatatoDownloadStickers call from the path
            // stored with it.
            imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
        }
    }

    /**
     * Builds the ThemeCreator/White/images path one level at a time, so each parent exists before
     * its child is made. Every save path in this class goes through it.
     */
    private static String getFolderPath() {
        File sd = android.os.Environment.getExternalStorageDirectory();

        File dcimDir = checkPath(sd, "ThemeCreator");
        File imgDir = checkPath(dcimDir, "White");
        File imgsDir = checkPath(imgDir, "images");
        return imgsDir.getPath();
    }

    /**
     * mkdir creates only the last path component, which is why getFolderPath calls this parent
     * first. A failed mkdir is not reported here. It shows up later as a FileNotFoundException
     * when a stream is opened in the folder.
     */
    private static File checkPath(File parent, String name) {
        File imgDir = new File(parent, name);
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        return imgDir;
    }
    /**
     * Starts a crop on the file whose path pathview shows. It asks for an x by y PNG returned as a
     * bitmap in the data extra, which the CROP_Stick branch for the given request code then saves.
     */
    public void cropstick(int crop, int x, int y) {
        String pathBuilder = null;
        pathBuilder = pathview.getText().toString();

        File newPictureFile = new File(pathBuilder);

        Uri toReturn = Uri.fromFile(newPictureFile);

        // Uses the image crop action string. Which app handles it depends on what is installed on
        // the device.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // indicate image type and Uri
        cropIntent.setDataAndType(toReturn, "image/*");
        // set crop properties
        cropIntent.putExtra("crop", "true");
        // indicate output X and Y
        cropIntent.putExtra("outputX", x);
        cropIntent.putExtra("outputY", y);
        // The output format is passed by the enum's name, "PNG".
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // retrieve data on return
        cropIntent.putExtra("return-data", true);

        // start the activity - we handle returning in onActivityResult

        List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropIntent, 0);

        // Copies the intent and pins it to the first activity found for the action. If no activity
        // matches, the list is empty and get(0) throws IndexOutOfBoundsException.
        Intent i = new Intent(cropIntent);
        ResolveInfo res = list.get(0);

        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

        // The caller's request code decides the target: for example, CROP_Stick with 116 by 116
        // saves to pass1's file.
        startActivityForResult(i, crop);

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    /**
     * Shows thePic in the view, draws the view into an offscreen ARGB_8888 bitmap, then writes
     * thePic scaled to wid by he as PNG at path. The file write does not depend on what the view
     * shows.
     */
    public void setBitmasave(ImageView theView, String path, int wid, int he) {
        FileOutputStream out = null;
        GraphicsUtil gu = new GraphicsUtil();
        ImageView fo = theView;
        // GraphicsUtil.getBitmap is applied to thePic both for display and for the saved copy.
        fo.setImageBitmap(gu.getBitmap(thePic));

        Bitmap screenShot = null;

        try {

            screenShot = Bitmap.createBitmap(fo.getWidth(), fo.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenShot);
            fo.draw(c);
            //screenshot is taken in the above three lines

            out = new FileOutputStream(path);

            Bitmap wanted = gu.getBitmap(thePic);

            // Scales to the exact size with filtering and does not keep the aspect ratio. For
            // example, a 300 by 200 crop saved for pass1 becomes 116 by 116.
            Bitmap scaled = Bitmap.createScaledBitmap(wanted, wid, he, true);
            // PNG is lossless, so the quality value 100 has no effect on the result.
            scaled.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            // The stream is closed only on the success path. An IOException before this line is
            // printed and the method returns without closing.
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Picks an image through ACTION_PICK with an image MIME type, wrapped in a chooser. The
     * returned Intent carries the image Uri in getData, which onActivityResult reads for this
     * request code.
     */
    public void chooseImagefromGallery(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, "choose image");
            startActivityForResult(chooser, requestCode);

    }

    /**
     * Reveals the browser panel and swaps the toggle buttons, so hide_Folder is the only one
     * visible.
     */
    public void showFolder() {
        Folder.setVisibility(View.VISIBLE);
        show_Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showFolder: hides the panel and leaves only show_Folder visible.
     */
    public void hideFolder() {
        Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.GONE);
        show_Folder.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the unreadable folder's name in a dialog title. The OK handler is empty because the
     * button press already closes the dialog.
     */
    @Override
    public void OnCannotFileRead(File file) {

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("[" + file.getName() + "] folder can't be read!")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }

    /**
     * Stores the clicked path in pathview, where cropstick reads it, and previews the file.
     * decodeFile returns null for a non-image, which leaves the preview empty.
     */
    @Override
    public void OnFileClicked(File file) {
        String path = file.getAbsolutePath();

        pathview.setText(path);
        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        folderview.setImageBitmap(myBitmap);

    }

    /**
     * Opens the Crop screen for a square of i by i pixels. Sizes travel as strings. For example, i
     * = 116 sends imgwidth "116" and imgheight "116". The static Crop.CROP_IMAGE and CurrentPath
     * are set before launch so the 6666 result can redraw finalButton_sticker.
     */
    public void sendimageData(Uri uri, File file, int i){
        String size = String.valueOf(i);
        String size2 = String.valueOf(i);
        Intent n = new Intent(White3.this, Crop.class);
        n.putExtra("image", uri.toString());
        n.putExtra("pathimg", file.toString());
        n.putExtra("imgwidth", size);
        n.putExtra("imgheight", size2);
        n.putExtra("getac", activityname);
        Crop.CROP_IMAGE = 6666;
        // The CROP_IMAGE result check later decodes this path, so it must name the file Crop
        // writes, which is the pathimg extra.
        CurrentPath = file.toString();
        startActivityForResult(n, CROP_IMAGE);

    }
    /**
     * Opens the Crop screen with a fixed 720 by 112 output and a 288:45 ratio. It is used only for
     * the chat input background.
     */
    public void sendimageData2(Uri uri, File file){
        String size = String.valueOf(720);
        String size2 = String.valueOf(112);
        String size3 = String.valueOf(288);
        String size4 = String.valueOf(45);
        Intent n = new Intent(White3.this, Crop.class);
        n.putExtra("image", uri.toString());
        n.putExtra("pathimg", file.toString());
        n.putExtra("imgwidth", size);
        n.putExtra("imgheight", size2);
        n.putExtra("ratioX", size3);
        n.putExtra("ratioY", size4);
        n.putExtra("getac", activityname);
        Crop.CROP_IMAGE = 6666;
        CurrentPath = file.toString();
        startActivityForResult(n, CROP_IMAGE);

    }
    /**
     * Asks whether to crop. Crop sends the Uri to the square Crop screen at the given width. No
     * decodes the picked image, scales it to the given height with resize, saves it as PNG at
     * path, and shows it in theView.
     */
    public void CropOrNot(final Uri uri, final String path, final ImageView theView, final int width){
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(White3.this);
        alertDialogBuilder2
                .setTitle(getString(R.string.cropornot))
                .setCancelable(true)
                .setPositiveButton(R.string.crop,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        sendimageData(uri, new File(path), width);
                    }
                });

        alertDialogBuilder2.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Bitmap t = null;
                // Stops without saving when the picked file cannot be decoded. The Uri is resolved
                // to a path again on the next line for resize.
                if (BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), uri)) == null) return;
                t = resize(GetfilepathfromUri.getPath(getApplicationContext(), uri), width);

                FileOutputStream out = null;
                try {

                    out = new FileOutputStream(path);

                    // The bitmap is written over any earlier file at this path.
                    t.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // The view changes only after the file has been written, so an IOException leaves
                // both the view and the earlier preview unchanged.
                theView.setImageBitmap(t);
            }
        });

        AlertDialog alertDialog2 = alertDialogBuilder2.create();
        alertDialog2.show();

    }
    /**
     * Decodes the file sampled to under 200 px. When the sampled image is taller than width, it is
     * scaled so its height equals width; otherwise the sampled size is kept. Example: a 1000 × 800
     * photo samples to 125 × 100 (inSampleSize 8); with width 116, 100 / 116 <= 1, so it stays
     * 125 × 100. An 80 × 120 image with width 100 becomes 66 × 100.
     */
    public Bitmap resize(String path, int width) {
        Bitmap bitmap = ResizeBitmapFromUri(Uri.fromFile(new File(path)), 200);
        if (width > 0 && bitmap.getWidth() > 0) {
            // Width divided by height of the sampled bitmap. For example, 125 by 100 gives 1.25.
            float now2 = (float) bitmap.getWidth() / bitmap.getHeight();

            // taller than the target: fit the height to it, otherwise keep the size
            int newWidth = bitmap.getWidth();
            int height = width;
            if ((float) bitmap.getHeight() / (float) width > 1) {
                newWidth = (int) ((float) width * now2);
            } else {
                height = (int) (bitmap.getWidth() / now2);
            }
            // The result is clamped to 1 because createScaledBitmap rejects zero sizes. For
            // example, a 1 by 150 image with width 52 gives newWidth = (int)(52 × 1/150) = 0,
            // which becomes 1.
            if (newWidth == 0) {
                newWidth = 1;
            }
            if (height == 0) {
                height = 1;
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, height, true);

        }
        return bitmap;


    }
    /**
     * Same logic as resize, but it takes a Uri directly and is used only for stickers. For
     * example, a 370 by 320 sticker samples to 185 by 160. With size 100, 160 / 100 > 1, so it
     * becomes (int)(100 × 185/160) = 115 by 100.
     */
    public Bitmap resizeSticker(Uri uri, int width) {
        Bitmap bitmap = ResizeBitmapFromUri(uri, 200);
        if (width > 0 && bitmap.getWidth() > 0) {
            float now2 = (float) bitmap.getWidth() / bitmap.getHeight();

            // taller than the target: fit the height to it, otherwise keep the size
            int newWidth = bitmap.getWidth();
            int height = width;
            if ((float) bitmap.getHeight() / (float) width > 1) {
                newWidth = (int) ((float) width * now2);
            } else {
                height = (int) (bitmap.getWidth() / now2);
            }
            // The same zero clamp as in resize, for very narrow or very flat stickers.
            if (newWidth == 0) {
                newWidth = 1;
            }
            if (height == 0) {
                height = 1;
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, height, true);

        }
        return bitmap;


    }

    /**
     * Halves the size repeatedly on a bounds-only decode to find a power-of-two inSampleSize that
     * brings both sides under maxSize. It then decodes at that sample size and returns what
     * ExifUtils.rotateBitmap makes of the file path and the bitmap.
     */
    public Bitmap ResizeBitmapFromUri(Uri uri, int maxSize) {
        Bitmap original;
        Bitmap resized = null;
        String filePath = ImageFilePath.getPath(this, uri);

        int width_tmp, height_tmp;
        int sample = 1;
        BitmapFactory.Options op;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions, so nothing is allocated for the pixels. If
        // the file cannot be read, outWidth and outHeight are -1 and no sampling happens.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        width_tmp = options.outWidth;
        height_tmp = options.outHeight;

        // Both sides must end up below maxSize. For example, 4000 by 3000 with maxSize 200 halves
        // to 2000, 1000, 500, 250 and then 125, giving sample 32 and a 125 by 93 bitmap.
        while (width_tmp >= maxSize || height_tmp >= maxSize) {
            sample *= 2;
            width_tmp /= 2;
            height_tmp /= 2;
        }
        op = new BitmapFactory.Options();
        // inSampleSize is always a power of two here, because sample starts at 1 and is only ever
        // doubled.
        op.inSampleSize = sample;
        original = BitmapFactory.decodeFile(filePath, op);
        resized = ExifUtils.rotateBitmap(filePath, original);
        return resized;
    }
    /**
     * Opens the sticker download screen with imgheight "116", the passcode icon height. The path
     * and view are stored in fields so the DOWNLOAD_STICKER result can redraw the view.
     */
    public void sendDatatoDownloadStickers(String path, ImageView theView){
        Intent n = new Intent(White3.this, Downloadstickers.class);
        n.putExtra("imgheight", "116");
        n.putExtra("imgpath", path);
        laststickerpath = path;
        imageViewSticker = theView;
        startActivityForResult(n, DOWNLOAD_STICKER);
    }
    /**
     * Variant that asks for a height of 52. It works like the others and stores the same two
     * fields.
     */
    public void sendDatatoDownloadStickers2(String path, ImageView theView){
        Intent n = new Intent(White3.this, Downloadstickers.class);
        n.putExtra("imgheight", "52");
        n.putExtra("imgpath", path);
        laststickerpath = path;
        imageViewSticker = theView;
        startActivityForResult(n, DOWNLOAD_STICKER);
    }
    /**
     * Variant that asks for a height of 82, used by the four navigation icons.
     */
    public void sendDatatoDownloadStickers3(String path, ImageView theView){
        Intent n = new Intent(White3.this, Downloadstickers.class);
        n.putExtra("imgheight", "82");
        n.putExtra("imgpath", path);
        laststickerpath = path;
        imageViewSticker = theView;
        startActivityForResult(n, DOWNLOAD_STICKER);
    }
    /**
     * Chooses the height from the file name. Names 17, 21, 22 and 23 (add, voice, back, send) get
     * 52, and any other name gets 72. This matches the finalImageWidth values set in the sticker
     * dialogs.
     */
    public void sendDatatoDownloadStickers4(String path, ImageView theView){
        Intent n = new Intent(White3.this, Downloadstickers.class);
        if ((new File(path).getName().equals(generateImageName17())) || (new File(path).getName().equals(generateImageName21())) ||
                (new File(path).getName().equals(generateImageName22()))||
                (new File(path).getName().equals(generateImageName23()))){
            n.putExtra("imgheight", "52");
        } else{
            n.putExtra("imgheight", "72");
        }
        n.putExtra("imgpath", path);
        laststickerpath = path;
        imageViewSticker = theView;
        startActivityForResult(n, DOWNLOAD_STICKER);
    }
    /**
     * Rescales the sticker at uri to the given height with resizeSticker, writes it as PNG to
     * path, and shows it in slot. In onActivityResult uri and path name the same file, so the file
     * is overwritten with its scaled copy.
     */
    public void CropNewSticker(int size,Uri uri, String path, ImageView slot){
        Bitmap t = null;
        t = resizeSticker(uri, size);

        FileOutputStream out = null;
        try {

            out = new FileOutputStream(path);
            t.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The view is updated only after the stream closes. An IOException returns early and
            // leaves the previous image in place.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        slot.setImageBitmap(t);
    }
    /**
     * Each generateImageName method returns a fixed constant name. Save paths, onCreate's load
     * paths and the name tests in sendDatatoDownloadStickers4 must all agree on these strings.
     */
    public static String generateImageName1() {
        return "password_ic_01_on.png";
    }
    public static String generateImageName2() {
        return "password_ic_02_on.png";
    }
    public static String generateImageName3() {
        return "password_ic_03_on.png";
    }
    public static String generateImageName4() {
        return "password_ic_04_on.png";
    }
    public static String generateImageName5() {
        return "password_ic_01_off.png";
    }
    public static String generateImageName6() {
        return "password_ic_02_off.png";
    }
    public static String generateImageName7() {
        return "password_ic_03_off.png";
    }
    public static String generateImageName8() {
        return "password_ic_04_off.png";
    }
    /**
     * Names 9 and 10 lack the 2 suffix. Only the CROP_Stick9 and CROP_Stick10 branches and the
     * PICK_img9 and PICK_img10 branches write them.
     */
    public static String generateImageName9() {
        return "chatroom_ic_add.png";
    }
    public static String generateImageName10() {
        return "chatroom_ic_stickers.png";
    }
    /**
     * The chat input background name, used as the output path of the fixed-size Crop in
     * sendimageData2 and by the edit button.
     */
    public static String generateImageName11() {
        return "chatroom_input_bg.png";
    }
    public static String generateImageName12() {
        return "gnb_ic_contacts.png";
    }
    public static String generateImageName13() {
        return "gnb_ic_qrcode.png";
    }
    public static String generateImageName14() {
        return "gnb_ic_shakeit.png";
    }
    public static String generateImageName15() {
        return "gnb_ic_search.png";
    }
    /**
     * The passcode background name, used by the size-200 gallery path and by the edit button.
     */
    public static String generateImageName16() {
        return "bgpassnumber.png";
    }
    /**
     * Names 17 to 23 end in 2 and are the chat-room icon files that onCreate loads.
     * sendDatatoDownloadStickers4 compares against names 17, 21, 22 and 23 to choose the 52 px
     * height.
     */
    public static String generateImageName17() {
        return "chatroom_ic_add2.png";
    }
    public static String generateImageName18() {
        return "chatroom_ic_camera2.png";
    }
    public static String generateImageName19() {
        return "chatroom_ic_photo2.png";
    }
    public static String generateImageName20() {
        return "chatroom_ic_stickers2.png";
    }
    public static String generateImageName21() {
        return "chatroom_ic_voice2.png";
    }
    public static String generateImageName22() {
        return "chatroom_ic_backbutton2.png";
    }
    public static String generateImageName23() {
        return "chatroom_ic_sendbutton2.png";
    }
}
