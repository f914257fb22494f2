/*
 * Lets the user replace the images of one theme screen and keeps each one under a fixed file name
 * in ThemeCreator/Black/images on external storage. The screen has eight passcode icons, two
 * nine-patch chat bubbles, an input bar, a passcode background, four header icons and several
 * chat-room icons. onCreate binds the slot views to this class as click listener and shows each
 * saved file, or a placeholder when there is none. onClick opens a dialog for the clicked slot,
 * and each choice in it stores its target view and output path in fields before calling
 * startActivityForResult. onActivityResult reads those fields back to crop, resize or copy the
 * returned image into the slot's file and refresh the view. The generateImageName methods supply
 * the file names, the resize helpers scale bitmaps to each slot's size, and an ad banner with a
 * fallback banner and a browsable folder panel run alongside.
 */
package evnobex.themecreator.black;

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
 * Serves as the single click listener for the slot views, telling them apart by view id in
 * onClick, and as the folder panel's IFolderItemListener. Pending-result state lives in plain
 * fields that hold one target at a time. If a second pick, crop or download of the same kind
 * starts before the first returns, it overwrites the target view and path the first one will be
 * matched with.
 */
public class Black3  extends AppCompatActivity implements View.OnClickListener, IFolderItemListener {



    //password
    ImageView pass1, pass2, pass3, pass4, pass5, pass6, pass7, pass8, bgpassnum;
    /**
     * Request codes for gallery picks, one per slot, which onActivityResult matches one by one, so
     * they must stay distinct from every other request code in this class. PICK_img1 to PICK_img8
     * belong to pass1 to pass8, PICK_img11 to the input bar, PICK_img12 to PICK_img15 to the
     * header icons and PICK_img16 to the passcode background.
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
     * Request codes whose replies carry a cropped bitmap in the extra named "data", which
     * setBitmasave saves at a fixed square size. The values run from 1001 to 1021 with no
     * CROP_Stick11, so from CROP_Stick12 on each constant's value is one below what its name
     * suggests, e.g. CROP_Stick12 holds 1011.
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


    //chat 9patch
    ImageView chat1, chat2;
    /**
     * Gallery request codes for the two chat bubbles. Their replies are copied byte for byte into
     * the bubble files rather than cropped or resized.
     */
    final int PICK_PUBBLE1 = 117;
    final int PICK_PUBBLE2 = 118;

    //input text
    ImageView chatinputtext, chatadd, chatsticker, Invite, QRcode, Shakeit, Search, chatcamera,
            chatalbum, chatvoid, chatbackbutton, chatsendmessage, chatroomadd, chatroomsticker;
    /**
     * Gallery request codes for the chat-room icons. They continue the numbering at 119, after
     * PICK_img16 at 116 and the bubble codes at 117 and 118, so no two codes in the 101 to 125
     * range collide.
     */
    final int PICK_chatadd = 119;
    final int PICK_chatcamera = 120;
    final int PICK_chatalbum = 121;
    final int PICK_chatsticker = 122;
    final int PICK_chatvoid = 123;
    final int PICK_chatbackbutton = 124;
    final int PICK_chatsendmessage = 125;
    private Uri picUri;

 //sticker
  public static final int CHOOSE_STICKER = 8888;
    /**
     * CHOOSE_STICKER and DOWNLOAD_STICKER serve both as request codes and as the result codes the
     * called activities are expected to reply with. onActivityResult compares resultCode against
     * the same constant, not against RESULT_OK, so these replies are handled outside the RESULT_OK
     * block.
     */
    public static final int DOWNLOAD_STICKER = 9999;

    /**
     * Navigation and folder-panel buttons. showFolder and hideFolder keep exactly one of
     * show_Folder and hide_Folder visible at a time.
     */
    ImageButton  hide_Folder,  imgPrev;
    ImageButton imgPrev4, show_Folder;


    /**
     * Preview image and path label of the folder panel, both filled by OnFileClicked when a file
     * in the browser is tapped.
     */
    ImageView folderview;
    TextView pathview;
    /**
     * Bitmap taken from the "data" extra of a CROP_Stick reply and read by setBitmasave. When a
     * reply carries no extras, this keeps whatever an earlier reply left in it, and that older
     * bitmap is saved again.
     */
    Bitmap thePic;


    //sticker
    ImageView finalButton_sticker, CurrentButton, imageViewSticker;
    /**
     * Target height that CropNewSticker scales a chosen sticker to. The dialog that starts the
     * sticker chooser sets it together with finalButton_sticker, the view to refresh. The value is
     * 100 for passcode icons, 82 for header icons, and 52 or 72 for chat-room icons.
     * finalButton_sticker also receives the cropped image after a CROP_IMAGE reply.
     */
    int finalImageWidth;
    /**
     * filnalSticker_path is the file that the sticker chooser's result is read from and written
     * back to. laststickerpath pairs with imageViewSticker for sticker downloads. CurrentPath
     * pairs with CurrentButton for bubble downloads, and it also holds the crop destination set by
     * sendimageData and sendimageData2.
     */
    String filnalSticker_path, laststickerpath, CurrentPath;


    /**
     * Fully qualified class name of this activity, sent under the "getac" extra to the crop, edit
     * and bubble download activities.
     */
    String activityname;

    /**
     * Folder is the panel that showFolder and hideFolder open and close. localFolders is the
     * FolderLayout inside it, which reports file clicks and unreadable folders back through this
     * class.
     */
    RelativeLayout Folder;
    FolderLayout localFolders;

    /**
     * CROP_IMAGE and Download_BUBBLECHAT are copied into static fields of Crop, BubbleReceiveweb
     * and BubbleSendweb just before those activities start. The reply is accepted only when both
     * the request code and the result code equal the same value.
     */
    static final int CROP_IMAGE = 6666;
    public static final int Download_BUBBLECHAT = 7777;



    /**
     * Sets up the banners, the folder panel, the two navigation buttons and the slot views, then
     * fills each slot from its saved file. Slot loading has to come after setContentView and the
     * findViewById calls, because it writes into the bound views. This is the only place the saved
     * files are loaded when the screen opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black3);

        activityname = this.getClass().getName();


        //banner ad
        final RelativeLayout layBannerStart = findViewById(R.id.layBannerStart);
        // The fallback banner and its container start hidden and become visible only if the AdView
        // reports a load failure.
        final Banner startAppBanner = findViewById(R.id.startAppBanner); //

        layBannerStart.setVisibility(View.GONE); //
        startAppBanner.setVisibility(View.GONE);//

        final AdView adView = findViewById(R.id.adView);
        // The AdView is visible before the load result is known. The listener below either keeps
        // it or swaps to the fallback.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setVisibility(View.VISIBLE);//
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the AdView is removed from the layout, showBanner is called on the
                // fallback, and then the fallback and its container become visible.
                adView.setVisibility(View.GONE);//
                startAppBanner.showBanner(); //
                layBannerStart.setVisibility(View.VISIBLE); //
                startAppBanner.setVisibility(View.VISIBLE);//

            }

            @Override
            public void onAdLoaded() {
                // A successful load hides the fallback and its container again, even if an earlier
                // failure had shown them.
                adView.setVisibility(View.VISIBLE);//
                startAppBanner.setVisibility(View.GONE);//
                layBannerStart.setVisibility(View.GONE); //
            }
        });


        // sticker
        localFolders = (FolderLayout) findViewById(R.id.localfolders);
        // This activity receives OnFileClicked and OnCannotFileRead from the folder browser.
        localFolders.setIFolderItemListener(this);
        // Fixed starting directory for the browsable sticker folder, given as a relative path
        // string.
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");


        Folder = (RelativeLayout) findViewById(R.id.Folder);
        // The panel starts closed, which matches hide_Folder being hidden while show_Folder stays
        // visible.
        Folder.setVisibility(View.GONE);

        folderview = (ImageView) findViewById(R.id.folderview);
        pathview = (TextView) findViewById(R.id.pathview);

        show_Folder = (ImageButton) findViewById(R.id.showFolder);
        hide_Folder = (ImageButton) findViewById(R.id.hideFolder);
        hide_Folder.setVisibility(View.GONE);

        // The two buttons call showFolder and hideFolder, which also swap which of the two buttons
        // is shown.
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


//prev slider
        imgPrev = (ImageButton) findViewById(R.id.Butprev2);
        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // go back to black2
                Intent intent = new Intent(Black3.this, Black2.class);
                // Going back to Black2 starts it with clear-top and clear-task flags instead of
                // finishing this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });

//prev slider
        imgPrev4 = (ImageButton) findViewById(R.id.Butprev4);
        imgPrev4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // go to Blackbackground
                Intent intent = new Intent(Black3.this, Blackbackground.class);
                // Forward navigation to Blackbackground uses the same flags as the back button.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });


        pass1 = (ImageView) findViewById(R.id.pass1);
        // Each slot view sends its clicks to onClick in this class, which dispatches on the view
        // id, so a new slot needs both a listener here and a branch there.
        pass1.setOnClickListener(Black3.this);
        pass2 = (ImageView) findViewById(R.id.pass2);
        pass2.setOnClickListener(Black3.this);
        pass3 = (ImageView) findViewById(R.id.pass3);
        pass3.setOnClickListener(Black3.this);
        pass4 = (ImageView) findViewById(R.id.pass4);
        pass4.setOnClickListener(Black3.this);
        pass5 = (ImageView) findViewById(R.id.pass5);
        pass5.setOnClickListener(Black3.this);
        pass6 = (ImageView) findViewById(R.id.pass6);
        pass6.setOnClickListener(Black3.this);
        pass7 = (ImageView) findViewById(R.id.pass7);
        pass7.setOnClickListener(Black3.this);
        pass8 = (ImageView) findViewById(R.id.pass8);
        pass8.setOnClickListener(Black3.this);
        chat1 = (ImageView) findViewById(R.id.chat1);
        chat1.setOnClickListener(Black3.this);
        // default image 9 patch
        File ext = Environment.getExternalStorageDirectory();
        File newImageFile = new File(ext.toString()+"/ThemeCreator/Black/images/chatroom_balloon_rec_normal.9.png");
        Bitmap bmpc1 = BitmapFactory.decodeFile(newImageFile.getAbsolutePath());
        chat1.setImageBitmap(bmpc1);
        // The null bitmap was already set above, so the placeholder simply replaces an empty view.
        if(bmpc1 ==  null) {
            Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chat1.setImageBitmap(bm1);}

        chat2 = (ImageView) findViewById(R.id.chat2);
        chat2.setOnClickListener(Black3.this);
        // default image 9 patch
        ext = Environment.getExternalStorageDirectory();
        // The send bubble uses its own file, the same one that the chat2 dialog deletes, downloads
        // into and copies into.
        File newImageFile8 = new File(ext.toString()+"/ThemeCreator/Black/images/chatroom_balloon_send_normal.9.png");
        Bitmap bmpc8 = BitmapFactory.decodeFile(newImageFile8.getAbsolutePath());
        chat2.setImageBitmap(bmpc8);
        if(bmpc8 ==  null) {
            Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chat2.setImageBitmap(bm2);}

        chatinputtext = (ImageView) findViewById(R.id.chatinputtext);
        chatinputtext.setOnClickListener(Black3.this);
        Invite = (ImageView) findViewById(R.id.Invite);
        // The header and chat-room icons pass this rather than Black3.this, which is the same
        // instance.
        Invite.setOnClickListener(this);
        QRcode = (ImageView) findViewById(R.id.QRcode);
        QRcode.setOnClickListener(this);
        Shakeit = (ImageView) findViewById(R.id.Shakeit);
        Shakeit.setOnClickListener(this);
        Search = (ImageView) findViewById(R.id.Search);
        Search.setOnClickListener(this);
        bgpassnum = (ImageView) findViewById(R.id.bgpassnum);
        bgpassnum.setOnClickListener(Black3.this);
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



        // pass1 to pass4 load the _on files and pass5 to pass8 load the _off files, in the same
        // order as generateImageName1 to generateImageName8.
        ext = Environment.getExternalStorageDirectory();
        File newImageFile2 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_01_on.png");
        Bitmap bmpc2 = BitmapFactory.decodeFile(newImageFile2.getAbsolutePath());
        pass1.setImageBitmap(bmpc2);

        if(bmpc2 ==  null) {
            Bitmap bm4 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass1.setImageBitmap(bm4);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile4 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_02_on.png");
        Bitmap bmpc4 = BitmapFactory.decodeFile(newImageFile4.getAbsolutePath());
        pass2.setImageBitmap(bmpc4);
        if(bmpc4 ==  null) {
            Bitmap bm5 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass2.setImageBitmap(bm5);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile5 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_03_on.png");
        Bitmap bmpc5 = BitmapFactory.decodeFile(newImageFile5.getAbsolutePath());
        pass3.setImageBitmap(bmpc5);
        if(bmpc5 ==  null) {
            Bitmap bm6 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass3.setImageBitmap(bm6);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile6 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_04_on.png");
        Bitmap bmpc6 = BitmapFactory.decodeFile(newImageFile6.getAbsolutePath());
        pass4.setImageBitmap(bmpc6);
        if(bmpc6 ==  null) {
            Bitmap bm7 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass4.setImageBitmap(bm7);}

        ext = Environment.getExternalStorageDirectory();
        // The first _off icon goes to pass5, so the on and off sets line up as pass1 with pass5,
        // pass2 with pass6, and so on.
        File newImageFile7 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_01_off.png");
        Bitmap bmpc7 = BitmapFactory.decodeFile(newImageFile7.getAbsolutePath());
        pass5.setImageBitmap(bmpc7);
        if(bmpc7 ==  null) {
            Bitmap bm8 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass5.setImageBitmap(bm8);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile9 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_02_off.png");
        Bitmap bmpc9 = BitmapFactory.decodeFile(newImageFile9.getAbsolutePath());
        pass6.setImageBitmap(bmpc9);
        if(bmpc9 ==  null) {
            Bitmap bm9 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass6.setImageBitmap(bm9);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile10 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_03_off.png");
        Bitmap bmpc10 = BitmapFactory.decodeFile(newImageFile10.getAbsolutePath());
        pass7.setImageBitmap(bmpc10);
        if(bmpc10 ==  null) {
            Bitmap bm10 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass7.setImageBitmap(bm10);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile11 = new File(ext.toString() + "/ThemeCreator/Black/images/password_ic_04_off.png");
        Bitmap bmpc11 = BitmapFactory.decodeFile(newImageFile11.getAbsolutePath());
        pass8.setImageBitmap(bmpc11);
        if(bmpc11 ==  null) {
            Bitmap bm11 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            pass8.setImageBitmap(bm11);}

        ext = Environment.getExternalStorageDirectory();
        // The input bar background is the file that the PICK_img11 crop and the input bar's edit
        // button both target.
        File newImageFile12 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_input_bg.png");
        Bitmap bmpc12 = BitmapFactory.decodeFile(newImageFile12.getAbsolutePath());
        chatinputtext.setImageBitmap(bmpc12);
        if(bmpc12 ==  null) {
            Bitmap bm12 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatinputtext.setImageBitmap(bm12);}

        ext = Environment.getExternalStorageDirectory();
        // The four header icons load the files named by generateImageName12 to
        // generateImageName15.
        File newImageFile13 = new File(ext.toString() + "/ThemeCreator/Black/images/gnb_ic_contacts.png");
        Bitmap bmpc13 = BitmapFactory.decodeFile(newImageFile13.getAbsolutePath());
        Invite.setImageBitmap(bmpc13);
        if(bmpc13 ==  null) {
            Bitmap bm13 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Invite.setImageBitmap(bm13);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile14 = new File(ext.toString() + "/ThemeCreator/Black/images/gnb_ic_qrcode.png");
        Bitmap bmpc14 = BitmapFactory.decodeFile(newImageFile14.getAbsolutePath());
        QRcode.setImageBitmap(bmpc14);
        if(bmpc14 ==  null) {
            Bitmap bm14 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            QRcode.setImageBitmap(bm14);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile15 = new File(ext.toString() + "/ThemeCreator/Black/images/gnb_ic_shakeit.png");
        Bitmap bmpc15 = BitmapFactory.decodeFile(newImageFile15.getAbsolutePath());
        Shakeit.setImageBitmap(bmpc15);
        if(bmpc15 ==  null) {
            Bitmap bm15 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Shakeit.setImageBitmap(bm15);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile16 = new File(ext.toString() + "/ThemeCreator/Black/images/gnb_ic_search.png");
        Bitmap bmpc16 = BitmapFactory.decodeFile(newImageFile16.getAbsolutePath());
        Search.setImageBitmap(bmpc16);
        if(bmpc16 ==  null) {
            Bitmap bm16 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Search.setImageBitmap(bm16);}

        ext = Environment.getExternalStorageDirectory();
        // The passcode background uses the file that PICK_img16 and the background's edit button
        // target.
        File newImageFile17 = new File(ext.toString() + "/ThemeCreator/Black/images/bgpassnumber.png");
        Bitmap bmpc17 = BitmapFactory.decodeFile(newImageFile17.getAbsolutePath());
        bgpassnum.setImageBitmap(bmpc17);
        if(bmpc17 ==  null) {
            Bitmap bm17 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            bgpassnum.setImageBitmap(bm17);}

        ext = Environment.getExternalStorageDirectory();
        // The chat-room icons load the names with the 2 suffix, from generateImageName17 to
        // generateImageName23, not chatroom_ic_add.png or chatroom_ic_stickers.png from
        // generateImageName9 and generateImageName10.
        File newImageFile18 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_add2.png");
        Bitmap bmpc18 = BitmapFactory.decodeFile(newImageFile18.getAbsolutePath());
        chatadd.setImageBitmap(bmpc18);
        if(bmpc18 ==  null) {
            Bitmap bm18 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatadd.setImageBitmap(bm18);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile19 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_camera2.png");
        Bitmap bmpc19 = BitmapFactory.decodeFile(newImageFile19.getAbsolutePath());
        chatcamera.setImageBitmap(bmpc19);
        if(bmpc19 ==  null) {
            Bitmap bm19 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatcamera.setImageBitmap(bm19);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile20 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_photo2.png");
        Bitmap bmpc20 = BitmapFactory.decodeFile(newImageFile20.getAbsolutePath());
        chatalbum.setImageBitmap(bmpc20);
        if(bmpc20 == null) {
            Bitmap bm20 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatalbum.setImageBitmap(bm20);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile21 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_stickers2.png");
        Bitmap bmpc21 = BitmapFactory.decodeFile(newImageFile21.getAbsolutePath());
        chatsticker.setImageBitmap(bmpc21);
        if(bmpc21 ==  null) {
            Bitmap bm21 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatsticker.setImageBitmap(bm21);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile22 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_voice2.png");
        Bitmap bmpc22 = BitmapFactory.decodeFile(newImageFile22.getAbsolutePath());
        chatvoid.setImageBitmap(bmpc22);
        if(bmpc22 ==  null) {
            Bitmap bm22 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatvoid.setImageBitmap(bm22);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile23 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_backbutton2.png");
        Bitmap bmpc23 = BitmapFactory.decodeFile(newImageFile23.getAbsolutePath());
        chatbackbutton.setImageBitmap(bmpc23);
        if(bmpc23 ==  null) {
            Bitmap bm23 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatbackbutton.setImageBitmap(bm23);}

        ext = Environment.getExternalStorageDirectory();
        File newImageFile24 = new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_ic_sendbutton2.png");
        Bitmap bmpc24 = BitmapFactory.decodeFile(newImageFile24.getAbsolutePath());
        chatsendmessage.setImageBitmap(bmpc24);
        if(bmpc24 ==  null) {
            Bitmap bm24 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            chatsendmessage.setImageBitmap(bm24);}

}// end mainoncreate

    //sticker
    @Override
    public void onClick(final View v) {

        // Each branch builds a dialog for the clicked slot. For a passcode icon, the positive
        // button stores the destination in StickerChooser.setStickerpath and in
        // filnalSticker_path, records the target view and a size of 100, and starts the chooser.
        // The negative button records the target view and opens the gallery. The neutral button
        // goes to the sticker downloader, which asks for a 116 height. Every choice writes to the
        // slot's fixed file name, so the new image replaces the old one.
        if (v.getId() == R.id.pass1) {
            AlertDialog.Builder imagefrom1 = new AlertDialog.Builder(this);
            imagefrom1.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            // The path reaches StickerChooser only through this static field,
                            // because the intent carries no extras, so it must be set before
                            // startActivityForResult.
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName1();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass1;
                            // 100 is the height that CropNewSticker scales a chosen sticker to for
                            // passcode icons. The gallery and download routes for the same slots
                            // use 116.
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    // finalButton_sticker has to be set before the gallery opens,
                                    // because a later CROP_IMAGE reply shows the cropped file in
                                    // this view.
                                    finalButton_sticker = pass1;

                                    chooseImagefromGallery(PICK_img1);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName1();
                            // The downloader is given the destination path. A DOWNLOAD_STICKER
                            // reply then reloads pass1 from the same path through laststickerpath.
                            sendDatatoDownloadStickers(path, pass1);
                        }
                    });

            // The local AlertDialog named pass1 hides the ImageView field only from this
            // declaration on. The listeners above are written earlier in the block, so they still
            // refer to the field. The same holds for the dialog locals in the other branches.
            AlertDialog pass1 = imagefrom1.create();
            pass1.show();
        }
        else if (v.getId() == R.id.pass2) {
            // Same three choices as pass1, targeting password_ic_02_on.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName2();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass2;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass2;

                                    chooseImagefromGallery(PICK_img2);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName2();
                            sendDatatoDownloadStickers(path, pass2);

                        }
                    });
            AlertDialog pass2 = imagefrom.create();
            pass2.show();
        }
        else if (v.getId() == R.id.pass3) {
            // Same three choices, targeting password_ic_03_on.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName3();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass3;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass3;
                                    chooseImagefromGallery(PICK_img3);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName3();
                            sendDatatoDownloadStickers(path, pass3);


                        }
                    });

            AlertDialog pass3 = imagefrom.create();
            pass3.show();
        }
        else if (v.getId() == R.id.pass4) {
            // Same three choices, targeting password_ic_04_on.png, the last of the on icons.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName4();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass4;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass4;
                                    chooseImagefromGallery(PICK_img4);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName4();
                            sendDatatoDownloadStickers(path, pass4);


                        }
                    });

            AlertDialog pass4 = imagefrom.create();
            pass4.show();
        }
        else if (v.getId() == R.id.pass5) {
            // Same three choices, targeting password_ic_01_off.png, the first off icon, which is
            // shown in pass5.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName5();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass5;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass5;

                                    chooseImagefromGallery(PICK_img5);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName5();
                            sendDatatoDownloadStickers(path, pass5);


                        }
                    });

            AlertDialog pass5 = imagefrom.create();
            pass5.show();
        }
        else if (v.getId() == R.id.pass6) {
            // Same three choices, targeting password_ic_02_off.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName6();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass6;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass6;
                                    chooseImagefromGallery(PICK_img6);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName6();
                            sendDatatoDownloadStickers(path, pass6);

                        }
                    });

            AlertDialog pass6 = imagefrom.create();
            pass6.show();
        }

        else if (v.getId() == R.id.pass7) {
            // Same three choices, targeting password_ic_03_off.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName7();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass7;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass7;
                                    chooseImagefromGallery(PICK_img7);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName7();
                            sendDatatoDownloadStickers(path, pass7);


                        }
                    });

            AlertDialog pass7 = imagefrom.create();
            pass7.show();
        }

        else if (v.getId() == R.id.pass8) {
            // Same three choices, targeting password_ic_04_off.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName8();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = pass8;
                            finalImageWidth = 100;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = pass8;
                                    chooseImagefromGallery(PICK_img8);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName8();
                            sendDatatoDownloadStickers(path, pass8);


                        }
                    });

            AlertDialog pass8 = imagefrom.create();
            pass8.show();
        }

        else if (v.getId() == R.id.chat1) {

             // The receive bubble's dialog offers delete, download and gallery, and shows the
             // bubbleninepatch message. No route in this dialog crops or resizes the file.
             AlertDialog.Builder imagefrom2 = new AlertDialog.Builder(this);
             imagefrom2.setTitle(getString(R.string.chooseimage_from))
             .setMessage(getString(R.string.bubbleninepatch))
             .setCancelable(true)
             .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
                 // Are you sure
                   AlertDialog.Builder chooseReset2 = new AlertDialog.Builder(Black3.this);
                   chooseReset2.setTitle(getString(R.string.delete)+"?");
                   chooseReset2.setIcon(R.drawable.edit_delete_btn);
                   chooseReset2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                   public void onClick(final DialogInterface dialog, final int id) {
                   File ext = Environment.getExternalStorageDirectory();
                   String string = ext + "/ThemeCreator/Black/images/chatroom_balloon_rec_normal.9.png";

                   File file = new File(string);
                   // If the file exists, it is deleted and the placeholder is shown. Otherwise
                   // only a toast appears and the view keeps its current image.
                   if (file.exists()) {
                   file.delete();
                   chat1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.addblack));

                   } else {
                   Toast.makeText(getApplicationContext(), "No File :( ", Toast.LENGTH_SHORT).show();

                   }
                   }
                   });

                   chooseReset2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                   public void onClick(final DialogInterface dialog, final int id) {
                   dialog.dismiss();
                   }
                   });
                   AlertDialog Reset2 = chooseReset2.create();
                   Reset2.show();

                 }
            }).setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            // go download bubble chat web
            File ext = Environment.getExternalStorageDirectory();
            // The download target is the same fixed bubble file that onCreate loads at start.
            final String path1 = ext + "/ThemeCreator/Black/images/chatroom_balloon_rec_normal.9.png";
                 Intent webbubble = new Intent(Black3.this, BubbleReceiveweb.class);
                 webbubble.putExtra("imgpath", path1);
                 // put act. name get from downloader
                 webbubble.putExtra("getac",activityname);
                 // path to replace on current button
                 CurrentButton = chat1;
                 // CurrentButton and CurrentPath must be set before the activity starts. The
                 // Download_BUBBLECHAT reply reloads CurrentButton from CurrentPath and then
                 // clears both.
                 CurrentPath = path1;
                 // go to download activity
                 BubbleReceiveweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                 // 7777 is also stored in the static Download_BUBBLECHAT field of BubbleReceiveweb
                 // just before this call, and the reply is accepted only when its result code is
                 // 7777 as well.
                 startActivityForResult(webbubble, Download_BUBBLECHAT);
                 }
            }).setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    intent = Intent.createChooser(intent, "choose image");
                    // A gallery pick for a bubble skips CropOrNot. The PICK_PUBBLE1 reply copies
                    // the chosen file as it is.
                    startActivityForResult(intent, PICK_PUBBLE1);
                }
            });

            AlertDialog pub1 = imagefrom2.create();
            pub1.show();
        }

else if (v.getId() == R.id.chat2) {

     // Same dialog as chat1 for the send bubble, using BubbleSendweb, PICK_PUBBLE2 and the
     // chatroom_balloon_send_normal.9.png file.
     AlertDialog.Builder imagefrom8 = new AlertDialog.Builder(this);
    imagefrom8.setTitle(getString(R.string.chooseimage_from))
            .setMessage(getString(R.string.bubbleninepatch))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
             // Are you sure
                AlertDialog.Builder chooseReset2 = new AlertDialog.Builder(Black3.this);
             chooseReset2.setTitle(getString(R.string.delete)+"?");
        chooseReset2.setIcon(R.drawable.edit_delete_btn);
        chooseReset2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                File ext = Environment.getExternalStorageDirectory();
                final String string = ext + "/ThemeCreator/Black/images/chatroom_balloon_send_normal.9.png";

        File file = new File(string);
        if (file.exists()) {
                file.delete();
                chat2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.addblack));

            } else {
                Toast.makeText(getApplicationContext(), "No File :( ", Toast.LENGTH_SHORT).show();

            }
        }
    });

        chooseReset2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
            dialog.dismiss();
        }
    });
        AlertDialog Reset2 = chooseReset2.create();
        Reset2.show();

        }
    }).setNegativeButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            // go download bubble chat web
            File ext = Environment.getExternalStorageDirectory();
            final String path1 = ext + "/ThemeCreator/Black/images/chatroom_balloon_send_normal.9.png";
                Intent webbubble = new Intent(Black3.this, BubbleSendweb.class);
                webbubble.putExtra("imgpath", path1);
                // put act. name get from downloader
                webbubble.putExtra("getac",activityname);
                // path to replace on current button
                CurrentButton = chat2;
                CurrentPath = path1;
                // go to download activity
                BubbleSendweb.Download_BUBBLECHAT = Download_BUBBLECHAT;
                startActivityForResult(webbubble, Download_BUBBLECHAT);
        }
    }).setNeutralButton("Gallery", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                intent = Intent.createChooser(intent, "choose image");
                startActivityForResult(intent, PICK_PUBBLE2);
            }
        });

    AlertDialog pub2 = imagefrom8.create();
    pub2.show();
        }


        else if (v.getId() == R.id.chatinputtext) {

            // The input bar offers only gallery and edit. Its gallery reply, PICK_img11, always
            // goes straight to the fixed-ratio crop in sendimageData2, not through the CropOrNot
            // choice.
            AlertDialog.Builder imagefrom3 = new AlertDialog.Builder(this);
            imagefrom3.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {// create a intent to open the gallery
                        public void onClick(final DialogInterface dialog,
                                            final int id) {
                            finalButton_sticker = chatinputtext;
                            chooseImagefromGallery(PICK_img11);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit),
                            new DialogInterface.OnClickListener() {// create a intent to open the edit
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    // final destination png file
                                    File file = new File(getFolderPath() + "/" +
                                            generateImageName11());
                                    // The edit activity gets the destination file path and this
                                    // class's name. It is started with startActivity, so no reply
                                    // from it reaches onActivityResult.
                                    final String path = file.getAbsolutePath();
                                    Intent intent = new Intent(Black3.this, EditActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("imgpath", path);
                                    // put act. name get from imgdownload
                                    intent.putExtra("getac",activityname);
                                    // go to edit activity
                                    startActivity(intent);
                                }
                            });
            AlertDialog chatinputtext = imagefrom3.create();
            chatinputtext.show();
        }


        else if (v.getId() == R.id.Invite) {
            // Header icons use 82 for the sticker chooser, and sendDatatoDownloadStickers3 asks
            // the downloader for an 82 height.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName12();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Invite;
                            // Header icons are saved at 82 on every route: chooser, crop, no-crop
                            // resize and download.
                            finalImageWidth = 82;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = Invite;

                                    chooseImagefromGallery(PICK_img12);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName12();
                            sendDatatoDownloadStickers3(path, Invite);

                        }
                    });

            AlertDialog Invite = imagefrom.create();
            Invite.show();
        }

        else if (v.getId() == R.id.QRcode) {
            // Same choices as Invite, targeting gnb_ic_qrcode.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName13();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = QRcode;
                            finalImageWidth = 82;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = QRcode;
                                    chooseImagefromGallery(PICK_img13);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName13();
                            sendDatatoDownloadStickers3(path, QRcode);


                        }
                    });

            AlertDialog QRcode = imagefrom.create();
            QRcode.show();
        }

        else if (v.getId() == R.id.Shakeit) {
            // Same choices as Invite, targeting gnb_ic_shakeit.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName14();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Shakeit;
                            finalImageWidth = 82;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = Shakeit;

                                    chooseImagefromGallery(PICK_img14);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName14();
                            sendDatatoDownloadStickers3(path, Shakeit);


                        }
                    });

            AlertDialog Shakeit = imagefrom.create();
            Shakeit.show();
        }

        else if (v.getId() == R.id.Search) {
            // Same choices as Invite, targeting gnb_ic_search.png.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName15();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = Search;
                            finalImageWidth = 82;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = Search;

                                    chooseImagefromGallery(PICK_img15);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName15();
                            sendDatatoDownloadStickers3(path, Search);


                        }
                    });

            AlertDialog Search = imagefrom.create();
            Search.show();
        }

        else if (v.getId() == R.id.bgpassnum) {
            // The passcode background offers only gallery and edit. Its gallery reply passes a
            // size of 200 to CropOrNot.
            AlertDialog.Builder imagefrom2 = new AlertDialog.Builder(this);
            imagefrom2.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {// create a intent to open the gallery
            public void onClick(final DialogInterface dialog,
            final int id) {
                    finalButton_sticker = bgpassnum;
                    chooseImagefromGallery(PICK_img16);
            }
            })
            .setNeutralButton(getString(R.string.edit),
            new DialogInterface.OnClickListener() {// create a intent to open the edit
            public void onClick(final DialogInterface dialog,
            final int id) {
            // final destination png file
            File file = new File(getFolderPath() + "/" +
            generateImageName16());
            final String path = file.getAbsolutePath();
            Intent intent = new Intent(Black3.this, EditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("imgpath", path);
                // put act. name get from imgdownload
                intent.putExtra("getac",activityname);
                // go to edit activity
                startActivity(intent);
            }
            });

            AlertDialog bgpassnum = imagefrom2.create();
            bgpassnum.show();
        }

        else if (v.getId() == R.id.chatadd) {
            // Chat-room icons use sendDatatoDownloadStickers4, which picks 52 or 72 from the file
            // name. chatadd uses 52 for the chooser, the gallery pick and the download.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName17();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatadd;
                            finalImageWidth = 52;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatadd;
                                    chooseImagefromGallery(PICK_chatadd);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName17();
                            sendDatatoDownloadStickers4(path, chatadd);


                        }
                    });

            AlertDialog chatadd = imagefrom.create();
            chatadd.show();
        }

        else if (v.getId() == R.id.chatcamera) {
            // chatcamera uses 72 on all its routes.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName18();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatcamera;
                            finalImageWidth = 72;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatcamera;
                                    chooseImagefromGallery(PICK_chatcamera);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName18();
                            sendDatatoDownloadStickers4(path, chatcamera);


                        }
                    });

            AlertDialog chatcamera = imagefrom.create();
            chatcamera.show();
        }

        else if (v.getId() == R.id.chatalbum) {
            // chatalbum uses 72 on all its routes.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName19();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatalbum;
                            finalImageWidth = 72;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatalbum;
                                    chooseImagefromGallery(PICK_chatalbum);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName19();
                            sendDatatoDownloadStickers4(path, chatalbum);


                        }
                    });

            AlertDialog chatalbum = imagefrom.create();
            chatalbum.show();
        }

        else if (v.getId() == R.id.chatsticker) {
            // chatsticker uses 72 on all its routes.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName20();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatsticker;
                            finalImageWidth = 72;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatsticker;
                                    chooseImagefromGallery(PICK_chatsticker);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName20();
                            sendDatatoDownloadStickers4(path, chatsticker);


                        }
                    });

            AlertDialog chatsticker = imagefrom.create();
            chatsticker.show();
        }

        else if (v.getId() == R.id.chatvoid) {
            // chatvoid uses 52 on all its routes.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName21();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatvoid;
                            finalImageWidth = 52;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatvoid;
                                    chooseImagefromGallery(PICK_chatvoid);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName21();
                            sendDatatoDownloadStickers4(path, chatvoid);


                        }
                    });

            AlertDialog chatvoid = imagefrom.create();
            chatvoid.show();
        }


        else if (v.getId() == R.id.chatbackbutton) {
            // chatbackbutton uses 52 on all its routes.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName22();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatbackbutton;
                            finalImageWidth = 52;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatbackbutton;
                                    chooseImagefromGallery(PICK_chatbackbutton);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName22();
                            sendDatatoDownloadStickers4(path, chatbackbutton);


                        }
                    });

            AlertDialog chatbackbutton = imagefrom.create();
            chatbackbutton.show();
        }

        else if (v.getId() == R.id.chatsendmessage) {
            // chatsendmessage uses 52 on all its routes.
            AlertDialog.Builder imagefrom = new AlertDialog.Builder(this);
            imagefrom.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent chooseSticker = new Intent(getApplicationContext(),
                                    StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" +
                                    generateImageName23();

                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = chatsendmessage;
                            finalImageWidth = 52;

                            startActivityForResult(chooseSticker, CHOOSE_STICKER);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,
                            new DialogInterface.OnClickListener() {// create a intent to open the gallery
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                    finalButton_sticker = chatsendmessage;
                                    chooseImagefromGallery(PICK_chatsendmessage);
                                }
                            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String path = getFolderPath() + "/" + generateImageName23();
                            sendDatatoDownloadStickers4(path, chatsendmessage);


                        }
                    });

            AlertDialog chatsendmessage = imagefrom.create();
            chatsendmessage.show();
        }

    }


    /**
     * Handles returning activities in two stages. With RESULT_OK, the CROP_Stick chain saves
     * thePic through setBitmasave, and the separate gallery checks after it pass the picked Uri to
     * CropOrNot or sendimageData2, or copy it byte for byte. After that, whatever resultCode is,
     * the switch handles the chooser, bubble, crop and sticker-download replies. Each of those
     * signals success with a result code equal to its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Gallery and CROP_Stick replies are handled only on RESULT_OK. A cancelled pick leaves
        // every slot as it was.
        if (resultCode == RESULT_OK) {


            if (requestCode == CROP_Stick) {
                    // The cropped bitmap comes back in the "data" extra. setBitmasave runs even
                    // when the extras are missing, and then saves the previous thePic.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        thePic = (Bitmap) extras.getParcelable("data");
                    }
                    // Passcode crops are saved at exactly 116 by 116, the same size CropOrNot is
                    // given for these slots.
                    setBitmasave(pass1,getFolderPath() + "/" +  generateImageName1() ,116,116);
                }

            else if (requestCode == CROP_Stick2) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        thePic = (Bitmap) extras.getParcelable("data");
                    }
                    setBitmasave(pass2,getFolderPath() + "/" +  generateImageName2() ,116,116);
                }
            else if (requestCode == CROP_Stick3) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        thePic = (Bitmap) extras.getParcelable("data");
                    }
                    setBitmasave(pass3,getFolderPath() + "/" +  generateImageName3() ,116,116);
                }

            else if (requestCode == CROP_Stick4) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        thePic = (Bitmap) extras.getParcelable("data");
                    }
                    setBitmasave(pass4,getFolderPath() + "/" +  generateImageName4() ,116,116);
                }

            else if (requestCode == CROP_Stick5) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(pass5,getFolderPath() + "/" +  generateImageName5() ,116,116);
            }
            else if (requestCode == CROP_Stick6) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(pass6,getFolderPath() + "/" +  generateImageName6() ,116,116);
            }
            else if (requestCode == CROP_Stick7) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(pass7,getFolderPath() + "/" +  generateImageName7() ,116,116);
            }
            else if (requestCode == CROP_Stick8) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(pass8,getFolderPath() + "/" +  generateImageName8() ,116,116);
            }
            else if (requestCode == CROP_Stick9) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                // Saves to chatroom_ic_add.png at 52 by 52 and shows the result in chatadd.
                setBitmasave(chatadd,getFolderPath() + "/" +  generateImageName9() ,52,52);
            }
            else if (requestCode == CROP_Stick10) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                // Saves to chatroom_ic_stickers.png at 52 by 52 and shows the result in
                // chatsticker.
                setBitmasave(chatsticker,getFolderPath() + "/" +  generateImageName10() ,52,52);
            }

            else if (requestCode == CROP_Stick12) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                // Header icon crops are saved at 82 by 82.
                setBitmasave(Invite,getFolderPath() + "/" +  generateImageName12() ,82,82);
            }

            else if (requestCode == CROP_Stick13) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(QRcode,getFolderPath() + "/" +  generateImageName13() ,82,82);
            }
            else if (requestCode == CROP_Stick14) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(Shakeit,getFolderPath() + "/" +  generateImageName14() ,82,82);
            }

            else if (requestCode == CROP_Stick15) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(Search,getFolderPath() + "/" +  generateImageName15() ,82,82);
            }

            else if (requestCode == CROP_Stick16) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(chatadd,getFolderPath() + "/" +  generateImageName17() ,52,52);
            }

            else if (requestCode == CROP_Stick17) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                // The camera, album and sticker icons are saved at 72 by 72. Add, voice, back and
                // send are saved at 52 by 52, matching the heights chosen in
                // sendDatatoDownloadStickers4.
                setBitmasave(chatcamera,getFolderPath() + "/" +  generateImageName18() ,72,72);
            }
            else if (requestCode == CROP_Stick18) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(chatalbum,getFolderPath() + "/" +  generateImageName19() ,72,72);
            }

            else if (requestCode == CROP_Stick19) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(chatsticker,getFolderPath() + "/" +  generateImageName20() ,72,72);
            }
            else if (requestCode == CROP_Stick20) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(chatvoid,getFolderPath() + "/" +  generateImageName21() ,52,52);
            }
            else if (requestCode == CROP_Stick21) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(chatbackbutton,getFolderPath() + "/" +  generateImageName22() ,52,52);
            }
            else if (requestCode == CROP_Stick22) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    thePic = (Bitmap) extras.getParcelable("data");
                }
                setBitmasave(chatsendmessage,getFolderPath() + "/" +  generateImageName23() ,52,52);
            }

                // From here on each request code is tested by its own if statement, outside the
                // CROP_Stick chain. Any exception, such as the NullPointerException from a null
                // data Intent, is caught and only printed, so the slot keeps its image.
                if (requestCode == PICK_img1) {
                    try {
                        Uri selectedImageUri = data.getData();
                        // CropOrNot only shows a dialog. The file is written later, when the user
                        // chooses to crop or not.
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName1(), pass1, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img2) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName2(), pass2, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img3) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName3(), pass3, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img4) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName4(), pass4, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img5) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName5(), pass5, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img6) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName6(), pass6, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img7) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName7(), pass7, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img8) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName8(), pass8, 116);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img9) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName9(), chatroomadd, 52);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img10) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName10(), chatroomsticker, 52);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img11) {
                    try {
                        Uri selectedImageUri = data.getData();
                        // The input bar skips the crop-or-not choice and goes straight to the
                        // 288:45 crop, saved as chatroom_input_bg.png.
                        File mydroidFile2 = new File(getFolderPath() + "/" + generateImageName11());
                        sendimageData2(selectedImageUri, mydroidFile2);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img12) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName12(), Invite, 82);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_img13) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName13(), QRcode, 82);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img14) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName14(), Shakeit, 82);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img15) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName15(), Search, 82);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_img16) {
                    try {
                        Uri selectedImageUri = data.getData();
                        // 200 is also the cap that ResizeBitmapFromUri decodes below, so on the
                        // no-crop route the decoded height never exceeds 200 and the image keeps
                        // about its decoded size. For example, a decoded 150x100 stays about
                        // 150x100.
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName16(), bgpassnum, 200);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_PUBBLE1) {
                    try {
                        Uri uri = data.getData();
                        // ImageFilePath.getPath turns the picked Uri into a file path. When it
                        // returns null, nothing is copied and chat1 keeps its image.
                        String imagePath = ImageFilePath.getPath(getApplicationContext(), uri);
                        if (imagePath != null) {
                            File ext = Environment.getExternalStorageDirectory();
                            // The inner try-with-resources closes both streams, and its catch
                            // blocks only log. The finally block then reloads chat1 from the
                            // destination whatever happened. It shows the new file, the old file
                            // if the copy never opened the destination, or nothing if the file
                            // cannot be decoded.
                            try {
                                // path save
                                try (InputStream in = new FileInputStream(imagePath);
                                     OutputStream out = new FileOutputStream(new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_balloon_rec_normal.9.png"))) {
                                    // Copies in 1024-byte chunks until read returns -1. No bitmap
                                    // decoding happens, so the source bytes, including any
                                    // nine-patch border, reach the destination unchanged.
                                    byte[] buffer = new byte[1024];
                                    int read;
                                    while ((read = in.read(buffer)) > 0) {
                                        out.write(buffer, 0, read);
                                    }

                                } catch (FileNotFoundException ex) {
                                    Log.e("tag", ex.getMessage());

                                } catch (Exception ex) {
                                    Log.e("tag", ex.getMessage());

                                }

                            } finally {

                                //set Image
                                chat1.setImageBitmap(BitmapFactory.decodeFile(ext.toString() + "/ThemeCreator/Black/images/chatroom_balloon_rec_normal.9.png"));

                            }

                        }

                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_PUBBLE2) {
                    try {
                        Uri uri = data.getData();
                        // Same copy as PICK_PUBBLE1, into the send bubble file, reloading chat2.
                        String imagePath = ImageFilePath.getPath(getApplicationContext(), uri);
                        if (imagePath != null) {
                            File ext = Environment.getExternalStorageDirectory();
                            try {
                                // path save
                                try (InputStream in = new FileInputStream(imagePath);
                                     OutputStream out = new FileOutputStream(new File(ext.toString() + "/ThemeCreator/Black/images/chatroom_balloon_send_normal.9.png"))) {
                                    byte[] buffer = new byte[1024];
                                    int read;
                                    while ((read = in.read(buffer)) > 0) {
                                        out.write(buffer, 0, read);
                                    }

                                } catch (FileNotFoundException ex) {
                                    Log.e("tag", ex.getMessage());

                                } catch (Exception ex) {
                                    Log.e("tag", ex.getMessage());

                                }

                            } finally {

                                //set Image
                                chat2.setImageBitmap(BitmapFactory.decodeFile(ext.toString() + "/ThemeCreator/Black/images/chatroom_balloon_send_normal.9.png"));


                            }

                        }

                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_chatadd) {
                    try {
                        Uri selectedImageUri = data.getData();
                        // Chat-room gallery picks use the 2-suffixed names from
                        // generateImageName17 on and the same sizes as the matching CROP_Stick
                        // branches.
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName17(), chatadd, 52);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_chatcamera) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName18(), chatcamera, 72);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_chatalbum) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName19(), chatalbum, 72);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_chatsticker) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName20(), chatsticker, 72);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_chatvoid) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName21(), chatvoid, 52);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


                if (requestCode == PICK_chatbackbutton) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName22(), chatbackbutton, 52);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }

                if (requestCode == PICK_chatsendmessage) {
                    try {
                        Uri selectedImageUri = data.getData();
                        CropOrNot(selectedImageUri, getFolderPath() + "/" + generateImageName23(), chatsendmessage, 52);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }


        }// end result ok

        // super is called between the two stages, after the RESULT_OK handling and before the
        // switch.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_STICKER:
                // The chooser signals a pick with result code 8888, not RESULT_OK, and
                // setResultBitmap must also be non-null. The file at filnalSticker_path is then
                // rescaled to finalImageWidth and shown in finalButton_sticker; the dialog that
                // started the chooser set all three.
                if (resultCode == CHOOSE_STICKER) {
                    if (StickerChooser.setResultBitmap != null)
                        CropNewSticker(finalImageWidth, Uri.fromFile(new File(filnalSticker_path)),
                                filnalSticker_path, finalButton_sticker);
                }
                break;

            case Download_BUBBLECHAT:
                // A 7777 reply reloads the bubble view that started the download from CurrentPath,
                // then clears both fields so a later reply cannot reuse them.
                if (resultCode == Download_BUBBLECHAT) {
                    // current path and current image
                    if (CurrentPath != null) {
                        CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                        CurrentButton = null;
                        CurrentPath = null;
                    }
                }
                // falls through to the crop result check

            case CROP_IMAGE:

                // Crop replies use result code 6666. The cropped file at CurrentPath, set by
                // sendimageData or sendimageData2, is shown in finalButton_sticker, which the
                // gallery button set. CurrentPath is not cleared here. When control arrives from
                // the bubble case with a 7777 result code, this test fails and nothing more
                // happens.
                if(resultCode == CROP_IMAGE ){ if (CurrentPath != null) {
                    finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                }}

                break;


            case DOWNLOAD_STICKER:
                if (resultCode == DOWNLOAD_STICKER) {
                    // A 9999 reply reloads the view passed to the latest
                    // sendDatatoDownloadStickers variant from the path passed with it.
                    imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
                }
                break;

            default: break;
        }

    }// end result activity



    /**
     * Returns the child dir_name of path and creates that one directory if it is missing. mkdir
     * makes a single level, so nested folders have to be created one checkPath call at a time,
     * parent first.
     */
    private static File checkPath(File path, String dir_name) {
        File dir = path;

        dir = new File(path, dir_name);
        if (!dir.exists())
            dir.mkdir();
        return dir;
    }

    /**
     * Builds ThemeCreator/Black/images under external storage, creating each missing level in
     * order, and returns its path. Most destination paths in this class are this path plus "/"
     * plus a generateImageName result, so every call also re-creates the folders if they were
     * removed.
     */
    private static String getFolderPath() {

        File folderPath = Environment.getExternalStorageDirectory();
        String curModule = "Black";

        folderPath = checkPath(folderPath, "ThemeCreator");
        folderPath = checkPath(folderPath, curModule);
        folderPath = checkPath(folderPath, "images");

        return folderPath.getPath();
    }


    /**
     * Nothing is added to the framework behaviour. Slot images are loaded only in onCreate, so
     * returning to this screen does not reload them.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    // crop path
    public void sendimageData(Uri selectedImageUri, File imgpath, int widht) {
        // Starts the Crop activity for a square crop by passing the size as both width and height
        // strings; 116 gives "116" and "116". Before starting, it stores 6666 in the static
        // Crop.CROP_IMAGE and the destination in CurrentPath, which the CROP_IMAGE reply needs to
        // show the result. The method writes no file itself.
        String getwidth, getheight;
        getwidth = String.valueOf(widht);
        getheight = String.valueOf(widht);


        // go to Cropper
        Intent cropIntent = new Intent(this, Crop.class);
        // Crop receives the source as the Uri's string form and the destination as a plain file
        // path.
        cropIntent.putExtra("image", selectedImageUri.toString());
        cropIntent.putExtra("pathimg", imgpath.toString());
        cropIntent.putExtra("imgwidth", getwidth);
        cropIntent.putExtra("imgheight", getheight);
        // put act. name get from imgdownload
        cropIntent.putExtra("getac",activityname);
        // crop value to identify from original cropper
        Crop.CROP_IMAGE= CROP_IMAGE;
        CurrentPath = imgpath.toString();          // put current path to cropper point 1

        startActivityForResult(cropIntent, CROP_IMAGE);

    }


    // crop with a fixed 288:45 ratio
    public void sendimageData2(Uri selectedImageUri, File imgpath) {

        // The output is fixed at 720 by 112 with a 288:45 aspect ratio. 720 / 288 = 2.5, and 2.5 *
        // 45 = 112.5, so the height is that value without its fraction. The rest of the flow,
        // including CurrentPath and the 6666 reply, matches sendimageData.
        String setwidth = String.valueOf(720);
        String setheight =  String.valueOf(112);
        String setratiox =  String.valueOf(288);
        String setratioy =   String.valueOf(45);

        // go to Cropper
        Intent cropIntent = new Intent(this, Crop.class);
        cropIntent.putExtra("image", selectedImageUri.toString());
        cropIntent.putExtra("pathimg", imgpath.toString());
        cropIntent.putExtra("imgwidth", setwidth);
        cropIntent.putExtra("imgheight", setheight);
        // aspect ratio
        cropIntent.putExtra("ratioX", setratiox);
        cropIntent.putExtra("ratioY",setratioy);
        // put act. name get from imgdownload
        cropIntent.putExtra("getac",activityname);
        // crop value to identify from original cropper
        Crop.CROP_IMAGE= CROP_IMAGE;
        CurrentPath = imgpath.toString();          // put current path to cropper point 1

        startActivityForResult(cropIntent, CROP_IMAGE);

    }


    public void CropNewSticker (final int size , Uri uri, final String path, final ImageView slot) {

        // Reads the sticker from uri through resizeSticker, writes it back as a full-quality PNG
        // to path, and then shows it in slot. The caller passes the same file as uri and path, so
        // the chooser's file is replaced by the scaled copy. On an IOException the method returns
        // before the view is updated.
        Bitmap bm3 = resizeSticker(uri, size);
        try {
            FileOutputStream fos = new FileOutputStream(path);
            bm3.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        slot.setImageBitmap(bm3);
    }

    /**
     * Lets the user choose between Crop, which gives a square size x size image and replies with
     * code 6666, and a direct resize, which is saved and shown at once. The same size is used
     * either way.
     */
    public void CropOrNot (final Uri uri, final String path , final ImageView slot , final int size) {

        // The dialog can be cancelled. Dismissing it writes nothing and leaves the slot as it was.
        AlertDialog.Builder crop_panel = new AlertDialog.Builder(this);
        crop_panel.setTitle(getString(R.string.cropornot))
                .setCancelable(true).setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                sendimageData(uri, new File(path), size);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // resize without cropping
                final Bitmap getimages = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), uri));
                // The full decode only checks that the picked file can be read. If it cannot, the
                // no-crop choice does nothing and shows no message.
                if (getimages == null) return;
                // Without cropping, the image is scaled to size as a height, using the rule in
                // resize, and written as PNG over path.
                Bitmap bm = resize(GetfilepathfromUri.getPath(getApplicationContext(), uri), size);
                try {
                    FileOutputStream fos = new FileOutputStream(path);
                    bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                slot.setImageBitmap(bm);
            }
        });

        AlertDialog crop_panel2 = crop_panel.create();
        crop_panel2.show();
    }


    /**
     * Decodes filePath below 200 pixels per side through ResizeBitmapFromUri and then applies the
     * rule described below, so scaling happens only when the decoded height exceeds the requested
     * size. A 1000x600 photo decodes to about 125x75 and, with size 52, becomes (int)(52*125/75) =
     * 86 by 52.
     */
    public Bitmap resize(String filePath, int width) {
        Bitmap bitmap = ResizeBitmapFromUri(Uri.fromFile(new File(filePath)), 200);

        if (width > 0) {
            if (bitmap.getWidth() > 0) {
                // The requested width is treated as a target height, and only the bitmap's height
                // decides whether to scale. A decoded 150x100 with width 52 gives ratio 1.5, and
                // 100/52 > 1, so the result is (int)(52*1.5) = 78 by 52. A decoded 100x50 with
                // width 116 takes the else branch, where width becomes 100/2.0 = 50, so the bitmap
                // stays 100x50. A tall 100x190 with width 116 becomes 61 by 116. Because the
                // height test comes first, nothing is enlarged.
                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                // width is used as the target height
                int newWidth = bitmap.getWidth();
                if ((float) bitmap.getHeight() / width > 1) {
                    newWidth = (int) ((float) width * ratio);
                } else {
                    width = (int) ((float) bitmap.getWidth() / ratio);
                }
                // createScaledBitmap throws on a zero width or height, which the int cast can
                // produce for a very narrow or very flat image, so both values are raised to at
                // least 1.
                if (newWidth == 0) newWidth = 1;
                if (width == 0) width = 1;

                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, width, true);
            }
        }
        return bitmap;
    }


    /**
     * Called from CropNewSticker with the file Uri of the chooser's output and finalImageWidth as
     * the target height.
     */
    public Bitmap resizeSticker(Uri stickeruri, int width) {
        Bitmap bitmap = ResizeBitmapFromUri(stickeruri, 200);

        if (width > 0) {
            if (bitmap.getWidth() > 0) {
                // Same scaling rule as resize, but the source is a sticker Uri, not a path. With
                // finalImageWidth 100 and a decoded 180x120, 120/100 > 1, so the result is
                // (int)(100*1.5) = 150 by 100. A decoded 90x60 stays 90x60.
                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                // width is used as the target height
                int newWidth = bitmap.getWidth();
                if ((float) bitmap.getHeight() / width > 1) {
                    newWidth = (int) ((float) width * ratio);
                } else {
                    width = (int) ((float) bitmap.getWidth() / ratio);
                }
                if (newWidth == 0) newWidth = 1;
                if (width == 0) width = 1;

                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, width, true);
            }
        }
        return bitmap;
    }


    /**
     * Decodes the image behind the Uri at a power-of-two reduction until both sides are below w,
     * then rotates it by its EXIF orientation through ExifUtils. With w at 200, a 1000x600 file
     * halves to 500x300, 250x150 and 125x75, so inSampleSize is 8 and the decoder returns about
     * 125x75. A 150x100 file is already below 200 on both sides and decodes at full size.
     */
    public Bitmap ResizeBitmapFromUri(Uri maxHeight, int w) {

        /* Get image file path from Uri object */
        String i_Ptah = ImageFilePath.getPath(this, maxHeight);

        /* Get image width and height*/
        int i_width = 0;
        int i_height = 0;
        Bitmap i_Bitmap = null;
        int maxSize = w;
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the size without allocating pixels, so a large photo is
        // measured before the real decode.
        options.inJustDecodeBounds = true;
        // decode i_bitmap
        BitmapFactory.decodeFile(i_Ptah, options);
        // get image width and height
        i_width = options.outWidth;
        i_height = options.outHeight;

        int inSampleSize = 1;
        // Halve the size until both sides are below maxSize.
        while (i_width >= maxSize || i_height >= maxSize) {
            i_width /= 2;
            i_height /= 2;
            // inSampleSize doubles with each halving, so it is always a power of two.
            inSampleSize *= 2;
        }

        // Decode bitmap with inSampleSize set
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = inSampleSize;
        // The second pass decodes the pixels at the chosen sample size from the same resolved
        // path.
        i_Bitmap = BitmapFactory.decodeFile(i_Ptah, decodeOptions);
        // point rotate to exiff
        return ExifUtils.rotateBitmap(i_Ptah, i_Bitmap);

    }

    /**
     * Shows thePic in iv through GraphicsUtil.getBitmap. It then scales the same bitmap to exactly
     * widht by height, ignoring its aspect ratio, and writes it as a PNG to paths. A 300x200 crop
     * saved for a passcode icon becomes 116x116. The view is updated before the file is written.
     */
    public void setBitmasave(final ImageView iv, final String paths, final int widht , final int height) {
        GraphicsUtil gutil = new GraphicsUtil();
        // download
        iv.setImageBitmap(gutil.getBitmap(thePic));//

        FileOutputStream fo = null;
        try {
            Bitmap bitmap = Bitmap.createBitmap(iv.getWidth(),iv.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bmp;
            Canvas canvas = new Canvas(bitmap);
            iv.draw(canvas);
            fo = new FileOutputStream(paths);
            // download
            bmp = Bitmap.createScaledBitmap(gutil.getBitmap(thePic), widht, height, true);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
            fo.flush();
            fo.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a system chooser over ACTION_PICK limited to images. The request code tells
     * onActivityResult which slot the picked Uri belongs to, so callers set finalButton_sticker
     * first.
     */
    public void chooseImagefromGallery(final int REQUEST_CODE) {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent = Intent.createChooser(intent, "choose image");

        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Opening the panel swaps the buttons so that only hide_Folder is offered.
     */
    public void showFolder() {
        Folder.setVisibility(View.VISIBLE);
        show_Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the panel restores the starting state from onCreate.
     */
    public void hideFolder() {
        Folder.setVisibility(View.GONE);
        hide_Folder.setVisibility(View.GONE);
        show_Folder.setVisibility(View.VISIBLE);
    }


    /**
     * The folder browser calls this for an entry it cannot read. It shows a dialog naming the
     * entry, and the OK button only closes it. This dialog uses the androidx AlertDialog, while
     * the rest of the class uses the android.app one.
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
     * Shows the clicked file's absolute path and a preview of it. For a file that is not a
     * decodable image, decodeFile returns null and the preview is left empty.
     */
    @Override
    public void OnFileClicked(File file) {
        pathview.setText(file.getAbsolutePath());
        Bitmap bmImg = BitmapFactory.decodeFile(file.getAbsolutePath());
        folderview.setImageBitmap(bmImg);

    }

    /**
     * Starts the sticker downloader with the destination path and a requested height of "116", and
     * records the path and view in laststickerpath and imageViewSticker. The DOWNLOAD_STICKER
     * reply uses them to refresh the slot. The passcode icons call this variant.
     */
    public void sendDatatoDownloadStickers (String path, ImageView button) {
        // go to Download
        Intent downloadweb = new Intent(this, Downloadstickers.class);
        // set for intent
        downloadweb.putExtra("imgheight", "116");
        downloadweb.putExtra("imgpath", path);

        laststickerpath = path;
        imageViewSticker = button;

        startActivityForResult(downloadweb, DOWNLOAD_STICKER);

    }

    /**
     * Same as sendDatatoDownloadStickers but asks for a height of "52".
     */
    public void sendDatatoDownloadStickers2 (String path, ImageView button) {
        // go to Download
        Intent downloadweb = new Intent(this, Downloadstickers.class);
        // set for intent
        downloadweb.putExtra("imgheight", "52");
        downloadweb.putExtra("imgpath", path);

        laststickerpath = path;
        imageViewSticker = button;

        startActivityForResult(downloadweb, DOWNLOAD_STICKER);

    }


    /**
     * Asks for a height of "82" and is called for the four header icons.
     */
    public void sendDatatoDownloadStickers3 (String path, ImageView button) {
        // go to Download
        Intent downloadweb = new Intent(this, Downloadstickers.class);
        // set for intent
        downloadweb.putExtra("imgheight", "82");
        downloadweb.putExtra("imgpath", path);

        laststickerpath = path;
        imageViewSticker = button;

        startActivityForResult(downloadweb, DOWNLOAD_STICKER);

    }

    /**
     * Chooses the height by comparing the file name with the four 52-pixel icons. For example, a
     * path ending in chatroom_ic_voice2.png matches generateImageName21 and gets "52", while one
     * ending in chatroom_ic_camera2.png matches none and gets "72". Both sides use the same
     * methods, so renaming one of those files keeps the choice consistent.
     */
    public void sendDatatoDownloadStickers4 (String path, ImageView button) {
        // go to Download
        Intent downloadweb = new Intent(this, Downloadstickers.class);
        // set for intent: add, voice, back and send icons are 52 high, the others 72
        if(new File(path).getName().equals(Black3.generateImageName17())
                || new File(path).getName().equals(Black3.generateImageName21())
                || new File(path).getName().equals(Black3.generateImageName22())
                || new File(path).getName().equals(Black3.generateImageName23())) {
            downloadweb.putExtra("imgheight", "52");
        }
        else {
            downloadweb.putExtra("imgheight", "72");
        }

        downloadweb.putExtra("imgpath", path);

        laststickerpath = path;
        imageViewSticker = button;

        startActivityForResult(downloadweb, DOWNLOAD_STICKER);

    }
    /**
     * Fixed file names, one per slot, used to build save paths. onCreate loads the same names as
     * literal strings, so those literals must stay in step with these methods.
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

    /**
     * generateImageName5 to generateImageName8 are the off icons, in the same order as
     * generateImageName1 to generateImageName4.
     */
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
     * generateImageName9 and generateImageName10 name files without the 2 suffix. onCreate loads
     * the suffixed chat-room names from generateImageName17 on.
     */
    public static String generateImageName9() {
        return "chatroom_ic_add.png";
    }

    public static String generateImageName10() {
        return "chatroom_ic_stickers.png";
    }

    /**
     * The input bar file, written by the fixed-ratio crop in sendimageData2 and targeted by the
     * input bar's edit button.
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
     * The passcode background file, saved at size 200 on the no-crop route.
     */
    public static String generateImageName16() {
        return "bgpassnumber.png";
    }

    /**
     * generateImageName17 to generateImageName23 are the chat-room icons.
     * sendDatatoDownloadStickers4 also compares file names against 17, 21, 22 and 23 to choose the
     * 52 height.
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
