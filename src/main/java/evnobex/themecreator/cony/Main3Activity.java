/*
 * Builds the images of a chat and passcode theme: each preview view set up in onCreate shows a PNG
 * stored under ThemeCreator/Cony/images on external storage, or a placeholder drawable when that
 * file is missing. Tapping a preview opens a dialog whose buttons start a child activity: sticker
 * chooser, sticker download, gallery pick, crop, bubble download or image editor. Before each
 * start the handler stores the target view, destination path and output size in fields.
 * onActivityResult reads those fields back, keyed by request code and by custom result codes, to
 * resize or copy the image into its fixed file name and refresh the preview. A Google Mobile Ads
 * banner is loaded on start, and a StartApp banner takes its place if that load fails.
 */
package evnobex.themecreator.cony;

import evnobex.themecreator.BubbleReceiveweb;
import evnobex.themecreator.BubbleSendweb;
import evnobex.themecreator.Downloadstickers;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.Editimage.common.ImageFilePath;
import evnobex.themecreator.FolderLayout;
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
 * Acts as the single View.OnClickListener for every preview view registered in onCreate and as the
 * IFolderItemListener of the embedded FolderLayout browser, so tap dispatch and file-browser
 * callbacks both come back to methods of this class. Much of its state is a set of fields written
 * just before a child activity starts and read back in onActivityResult.
 */
public class Main3Activity extends AppCompatActivity implements View.OnClickListener, IFolderItemListener{


    /**
     * Used as the request code for the two bubble download screens and also as the result code
     * those screens must return. The Download_BUBBLECHAT case of the switch in onActivityResult
     * acts only when the result code equals 7777, and the value is copied into each screen's
     * static field of the same name before the start.
     */
    public static final int Download_BUBBLECHAT = 7777;
    /**
     * File browser panel. onCreate registers this activity as its listener, so taps on files
     * arrive in OnFileClicked and unreadable folders in OnCannotFileRead.
     */
    FolderLayout localFolders;
    /**
     * Container of the browser. It is hidden at start and toggled by showFolder and hideFolder.
     */
    RelativeLayout Folder;
    ImageButton show_Folder, hide_Folder;
    /**
     * Shows the absolute path of the last file tapped in the browser. cropstick reads this text
     * back as its crop source, so the view also holds state: whatever is written here decides
     * which file gets cropped.
     */
    TextView pathview;
    /**
     * Preview of the last file tapped in the browser, decoded at full size in OnFileClicked.
     */
    ImageView folderview;
    ImageView chat1, chat2, chatinputtext;
    ImageView chatadd,chatcamera,chatalbum,chatsticker,chatvoid,chatbackbutton,chatsendmessage;
    /**
     * Preview views for the eight passcode icons, the passcode background and four top-bar icons.
     * Each one is loaded in onCreate from the file named by the matching generateImageName method
     * and handled by its own branch of onClick.
     */
    ImageView pass1, pass2, pass3,pass4,pass5,pass6,pass7,pass8,bgpassnum, Invite, QRcode, Shakeit, Search;

    /**
     * CurrentButton and CurrentPath pair the view to refresh with the file to reload when a child
     * returns. The bubble download case uses both and then clears both. sendimageData and
     * sendimageData2 set only CurrentPath, and the crop case refreshes finalButton_sticker rather
     * than CurrentButton.
     */
    ImageView CurrentButton;
    String CurrentPath;
    /**
     * Bitmap returned inline by the system crop activity in its "data" extra. The CROP_Stick
     * branches store it here and setBitmasave reads it, so it has to be assigned before
     * setBitmasave runs. A result without extras leaves the bitmap of an earlier crop in place.
     */
    Bitmap thePic;
    ImageButton imgPrev,imgPrev4;
    /**
     * finalButton_sticker is the view refreshed by the CROP_IMAGE and CHOOSE_STICKER cases of
     * onActivityResult. The dialog handlers that can lead to either result assign it before they
     * start the child activity.
     */
    ImageView chatroomadd,chatroomsticker,finalButton_sticker;
    /**
     * Request codes 101 to 125 for gallery picks, one per target. onActivityResult matches each
     * PICK_img and PICK_chat code to a fixed file name and an output height. PICK_PUBBLE1 and
     * PICK_PUBBLE2 instead copy the chosen file byte for byte into a bubble image.
     */
    final int PICK_img1=101, PICK_img2=102, PICK_img3=103, PICK_img4=104,
            PICK_img5=105,PICK_img6=106,PICK_img7=107,PICK_img8=108,PICK_img9=109,
            PICK_img10=110,PICK_img11=111,PICK_img12=112,PICK_img13=113,PICK_img14=114,
            PICK_img15=115,PICK_img16=116, PICK_PUBBLE1=117, PICK_PUBBLE2=118,PICK_chatadd=119,
            PICK_chatcamera=120,PICK_chatalbum=121,PICK_chatsticker=122,PICK_chatvoid=123,
            PICK_chatbackbutton=124,PICK_chatsendmessage=125;
    /**
     * Request code for the Crop activity. In the switch of onActivityResult it is also the result
     * code that Crop is expected to return. sendimageData and sendimageData2 copy it into
     * Crop.CROP_IMAGE before each start.
     */
    static final int CROP_IMAGE = 6666;
    /**
     * Request codes for the sticker chooser and the sticker download screen. Like CROP_IMAGE, each
     * one doubles as the result code checked in the switch. That switch sits outside the RESULT_OK
     * block because these values differ from RESULT_OK, which is -1.
     */
    public static final int CHOOSE_STICKER=8888,DOWNLOAD_STICKER=9999;
    /**
     * Request codes for the system crop started by cropstick, whose first argument becomes the
     * request code. From CROP_Stick12 on, the value is one below the name suffix: CROP_Stick12 is
     * 1011. The handlers from CROP_Stick16 on write the file of the next generateImageName number,
     * so CROP_Stick16 writes generateImageName17.
     */
    final int CROP_Stick=1001, CROP_Stick2=1002, CROP_Stick3=1003, CROP_Stick4=1004, CROP_Stick5=1005,
            CROP_Stick6=1006, CROP_Stick7=1007, CROP_Stick8=1008, CROP_Stick9=1009,  CROP_Stick10=1010,
            CROP_Stick12=1011, CROP_Stick13=1012, CROP_Stick14=1013, CROP_Stick15=1014,
            CROP_Stick16=1015, CROP_Stick17=1016, CROP_Stick18=1017, CROP_Stick19=1018, CROP_Stick20=1019, CROP_Stick21=1020, CROP_Stick22=1021;
    /**
     * Fully qualified class name of this activity, sent to child activities as the "getac" extra.
     */
    String activityname;
    /**
     * Target height in pixels that the CHOOSE_STICKER case passes to CropNewSticker. It is 100 for
     * the passcode icons, 82 for the top-bar icons, and 72 or 52 for the chat-room icons. It is
     * set in the same handler that starts StickerChooser.
     */
    int finalImageWidth;
    private Uri picUri;
    /**
     * Destination file for a sticker picked in StickerChooser. It holds the same string assigned
     * to StickerChooser.setStickerpath, and the CHOOSE_STICKER case reads, resizes and overwrites
     * that file.
     */
    String filnalSticker_path;
    /**
     * Destination file of the latest sticker download. The sendDatatoDownloadStickers methods set
     * it, and the DOWNLOAD_STICKER case decodes it into imageViewSticker.
     */
    String laststickerpath;
    /**
     * View to refresh when a sticker download returns. It is set together with laststickerpath and
     * replaced by the next download start.
     */
    ImageView imageViewSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout has to be inflated before any findViewById call below, because every view
        // lookup in this method depends on it.
        setContentView(R.layout.activity_main3);
        activityname = getClass().getName();
        // The StartApp container and banner start hidden while the AdView starts visible. The
        // listener below swaps them, so at any moment just one of the two banner sources is set
        // visible.
        RelativeLayout layBannerStart = (RelativeLayout)findViewById(R.id.layBannerStart);
        final Banner banner = (Banner)findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // A default AdRequest with no extra settings. loadAd runs asynchronously, and its outcome
        // arrives through the listener attached right after.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        adView.setAdListener(new AdListener() {
            // On success the AdView stays and both StartApp views are forced to GONE. This also
            // undoes the swap of an earlier failure if a later load succeeds.
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }
            // The error code is not inspected, so every failure reason leads to the same swap.
            // GONE rather than INVISIBLE makes the failed AdView take no space in the layout.
            public void onAdFailedToLoad(int errorCode) {
                // بدل إعلان البانر يظهر إعلان ستارت اب
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
        });
        // The browser starts in a sticker folder given by a path relative to the working
        // directory. Taps on its files arrive in OnFileClicked, which fills pathview and
        // folderview.
        localFolders = (FolderLayout) findViewById(R.id.localfolders);
        localFolders.setIFolderItemListener(this);
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");

        // The browser panel and the hide button start hidden while the show button stays visible.
        // showFolder and hideFolder keep the two buttons in opposite states.
        Folder = (RelativeLayout) findViewById(R.id.Folder);
        Folder.setVisibility(View.GONE);
        folderview = (ImageView) findViewById(R.id.folderview);
        pathview = (TextView) findViewById(R.id.pathview);
        show_Folder = (ImageButton) findViewById(R.id.showFolder);
        hide_Folder = (ImageButton) findViewById(R.id.hideFolder);
        hide_Folder.setVisibility(View.GONE);
        show_Folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showFolder();
            }
        });
        hide_Folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                hideFolder();
            }
        });
        // Goes back to Main2Activity. FLAG_ACTIVITY_CLEAR_TOP brings an existing Main2Activity
        // instance forward and finishes the activities above it in the task, which includes this
        // one when it was started from there.
        imgPrev = (ImageButton) findViewById(R.id.Butprev2);
        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Main3Activity.this, Main2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Goes forward to the Background screen, with the same flags as the back button.
        imgPrev4 = (ImageButton) findViewById(R.id.Butprev4);
        imgPrev4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Main3Activity.this, Background.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // Every preview view is routed to onClick(View) of this activity, which picks a branch by
        // view id.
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
        bgpassnum= (ImageView) findViewById(R.id.bgpassnum);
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
        chatbackbutton= (ImageView) findViewById(R.id.chatbackbutton);
        chatbackbutton.setOnClickListener(this);
        chatsendmessage= (ImageView) findViewById(R.id.chatsendmessage);
        chatsendmessage.setOnClickListener(this);
        // chat1 previews the received-message bubble. The same literal path is written by the
        // PICK_PUBBLE1 copy, reloaded after a bubble download, and removed by the chat1 delete
        // action.
        chat1 = (ImageView) findViewById(R.id.chat1);
        chat1.setOnClickListener(this);
        // decodeFile returns null when the file is missing or can't be decoded. The null is set
        // first, which clears the view, and the placeholder drawable then replaces it. The same
        // load-then-fallback pattern repeats for every preview below.
        final Bitmap image2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_rec_normal.9.png");
        chat1.setImageBitmap(image2);
        if(image2==null){
            final Bitmap image = BitmapFactory
                    .decodeResource(this.getResources(),
                  R.drawable.adds);
            chat1.setImageBitmap(image);
        }
        // chat2 previews the sent-message bubble. It is written by the PICK_PUBBLE2 copy and
        // removed by the chat2 delete action.
        chat2 = (ImageView) findViewById(R.id.chat2);
        chat2.setOnClickListener(this);
        final Bitmap image21 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_send_normal.9.png");
        chat2.setImageBitmap(image21);
        if(image21==null){
            final Bitmap image = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chat2.setImageBitmap(image);
        }
        // Chat input background. Its dialog offers only a gallery pick, cropped to a fixed size,
        // or the image editor.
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

        // pass1 to pass4 show the four "_on" passcode icons and pass5 to pass8 the four "_off"
        // ones. The names equal generateImageName1 to generateImageName8, so an icon saved from
        // onClick shows up here the next time onCreate runs.
        final Bitmap image = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_01_on.png");
        pass1.setImageBitmap(image);
        if(image==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass1.setImageBitmap(image12);
        }
        final Bitmap image1 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_02_on.png");
        pass2.setImageBitmap(image1);
        if(image1==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass2.setImageBitmap(image12);
        }
        final Bitmap image2x = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_03_on.png");
        pass3.setImageBitmap(image2x);
        if(image2x==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass3.setImageBitmap(image12);
        }
        final Bitmap image3 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_04_on.png");
        pass4.setImageBitmap(image3);
        if(image3==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass4.setImageBitmap(image12);
        }

        final Bitmap image4 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_01_off.png");
        pass5.setImageBitmap(image4);
        if(image4==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass5.setImageBitmap(image12);
        }
        final Bitmap image5 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_02_off.png");
        pass6.setImageBitmap(image5);
        if(image5==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass6.setImageBitmap(image12);
        }
        final Bitmap image6 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_03_off.png");
        pass7.setImageBitmap(image6);
        if(image6==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass7.setImageBitmap(image12);
        }
        final Bitmap image7 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/password_ic_04_off.png");
        pass8.setImageBitmap(image7);
        if(image7==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            pass8.setImageBitmap(image12);
        }
        // Same name as generateImageName11. That path is the destination sendimageData2 hands to
        // the Crop activity.
        final Bitmap image13 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_input_bg.png");
        chatinputtext.setImageBitmap(image13);
        if(image13==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatinputtext.setImageBitmap(image12);
        }
        // Top-bar icons. These four names equal generateImageName12 to generateImageName15, the
        // files that the 82-pixel sticker, gallery and download actions save to.
        final Bitmap image14 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/gnb_ic_contacts.png");
        Invite.setImageBitmap(image14);
        if(image14==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            Invite.setImageBitmap(image12);
        }
        final Bitmap image10 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/gnb_ic_qrcode.png");
        QRcode.setImageBitmap(image10);
        if(image10==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            QRcode.setImageBitmap(image12);
        }
        final Bitmap image11 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/gnb_ic_shakeit.png");
        Shakeit.setImageBitmap(image11);
        if(image11==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            Shakeit.setImageBitmap(image12);
        }
        final Bitmap image8 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/gnb_ic_search.png");
        Search.setImageBitmap(image8);
        if(image8==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            Search.setImageBitmap(image12);
        }
        // Passcode background, named as in generateImageName16. The gallery action sizes it with a
        // limit of 200, and the edit action opens this same file.
        final Bitmap image9 = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/bgpassnumber.png");
        bgpassnum.setImageBitmap(image9);
        if(image9==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            bgpassnum.setImageBitmap(image12);
        }
        // Chat-room icons, named as in generateImageName17 to generateImageName23. In their save
        // actions, add, voice, back and send use 52 pixels, while camera, photo and stickers use
        // 72.
        final Bitmap image9x = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_add2.png");
        chatadd.setImageBitmap(image9x);
        if(image9x==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatadd.setImageBitmap(image12);
        }
        final Bitmap image9xx = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_camera2.png");
        chatcamera.setImageBitmap(image9xx);
        if(image9xx==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatcamera.setImageBitmap(image12);
        }
        final Bitmap image9xy = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_photo2.png");
        chatalbum.setImageBitmap(image9xy);
        if(image9xy==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatalbum.setImageBitmap(image12);
        }
        final Bitmap image9z = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_stickers2.png");
        chatsticker.setImageBitmap(image9z);
        if(image9z==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                           R.drawable.adds);
            chatsticker.setImageBitmap(image12);
        }
        final Bitmap image9y = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_voice2.png");
        chatvoid.setImageBitmap(image9y);
        if(image9y==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatvoid.setImageBitmap(image12);
        }
        final Bitmap image9xxy = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_backbutton2.png");
        chatbackbutton.setImageBitmap(image9xxy);
        if(image9xxy==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatbackbutton.setImageBitmap(image12);
        }
        final Bitmap image9xyz = BitmapFactory
                .decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_ic_sendbutton2.png");
        chatsendmessage.setImageBitmap(image9xyz);
        if(image9xyz==null){
            final Bitmap image12 = BitmapFactory
                    .decodeResource(this.getResources(),
                            R.drawable.adds);
            chatsendmessage.setImageBitmap(image12);

        }
    }




    /**
     * Chooses a branch by view id. No branch changes a file by itself: each builds and shows an
     * AlertDialog, and the work starts from the button the user presses. Most of those button
     * handlers first store the target view and path in fields for onActivityResult.
     */
    public void onClick(View v) {
        int id = v.getId();
        // pass1 offers three ways to fill password_ic_01_on.png. The positive button opens the
        // sticker chooser (height 100), the negative button a gallery pick (height 116 via
        // CropOrNot), and the neutral button the sticker download screen (imgheight 116).
        if(id==R.id.pass1){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Before the chooser opens, the plain files directly inside the
                            // external sticker folder are deleted, while subfolders are left
                            // alone. The exists and listFiles checks skip the loop when the folder
                            // is missing or can't be listed, since listFiles returns null in that
                            // case.
                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            // All of these are set before startActivityForResult because the
                            // CHOOSE_STICKER case later reads filnalSticker_path,
                            // finalButton_sticker and finalImageWidth. If another chooser is
                            // started before the result arrives, the later values win.
                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName1();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass1;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // finalButton_sticker matters only if the user then chooses to crop,
                            // because the CROP_IMAGE case refreshes it. The no-crop path of
                            // CropOrNot updates the view passed to it directly.
                            finalButton_sticker = pass1;
                            chooseImagefromGallery(PICK_img1);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This local string shadows the laststickerpath field.
                            // sendDatatoDownloadStickers copies it into the field before starting
                            // the download screen.
                            String laststickerpath = getFolderPath() + "/" + generateImageName1();
                            sendDatatoDownloadStickers(laststickerpath, pass1);
                        }
                    })
            ;
            AlertDialog alert = builder.create();
            alert.show();




        }else  if(id==R.id.pass2){
            // pass2 repeats the pass1 dialog for password_ic_02_on.png, with PICK_img2 and
            // generateImageName2. It keeps height 100 for the chooser and 116 for gallery and
            // download.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)


                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName2();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass2;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass2;
                            chooseImagefromGallery(PICK_img2);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName2();
                            sendDatatoDownloadStickers(laststickerpath, pass2);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();


        }else  if(id==R.id.pass3){
            // pass3 works the same way for password_ic_03_on.png, with PICK_img3 and
            // generateImageName3.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)


                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName3();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass3;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass3;
                            chooseImagefromGallery(PICK_img3);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName3();
                            sendDatatoDownloadStickers(laststickerpath, pass3);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();



        }else  if(id==R.id.pass4){
            // pass4 works the same way for password_ic_04_on.png, with PICK_img4 and
            // generateImageName4.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)


                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName4();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass4;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass4;
                            chooseImagefromGallery(PICK_img4);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName4();
                            sendDatatoDownloadStickers(laststickerpath, pass4);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();


        }else  if(id==R.id.pass5){
            // pass5 starts the "_off" set: password_ic_01_off.png with PICK_img5. The sizes are
            // the same as for the "_on" icons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)


                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName5();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass5;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass5;
                            chooseImagefromGallery(PICK_img5);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName5();
                            sendDatatoDownloadStickers(laststickerpath, pass5);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();



        }else  if(id==R.id.pass6){
            // pass6 writes password_ic_02_off.png through generateImageName6 and PICK_img6.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)



                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName6();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass6;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass6;
                            chooseImagefromGallery(PICK_img6);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName6();
                            sendDatatoDownloadStickers(laststickerpath, pass6);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();




        }else  if(id==R.id.pass7){
            // pass7 writes password_ic_03_off.png through generateImageName7 and PICK_img7.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName7();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass7;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass7;
                            chooseImagefromGallery(PICK_img7);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName7();
                            sendDatatoDownloadStickers(laststickerpath, pass7);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();



        }else  if(id==R.id.pass8){
            // pass8 writes password_ic_04_off.png through generateImageName8 and PICK_img8.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName8();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass8;
                            finalImageWidth = 100;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = pass8;
                            chooseImagefromGallery(PICK_img8);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName8();
                            sendDatatoDownloadStickers(laststickerpath, pass8);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();



        }

        else  if(id==R.id.chat1){
            // chat1 edits the received-message bubble, which is kept as a nine-patch file rather
            // than resized. Its dialog offers delete, download and a raw gallery copy, and none of
            // these go through CropOrNot.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setMessage(getString(R.string.bubbleninepatch))

                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Delete asks for a second confirmation in its own dialog. Only that
                            // dialog's OK button touches the file.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Main3Activity.this);
                            builder.setTitle(getString(R.string.delete) + "?");
                            builder.setIcon(R.drawable.edit_delete_btn);


                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    String path = Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_rec_normal.9.png";
                                    File filepath = new File(path);
                                    // When the file exists it is deleted and the placeholder
                                    // drawable is shown. When it is missing, the view is left
                                    // alone and only a short toast appears.
                                    if (filepath.exists()) {
                                        filepath.delete();
                                        chat1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.adds));

                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                "No File :( ", Toast.LENGTH_SHORT)
                                                .show();
                                    }




                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {

                                    dialog.dismiss();

                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                        }
                    })

                    .setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The download screen receives the destination path and this
                            // activity's name. CurrentButton and CurrentPath are recorded so that
                            // the Download_BUBBLECHAT case can reload that path into chat1 when
                            // the screen returns with result code 7777.
                            String path = Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_rec_normal.9.png";
                            Intent intent = new Intent(Main3Activity.this, BubbleReceiveweb.class);
                            intent.putExtra("imgpath", path);
                            intent.putExtra("getac", activityname);
                            CurrentButton = chat1;
                            CurrentPath = path;
                            BubbleReceiveweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                            startActivityForResult(intent, Download_BUBBLECHAT);

                        }
                    })
                    .setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A gallery pick for a bubble returns with PICK_PUBBLE1, whose handler
                            // copies the chosen file's bytes unchanged. A 1-pixel nine-patch
                            // border in a chosen .9.png is therefore kept instead of being scaled
                            // away.
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            Intent chooser = Intent.createChooser(intent, "choose image");
                            startActivityForResult(chooser, PICK_PUBBLE1);
                        }
                    })
            ;
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chat2){
            // chat2 mirrors chat1 for the sent-message bubble, using
            // chatroom_balloon_send_normal.9.png, the BubbleSendweb download screen and
            // PICK_PUBBLE2.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setMessage(getString(R.string.bubbleninepatch))

                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Main3Activity.this);
                            builder.setTitle(getString(R.string.delete) + "?");
                            builder.setIcon(R.drawable.edit_delete_btn);


                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    String path = Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_send_normal.9.png";
                                    File filepath = new File(path);
                                    if (filepath.exists()) {
                                        filepath.delete();
                                        chat2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.adds));
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                "No File :( ", Toast.LENGTH_SHORT)
                                                .show();
                                    }



                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {


                                    dialog.dismiss();


                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                        }
                    })

                    .setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String path = Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_send_normal.9.png";
                            Intent intent = new Intent(Main3Activity.this, BubbleSendweb.class);
                            intent.putExtra("imgpath", path);
                            intent.putExtra("getac", activityname);
                            CurrentButton = chat2;
                            CurrentPath = path;
                            BubbleSendweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                            startActivityForResult(intent, Download_BUBBLECHAT);

                        }
                    })
                    .setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            Intent chooser = Intent.createChooser(intent, "choose image");
                            startActivityForResult(chooser, PICK_PUBBLE2);

                        }
                    })
            ;
            AlertDialog alert = builder.create();
            alert.show();

        }   else if(id==R.id.chatinputtext){
            // The input background has no sticker option. Its gallery pick goes through PICK_img11
            // straight to sendimageData2, which asks Crop for a fixed 720 by 112 output.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatinputtext;
                            chooseImagefromGallery(PICK_img11);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           // Edit opens EditActivity on the chatroom_input_bg.png path.
                           // getFolderPath creates the folders if needed, but the file itself may
                           // not exist yet.
                           String path = getFolderPath() + "/" + generateImageName11();
                            File filepath = new File(path);
                            String firstImagepath = filepath.getAbsolutePath();
                            Intent intent = new Intent(Main3Activity.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", firstImagepath);
                            intent.putExtra("getac", activityname);
                            // Started without a result, so onActivityResult has no branch for it.
                            // Previews are loaded only in onCreate and onResume does nothing, so
                            // this view shows the edited image once the activity is created again.
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.Invite){
            // Invite uses 82 for the chooser, the gallery crop and the download
            // (sendDatatoDownloadStickers3), writing gnb_ic_contacts.png.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File folder = new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for (File file : folder.listFiles()) {
                                    if (!file.isDirectory()) {
                                        file.delete();
                                    }
                                }
                            }


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName12();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Invite;
                            finalImageWidth = 82;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = Invite;
                            chooseImagefromGallery(PICK_img12);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName12();
                            sendDatatoDownloadStickers3(laststickerpath, Invite);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else if(id==R.id.QRcode){
            // Same as Invite for gnb_ic_qrcode.png, with PICK_img13 and generateImageName13.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName13();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = QRcode;
                            finalImageWidth = 82;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = QRcode;
                            chooseImagefromGallery(PICK_img13);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName13();
                            sendDatatoDownloadStickers3(laststickerpath, QRcode);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.Shakeit){
            // Same as Invite for gnb_ic_shakeit.png, with PICK_img14 and generateImageName14.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName14();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Shakeit;
                            finalImageWidth = 82;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = Shakeit;
                            chooseImagefromGallery(PICK_img14);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName14();
                            sendDatatoDownloadStickers3(laststickerpath, Shakeit);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.Search){
            // Same as Invite for gnb_ic_search.png, with PICK_img15 and generateImageName15.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName15();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Search;
                            finalImageWidth = 82;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = Search;
                            chooseImagefromGallery(PICK_img15);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String laststickerpath = getFolderPath() + "/" + generateImageName15();
                            sendDatatoDownloadStickers3(laststickerpath, Search);

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }  else if(id==R.id.bgpassnum){
            // The passcode background offers only a gallery pick, sized with a limit of 200
            // through CropOrNot, or the image editor on bgpassnumber.png. There is no sticker or
            // download option.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)


                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = bgpassnum;
                            chooseImagefromGallery(PICK_img16);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           String path = getFolderPath() + "/" + generateImageName16();
                            File filepath = new File(path);
                            String firstImagepath = filepath.getAbsolutePath();
                            Intent intent = new Intent(Main3Activity.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", firstImagepath);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatadd){
            // chatadd uses 52 for the chooser and the gallery. sendDatatoDownloadStickers4 also
            // sends 52, because chatroom_ic_add2.png is one of its 52-pixel names.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName17();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatadd;
                            finalImageWidth = 52;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatadd;
                            chooseImagefromGallery(PICK_chatadd);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName17();
                            sendDatatoDownloadStickers4(laststickerpath, chatadd);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatcamera){
            // chatcamera uses 72 throughout. sendDatatoDownloadStickers4 chooses 72 because
            // chatroom_ic_camera2.png is not among its 52-pixel names.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName18();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatcamera;
                            finalImageWidth = 72;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatcamera;
                            chooseImagefromGallery(PICK_chatcamera);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName18();
                            sendDatatoDownloadStickers4(laststickerpath, chatcamera);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatalbum){
            // chatalbum writes chatroom_ic_photo2.png at 72, like chatcamera.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName19();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatalbum;
                            finalImageWidth = 72;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatalbum;
                            chooseImagefromGallery(PICK_chatalbum);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName19();
                            sendDatatoDownloadStickers4(laststickerpath, chatalbum);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatsticker){
            // chatsticker writes chatroom_ic_stickers2.png at 72, like chatcamera.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName20();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatsticker;
                            finalImageWidth = 72;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatsticker;
                            chooseImagefromGallery(PICK_chatsticker);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName20();
                            sendDatatoDownloadStickers4(laststickerpath, chatsticker);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatvoid){
            // chatvoid writes chatroom_ic_voice2.png at 52, and its download also gets 52 from the
            // name check.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName21();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatvoid;
                            finalImageWidth = 52;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatvoid;
                            chooseImagefromGallery(PICK_chatvoid);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName21();
                            sendDatatoDownloadStickers4(laststickerpath, chatvoid);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatbackbutton){
            // chatbackbutton writes chatroom_ic_backbutton2.png at 52 in all three actions.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName22();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatbackbutton;
                            finalImageWidth = 52;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatbackbutton;
                            chooseImagefromGallery(PICK_chatbackbutton);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName22();
                            sendDatatoDownloadStickers4(laststickerpath, chatbackbutton);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }else  if(id==R.id.chatsendmessage){
            // chatsendmessage writes chatroom_ic_sendbutton2.png at 52 in all three actions.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.chooseimage_from))

                    .setCancelable(true)

                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String sstickerpath= Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File folder= new File(sstickerpath);
                            if(folder.exists() && folder.listFiles()!=null){
                                for(File file : folder.listFiles()){
                                    if(!file.isDirectory()){
                                        file.delete();
                                    }
                                }}


                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +  generateImageName23();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatsendmessage;
                            finalImageWidth = 52;
                            startActivityForResult(intent, CHOOSE_STICKER);
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalButton_sticker = chatsendmessage;
                            chooseImagefromGallery(PICK_chatsendmessage);
                        }
                    })
                    .setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String laststickerpath = getFolderPath() + "/" + generateImageName23();
                            sendDatatoDownloadStickers4(laststickerpath, chatsendmessage);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }


    }

    /**
     * Handles returns in two stages. Inside the RESULT_OK check, independent if tests on the
     * request code save the results of the system crop (CROP_Stick) and of gallery picks (PICK).
     * After that, outside the check, a switch handles the screens that report success with a
     * custom result code equal to their request code: bubble download, Crop, sticker chooser and
     * sticker download.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK) {
            // The system crop was asked for return-data, so the cropped bitmap comes in the "data"
            // extra. setBitmasave then saves it as password_ic_01_on.png at 116 by 116 and shows
            // it in pass1. Without extras, thePic keeps whatever an earlier crop left.
            if (requestCode == CROP_Stick) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe1 = getFolderPath() + "/" + generateImageName1();
                ImageView imgeav = (ImageView) findViewById(R.id.pass1);
                setBitmasave(imgeav, pathe1, 116, 116);


            } else if (requestCode == CROP_Stick2) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe2 = getFolderPath() + "/" + generateImageName2();
                ImageView imgeav = (ImageView) findViewById(R.id.pass2);
                setBitmasave(imgeav, pathe2, 116, 116);


            } else if (requestCode == CROP_Stick3) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe3 = getFolderPath() + "/" + generateImageName3();
                ImageView imgeav = (ImageView) findViewById(R.id.pass3);
                setBitmasave(imgeav, pathe3, 116, 116);


            } else if (requestCode == CROP_Stick4) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe4 = getFolderPath() + "/" + generateImageName4();
                ImageView imgeav = (ImageView) findViewById(R.id.pass4);
                setBitmasave(imgeav, pathe4, 116, 116);


            } else if (requestCode == CROP_Stick5) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe5 = getFolderPath() + "/" + generateImageName5();
                ImageView imgeav = (ImageView) findViewById(R.id.pass5);
                setBitmasave(imgeav, pathe5, 116, 116);


            } else if (requestCode == CROP_Stick6) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe6 = getFolderPath() + "/" + generateImageName6();
                ImageView imgeav = (ImageView) findViewById(R.id.pass6);
                setBitmasave(imgeav, pathe6, 116, 116);


            } else if (requestCode == CROP_Stick7) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe7 = getFolderPath() + "/" + generateImageName7();
                ImageView imgeav = (ImageView) findViewById(R.id.pass7);
                setBitmasave(imgeav, pathe7, 116, 116);


            } else if (requestCode == CROP_Stick8) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName8();
                ImageView imgeav = (ImageView) findViewById(R.id.pass8);
                setBitmasave(imgeav, pathe8, 116, 116);


            }
            else if (requestCode == CROP_Stick9) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                // CROP_Stick9 saves chatroom_ic_add.png (generateImageName9) at 52 by 52 into the
                // chatadd view. CROP_Stick10 does the same for generateImageName10 into
                // chatsticker.
                String pathe8 = getFolderPath() + "/" + generateImageName9();
                ImageView imgeav = (ImageView) findViewById(R.id.chatadd);
                setBitmasave(imgeav, pathe8, 52, 52);


            }
            else if (requestCode == CROP_Stick10) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName10();
                ImageView imgeav = (ImageView) findViewById(R.id.chatsticker);
                setBitmasave(imgeav, pathe8, 52, 52);


            }


            else if (requestCode == CROP_Stick12) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                // The four top-bar crops save at 82 by 82, the same size their gallery and
                // download actions use.
                String pathe10 = getFolderPath() + "/" + generateImageName12();
                ImageView imgeav = (ImageView) findViewById(R.id.Invite);
                setBitmasave(imgeav, pathe10, 82, 82);


            }
            else if (requestCode == CROP_Stick13) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe10 = getFolderPath() + "/" + generateImageName13();
                ImageView imgeav = (ImageView) findViewById(R.id.QRcode);
                setBitmasave(imgeav, pathe10, 82, 82);


            }else if (requestCode == CROP_Stick14) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe10 = getFolderPath() + "/" + generateImageName14();
                ImageView imgeav = (ImageView) findViewById(R.id.Shakeit);
                setBitmasave(imgeav, pathe10, 82, 82);


            }else if (requestCode == CROP_Stick15) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe10 = getFolderPath() + "/" + generateImageName15();
                ImageView imgeav = (ImageView) findViewById(R.id.Search);
                setBitmasave(imgeav, pathe10, 82, 82);


            }else if (requestCode == CROP_Stick16) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                // From here the crop code and the name number are offset by one. CROP_Stick16
                // writes generateImageName17 (chatroom_ic_add2.png) at 52, and CROP_Stick17 to
                // CROP_Stick22 follow with names 18 to 23.
                String pathe8 = getFolderPath() + "/" + generateImageName17();
                ImageView imgeav = (ImageView) findViewById(R.id.chatadd);
                setBitmasave(imgeav, pathe8, 52, 52);


            }else if (requestCode == CROP_Stick17) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName18();
                ImageView imgeav = (ImageView) findViewById(R.id.chatcamera);
                // Camera, photo and stickers save at 72 and the rest at 52, the same split that
                // sendDatatoDownloadStickers4 makes by file name.
                setBitmasave(imgeav, pathe8, 72, 72);


            }else if (requestCode == CROP_Stick18) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName19();
                ImageView imgeav = (ImageView) findViewById(R.id.chatalbum);
                setBitmasave(imgeav, pathe8, 72, 72);


            }
            else if (requestCode == CROP_Stick19) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName20();
                ImageView imgeav = (ImageView) findViewById(R.id.chatsticker);
                setBitmasave(imgeav, pathe8, 72, 72);


            }
            else if (requestCode == CROP_Stick20) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName21();
                ImageView imgeav = (ImageView) findViewById(R.id.chatvoid);
                setBitmasave(imgeav, pathe8, 52, 52);


            }
            else if (requestCode == CROP_Stick21) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName22();
                ImageView imgeav = (ImageView) findViewById(R.id.chatbackbutton);
                setBitmasave(imgeav, pathe8, 52, 52);


            }
            else if (requestCode == CROP_Stick22) {
                // get the returned data
                Bundle extras = data.getExtras();
                if (extras != null) {

                    thePic = extras.getParcelable("data");

                }
                String pathe8 = getFolderPath() + "/" + generateImageName23();
                ImageView imgeav = (ImageView) findViewById(R.id.chatsendmessage);
                setBitmasave(imgeav, pathe8, 52, 52);


            }

        // A gallery result carries the picked image as a Uri in data. CropOrNot then asks whether
        // to crop and writes password_ic_01_on.png with 116 as the limit. The try also covers a
        // result without data, in which case the exception is printed and nothing is saved.
        if (requestCode== PICK_img1) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName1();
                CropOrNot(resultUri, path, pass1, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img2) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName2();
                CropOrNot(resultUri, path, pass2, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img3) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName3();
                CropOrNot(resultUri, path, pass3, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img4) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName4();
                CropOrNot(resultUri, path, pass4, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // pass5 to pass8 write the "_off" names, all with 116 as the limit.
        if (requestCode== PICK_img5) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName5();
                CropOrNot(resultUri, path, pass5, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img6) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName6();
                CropOrNot(resultUri, path, pass6, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img7) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName7();
                CropOrNot(resultUri, path, pass7, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img8) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName8();
                CropOrNot(resultUri, path, pass8, 116);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img9) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName9();
                CropOrNot(resultUri, path, chatroomadd, 52);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img10) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName10();
                CropOrNot(resultUri, path, chatroomsticker, 52);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The input background skips the crop-or-not question and always goes to sendimageData2
        // for the fixed 720 by 112 crop.
        if (requestCode== PICK_img11) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName11();
                sendimageData2(resultUri, new File(path));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The top-bar picks use 82 as their limit, matching their crop and download sizes.
        if (requestCode== PICK_img12) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName12();
                CropOrNot(resultUri, path, Invite, 82);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img13) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName13();
                CropOrNot(resultUri, path, QRcode, 82);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img14) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName14();
                CropOrNot(resultUri, path, Shakeit, 82);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_img15) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName15();
                CropOrNot(resultUri, path, Search, 82);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // bgpassnum is the one gallery target with a limit of 200.
        if (requestCode== PICK_img16) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName16();
                CropOrNot(resultUri, path, bgpassnum, 200);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The bubble pick resolves the Uri to a file path with ImageFilePath. When that yields
        // null, nothing is copied and chat1 keeps its current image.
        if(requestCode == PICK_PUBBLE1) {
            try {
                Uri selectedImageUri =  data.getData();
                String path = ImageFilePath.getPath(getApplicationContext(), selectedImageUri);
                if(path!=null) {
                    // try-with-resources closes both streams even when the copy throws. Opening
                    // the FileOutputStream without append creates or truncates the bubble file
                    // before the first chunk is written.
                    try (InputStream in = new FileInputStream(path);
                         OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_rec_normal.9.png"))) {
                        byte[] buffer = new byte[1024];
                        int read;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream. The bytes are never decoded, so the file keeps its format and
                        // any nine-patch border exactly.
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }  catch (FileNotFoundException e) {
                        Log.e("tag", e.getMessage());
                    } catch (Exception e) {
                        Log.e("tag", e.getMessage());
                    }
                    finally {
                        // Runs whether or not the copy succeeded. If the target file can't be
                        // decoded afterwards, decodeFile returns null and chat1 is cleared instead
                        // of showing the placeholder.
                        chat1.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_rec_normal.9.png"));
                    }
                }

            }catch (Exception e) {
                e.printStackTrace();
            }


        }

        // Same copy for the sent bubble into chatroom_balloon_send_normal.9.png, followed by a
        // refresh of chat2.
        if(requestCode == PICK_PUBBLE2){
            try {
                Uri selectedImageUri =  data.getData();
                String path = ImageFilePath.getPath(getApplicationContext(), selectedImageUri);
                if(path!=null) {
                    try (InputStream in = new FileInputStream(path);
                         OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_send_normal.9.png"))) {

                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }  catch (FileNotFoundException e) {
                        Log.e("tag", e.getMessage());
                    } catch (Exception e) {
                        Log.e("tag", e.getMessage());
                    }
                    finally {
                        chat2.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_balloon_send_normal.9.png"));
                    }
                }




            }catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Chat-room icon picks use 52 for add, voice, back and send, and 72 for camera, photo and
        // stickers, matching their sticker and download sizes.
        if (requestCode== PICK_chatadd) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName17();
                CropOrNot(resultUri, path, chatadd, 52);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_chatcamera) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName18();
                CropOrNot(resultUri, path, chatcamera, 72);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_chatalbum) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName19();
                CropOrNot(resultUri, path, chatalbum, 72);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_chatsticker) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName20();
                CropOrNot(resultUri, path, chatsticker, 72);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_chatvoid) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName21();
                CropOrNot(resultUri, path, chatvoid, 52);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_chatbackbutton) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName22();
                CropOrNot(resultUri, path, chatbackbutton, 52);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode== PICK_chatsendmessage) {
            try {
                Uri resultUri = data.getData();
                String path = getFolderPath() + "/" + generateImageName23();
                CropOrNot(resultUri, path, chatsendmessage, 52);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        }
        // super is called for every result, after the local handling, so results meant for
        // fragments still reach them.
        super.onActivityResult(requestCode, resultCode, data);
        // This switch runs for every result code, including cancels. Each case acts only when the
        // result code equals the request code, so RESULT_CANCELED (0) does nothing here.
        switch (requestCode) {

            // With result code 7777, the recorded view (chat1 or chat2) reloads the downloaded
            // bubble, and the pair is then cleared so a later result can't reload it again.
            case Download_BUBBLECHAT:
                if(resultCode==Download_BUBBLECHAT){

                    if(CurrentPath!=null){
                        CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                        CurrentButton = null;
                        CurrentPath = null;
                    }

                }
                // falls through to the crop result check

            case CROP_IMAGE:
                // Reached for CROP_IMAGE or by falling through from the bubble case. Only result
                // code 6666 refreshes the view, so a fall-through carrying 7777 goes straight to
                // the break.
                if(resultCode==CROP_IMAGE) {

                    // CurrentPath was set to the crop destination by sendimageData or
                    // sendimageData2, and finalButton_sticker by the dialog handler that led to
                    // the pick. CurrentPath is not cleared here.
                    if(CurrentPath!=null) {
                        finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                    }

                }
                break;


            case CHOOSE_STICKER:
                // A non-null StickerChooser.setResultBitmap is taken as the sign that a sticker
                // was chosen. The file at filnalSticker_path is then read, resized to at most
                // finalImageWidth in height, written back to the same path and shown in
                // finalButton_sticker.
                if(resultCode==CHOOSE_STICKER){
                    if(StickerChooser.setResultBitmap!=null){
                        CropNewSticker(finalImageWidth, Uri.fromFile(new File(filnalSticker_path)), filnalSticker_path, finalButton_sticker);
                    }
                }
                break;
            case DOWNLOAD_STICKER:
                // The download screen reports success with result code 9999. The file at
                // laststickerpath is decoded into imageViewSticker as it is, without resizing
                // here.
                if(resultCode==DOWNLOAD_STICKER){
                    imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
                }
                break;

        }

    }


    /**
     * Returns the child directory whether or not mkdir succeeded. mkdir creates a single level,
     * which is why getFolderPath calls this once per level.
     */
    private static File checkPath(File preDir, String dName){
        File dir = new File(preDir, dName);
        if(!dir.exists()){
            dir.mkdir();
        }

        return dir;
    }
    /**
     * Builds the images folder one level at a time, creating ThemeCreator, then Cony, then images
     * under the external storage root as needed, for example root/ThemeCreator/Cony/images. Every
     * icon and passcode save or load path here starts from it, and each call may create folders as
     * a side effect.
     */
    private static String getFolderPath(){
        File filesDir = Environment.getExternalStorageDirectory();
        filesDir = checkPath(filesDir, "ThemeCreator");
        filesDir = checkPath(filesDir, "Cony");
        filesDir = checkPath(filesDir, "images");

        return filesDir.getPath();
    }
    /**
     * Does nothing beyond super. Previews are not reloaded on resume, only in onCreate and in the
     * result handlers.
     */
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }
    /**
     * Crops the file whose path is shown in pathview, filled by OnFileClicked, using the platform
     * crop action. It asks for an outputX by outputY result returned inline via return-data. x
     * becomes the request code, which the CROP_Stick branches of onActivityResult match.
     */
    public void cropstick(int x, int outputX, int outputY){
        String pathe=pathview.getText().toString();
        File ser_file=new File(pathe);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(ser_file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);



        intent.putExtra("outputFormat",Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("return-data", true);


        // Lists the activities that handle the crop action. The first entry is then started
        // explicitly by package and class name, so no chooser is shown.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);


        Intent i = new Intent(intent);
        ResolveInfo res = list.get(0);

        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

        startActivityForResult(i, x);
    }
    /**
     * Shows thePic in img through GraphicsUtil.getBitmap, then writes that bitmap to bitpath as
     * PNG, scaled to exactly w by h whatever its aspect ratio. For example, a 200 by 100 bitmap
     * saved for a passcode icon becomes 116 by 116.
     */
    public void setBitmasave(ImageView img, String bitpath, int w, int h){
        GraphicsUtil graphicsUtil = new GraphicsUtil();
        img.setImageBitmap(graphicsUtil.getBitmap(thePic));
        // These are the view's laid-out size. createBitmap throws for a zero width or height, so
        // img has to be measured and laid out when this runs.
        int width = img.getWidth();
        int height= img.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        img.draw(canvas);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(bitpath);
            Bitmap bmap= graphicsUtil.getBitmap(thePic);
            Bitmap b = Bitmap.createScaledBitmap(bmap, w, h, true);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG,100, out);
            out.flush();
            out.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }
    /**
     * Opens the system picker for any image type inside a chooser titled "choose image".
     * PICK_image comes back as the request code, which onActivityResult uses to choose the file
     * name and size.
     */
    public void chooseImagefromGallery(int PICK_image) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "choose image");
        startActivityForResult(chooser, PICK_image);
    }
    /**
     * Opens the browser panel and swaps the toggle buttons, so only the hide button is offered
     * while the panel is open.
     */
    public void showFolder(){
        Folder.setVisibility(View.VISIBLE);
        show_Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.VISIBLE);
    }
    /**
     * Closes the panel and restores the show button, the same state onCreate sets up.
     */
    public void hideFolder(){
        Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.GONE);
        show_Folder.setVisibility(View.VISIBLE);}
    /**
     * Called by the folder browser when a folder can't be read. It shows the folder name in a
     * dialog whose OK button only closes it.
     */
    @Override
    public void OnCannotFileRead(final File file) {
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
    /**
     * Stores the tapped file's absolute path in pathview, where cropstick later reads it, and
     * previews the file at full size. decodeFile returns null for non-image files, which clears
     * folderview.
     */
    @Override
    public void OnFileClicked(File file) {
        String patheg = file.getAbsolutePath();
        pathview.setText(patheg);
        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        folderview.setImageBitmap(myBitmap);




    }
    /**
     * Starts the Crop activity for a square output: width and height both get imgwidth as a
     * string, for example "116" and "116" for the passcode icons. Crop.CROP_IMAGE and CurrentPath
     * are set before the start because the CROP_IMAGE case reloads CurrentPath into
     * finalButton_sticker when Crop returns result code 6666.
     */
    public void sendimageData(Uri uriimg, File pathimg, int imgwidth){
        String imgw1 = String.valueOf(imgwidth);
        String imgh1=String.valueOf(imgwidth);

        Intent intent = new Intent(Main3Activity.this, Crop.class);
        intent.putExtra("image",uriimg.toString());
        intent.putExtra("pathimg",pathimg.toString());
        intent.putExtra("imgwidth",imgw1);
        intent.putExtra("imgheight",imgh1);
        intent.putExtra("getac", activityname);
        Crop.CROP_IMAGE=CROP_IMAGE;
        CurrentPath = pathimg.toString();
        startActivityForResult(intent,CROP_IMAGE);
    }

    /**
     * Same hand-off as sendimageData, but with a fixed 720 by 112 output and an aspect ratio of
     * 288 to 45 passed as ratioX and ratioY. 288/45 is 6.4 and 720/112 is about 6.43, so both
     * describe nearly the same wide strip.
     */
    public void sendimageData2(Uri uriimg, File pathimg){
        String imgw1 = String.valueOf(720);
        String imgh1=String.valueOf(112);
        String imgrwost = String.valueOf(288);
        String imgrwoth=String.valueOf(45);
        Intent intent = new Intent(Main3Activity.this, Crop.class);
        intent.putExtra("image",uriimg.toString());
        intent.putExtra("pathimg",pathimg.toString());
        intent.putExtra("imgwidth",imgw1);
        intent.putExtra("imgheight",imgh1);
        intent.putExtra("ratioX",imgrwost);
        intent.putExtra("ratioY",imgrwoth);
        intent.putExtra("getac", activityname);
        Crop.CROP_IMAGE=CROP_IMAGE;
        CurrentPath = pathimg.toString();
        startActivityForResult(intent,CROP_IMAGE);
    }

    /**
     * Asks whether to crop a picked image. Crop passes it to sendimageData for a square
     * CroppImgwidth output, which finishes later in the CROP_IMAGE case. No resizes it here so its
     * height is at most CroppImgwidth, writes it as PNG to path and shows it in imgbuttn straight
     * away.
     */
    public void CropOrNot(final Uri resultUri, final String path, final ImageView imgbuttn, final int CroppImgwidth){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.cropornot))

                .setCancelable(true)
                .setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        sendimageData(resultUri, new File(path), CroppImgwidth);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This first decode only tests that the picked Uri resolves to a readable
                        // image; if it doesn't, the dialog closes with nothing saved. resize then
                        // decodes the same path again, this time with sampling.
                        Bitmap bi = BitmapFactory.decodeFile(ImageFilePath.getPath(getApplicationContext(), resultUri));
                        if (bi == null) return;
                        Bitmap r = resize(ImageFilePath.getPath(getApplicationContext(), resultUri), CroppImgwidth);
                        FileOutputStream out = null;
                        try {
                            // path is overwritten. On a write error the handler returns before
                            // updating the view, so the preview keeps its old image.
                            out = new FileOutputStream(path);
                            r.compress(Bitmap.CompressFormat.PNG,100, out);
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        imgbuttn.setImageBitmap(r);


                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
    public Bitmap resize(String path,int maxSize) {
        // The picture is first sampled under 200 px per side, then scaled so its height becomes
        // maxSize. Example with maxSize 116 and a sampled picture of 160×120: the aspect ratio is
        // 1.333, and 120/116 > 1, so the result is 154×116. If the sampled height is not above
        // maxSize, the picture keeps its size. For bgpassnum (maxSize 200) the sampling already
        // keeps the height under 200, so the sampled size is kept.
        Bitmap pic = ResizeBitmapFromUri(Uri.fromFile(new File(path)), 200);
        // The guard skips scaling when maxSize isn't positive or the picture has no width, which
        // also avoids dividing by zero for the aspect ratio. In that case the sampled picture is
        // returned unscaled.
        if (maxSize > 0 && pic.getWidth() > 0) {
            float aspectRatio = (float) pic.getWidth() / pic.getHeight();
            int w = pic.getWidth();
            int h = maxSize;

            // Only the height is compared with maxSize, so a wide 190×100 picture keeps its size.
            if (((float) pic.getHeight() / maxSize) > 1) {
                w = (int) (maxSize * aspectRatio);
            } else {
                // When the height is already within maxSize, h is recomputed from width and ratio.
                // That gives back the sampled height, for example 150 / 1.5 = 100 for a 150 by 100
                // picture, so the scale call keeps the size.
                h = (int) (pic.getWidth() / aspectRatio);
            }

            // createScaledBitmap rejects a zero width or height, so a truncated 0 is raised to 1.
            // A 2 by 200 file, for example, is sampled to 1 by 100, and with maxSize 52 its width
            // becomes (int)(52 * 0.01) = 0, then 1.
            pic = Bitmap.createScaledBitmap(pic,
                    (w == 0) ? 1 : w, (h == 0) ? 1 : h, true);
        }
        return pic;
    }

    /**
     * Same sizing rule as resize, but it takes a Uri and serves CropNewSticker for chosen
     * stickers. With maxSize 72 and a 1000 by 800 file, sampling gives about 125 by 100. 100/72 is
     * above 1, so w = (int)(72 * 1.25) = 90 and the result is 90 by 72.
     */
    public Bitmap resizeSticker(Uri path,int maxSize) {
        Bitmap pic = ResizeBitmapFromUri(path, 200);
        if (maxSize > 0 && pic.getWidth() > 0) {
            float aspectRatio = (float) pic.getWidth() / pic.getHeight();
            int w = pic.getWidth();
            int h = maxSize;

            if (((float) pic.getHeight() / maxSize) > 1) {
                w = (int) (maxSize * aspectRatio);
            } else {
                h = (int) (pic.getWidth() / aspectRatio);
            }

            pic = Bitmap.createScaledBitmap(pic,
                    (w == 0) ? 1 : w, (h == 0) ? 1 : h, true);
        }
        return pic;
    }

    /**
     * Reads only the image bounds first (inJustDecodeBounds), so no pixels are allocated, then
     * halves the dimensions until both are below maxsize, doubling scale each time. A 1000 by 800
     * image needs three halvings, so inSampleSize is 8. The loop ends only for a positive maxsize,
     * and every caller here passes 200. For a path that can't be decoded the bounds are -1, the
     * loop stops at once and scale stays 1.
     */
    public  Bitmap ResizeBitmapFromUri(Uri uri, int maxsize) {
        String path = ImageFilePath.getPath(Main3Activity.this, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;
        while(true) {
            if(width < maxsize && height < maxsize)
                break;
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        bitmap = ExifUtils.rotateBitmap(path, bitmap);

        return bitmap;
    }

    /**
     * Starts the sticker download screen with a 116-pixel height for the passcode icons. The
     * destination path and view are stored in fields because the DOWNLOAD_STICKER case needs them
     * after the screen returns, and a later call replaces both.
     */
    public void sendDatatoDownloadStickers(String laststickerpath, ImageView imageViewSticker) {
        Intent intent = new Intent(Main3Activity.this, Downloadstickers.class);
        intent.putExtra("imgheight","116");
        intent.putExtra("imgpath",laststickerpath);
        this.laststickerpath = laststickerpath;
        this.imageViewSticker = imageViewSticker;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }
    /**
     * Same as sendDatatoDownloadStickers with a fixed height of 52.
     */
    public void sendDatatoDownloadStickers2(String laststickerpath, ImageView imageViewSticker) {
        Intent intent = new Intent(Main3Activity.this, Downloadstickers.class);
        intent.putExtra("imgheight","52");
        intent.putExtra("imgpath",laststickerpath);
        this.laststickerpath = laststickerpath;
        this.imageViewSticker = imageViewSticker;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }
    /**
     * Height-82 variant, called from the four top-bar icons.
     */
    public void sendDatatoDownloadStickers3(String laststickerpath, ImageView imageViewSticker) {
        Intent intent = new Intent(Main3Activity.this, Downloadstickers.class);
        intent.putExtra("imgheight","82");
        intent.putExtra("imgpath",laststickerpath);
        this.laststickerpath = laststickerpath;
        this.imageViewSticker = imageViewSticker;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }
    /**
     * Picks the height from the destination file name. chatroom_ic_add2, voice2, backbutton2 and
     * sendbutton2 get 52, and any other name, such as chatroom_ic_camera2.png, gets 72. This
     * matches the 52 and 72 sizes the chat-room dialogs use for their other actions.
     */
    public void sendDatatoDownloadStickers4(String laststickerpath, ImageView imageViewSticker) {
        Intent intent = new Intent(Main3Activity.this, Downloadstickers.class);
        File laststickerfile = new File(laststickerpath);
        if(laststickerfile.getName().equals(generateImageName17()) || laststickerfile.getName().equals(generateImageName21()) ||
                laststickerfile.getName().equals(generateImageName22()) || laststickerfile.getName().equals(generateImageName23())){
            intent.putExtra("imgheight","52");
        }else{
            intent.putExtra("imgheight","72");
        }

        intent.putExtra("imgpath",laststickerpath);
        this.laststickerpath = laststickerpath;
        this.imageViewSticker = imageViewSticker;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }
    /**
     * Resizes the sticker file at uri to a height of at most size, writes it as PNG to path (the
     * same file, for CHOOSE_STICKER) and shows it in slot. On a write error it returns before
     * touching the view.
     */
    public void CropNewSticker(int size, Uri uri, String path, ImageView slot){
        Bitmap r = resizeSticker(uri, size);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            r.compress(Bitmap.CompressFormat.PNG,100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        slot.setImageBitmap(r);

    }


    /**
     * The generateImageName methods return fixed names, not generated ones. 1 to 8 are the
     * passcode icons, 11 the input background, 12 to 15 the top-bar icons, 16 the passcode
     * background and 17 to 23 the chat-room icons. onCreate loads the same names as literals, so
     * renaming one here alone would stop its saved image from showing at start.
     */
    public static String generateImageName1(){
        return "password_ic_01_on.png";
    }
    public static String generateImageName2(){
        return "password_ic_02_on.png";
    }
    public static String generateImageName3(){
        return "password_ic_03_on.png";
    }
    public static String generateImageName4(){
        return "password_ic_04_on.png";
    }
    public static String generateImageName5(){
        return "password_ic_01_off.png";
    }
    public static String generateImageName6(){
        return "password_ic_02_off.png";
    }
    public static String generateImageName7(){
        return "password_ic_03_off.png";
    }
    public static String generateImageName8(){
        return "password_ic_04_off.png";
    }
    /**
     * Names 9 and 10 lack the "2" suffix of the chat-room names 17 and 20. They are written by the
     * CROP_Stick9, CROP_Stick10, PICK_img9 and PICK_img10 branches.
     */
    public static String generateImageName9(){
        return "chatroom_ic_add.png";
    }
    public static String generateImageName10(){
        return "chatroom_ic_stickers.png";
    }
    /**
     * Destination of sendimageData2, and the file the edit action of chatinputtext opens.
     */
    public static String generateImageName11(){
        return "chatroom_input_bg.png";
    }
    public static String generateImageName12(){
        return "gnb_ic_contacts.png";
    }
    public static String generateImageName13(){
        return "gnb_ic_qrcode.png";
    }
    public static String generateImageName14(){
        return "gnb_ic_shakeit.png";
    }
    public static String generateImageName15(){
        return "gnb_ic_search.png";
    }
    /**
     * Passcode background, the only name saved with the limit of 200.
     */
    public static String generateImageName16(){
        return "bgpassnumber.png";
    }
    /**
     * sendDatatoDownloadStickers4 checks this name together with 21, 22 and 23 to choose the
     * 52-pixel height.
     */
    public static String generateImageName17(){
        return "chatroom_ic_add2.png";
    }
    public static String generateImageName18(){
        return "chatroom_ic_camera2.png";
    }
    public static String generateImageName19(){
        return "chatroom_ic_photo2.png";
    }
    public static String generateImageName20(){
        return "chatroom_ic_stickers2.png";
    }
    public static String generateImageName21(){
        return "chatroom_ic_voice2.png";
    }
    public static String generateImageName22(){
        return "chatroom_ic_backbutton2.png";
    }
    public static String generateImageName23(){
        return "chatroom_ic_sendbutton2.png";
    }


}
