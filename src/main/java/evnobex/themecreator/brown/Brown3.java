/*
 * Lets the user replace a set of theme images kept as fixed PNG files under
 * ThemeCreator/Brown/images on external storage: passcode icons, a passcode background, two chat
 * bubbles, chat-room icons, an input bar and four menu icons. onCreate loads the preview
 * ImageViews from those files and shows a placeholder drawable when a file cannot be decoded. A
 * click on a preview opens a dialog whose buttons start a sticker chooser, the gallery, a sticker
 * or bubble downloader, or an image editor. Before most launches the target path and view are
 * stored in fields. onActivityResult reads them back to resize, crop or copy the returned image
 * over the fixed file and refresh the preview.
 */
package evnobex.themecreator.brown;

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

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Implements View.OnClickListener so every preview shares the single onClick below, which tells
 * them apart by view id. It also implements IFolderItemListener so the FolderLayout browser can
 * report clicked files and unreadable folders back to this activity.
 */
public class Brown3 extends AppCompatActivity implements View.OnClickListener,IFolderItemListener {

    /**
     * Request codes for gallery picks. Every result reaches the one onActivityResult, which tells
     * the slot apart only by this number. Each code here must therefore stay distinct from the
     * others and from the CROP_Stick, CHOOSE_STICKER, DOWNLOAD_STICKER, CROP_IMAGE and
     * Download_BUBBLECHAT values. The number in each name maps to the generateImageName method
     * with the same number in the result handler; for example, PICK_img12 writes
     * generateImageName12().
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
    /**
     * Bubble picks. Their results are copied byte for byte onto the fixed .9.png bubble files
     * instead of going through CropOrNot, so nothing resizes or re-encodes them.
     */
    final int PICK_PUBBLE1 = 117;
    final int PICK_PUBBLE2 = 118;
    /**
     * Chat-room icon picks. In onActivityResult they map, in order, to the files named by
     * generateImageName17 through generateImageName23. The target size is 72 px for camera, album
     * and sticker and 52 px for the others.
     */
    final int PICK_chatadd = 119;
    final int PICK_chatcamera = 120;
    final int PICK_chatalbum = 121;
    final int PICK_chatsticker = 122;
    final int PICK_chatvoid = 123;
    final int PICK_chatbackbutton = 124;
    final int PICK_chatsendmessage = 125;



    /**
     * Most of these previews are bound in onCreate, which also registers this activity as their
     * click listener. The dialog handlers then pass them along as the slot that receives the
     * finished image, so a view must be bound before a result can refresh it.
     */
    ImageView pass1,pass2,pass3,pass4,pass5,pass6,pass7,pass8,chatadd,chatcamera,chatalbum,chatsticker,chatvoid,
            chatbackbutton,chatsendmessage
    ,chatinputtext,chatroomadd,chatroomsticker,bgpassnum,Invite,QRcode, Shakeit, Search;
    /**
     * Previews for the received and sent bubbles. Unlike the icons, their files keep a .9.png
     * name. Their dialogs offer delete, a bubble downloader and a raw gallery copy instead of the
     * sticker routes.
     */
    ImageView chat1,chat2;
    /**
     * Fully qualified class name of this activity, sent as the "getac" extra to the editor, crop
     * and bubble screens.
     */
    String activityname;
    /**
     * Folder browser bound in onCreate. It calls OnFileClicked and OnCannotFileRead on this
     * activity.
     */
    FolderLayout localFolders;
    /**
     * Panel that holds the browser. It starts hidden, and after onCreate only showFolder and
     * hideFolder change its visibility.
     */
    RelativeLayout Folder;
    /**
     * Large preview and path label that OnFileClicked fills in for the file picked in the browser.
     */
    ImageView folderview;
    TextView pathview;
    /**
     * The show and hide toggles for the folder panel, plus the two buttons that navigate to
     * earlier screens.
     */
    ImageButton show_Folder,hide_Folder,imgPrev,imgPrev4;

    /**
     * Destination path for the sticker chooser. The dialog sets it together with
     * StickerChooser.setStickerpath just before startActivityForResult(CHOOSE_STICKER). The
     * CHOOSE_STICKER case reads it back to resize that same file in place.
     */
    String filnalSticker_path;
    /**
     * Slot that receives the finished image. Both the sticker route and the gallery route set it,
     * because the CROP_IMAGE case refreshes this view and not the slot that was passed to
     * CropOrNot.
     */
    ImageView finalButton_sticker;
    /**
     * Target size handed to resizeSticker for a chosen sticker; resizeSticker uses it as the
     * maximum height of the result. The dialogs use 100 for passcode icons, 82 for menu icons, 72
     * for the camera, album and sticker icons, and 52 for the remaining chat-room icons.
     */
    int finalImageWidth;



    /**
     * Request codes for results that carry the cropped bitmap in the "data" extra. In the
     * RESULT_OK block each one is tied to one preview, one output file and a fixed square size.
     * The names skip 11, so from CROP_Stick12 onward each value is one less than the number in its
     * name; for example, CROP_Stick12 is 1011.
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
     * Each serves both as the request code and as the result code that the switch in
     * onActivityResult expects back. A RESULT_OK result for these requests therefore does nothing.
     */
    public static final int CHOOSE_STICKER = 8888;
    public static final int DOWNLOAD_STICKER = 9999;
    /**
     * Target file and view for the latest sticker download. The sendDatatoDownloadStickers methods
     * set them and the DOWNLOAD_STICKER case reads them.
     */
    String laststickerpath;
    ImageView imageViewSticker;

    
    //new utils
    private Uri picUri;
    /**
     * Bitmap taken from the "data" extra in a CROP_Stick case, then shown and saved by
     * setBitmasave. When the result carries no extras, the field keeps whatever bitmap it held
     * before.
     */
    Bitmap thePic;
    /**
     * Request code for the Crop screen. sendimageData and sendimageData2 also copy it into
     * Crop.CROP_IMAGE before launch. The switch acts only when the result code equals this value.
     */
    static final int CROP_IMAGE = 6666;
    /**
     * Request code, and expected result code, for the bubble downloaders. It is copied into
     * BubbleReceiveweb or BubbleSendweb before each launch.
     */
    public static final int Download_BUBBLECHAT = 7777;
    /**
     * File to reload when a crop or bubble download returns. sendimageData, sendimageData2 and the
     * bubble download buttons set it. Only the Download_BUBBLECHAT case clears it, so after a crop
     * it keeps the last crop target.
     */
    String CurrentPath;
    /**
     * View that the Download_BUBBLECHAT case refreshes. Only the bubble download buttons set it,
     * always together with CurrentPath, so the two fields describe the same launch.
     */
    ImageView CurrentButton;


    // admob and startapp
    @SuppressLint("WrongConstant")
    @Override

    //onCreate
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, because each lookup searches the
        // inflated layout. Every later step, from ad setup to loading the previews, relies on
        // those views being non-null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brown3);


        // The StartApp banner and its container start hidden. They appear only from the ad failure
        // callback below, so once loading settles at most one banner is showing.
        final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
        final Banner banner = (Banner) findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);






        // The Google Mobile Ads view is made visible at once and the listener decides the final
        // state. A loaded ad keeps it and hides the fallback; a failed load hides it and shows the
        // StartApp banner.
        final AdView adView = (AdView) findViewById(R.id.adView); //ADView
        adView.loadAd(new AdRequest.Builder().build() );
        adView.setVisibility(View.VISIBLE);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failed: hide the ad view, then call showBanner on the fallback before
                // making it and its container visible.
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdLoaded() {
                // Loaded: hide the fallback banner and its container in case an earlier failure
                // had shown them.
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }
        });







        // getName yields the fully qualified runtime class name, here
        // evnobex.themecreator.brown.Brown3. The other screens receive it as the "getac" extra.
        activityname = getClass().getName();


        // The browser reports back through this activity's IFolderItemListener methods. It starts
        // at a fixed stickers directory inside another package's Android data folder on external
        // storage. The panel that holds it starts hidden.
        localFolders = (FolderLayout) this.findViewById(R.id.localfolders);
        localFolders.setIFolderItemListener(Brown3.this);
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");
        Folder = (RelativeLayout) findViewById(R.id.Folder);
        Folder.setVisibility(View.GONE);
        folderview = (ImageView) findViewById(R.id.folderview);
        pathview = (TextView) findViewById(R.id.pathview);


        //set Button folderview show/hide
        show_Folder = (ImageButton) this.findViewById(R.id.showFolder);
        // The hide toggle starts hidden because the panel does. showFolder and hideFolder flip the
        // panel and both toggles together, so exactly one toggle shows at a time.
        hide_Folder = (ImageButton) this.findViewById(R.id.hideFolder);
        hide_Folder.setVisibility(View.GONE);

        show_Folder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showFolder();
            }
        });

        hide_Folder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideFolder();
            }
        });


        //set Button Previous
        imgPrev = (ImageButton) this.findViewById(R.id.Butprev2);
        // Goes back to Brown2 by starting it with FLAG_ACTIVITY_CLEAR_TOP and
        // FLAG_ACTIVITY_CLEAR_TASK, rather than by finishing this activity.
        imgPrev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Brown3.this, Brown2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        imgPrev4 = (ImageButton) this.findViewById(R.id.Butprev4);
        // The second back button goes to Brownbackground with the same flags.
        imgPrev4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Brown3.this, Brownbackground.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });



        // Binds the eight passcode previews and routes their clicks to the shared onClick. The
        // branch for each id opens the sticker, gallery and download dialog for the matching file.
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
        // Passcode background. Its dialog offers only the gallery and the editor.
        bgpassnum = (ImageView)findViewById(R.id.bgpassnum);
        bgpassnum.setOnClickListener(this);

        // Chat-room icon previews. Each has its own sticker, gallery and download dialog in
        // onClick.
        chatadd = (ImageView)findViewById(R.id.chatadd);
        chatadd.setOnClickListener(this);
        chatcamera = (ImageView)findViewById(R.id.chatcamera);
        chatcamera.setOnClickListener(this);
        chatalbum = (ImageView) findViewById(R.id.chatalbum);
        chatalbum.setOnClickListener(this);
        chatsticker = (ImageView) findViewById(R.id.chatsticker);
        chatsticker.setOnClickListener(this);
        chatvoid = (ImageView) findViewById(R.id.chatvoid);
        chatvoid.setOnClickListener(this);
        chatbackbutton =(ImageView) findViewById(R.id.chatbackbutton);
        chatbackbutton.setOnClickListener(this);
        chatsendmessage  = (ImageView) findViewById(R.id.chatsendmessage);
        chatsendmessage.setOnClickListener(this);
        chat1 = (ImageView)findViewById(R.id.chat1);
        chat1.setOnClickListener(this);
        // decodeFile returns null when the file is missing or cannot be decoded. The null is set
        // first and then replaced by the placeholder drawable. Every preview below repeats this
        // pattern, so a slot with no saved file shows the placeholder.
        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_rec_normal.9.png");
        chat1.setImageBitmap(bitmap);
        if (bitmap == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chat1.setImageBitmap(bm);
        }

        chat2 = (ImageView)findViewById(R.id.chat2);
        chat2.setOnClickListener(this);
        // Sent-bubble file. The same literal path appears in the chat2 delete, download and
        // gallery-copy handlers, so all of these must change together.
        Bitmap bitmap2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_send_normal.9.png");
        chat2.setImageBitmap(bitmap2);
        if (bitmap2 == null) {
            Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chat2.setImageBitmap(bm2);
        }

        // Input-bar preview. A gallery pick for it goes through the fixed 720x112 crop in
        // sendimageData2.
        chatinputtext = (ImageView)findViewById(R.id.chatinputtext);
        chatinputtext.setOnClickListener(this);

        // The four menu icons. Each is tied to one of generateImageName12 through 15 and to an 82
        // px target.
        Invite = (ImageView)findViewById(R.id.Invite);
        Invite.setOnClickListener(this);
        QRcode = (ImageView)findViewById(R.id.QRcode);
        QRcode.setOnClickListener(this);
        Shakeit = (ImageView)findViewById(R.id.Shakeit);
        Shakeit.setOnClickListener(this);
        Search = (ImageView)findViewById(R.id.Search);
        Search.setOnClickListener(this);


        // pass1 to pass4 show the "_on" icons 01 to 04, and pass5 to pass8 show the "_off" icons
        // 01 to 04. So passN, for N from 5 to 8, loads icon N-4; for example, pass6 loads
        // password_ic_02_off.png. These literals must match generateImageName1 to 8.
        Bitmap bmpass1 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_01_on.png");
        pass1.setImageBitmap(bmpass1);
        if (bmpass1 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass1.setImageBitmap(bm);
        }

        Bitmap bmpass2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_02_on.png");
        pass2.setImageBitmap(bmpass2);
        if (bmpass2 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass2.setImageBitmap(bm);
        }

        Bitmap bmpass3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_03_on.png");
        pass3.setImageBitmap(bmpass3);
        if (bmpass3 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass3.setImageBitmap(bm);
        }

        Bitmap bmpass4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_04_on.png");
        pass4.setImageBitmap(bmpass4);
        if (bmpass4 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass4.setImageBitmap(bm);
        }

        // Start of the "_off" set, which generateImageName5 to 8 also name.
        Bitmap bmpass5 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_01_off.png");
        pass5.setImageBitmap(bmpass5);
        if (bmpass5 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass5.setImageBitmap(bm);
        }

        Bitmap bmpass6 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_02_off.png");
        pass6.setImageBitmap(bmpass6);
        if (bmpass6 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass6.setImageBitmap(bm);
        }

        Bitmap bmpass7 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_03_off.png");
        pass7.setImageBitmap(bmpass7);
        if (bmpass7 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass7.setImageBitmap(bm);
        }

        Bitmap bmpass8 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/password_ic_04_off.png");
        pass8.setImageBitmap(bmpass8);
        if (bmpass8 == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            pass8.setImageBitmap(bm);
        }



        // Loaded from the same name that generateImageName11 returns, so a crop saved there
        // appears here the next time onCreate runs.
        Bitmap bmchatinput =  BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_input_bg.png");
        chatinputtext.setImageBitmap(bmchatinput);
        if (bmchatinput == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatinputtext.setImageBitmap(bm);
        }

        // Menu icon files, matching generateImageName12 to generateImageName15 in order: contacts,
        // QR code, shake and search.
        Bitmap bmtainvite = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/gnb_ic_contacts.png");
        Invite.setImageBitmap(bmtainvite);
        if (bmtainvite == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            Invite.setImageBitmap(bm);
        }


        Bitmap bmQRcodeimage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/gnb_ic_qrcode.png");
        QRcode.setImageBitmap(bmQRcodeimage);
        if (bmQRcodeimage == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            QRcode.setImageBitmap(bm);
        }

        Bitmap bmShakeitimage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/gnb_ic_shakeit.png");
        Shakeit.setImageBitmap(bmShakeitimage);
        if (bmShakeitimage == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            Shakeit.setImageBitmap(bm);
        }

        Bitmap bmSearchimage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/gnb_ic_search.png");
        Search.setImageBitmap(bmSearchimage);
        if (bmSearchimage == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            Search.setImageBitmap(bm);
        }


        // Passcode background. This is the file that generateImageName16 names and that PICK_img16
        // results write.
        Bitmap bmpassnum = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/bgpassnumber.png");
        bgpassnum.setImageBitmap(bmpassnum);
        if (bmpassnum == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            bgpassnum.setImageBitmap(bm);
        }

        // The chat-room icons load the file names with the "2" suffix. These match
        // generateImageName17 to generateImageName23 in the same order as the PICK_chat request
        // codes.
        Bitmap bmchatadd = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_add2.png");
        chatadd.setImageBitmap(bmchatadd);
        if (bmchatadd == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatadd.setImageBitmap(bm);
        }

        Bitmap bmchatcamera = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_camera2.png");
        chatcamera.setImageBitmap(bmchatcamera);
        if (bmchatcamera == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatcamera.setImageBitmap(bm);
        }

        Bitmap bmchatalbum = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_photo2.png");
        chatalbum.setImageBitmap(bmchatalbum);
        if (bmchatalbum == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatalbum.setImageBitmap(bm);
        }

        Bitmap bmchatsticker = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_stickers2.png");
        chatsticker.setImageBitmap(bmchatsticker);
        if (bmchatsticker == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatsticker.setImageBitmap(bm);
        }

        Bitmap bmchatvoid = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_voice2.png");
        chatvoid.setImageBitmap(bmchatvoid);
        if (bmchatvoid == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatvoid.setImageBitmap(bm);
        }

        Bitmap bmchatbackbutton = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_backbutton2.png");
        chatbackbutton.setImageBitmap(bmchatbackbutton);
        if (bmchatbackbutton == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatbackbutton.setImageBitmap(bm);
        }

        // Last preview to be loaded. onCreate sets up no state beyond the views and the folder
        // browser.
        Bitmap bmchatsendmessage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_ic_sendbutton2.png");
        chatsendmessage.setImageBitmap(bmchatsendmessage);
        if (bmchatsendmessage == null) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            chatsendmessage.setImageBitmap(bm);
        }


    }

    /**
     * Dispatches by view id through one if-else chain. Each branch only builds and shows a dialog,
     * and nothing is read or written until a dialog button starts another activity, so dismissing
     * a dialog leaves every field unchanged. There are three dialog shapes: sticker chooser,
     * gallery and download for icons; delete, download and gallery for bubbles; gallery and editor
     * for the input bar and passcode background.
     */
    @Override
    public void onClick(View v) {
        // Passcode icon 1. The branches for pass2 to pass8 differ only in the view, the
        // generateImageName number and the PICK request code.
        if (v.getId() == R.id.pass1) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The destination path reaches StickerChooser through its static
                            // setStickerpath field rather than an intent extra. It is copied into
                            // filnalSticker_path, and finalButton_sticker is set, so the
                            // CHOOSE_STICKER case knows which file to resize and which view to
                            // refresh. All of these must be set before startActivityForResult.
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName1();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass1;
                            // The sticker route limits passcode icons to a 100 px height. The
                            // gallery route for the same slot uses 116, and the download route
                            // requests "116".
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // CropOrNot later receives pass1 directly. If the user then takes the
                            // crop route, however, the CROP_IMAGE case refreshes
                            // finalButton_sticker instead, so it is set here first.
                            finalButton_sticker = pass1;
                           chooseImagefromGallery(PICK_img1);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Download route: sendDatatoDownloadStickers records the target path
                            // and view, then asks the downloader for a 116 px height.
                            String packpath = getFolderPath() + "/"+generateImageName1();
                            sendDatatoDownloadStickers(packpath, pass1);
                        }
                    });
            // Built and shown at once. Because setCancelable(true) was set, a back press or an
            // outside tap dismisses the dialog with no side effect.
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.pass2) {
            // Same three routes for passcode icon 2, which writes password_ic_02_on.png through
            // PICK_img2.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName2();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass2;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = pass2;
                            chooseImagefromGallery(PICK_img2);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/" + generateImageName2();
                            sendDatatoDownloadStickers(packpath, pass2);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.pass3) {
            // Passcode icon 3, which writes password_ic_03_on.png through PICK_img3.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName3();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass3;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = pass3;
                            chooseImagefromGallery(PICK_img3);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName3();
                            sendDatatoDownloadStickers(packpath, pass3);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.pass4) {
            // Passcode icon 4, the last of the "_on" set.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName4();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass4;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = pass4;
                            chooseImagefromGallery(PICK_img4);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName4();
                            sendDatatoDownloadStickers(packpath, pass4);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.pass5) {
            // pass5 writes the first "_off" icon, password_ic_01_off.png, even though its name
            // carries a 5.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName5();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass5;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = pass5;
                            chooseImagefromGallery(PICK_img5);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName5();
                            sendDatatoDownloadStickers(packpath, pass5);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.pass6) {
            // pass6 writes password_ic_02_off.png through PICK_img6.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName6();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass6;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            
                            finalButton_sticker = pass6;
                            chooseImagefromGallery(PICK_img6);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName6();
                            sendDatatoDownloadStickers(packpath, pass6);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.pass7) {
            // pass7 writes password_ic_03_off.png through PICK_img7.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName7();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass7;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = pass7;
                            chooseImagefromGallery(PICK_img7);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName7();
                            sendDatatoDownloadStickers(packpath, pass7);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.pass8) {
            // pass8 writes password_ic_04_off.png, the last passcode icon.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName8();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass8;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = pass8;
                            chooseImagefromGallery(PICK_img8);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName8();
                            sendDatatoDownloadStickers(packpath, pass8);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.chat1) {
            // Received bubble. The dialog message carries the nine-patch notice, and the delete
            // button opens a second dialog to confirm before anything is removed.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setMessage(getString(R.string.bubbleninepatch)).setCancelable(true)
                    .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirmation dialog. Only its OK button touches the file; Cancel
                            // just dismisses it.
                            AlertDialog.Builder deletebuilder = new AlertDialog.Builder(Brown3.this);
                            deletebuilder.setTitle((getString(R.string.delete)) +"?");
                            deletebuilder.setIcon(R.drawable.edit_delete_btn);
                            deletebuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // When the file exists it is deleted and the preview is reset
                                    // to the placeholder. When it is absent, only a toast appears
                                    // and the preview stays as it is.
                                    String path = Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_rec_normal.9.png";
                                    File file = new File(path);
                                    if (file.exists()) { file.delete();
                                    chat1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.addbrown));
                                    }
                                    else { Toast.makeText(getApplicationContext(), "No File :( ", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog mAlertDialog = deletebuilder.create();
                            mAlertDialog.show();
                        }
                    })
                    .setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // CurrentButton and CurrentPath are set before launch so the
                            // Download_BUBBLECHAT case can reload this file into chat1. Copying
                            // Download_BUBBLECHAT into BubbleReceiveweb gives that screen the code
                            // the switch expects as its result.
                            String orgfile = Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_rec_normal.9.png";
                            Context mContext = Brown3.this;
                            Intent intent = new Intent( mContext , BubbleReceiveweb.class);
                            intent.putExtra("imgpath",orgfile);
                            intent.putExtra("getac",activityname);
                            CurrentButton = chat1;
                            CurrentPath = orgfile;
                            BubbleReceiveweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                            startActivityForResult(intent, Download_BUBBLECHAT);
                        }
                    })
                    .setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Raw gallery pick. PICK_PUBBLE1 results are copied byte for byte,
                            // with no crop-or-resize choice.
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                            photoPickerIntent.setType("image/*");
                            Intent chooser = Intent.createChooser(photoPickerIntent, "choose image");
                            startActivityForResult(chooser, PICK_PUBBLE1);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.chat2) {
            // Sent bubble. It mirrors chat1 but targets the sent-bubble file and BubbleSendweb.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setMessage(getString(R.string.bubbleninepatch)).setCancelable(true)
                    .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AlertDialog.Builder deletebuilder = new AlertDialog.Builder(Brown3.this);
                            deletebuilder.setTitle((getString(R.string.delete)) +"?");
                            deletebuilder.setIcon(R.drawable.edit_delete_btn);
                            deletebuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    
                                    // Same delete rule as the received bubble: delete and reset
                                    // the preview if the file exists, otherwise show a toast.
                                    String path = Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_send_normal.9.png";
                                    File file = new File(path);
                                    if (file.exists()) { file.delete();
                                        chat2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.addbrown));
                                    }
                                    else { Toast.makeText(getApplicationContext(), "No File :( ", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog mAlertDialog = deletebuilder.create();
                            mAlertDialog.show();
                        }
                    })
                    .setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String orgfile = Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_send_normal.9.png";
                            Context mContext = Brown3.this;
                            // Same download route as chat1, but through BubbleSendweb, recording
                            // chat2 and the sent-bubble path for the Download_BUBBLECHAT case.
                            Intent intent = new Intent( mContext , BubbleSendweb.class);
                            intent.putExtra("imgpath",orgfile);
                            intent.putExtra("getac",activityname);
                            CurrentButton = chat2;
                            CurrentPath = orgfile;
                            BubbleSendweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                            startActivityForResult(intent, Download_BUBBLECHAT);
                        }
                    })
                    .setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                            photoPickerIntent.setType("image/*");
                            Intent chooser = Intent.createChooser(photoPickerIntent, "choose image");
                            startActivityForResult(chooser, PICK_PUBBLE2);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        }
        else if (v.getId() == R.id.chatinputtext) {
            // Input bar. There is no sticker route and no crop-or-not choice: a gallery pick goes
            // straight to the fixed 720x112 crop through PICK_img11.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The CROP_IMAGE case refreshes finalButton_sticker, so setting it
                            // here is what updates the input-bar preview after the crop.
                            finalButton_sticker = chatinputtext;
                            chooseImagefromGallery(PICK_img11);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Editor route: opens EditActivity on the absolute path of the current
                            // input-bar file. It uses startActivity, so this route sends no result
                            // to onActivityResult.
                            String imgpath = new File(getFolderPath()+"/"+generateImageName11()).getAbsolutePath();
                            Intent intent = new Intent( Brown3.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath",imgpath);
                            intent.putExtra("getac",activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        } else if (v.getId() == R.id.Invite) {

                // Menu icon for contacts. All three routes use 82 px, and
                // sendDatatoDownloadStickers3 requests "82".
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName12();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = Invite;
                                finalImageWidth = 82;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finalButton_sticker = Invite;
                                chooseImagefromGallery(PICK_img12);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName12();
                                sendDatatoDownloadStickers3(packpath, Invite);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        }else if (v.getId() == R.id.QRcode) {

            // QR code menu icon, which uses generateImageName13 and PICK_img13 at 82 px.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName13();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = QRcode;
                            finalImageWidth = 82;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = QRcode;
                            chooseImagefromGallery(PICK_img13);
                        }
                    })

                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String packpath = getFolderPath() + "/"+generateImageName13();
                            sendDatatoDownloadStickers3(packpath, QRcode);



                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();

        } else if (v.getId() == R.id.Shakeit) {


                // Shake menu icon, which uses generateImageName14 and PICK_img14 at 82 px.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName14();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = Shakeit;
                                finalImageWidth = 82;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finalButton_sticker = Shakeit;
                                chooseImagefromGallery(PICK_img14);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName14();
                                sendDatatoDownloadStickers3(packpath, Shakeit);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        } else if (v.getId() == R.id.Search) {

                // Search menu icon, which uses generateImageName15 and PICK_img15 at 82 px.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName15();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = Search;
                                finalImageWidth = 82;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finalButton_sticker = Search;
                                chooseImagefromGallery(PICK_img15);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName15();
                                sendDatatoDownloadStickers3(packpath, Search);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        }
        else if (v.getId() == R.id.bgpassnum) {
            // Passcode background: gallery or editor only. A gallery pick goes to CropOrNot with
            // size 200; the PICK_img16 case explains what that size means after subsampling.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finalButton_sticker = bgpassnum;
                            chooseImagefromGallery(PICK_img16);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Same editor route as the input bar, on bgpassnumber.png.
                            String imgpath = new File(getFolderPath()+"/"+generateImageName16()).getAbsolutePath();
                            Intent intent = new Intent( Brown3.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath",imgpath);
                            intent.putExtra("getac",activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert1 = alert.create();
            alert1.show();
        }
        else if (v.getId() == R.id.chatadd) {

                // Add icon: 52 px on the sticker route. sendDatatoDownloadStickers4 also picks
                // "52" for this file name, so all three routes agree.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)

                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName17();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = chatadd;
                                finalImageWidth = 52;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finalButton_sticker = chatadd;
                                chooseImagefromGallery(PICK_chatadd);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName17();

                                sendDatatoDownloadStickers4(packpath, chatadd);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        }

        else if (v.getId() == R.id.chatcamera) {

         // Camera icon: 72 px. sendDatatoDownloadStickers4 picks "72" because
         // chatroom_ic_camera2.png is not one of its 52 px names.
         AlertDialog.Builder alert = new AlertDialog.Builder(this);
         alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                 .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                         StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName18();
                         filnalSticker_path = StickerChooser.setStickerpath;
                         finalButton_sticker = chatcamera;
                         finalImageWidth = 72;
                         startActivityForResult(intent, CHOOSE_STICKER);
                     }
                 })
                 .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {

                         finalButton_sticker = chatcamera;
                         chooseImagefromGallery(PICK_chatcamera);
                     }
                 })

                 .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                         String packpath = getFolderPath() + "/"+generateImageName18();
                         sendDatatoDownloadStickers4(packpath, chatcamera);



                     }
                 });
         AlertDialog alert1 = alert.create();
         alert1.show();

}

        else if (v.getId() == R.id.chatalbum) {

             // Album icon: 72 px on every route, writing chatroom_ic_photo2.png.
             AlertDialog.Builder alert = new AlertDialog.Builder(this);
             alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                     .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                             StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName19();
                             filnalSticker_path = StickerChooser.setStickerpath;
                             finalButton_sticker = chatalbum;
                             finalImageWidth = 72;
                             startActivityForResult(intent, CHOOSE_STICKER);
                         }
                     })
                     .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int id) {
                             
                             finalButton_sticker = chatalbum;
                             chooseImagefromGallery(PICK_chatalbum);
                         }
                     })

                     .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int id) {
                             String packpath = getFolderPath() + "/"+generateImageName19();

                             sendDatatoDownloadStickers4(packpath, chatalbum);



                         }
                     });
             AlertDialog alert1 = alert.create();
             alert1.show();

         }
        else if (v.getId() == R.id.chatsticker) {

                // Sticker icon: 72 px, which matches the size the PICK_chatsticker case passes to
                // CropOrNot.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)

                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName20();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = chatsticker;
                                finalImageWidth = 72;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                finalButton_sticker = chatsticker;
                                chooseImagefromGallery(PICK_chatsticker);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName20();

                                sendDatatoDownloadStickers4(packpath, chatsticker);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        }
        else if (v.getId() == R.id.chatvoid) {

              // Voice icon: 52 px. Its file name is one of the four that
              // sendDatatoDownloadStickers4 maps to "52".
              AlertDialog.Builder alert = new AlertDialog.Builder(this);
              alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                      .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                              Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                              StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName21();
                              filnalSticker_path = StickerChooser.setStickerpath;
                              finalButton_sticker = chatvoid;
                              finalImageWidth = 52;
                              startActivityForResult(intent, CHOOSE_STICKER);
                          }
                      })
                      .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int id) {
                              finalButton_sticker = chatvoid;
                              chooseImagefromGallery(PICK_chatvoid);
                          }
                      })

                      .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int id) {
                              String packpath = getFolderPath() + "/"+generateImageName21();

                              sendDatatoDownloadStickers4(packpath, chatvoid);



                          }
                      });
              AlertDialog alert1 = alert.create();
              alert1.show();

        }

        else if (v.getId() == R.id.chatbackbutton) {

                // Back-button icon: 52 px on every route.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName22();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = chatbackbutton;
                                finalImageWidth = 52;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finalButton_sticker = chatbackbutton;
                                chooseImagefromGallery(PICK_chatbackbutton);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName22();

                                sendDatatoDownloadStickers4(packpath, chatbackbutton);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        }

        else if (v.getId() == R.id.chatsendmessage) {

                // Send-button icon: 52 px. This is the last branch; a click from any other view id
                // passes through the chain with no action.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                        .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),  StickerChooser.class);
                                StickerChooser.setStickerpath = getFolderPath() +"/"+generateImageName23();
                                filnalSticker_path = StickerChooser.setStickerpath;
                                finalButton_sticker = chatsendmessage;
                                finalImageWidth = 52;
                                startActivityForResult(intent, CHOOSE_STICKER);
                            }
                        })
                        .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finalButton_sticker = chatsendmessage;
                                chooseImagefromGallery(PICK_chatsendmessage);
                            }
                        })

                        .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String packpath = getFolderPath() + "/"+generateImageName23();

                                sendDatatoDownloadStickers4(packpath, chatsendmessage);



                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

        }



    }



    /**
     * Works in two stages. The first runs only for RESULT_OK and handles the CROP_Stick and PICK
     * codes. The switch then handles codes for which the launched screen is expected to return the
     * request code itself as the result code. RESULT_OK is -1 and those codes are positive, so for
     * any one result at most one stage does work.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns RESULT_CANCELED, skips this block and reaches the switch, which
        // has no case acting on it.
        if (resultCode == RESULT_OK) {
            // CROP_Stick cases: the cropped bitmap from the "data" extra goes into thePic.
            // setBitmasave then shows it and saves a 116x116 PNG over the passcode icon file.
            if (requestCode == CROP_Stick) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // When extras is null, thePic is not reassigned, so setBitmasave below works
                    // with the bitmap from an earlier result.
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                // The preview is looked up by id rather than through the field. Both refer to the
                // same view once onCreate has run.
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass1);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName1(), 116, 116);

            }

            // The CROP_Stick2 to CROP_Stick8 cases repeat this for passcode icons 2 to 8, each at
            // 116x116.
            if (requestCode == CROP_Stick2) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass2);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName2(), 116, 116);
            }

            if (requestCode == CROP_Stick3) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass3);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName3(), 116, 116);
            }

            if (requestCode == CROP_Stick4) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass4);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName4(), 116, 116);
            }

            if (requestCode == CROP_Stick5) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass5);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName5(), 116, 116);
            }

            if (requestCode == CROP_Stick6) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass6);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName6(), 116, 116);
            }

            if (requestCode == CROP_Stick7) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass7);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName7(), 116, 116);
            }

            if (requestCode == CROP_Stick8) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.pass8);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName8(), 116, 116);
            }

            // CROP_Stick9 and CROP_Stick10 save 52x52 PNGs under generateImageName9 and
            // generateImageName10.
            if (requestCode == CROP_Stick9) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatadd);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName9(), 52,52);
            }

            if (requestCode == CROP_Stick10) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatsticker);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName10(), 52,52);
            }


            // CROP_Stick12 to CROP_Stick15 save the four menu icons at 82x82.
            if (requestCode == CROP_Stick12) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.Invite);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName12(), 82,82);
            }


            if (requestCode == CROP_Stick13) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.QRcode);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName13(), 82,82);
            }

            if (requestCode == CROP_Stick14) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.Shakeit);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName14(), 82,82);
            }

            if (requestCode == CROP_Stick15) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.Search);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName15(), 82,82);
            }

            // CROP_Stick16 to CROP_Stick22 cover the chat-room icons with generateImageName17 to
            // 23. The camera, album and sticker icons are saved at 72x72 and the rest at 52x52.
            if (requestCode == CROP_Stick16) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatadd);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName17(), 52,52);
            }

            if (requestCode == CROP_Stick17) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatcamera);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName18(), 72,72);
            }

            if (requestCode == CROP_Stick18) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatalbum);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName19(), 72,72);
            }

            if (requestCode == CROP_Stick19) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatsticker);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName20(), 72,72);
            }

            if (requestCode == CROP_Stick20) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatvoid);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName21(), 52,52);
            }

            if (requestCode == CROP_Stick21) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatbackbutton);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName22(), 52,52);
            }

            if (requestCode == CROP_Stick22) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                ImageView bitmapImageView = (ImageView) findViewById(R.id.chatsendmessage);
                setBitmasave(bitmapImageView, getFolderPath() + "/" +
                        generateImageName23(), 52,52);
            }

            // Gallery result: data.getData() is the Uri of the picked image. It is handed to
            // CropOrNot with the destination file, the preview and the 116 px target. If data is
            // null, the call throws inside the try and the exception is only printed.
            if (requestCode == PICK_img1) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName1(), pass1, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // PICK_img2 to PICK_img8 follow the same pattern for passcode icons 2 to 8, each with
            // a 116 px target.
            if (requestCode == PICK_img2) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName2(), pass2, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img3) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName3(), pass3, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img4) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName4(), pass4, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img5) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName5(), pass5, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img6) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName6(), pass6, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img7) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName7(), pass7, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img8) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+ generateImageName8(), pass8, 116);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img9) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName9(), chatroomadd, 52);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img10) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName10(), chatroomsticker, 52);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Input bar: skips CropOrNot and goes straight to the fixed 720x112 crop. Its
            // CROP_IMAGE result refreshes finalButton_sticker, which the dialog set to
            // chatinputtext.
            if (requestCode == PICK_img11) {
                try {
                    Uri selectedImage = data.getData();
                    String addidcon = getFolderPath() +"/"+generateImageName11();
                    sendimageData2(selectedImage, new File(addidcon));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Menu icon picks pass 82 to CropOrNot, which becomes an 82x82 crop or a resize capped
            // at 82 px height.
            if (requestCode == PICK_img12) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName12(), Invite, 82);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img13) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName13(), QRcode, 82);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img14) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName14(), Shakeit, 82);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_img15) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName15(), Search, 82);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Size 200 meets the 200 px subsampling in ResizeBitmapFromUri. After subsampling, an
            // image is normally under 200 px on each side, so resize takes its else branch and
            // keeps the subsampled size; for example, a 1000x600 photo stays 125x75. On the crop
            // route, 200 becomes a 200x200 crop.
            if (requestCode == PICK_img16) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName16(), bgpassnum, 200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Bubble gallery result: ImageFilePath.getPath turns the Uri into a file path, and a
            // null path ends the branch with nothing written. The copy uses a 1 KiB buffer.
            // try-with-resources closes both streams even when a read or write throws.
            if (requestCode == PICK_PUBBLE1) {
                try {
                    Uri selectedImageUrl = data.getData();
                    String path = ImageFilePath.getPath(getApplicationContext(),selectedImageUrl);
                    if(path != null) {
                        try {
                            try (InputStream in = new FileInputStream(path);
                                 OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_rec_normal.9.png"))) {
                            // Transfer bytes from in to out
                            byte[] buf = new byte[1024];
                            int len;
                            // read returns -1 at the end of the stream, which ends the loop. Each
                            // pass writes exactly the len bytes just read, so a short final chunk
                            // is not padded.
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                            }
                        } catch (FileNotFoundException e) {
                            Log.e("tag", e.getMessage());
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        } finally {
                            // The finally block reloads chat1 from disk whether or not the copy
                            // succeeded, so the preview shows whatever the file now holds. If the
                            // file is missing, decodeFile returns null and chat1 is left empty.
                            chat1.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_rec_normal.9.png"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same copy for the sent bubble, onto its own .9.png path, then chat2 is refreshed.
            if (requestCode == PICK_PUBBLE2) {
                try {
                    Uri selectedImageUrl = data.getData();
                    String path = ImageFilePath.getPath(getApplicationContext(),selectedImageUrl);
                    if(path != null) {
                        try {
                            try (InputStream in = new FileInputStream(path);
                                 OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_send_normal.9.png"))) {
                            // Transfer bytes from in to out
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                            }
                        } catch (FileNotFoundException e) {
                            Log.e("tag", e.getMessage());
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        } finally {
                            chat2.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images/chatroom_balloon_send_normal.9.png"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Chat-room icon picks pass their own view and size straight to CropOrNot: 52 for add,
            // voice, back and send, and 72 for camera, album and sticker.
            if (requestCode == PICK_chatadd) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName17() , chatadd, 52);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_chatcamera) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName18(), chatcamera, 72);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_chatalbum) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName19(), chatalbum, 72);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Sticker icon pick: 72 px, so its crop is 72x72 or its resize is capped at 72 px
            // height.
            if (requestCode == PICK_chatsticker) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName20(), chatsticker, 72);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_chatvoid) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage,getFolderPath() +"/"+ generateImageName21(), chatvoid, 52);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_chatbackbutton) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName22(), chatbackbutton, 52);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (requestCode == PICK_chatsendmessage) {
                try {
                    Uri selectedImage = data.getData();
                    CropOrNot(selectedImage, getFolderPath() +"/"+generateImageName23(), chatsendmessage, 52);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }





        }




        // super.onActivityResult runs for every result before the switch, whatever the result
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reloads the bubble preview from the path saved when the download started, then
            // clears both fields. Execution then continues into the CROP_IMAGE case, whose
            // result-code check is false for a 7777 result, so nothing more happens.
            case Download_BUBBLECHAT:
                if (resultCode == Download_BUBBLECHAT) {
                    String Notnull = CurrentPath;
                    if (Notnull != null) {
                        CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                        CurrentButton = null;
                        CurrentPath = null;
                    }
                }
                // falls through to the crop result check
            case CROP_IMAGE:
                // Crop result: sendimageData or sendimageData2 set CurrentPath before the crop
                // started, and the dialog that began the pick set finalButton_sticker. The saved
                // file is decoded and shown in that view.
                if (resultCode == CROP_IMAGE) {
                    String Notnull = CurrentPath;
                    if (Notnull != null) {
                        finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                    }
                }
                break;
            case CHOOSE_STICKER:

                // Only when StickerChooser exposes a non-null setResultBitmap is the file at
                // filnalSticker_path resized to finalImageWidth and rewritten. The bitmap itself
                // is only checked, never read, here.
                if (resultCode == CHOOSE_STICKER && StickerChooser.setResultBitmap != null) {
                    CropNewSticker(finalImageWidth,Uri.fromFile(new File(filnalSticker_path)), filnalSticker_path, finalButton_sticker);
                }

                break;


            case DOWNLOAD_STICKER:
                if (resultCode == DOWNLOAD_STICKER) {


                    // No resizing happens here: the height was sent to Downloadstickers as the
                    // "imgheight" extra. This case only reloads laststickerpath into
                    // imageViewSticker.
                    imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));


                }



                break;
        }


    }

   
    /**
     * Returns the external storage directory joined with ThemeCreator/Brown/images, creating
     * missing levels along the way. mkdir creates a single level, so the parent must exist first,
     * which is why the three checkPath calls go from the outside in. The path is returned even if
     * a mkdir failed.
     */
    private static String getFolderPath() {

        File path = checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator");
        path = checkPath(path, "Brown");
        path = checkPath(path, "images");
        return path.getPath();
    }

    /**
     * Creates sub_folder_name under path if it is absent, and returns it. An existing entry of
     * that name is returned as is.
     */
    private static File checkPath(File path, String sub_folder_name) {
        File folder = new File(path, sub_folder_name);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder;
    }


    //resume
    @Override
    protected void onResume() {
        // No extra work on resume. The previews are reloaded only in onCreate and in the result
        // handlers.
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Default back handling. The two image buttons, by contrast, start other screens
        // explicitly.
        super.onBackPressed();


    }



    /**
     * Shows thePic in the slot, then writes it as a PNG scaled to exactly finalWidth by
     * finalHeight, ignoring the aspect ratio. For example, a 300x200 crop saved at 116x116 is
     * stretched to a square. thePic must be set before this is called.
     */
    public void setBitmasave(ImageView bitmapImageView,String file, int finalWidth, int finalHeight){
        GraphicsUtil gu = new GraphicsUtil();
        bitmapImageView.setImageBitmap(gu.getBitmap(thePic));
        try{

            Bitmap  bitmap = Bitmap.createBitmap(
                    bitmapImageView.getWidth(), bitmapImageView.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            bitmapImageView.draw(canvas);

            // Creates or truncates the output file. getFolderPath has already created the
            // directory that the caller's path points into.
            FileOutputStream out = new FileOutputStream(file);
            Bitmap theBitmap = gu.getBitmap(thePic);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            Bitmap.createScaledBitmap(theBitmap, finalWidth, finalHeight, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

        }catch (IOException e) {e.printStackTrace();}
    }

    /**
     * Builds an ACTION_PICK for any image type and wraps it in a chooser so the user can pick the
     * app. The result returns to onActivityResult under requestCode, which is the only thing that
     * identifies the slot.
     */
    public void chooseImagefromGallery(int requestCode){
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        Intent chooser = Intent.createChooser(photoPickerIntent, "choose image");
        startActivityForResult(chooser, requestCode );
    }

    /**
     * Shows the panel and swaps the toggles. hideFolder below is its exact inverse.
     */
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
        // Shown when the browser cannot read a folder. The OK handler is empty because clicking a
        // dialog button dismisses the dialog anyway.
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
        // Shows the clicked file's path and tries to decode it. A file that is not an image
        // decodes to null, which clears the large preview.
        String pathing = file.getAbsolutePath();
        pathview.setText(pathing);
        Bitmap bitten = BitmapFactory.decodeFile(file.getAbsolutePath());
        folderview.setImageBitmap(bitten);


    }


    //send stuff for crop
    public void sendimageData(Uri imagePath,File pathPic,int Wimagesize){

        // Square crop: the same number is sent as both width and height, as strings; for example,
        // Wimagesize 116 sends "116" and "116". Crop.CROP_IMAGE and CurrentPath are set before
        // launch so the switch can match the result and reload the saved file.
        String firstPic=String.valueOf(Wimagesize);
        String firstimg=String.valueOf(Wimagesize);
        Intent crop = new Intent(this, Crop.class);
        crop.putExtra("image",imagePath.toString());
        crop.putExtra("pathimg", pathPic.toString());
        crop.putExtra("imgwidth", firstPic);
        crop.putExtra("imgheight",firstimg);
        crop.putExtra("getac", activityname);
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = pathPic.toString();
        startActivityForResult(crop, CROP_IMAGE);
    }

    public void sendimageData2(Uri imagePath, File pathPic){

       // Fixed crop for the input bar: a 720x112 output and a 288:45 ratio, all sent as strings.
       // For comparison, 288/45 is 6.4 and 720/112 is about 6.43.
       String firstPic=String.valueOf(720);
       String firstimg=String.valueOf(112);
       String diemondWidth=String.valueOf(288);
       String diemondHeight=String.valueOf(45);
        Intent crop = new Intent(this, Crop.class);
        crop.putExtra("image",imagePath.toString());
        crop.putExtra("pathimg", pathPic.toString());
        crop.putExtra("imgwidth", firstPic);
        crop.putExtra("imgheight",firstimg);
        crop.putExtra("ratioX",diemondWidth);
        crop.putExtra("ratioY",diemondHeight);
        crop.putExtra("getac", activityname);
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = pathPic.toString();
        startActivityForResult(crop, CROP_IMAGE);
    }



    //crop or not
    public void CropOrNot(Uri imageUri,String path ,ImageView slot , int size){
        // Lets the user choose between cropping and a plain resize. The crop route leaves saving
        // to the Crop screen and the CROP_IMAGE case. The plain route decodes, saves and refreshes
        // slot right here on the UI thread.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.cropornot)).setCancelable(true)

                .setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Crop route: a square crop of size px per side, with the result
                        // handled in the CROP_IMAGE case.
                        sendimageData(imageUri, new File(path), size);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This first decode only tests that the Uri resolves to a readable image
                        // file. If it does not, the dialog closes with nothing written and no
                        // message.
                        Bitmap bitmap = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), imageUri));
                        if (bitmap == null) return;

                        // resize both subsamples and scales the image before the PNG is written
                        // over path.
                        Bitmap resizedBitmap = resize(GetfilepathfromUri.getPath(getApplicationContext(), imageUri), size);
                        try {
                            // The destination file is truncated and rewritten with the resized
                            // PNG. On an IOException a toast appears and slot keeps its previous
                            // image.
                            OutputStream out = new FileOutputStream(path);
                            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.save_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The preview is updated only after the file has been written, so the view
                        // and the file match.
                        slot.setImageBitmap(resizedBitmap);
                    }
                });
        AlertDialog alert2 = alert.create();
        alert2.show();
    }

    //resize image
    public Bitmap resize(String path, int size) {
        // The file path is turned back into a Uri and subsampled first, so the scaling below
        // starts from an image under about 200 px. With size 116, a 1000x600 photo arrives as
        // 125x75; it is no taller than 116, so it keeps that size.
        Bitmap bitmap = ResizeBitmapFromUri(Uri.fromFile(new File(path)),200);

        if (size > 0 && bitmap.getWidth() > 0)
        {
            // Worked example with size 116 and a 180x120 bitmap: scaleSize is 1.5 and 120/116 > 1,
            // so newWidth becomes 174 and the height becomes 116. The aspect is kept and size acts
            // as the target height. With a 190x100 bitmap: 100/116 <= 1, so size becomes 190/1.9 =
            // 100 and the bitmap stays 190x100, up to float rounding. An image no taller than size
            // is never rescaled.
            float scaleSize = (float) bitmap.getWidth() / bitmap.getHeight();
            float height = bitmap.getHeight();
            float finalSize = size;
            int newWidth = bitmap.getWidth();

            if ((height / finalSize) > 1) {
                newWidth = (int) (finalSize * scaleSize);
            }
            else {
                size = (int) (bitmap.getWidth() / scaleSize);
            }

            // The zero checks keep createScaledBitmap from receiving a width or height of 0, which
            // it rejects. For example, a 1x150 bitmap with size 116 gives newWidth (int)(116 x
            // 1/150) = 0, which is raised to 1.
            bitmap = Bitmap.createScaledBitmap(bitmap, ((newWidth == 0) ? 1 : newWidth), ((size == 0) ? 1 : size), true);
        }

        return bitmap;
    }
    //resize sticker
    public Bitmap resizeSticker(Uri imagePath, int size) {
        // Same scaling as resize, but from a Uri and after the same 200 px subsampling. A sticker
        // whose subsampled height is at most size keeps that size; a taller one is scaled so its
        // height equals size.
        Bitmap bitmap = ResizeBitmapFromUri(imagePath,200);
        if (size > 0 && bitmap.getWidth() > 0)
        {
            // Example with size 52: a 370x320 sticker is subsampled to 185x160 (scale 2). Then
            // 160/52 > 1, so newWidth is (int)(52 x 1.15625) = 60 and the result is 60x52.
            float scaleSize = (float) bitmap.getWidth() / bitmap.getHeight();
            float height = bitmap.getHeight();
            float finalSize = size;
            int newWidth = bitmap.getWidth();

            if ((height / finalSize) > 1) {
                newWidth = (int) (finalSize * scaleSize);
            }
            else {
                size = (int) (bitmap.getWidth() / scaleSize);
            }

            // Same zero guard as in resize: a computed side of 0 becomes 1.
            bitmap = Bitmap.createScaledBitmap(bitmap, ((newWidth == 0) ? 1 : newWidth), ((size == 0) ? 1 : size), true);
        }
        return bitmap;
    }
   // resize
    public Bitmap ResizeBitmapFromUri(Uri uriImage, final int REQUIRED_SIZE) {
        // Decodes the image behind uriImage at a power-of-two reduction chosen so that both sides
        // end up under REQUIRED_SIZE. It then passes the bitmap and its path to
        // ExifUtils.rotateBitmap and returns what that gives back.
        Bitmap bitmap;
        String id = ImageFilePath.getPath(this,uriImage);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decode: only outWidth and outHeight are filled in and no pixels are
        // allocated. If the file cannot be decoded they come back as -1, which is already under
        // REQUIRED_SIZE, so scale stays 1.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(id, o);
        int width_tmp = o.outWidth;
        int height_tmp = o.outHeight;
        int scale = 1;

        // halve until both sides are below the required size
        while (true) {
            // Example with REQUIRED_SIZE 200 and a 1000x600 image: it goes to 500x300 (scale 2),
            // then 250x150 (scale 4), then 125x75 (scale 8), and only then are both sides under
            // 200. A 199x199 image stops at once with scale 1.
            if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE) {
                break;
            }
            width_tmp = width_tmp / 2;
            height_tmp = height_tmp / 2;
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // With inSampleSize 8, the decoder returns about one eighth of each side, which cuts pixel
        // memory by about 64 times.
        o2.inSampleSize = scale;
        bitmap = BitmapFactory.decodeFile(id, o2);
        Bitmap rotatedBitmap = ExifUtils.rotateBitmap(id, bitmap);
        return rotatedBitmap;
    }



    /**
     * Asks Downloadstickers for a 116 px height, sent as a String extra. laststickerpath and
     * imageViewSticker are recorded before launch so the DOWNLOAD_STICKER case knows which file to
     * reload into which view.
     */
    public void sendDatatoDownloadStickers(String packpath ,ImageView paddy){
        Context mContext = Brown3.this;
        Intent intent = new Intent( mContext , Downloadstickers.class);
        intent.putExtra("imgheight", "116");
        intent.putExtra("imgpath",packpath);
        laststickerpath=packpath;
        imageViewSticker = paddy;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }

    /**
     * Same as above, but requests a 52 px height.
     */
    public void sendDatatoDownloadStickers2(String packpath,ImageView paddy){
        Context mContext = Brown3.this;
        Intent intent = new Intent( mContext , Downloadstickers.class);
        intent.putExtra("imgheight", "52");
        intent.putExtra("imgpath",packpath);
        laststickerpath=packpath;
        imageViewSticker = paddy;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }

    /**
     * Same as above, but requests 82 px; the four menu icon dialogs use it.
     */
    public void sendDatatoDownloadStickers3(String packpath,ImageView paddy){
        Context mContext = Brown3.this;
        Intent intent = new Intent( mContext , Downloadstickers.class);
        intent.putExtra("imgheight", "82");
        intent.putExtra("imgpath",packpath);
        laststickerpath=packpath;
        imageViewSticker = paddy;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }

    /**
     * Chooses the height from the target file name. The add, voice, back and send icons get "52";
     * any other name, which here means camera, album and sticker, gets "72". These match the
     * finalImageWidth values the chat-room dialogs set; for example, a packpath ending in
     * chatroom_ic_camera2.png gets "72".
     */
    public void sendDatatoDownloadStickers4(String packpath,ImageView paddy){
        Context mContext = Brown3.this;
        Intent intent = new Intent( mContext , Downloadstickers.class);
        if (new File(packpath).getName().equals(generateImageName17()) ||
                new File(packpath).getName().equals(generateImageName21()) ||
                new File(packpath).getName().equals(generateImageName22()) ||
                new File(packpath).getName().equals(generateImageName23())){
            intent.putExtra("imgheight", "52");
        }else {
            intent.putExtra("imgheight", "72");
        }
        intent.putExtra("imgpath",packpath);
        laststickerpath=packpath;
        imageViewSticker = paddy;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }

    //sticker


    public void CropNewSticker(int size,Uri uri , String path, ImageView slot){
        // In the CHOOSE_STICKER case, the Uri and path name the same file. The sticker is
        // therefore fully decoded and resized here before the FileOutputStream below opens and
        // truncates that file. Swapping these two steps would empty the source before it is read.
        Bitmap resizedSticker = resizeSticker(uri, size);
        try {
            OutputStream out = new FileOutputStream(path);
            resizedSticker.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the method returns before touching slot, so the preview keeps its
            // previous image.
            return;
        }
        // Shows the resized bitmap that was just written, so the preview matches the saved file
        // without decoding it again.
        slot.setImageBitmap(resizedSticker);
    }


    //file name

    public static String generateImageName1(){return("password_ic_01_on.png");}
    /**
     * Fixed output names: each slot always overwrites the same file. onCreate loads the previews
     * from literal paths using these same names, so renaming one here means changing it there too.
     */
    public static String generateImageName2(){return("password_ic_02_on.png");}
    public static String generateImageName3(){return("password_ic_03_on.png");}
    public static String generateImageName4(){return("password_ic_04_on.png");}
    public static String generateImageName5(){return("password_ic_01_off.png");}
    public static String generateImageName6(){return("password_ic_02_off.png");}
    public static String generateImageName7(){return("password_ic_03_off.png");}
    public static String generateImageName8(){return("password_ic_04_off.png");}
    /**
     * Names 9 and 10 are used by the CROP_Stick9/10 and PICK_img9/10 cases. They have no "2"
     * suffix, unlike the chat-room names below.
     */
    public static String generateImageName9(){return("chatroom_ic_add.png");}
    public static String generateImageName10(){return("chatroom_ic_stickers.png");}
    /**
     * Input-bar file. The 720x112 crop writes it, and the editor route opens it by absolute path.
     */
    public static String generateImageName11(){return("chatroom_input_bg.png");}
    public static String generateImageName12(){return("gnb_ic_contacts.png");}
    public static String generateImageName13(){return("gnb_ic_qrcode.png");}
    public static String generateImageName14(){return("gnb_ic_shakeit.png");}
    public static String generateImageName15(){return("gnb_ic_search.png");}
    /**
     * Passcode background file. The gallery route writes it and the editor route opens it.
     */
    public static String generateImageName16(){return("bgpassnumber.png");}
    /**
     * The "2" series for the chat-room icons. sendDatatoDownloadStickers4 compares file names
     * against 17, 21, 22 and 23 to choose 52 px.
     */
    public static String generateImageName17(){return("chatroom_ic_add2.png");}
    public static String generateImageName18(){return("chatroom_ic_camera2.png");}
    public static String generateImageName19(){return("chatroom_ic_photo2.png");}
    public static String generateImageName20(){return("chatroom_ic_stickers2.png");}
    public static String generateImageName21(){return("chatroom_ic_voice2.png");}
    public static String generateImageName22(){return("chatroom_ic_backbutton2.png");}
    /**
     * Last chat-room name, for the send button, with a 52 px target on every route.
     */
    public static String generateImageName23(){return("chatroom_ic_sendbutton2.png");}




}
