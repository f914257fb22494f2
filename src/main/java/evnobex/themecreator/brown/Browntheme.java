/*
 * Builds the brown variant of a theme under ThemeCreator/Brown on external storage and packs it as
 * a zip. Ten image slots each take a sticker, a gallery pick with optional crop, or a download,
 * and onActivityResult saves the result under Brown/images. Picking a colour copies a JSON file to
 * Brown/theme.json, then a fixed badge image, then zips the folder either to the static pathTheme
 * in another app's data folder, opening its theme settings, or to
 * ThemeCreator/listtheme/<name>.zip. The pathTheme chains need brown_version from Menu's check.
 * Saved zips can be shared, reapplied, unpacked or deleted through the list dialog.
 */
package evnobex.themecreator.brown;

import evnobex.themecreator.Download_Helper;
import evnobex.themecreator.Downloadstickers;
import evnobex.themecreator.EditTheme.Folderthemecolor;
import evnobex.themecreator.EditTheme.Folderthemecolor2;
import evnobex.themecreator.EditTheme.foldercolorlistener;
import evnobex.themecreator.EditTheme.foldercolorlistener2;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.FolderLayout;
import evnobex.themecreator.GetfilepathfromUri;
import evnobex.themecreator.GraphicsUtil;
import evnobex.themecreator.Howtouse;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.Listalltheme;
import evnobex.themecreator.ListallthemeFolderItemListener;
import evnobex.themecreator.Menu;
import evnobex.themecreator.R;
import evnobex.themecreator.StickerChooser;
import evnobex.themecreator.cony.MainActivity;
import evnobex.themecreator.cropimage.Crop;
import evnobex.themecreator.howto;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Browntheme extends AppCompatActivity implements View.OnClickListener,IFolderItemListener,ListallthemeFolderItemListener,foldercolorlistener,foldercolorlistener2{

    /**
     * Request code for the Crop activity and also the result code Crop must send back;
     * sendimageData copies it into Crop.CROP_IMAGE so both sides agree.
     */
    static final int CROP_IMAGE = 7777; /////////เป็นไอดี ที่ผ่านมาจากcrop
    /**
     * Source image for performCrop; the crop intent is built from whatever this holds at the
     * moment performCrop runs.
     */
    private Uri picUri;
    /**
     * Full path of the theme file inside the other app's data folder, with brown_version or a name
     * from the version folder as its extension. It is static, so the version-download receiver can
     * reset it, and it is rebuilt whenever the version changes.
     */
    public static String pathTheme;
    /**
     * Set by sendimageData to the output path handed to Crop; the CROP_IMAGE result decodes this
     * file into finalButton_sticker.
     */
    String CurrentPath;//////////ภาพปัจจุบันของsticker
    TextView pathview,setthemename;
    /**
     * Absolute path of the saved colour file chosen in either colour dialog; copyFilecolor and
     * copyFilecolor2 read their input from it.
     */
    String getFilepathOflist;
    Folderthemecolor2 localFoldersmytheme2;
    /**
     * Buttons of the second colour dialog; each hands its colour name to copyFileListtheme, which
     * ends in a zip under ThemeCreator/listtheme.
     */
    ImageButton Buttoncloselist,themeskyblue2,themeblack2,themepink2,themebrown2,themeyellow2,themeorange2,themepurple2,themegreen2,
            themecoralpink2,thememint2,themelightgreen2,themered2,themewhite2;
    /**
     * Buttons of the first colour dialog; each hands its colour name to copyFile, which ends in a
     * zip written to pathTheme.
     */
    ImageButton themeskyblue,themeblack,themepink,themebrown,themeyellow,themeorange,themepurple,themegreen,
            themecoralpink,thememint,themelightgreen,themered,themewhite;
    /**
     * Browser over ThemeCreator/listtheme; clicking a saved theme reaches OnListFileClicked.
     */
    Listalltheme Listalltheme;
    /**
     * One EditText shared by both save-name dialogs. A view can have only one parent, so every
     * handler detaches it from its current dialog before another dialog adopts it, and its text
     * later names the zip in copyImglist2.
     */
    EditText editText;
    /**
     * Builders for the two colour dialogs, kept so the delete handlers can create a replacement
     * dialog around a freshly inflated view.
     */
    AlertDialog.Builder ColorPopup1,ColorPopup2;
    /**
     * Builder and dialog for the actions on a saved theme; OnListFileClicked shows alert and each
     * onlistviewClick handler dismisses it.
     */
    AlertDialog.Builder button;
    AlertDialog alert;
    ImageView folderview;
    RelativeLayout Folder;
    AlertDialog alertDialogColor1,alertDialogColor2;
    ScrollView scrollView;
    LinearLayout listTheme;
    /**
     * Browser over the sticker cache folder; its file clicks reach OnFileClicked, which fills
     * folderview and pathview.
     */
    FolderLayout localFolders;
    /**
     * Saved-colour list inside the first colour dialog; its clicks reach OnListColorClicked.
     */
    Folderthemecolor localFoldersmytheme;
    InterstitialAd mInterstitialAd;
    LayoutInflater layoutInflater;
    View view;
    ImageButton brownsave,imgNext;
    /**
     * Request code used when permission() opens this app's settings page.
     */
    final int REQUEST_PERMISSION_SETTINGS = 1;
    /**
     * broadcastReceiver_checkversion holds the receiver waiting for the version download;
     * onDestroy unregisters it if it is still set.
     */
    BroadcastReceiver broadcastReceiver1,broadcastReceiver2,broadcastReceiver_checkversion;
    /**
     * Shared by both runtime permission requests. It equals CROP_Stick2 numerically, which does
     * not clash because permission results arrive in onRequestPermissionsResult, not in
     * onActivityResult.
     */
    static final int MY_PERMISSIONS_REQUEST = 102;
    /**
     * Gallery request codes, one per slot; onActivityResult maps each back to that slot's file
     * name and ImageView.
     */
    final int PICK_img1 = 11;
    final int PICK_img2 = 22;
    final int PICK_img3 = 33;
    final int PICK_img4 = 44;
    final int PICK_img5 = 55;
    final int PICK_img6 = 66;
    final int PICK_img7 = 77;
    final int PICK_img8 = 88;
    final int PICK_img9 = 99;
    final int PICK_img10 = 1010;
    String file1 = "browntheme";
    /**
     * Asset name that copyImg2 and copyImglist2 copy into Brown/images as gnb_num_bg.9.png just
     * before each zip is built.
     */
    String file2 = "bg9brown";
    ImageView add1, add2, add3, add4, add5, add6, add7, add8, add9, add10;
    /**
     * Request code for StickerChooser and also the result code it must return; a plain RESULT_OK
     * would not apply the sticker.
     */
    public static final int CHOOSE_STICKER = 8888;
    /**
     * Request code for Downloadstickers, and likewise the result code that makes onActivityResult
     * reload the downloaded file.
     */
    public static final int DOWNLOAD_STICKER = 9999;
    /**
     * Request codes for crop results, one per slot; onActivityResult saves each returned data
     * bitmap into that slot's file through setbitmap.
     */
    final int CROP_Stick = 101;
    final int CROP_Stick2 = 102;
    final int CROP_Stick3 = 103;
    final int CROP_Stick4 = 104;
    final int CROP_Stick5 = 105;
    final int CROP_Stick6 = 106;
    final int CROP_Stick7 = 107;
    final int CROP_Stick8 = 108;
    final int CROP_Stick9 = 109;
    final int CROP_Stick10 = 110;
    /**
     * Output path given to StickerChooser; read back when CHOOSE_STICKER returns so the file there
     * can be resized into the slot.
     */
    String filnalSticker_path;
    /**
     * Slot view waiting for a result from the sticker chooser or the Crop activity; it is set just
     * before each of those is started.
     */
    ImageView finalButton_sticker;
    /**
     * Connectivity read in onCreate and refreshed by the version-check dialog; it stays false when
     * no ConnectivityManager is available.
     */
    boolean isConnected;
    /**
     * Version string from Menu.Check_Version for brown. Null means unknown, and then the pathTheme
     * chains show the version-check dialog instead of writing anything.
     */
    public static String brown_version;
    File version_file;
    /**
     * laststickerpath and imageViewSticker are set together by sendDatatoDownloadStickers, so the
     * DOWNLOAD_STICKER result can load that file into that view.
     */
    String laststickerpath;
    ImageView imageViewSticker;
    /**
     * Class name passed to Crop as the getac extra.
     */
    String activityname;
    /**
     * StartApp full-page ad; ShowStartapp loads and shows it and onBackPressed forwards back
     * presses to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Wires the screen in a fixed order: connectivity, SDK setup and permission request, banners
     * and interstitial, version and colour downloads, brown_version and pathTheme, the list
     * dialog, the version checkboxes, the browsers, both colour dialogs, the save buttons, and
     * last the ten slots with their saved images.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browntheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Connectivity is read once here; isConnected then decides whether the version file and
        // the colour archive are fetched.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null){
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A missing active network counts as offline.
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        }
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Asks for storage and location access if either is missing; almost everything below reads
        // or writes external storage.
        checkpermission(this);

        // The StartApp banner and its container start hidden and appear only if the other banner
        // fails, so at most one banner is meant to be visible.
        final RelativeLayout layBannerStart = (RelativeLayout)findViewById(R.id.layBannerStart);
        final Banner banner = (Banner) findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        final AdView adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        // A successful load keeps this banner and hides StartApp; a failure hides it and shows the
        // StartApp banner in its container instead.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
        });

        // Loaded now so ShowAd can show it at once when a save starts; ShowAd requests a new one
        // whenever it is not ready.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);

        // Local version file; when offline and it is absent as well, the no-connection toast is
        // shown.
        version_file = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/version.txt");
        if(isConnected){
            try {
                String path  = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()).getAbsolutePath();
                // The version file is fetched into this app's data folder on every start with a
                // connection.
                new Download_Helper(this,path,"version.txt").execute("https://themes.example/theme/version.txt");
            } catch (IllegalStateException e) { e.printStackTrace();
            } catch (Exception e) {e.printStackTrace();}
            // The colour archive is fetched only when no local copy exists; copyFile and
            // copyFileListtheme prefer files under colors/color over the bundled assets.
            File file = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/colors/color.zip");
            if(!file.exists())
                if(isConnected)
                    try {
                        String path  = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/colors").getAbsolutePath();
                        new Download_Helper(this,path,"color.zip").execute("https://themes.example/theme/color.zip");
                    } catch (IllegalStateException e) { e.printStackTrace();
                    } catch (Exception e) {e.printStackTrace();}
        }else {
            if(!version_file.exists())
                Toast.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
        activityname = this.getClass().getName();

        try {
            // If the check throws, brown_version keeps its previous value, yet the finally block
            // still builds pathTheme so the field always holds a path; the chains that write to it
            // check brown_version first.
            brown_version = Menu.Check_Version("brown");
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            pathTheme = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/theme/ec4a14ea-7437-407b-aee7-96b1cbbc1b4b/themefile."+brown_version;
        }
        // Prepares the dialog for a saved theme; OnListFileClicked fills in the name and shows it,
        // and the onlistviewClick handlers close it.
        try {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.dialog_listviewtheme, (ViewGroup) findViewById(R.id.layout_listviewtheme));
            button = new AlertDialog.Builder(this).setView(view);
            setthemename = (TextView) view.findViewById(R.id.themename);

            alert = button.create();
        }catch (Exception e){e.printStackTrace();}

        // Version Line
        CheckBox checkBox1 = (CheckBox)findViewById(R.id.CheckBox1_Use_Current_version);
        CheckBox checkBox2 = (CheckBox)findViewById(R.id.CheckBox2_Use_Old_version);
        // Menu.setVersionThemetoDB receives both version checkboxes; the save handlers later
        // branch on Menu.UseLine_Curent_Version to decide how pathTheme is found.
        Menu.setVersionThemetoDB(this,checkBox1,checkBox2,"brown");
        // Checks the brown version folder Menu.pathbrown, the same folder the older-version
        // branches list to derive pathTheme.
        Menu.checkVersion_theme("brown",this,new File(Menu.pathbrown.getAbsolutePath()));


        // Starts without a parent; each save-name dialog adopts it through setView and releases it
        // again before the next one.
        editText = new EditText(this);
        Listalltheme = (Listalltheme)findViewById(R.id.Listtheme);
        Listalltheme.setIFolderItemListener(this);
        // The saved-theme list starts hidden and, when shown, takes the place of the editor's
        // scroll view.
        Listalltheme.setDir("./sdcard/ThemeCreator/listtheme");
        listTheme = (LinearLayout)findViewById(R.id.listTheme);
        listTheme.setVisibility(View.GONE);
        Buttoncloselist = (ImageButton)findViewById(R.id.Buttoncloselist);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // Closing the list brings the editor back; onKeyDown does the same for any key press.
        Buttoncloselist.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View v) {
                listTheme.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        });



        localFolders = (FolderLayout)findViewById(R.id.localfolders);
        // The sticker browser points at the other app's sticker cache, the same folder the Line
        // Sticker option clears.
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");
        localFolders.setIFolderItemListener(this);
        Folder = (RelativeLayout)findViewById(R.id.Folder);
        Folder.setVisibility(View.GONE);
        folderview = (ImageView)findViewById(R.id.folderview);
        pathview = (TextView) findViewById(R.id.pathview);

        // Moves on to the second brown screen, with flags that clear activities above it.
        imgNext = (ImageButton) findViewById(R.id.Butnext);
        imgNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent black = new Intent(Browntheme.this, Brown2.class);
                black.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(black);
            }
        });

        // First colour dialog, used by the pathTheme save: each colour button passes a colour name
        // to copyFile and then closes the dialog.
        ColorPopup1 = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (layoutInflater1 != null) {
            // Inflated without a parent; it becomes the dialog content at setView below.
            final View popupView1 = layoutInflater1.inflate(R.layout.view_color1, null);
            themepink = (ImageButton) popupView1.findViewById(R.id.Themepink);
            themebrown = (ImageButton) popupView1.findViewById(R.id.Themebrown);
            themeblack = (ImageButton) popupView1.findViewById(R.id.Themeblack);
            themewhite = (ImageButton) popupView1.findViewById(R.id.Themewhite);
            themecoralpink = (ImageButton) popupView1.findViewById(R.id.Themecoralpink);
            thememint = (ImageButton) popupView1.findViewById(R.id.Thememint);
            themepurple = (ImageButton) popupView1.findViewById(R.id.Themepurple);
            themeskyblue = (ImageButton) popupView1.findViewById(R.id.Themeskyblue);
            themeyellow = (ImageButton) popupView1.findViewById(R.id.Themeyellow);
            themered = (ImageButton) popupView1.findViewById(R.id.Themered);
            themelightgreen = (ImageButton) popupView1.findViewById(R.id.Themelightgreen);
            themegreen = (ImageButton) popupView1.findViewById(R.id.Themegreen);
            themeorange = (ImageButton) popupView1.findViewById(R.id.Themeorange);
            // Saved colours from ThemeCreator/Mythemecolor; a failing setDir is only printed,
            // leaving the built-in colours usable.
            localFoldersmytheme = (Folderthemecolor)popupView1.findViewById(R.id.localfoldersmytheme);
            localFoldersmytheme.setIFolderItemListener(this);
            try {
                localFoldersmytheme.setDir("./sdcard/ThemeCreator/Mythemecolor");
            }catch (Exception e){e.printStackTrace();}

            // Each colour name is looked up by copyFile first under colors/color in this app's
            // data folder and then among the bundled assets.
            themepink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("conytheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themebrown.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("browntheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themeblack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("blacktheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themewhite.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("whitetheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themecoralpink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("coralpinktheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            thememint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("minttheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });


            themepurple.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("purpletheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themeskyblue.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("skybluetheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themeyellow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("yellowtheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themered.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("redtheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themelightgreen.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("lightgreentheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            themegreen.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("greentheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });


            themeorange.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFile("orangetheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            // Created once here and only shown by the save handlers; the delete branch of
            // OnListColorClicked replaces it with a new dialog.
            ColorPopup1.setView(popupView1);
            alertDialogColor1 = ColorPopup1.create();
        }


        // Second colour dialog, used when saving to ThemeCreator/listtheme; its buttons go through
        // copyFileListtheme, which names the zip after editText.
        ColorPopup2 = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (layoutInflater2 != null) {
            final View popupView2 = layoutInflater2.inflate(R.layout.view_color2, null);
            themepink2 = (ImageButton) popupView2.findViewById(R.id.Themepink2);
            themebrown2 = (ImageButton) popupView2.findViewById(R.id.Themebrown2);
            themeblack2 = (ImageButton) popupView2.findViewById(R.id.Themeblack2);
            themewhite2 = (ImageButton) popupView2.findViewById(R.id.Themewhite2);
            themecoralpink2 = (ImageButton) popupView2.findViewById(R.id.Themecoralpink2);
            thememint2 = (ImageButton) popupView2.findViewById(R.id.Thememint2);
            themepurple2 = (ImageButton) popupView2.findViewById(R.id.Themepurple2);
            themeskyblue2 = (ImageButton) popupView2.findViewById(R.id.Themeskyblue2);
            themeyellow2 = (ImageButton) popupView2.findViewById(R.id.Themeyellow2);
            themered2 = (ImageButton) popupView2.findViewById(R.id.Themered2);
            themelightgreen2 = (ImageButton) popupView2.findViewById(R.id.Themelightgreen2);
            themegreen2 = (ImageButton) popupView2.findViewById(R.id.Themegreen2);
            themeorange2 = (ImageButton) popupView2.findViewById(R.id.Themeorange2);
            // Saved colours for the second dialog; clicks reach OnListColorClicked2.
            localFoldersmytheme2 = (Folderthemecolor2)popupView2.findViewById(R.id.localfoldersmytheme2);
            localFoldersmytheme2.setIFolderItemListener(this);
            try {
                localFoldersmytheme2.setDir("./sdcard/ThemeCreator/Mythemecolor");
            }catch (Exception e){e.printStackTrace();}

            themepink2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("conytheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });




            themebrown2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("browntheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themeblack2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("blacktheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themewhite2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("whitetheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themecoralpink2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("coralpinktheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            thememint2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("minttheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });


            themepurple2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("purpletheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themeskyblue2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("skybluetheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themeyellow2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("yellowtheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themered2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("redtheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themelightgreen2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("lightgreentheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            themegreen2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("greentheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });


            themeorange2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    copyFileListtheme("orangetheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            ColorPopup2.setView(popupView2);
            alertDialogColor2 = ColorPopup2.create();
        }


        // Save to the other app: shows an ad, then the first colour dialog, whose choice runs the
        // copyFile chain that ends by writing pathTheme.
        brownsave = (ImageButton) findViewById(R.id.brownsave);
        brownsave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShowAd();

                if(Menu.UseLine_Curent_Version){ ////////เช็คว่าเลือกเวอร์ชั่น ปัจจุบัน หรือต่ำกว่าปัจจุบัน
                    // Current-version mode relies on pathTheme as built in onCreate or by the
                    // version receiver.
                    if (alertDialogColor1 != null)
                        alertDialogColor1.show();
                }else{ // โดยกรณีหวังดีอยากเปลี่ยนที่เก็บพาส ใต้เวอร์ชั่น
                    // Older-version mode re-checks the version folder, then derives pathTheme from
                    // the first file listed there.
                    Menu.checkVersion_theme("brown",Browntheme.this,new File(Menu.pathbrown.getAbsolutePath()));
                    try {
                        File source1 = new File(Menu.pathbrown.getAbsolutePath());
                        // substring(10) drops the first ten characters of that file name, so a
                        // file named themefile.abc gives the suffix abc. An empty or missing
                        // folder makes list() fail, and the catch below then leaves the dialog
                        // closed.
                        pathTheme = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/theme/ec4a14ea-7437-407b-aee7-96b1cbbc1b4b/themefile."+new File(source1,source1.list()[0]).getName().substring(10);
                        // The dialog opens only when the other app already has a theme file at the
                        // derived path.
                        if (new File(pathTheme).exists())
                            if (alertDialogColor1 != null)
                                alertDialogColor1.show();
                    }catch (Exception e){e.printStackTrace();}
                }

            }
        });

        // Save to the listtheme folder: asks for a name in a non-cancelable dialog, warns when
        // that name is taken, and then opens the second colour dialog.
        ImageView saveTosdcard = (ImageView) findViewById(R.id.saveTosdacard);
        saveTosdcard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShowAd();
                final AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
                builder.setTitle(getString(R.string.themename)).setView(editText).setCancelable(false)
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Both a zip and a bare folder of that name count as taken.
                                File zipname = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/" + editText.getText().toString() + ".zip");
                                File foldername = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/" + editText.getText().toString());

                                if (zipname.exists() || foldername.exists()) {
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(Browntheme.this);
                                    builder2.setTitle(getString(R.string.namealreadyexists));
                                    // Replace keeps the typed name and proceeds; the existing zip
                                    // is overwritten when zipFileAtPathlisttheme opens its output
                                    // stream.
                                    builder2.setNeutralButton(getString(R.string.replace), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((ViewGroup)editText.getParent()).removeView(editText);
                                            if (alertDialogColor2 != null)
                                                alertDialogColor2.show();
                                        }
                                    });
                                    // Edit shows the name dialog again from the same builder, so
                                    // editText is detached first to be re-added.
                                    builder2.setPositiveButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((ViewGroup)editText.getParent()).removeView(editText);
                                            builder.create().show();
                                        }
                                    });
                                    builder2.create().show();
                                } else {
                                    ((ViewGroup)editText.getParent()).removeView(editText);
                                    // A new name goes straight to the second colour dialog;
                                    // editText keeps its text because copyImglist2 reads it to
                                    // name the zip.
                                    if (alertDialogColor2 != null)
                                        alertDialogColor2.show();
                                }
                            }
                        })
                        .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel clears the name so the next dialog starts empty, and
                                // detaches the view for reuse.
                                ViewGroup parent = (ViewGroup) editText.getParent();
                                editText.setText("");
                                parent.removeView(editText);
                                dialog.dismiss();
                            }
                        });
                // A fresh dialog is built on every tap, adopting editText each time.
                builder.create().show();
            }

        });

        // Every slot sends clicks to this activity's onClick, which tells them apart by view id.
        add1 = (ImageView) findViewById(R.id.add1);
        add2 = (ImageView) findViewById(R.id.add2);
        add3 = (ImageView) findViewById(R.id.add3);
        add4 = (ImageView) findViewById(R.id.add4);
        add5 = (ImageView) findViewById(R.id.add5);
        add6 = (ImageView) findViewById(R.id.add6);
        add7 = (ImageView) findViewById(R.id.add7);
        add8 = (ImageView) findViewById(R.id.add8);
        add9 = (ImageView) findViewById(R.id.add9);
        add10 = (ImageView) findViewById(R.id.add10);
        add1.setOnClickListener(this);
        add2.setOnClickListener(this);
        add3.setOnClickListener(this);
        add4.setOnClickListener(this);
        add5.setOnClickListener(this);
        add6.setOnClickListener(this);
        add7.setOnClickListener(this);
        add8.setOnClickListener(this);
        add9.setOnClickListener(this);
        add10.setOnClickListener(this);

        // Each slot shows its saved PNG from Brown/images; decodeFile returns null for a missing
        // or undecodable file, and the addbrown drawable is shown instead.
        Bitmap image = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_friends_normal.png");
        add1.setImageBitmap(image);
        if(image==null) {
            Bitmap Defultimage1 = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            add1.setImageBitmap(Defultimage1);
        }
        Bitmap image2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_friends_selected.png");
        add2.setImageBitmap(image2);
        if(image2==null) {
            Bitmap Defultimage2 = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            add2.setImageBitmap(Defultimage2);
        }
        Bitmap image3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_chats_normal.png");
        add3.setImageBitmap(image3);
        if(image3==null){
            Bitmap Defultimage3 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add3.setImageBitmap(Defultimage3);
        }
        Bitmap image4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_chats_selected.png");
        add4.setImageBitmap(image4);
        if(image4==null){
            Bitmap Defultimage4 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add4.setImageBitmap(Defultimage4);
        }
        Bitmap image5 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_timeline_normal.png");
        add5.setImageBitmap(image5);
        if(image5==null){
            Bitmap Defultimage5 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add5.setImageBitmap(Defultimage5);
        }
        Bitmap image6 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_timeline_selected.png");
        add6.setImageBitmap(image6);
        if(image6==null){
            Bitmap Defultimage6 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add6.setImageBitmap(Defultimage6);
        }
        Bitmap image7 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_more_normal.png");
        add7.setImageBitmap(image7);
        if(image7==null){
            Bitmap Defultimage7 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add7.setImageBitmap(Defultimage7);
        }
        Bitmap image8 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_more_selected.png");
        add8.setImageBitmap(image8);
        if(image8==null){
            Bitmap Defultimage8 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add8.setImageBitmap(Defultimage8);
        }
        Bitmap image9 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_linenews_normal.png");
        add9.setImageBitmap(image9);
        if(image9==null){
            Bitmap Defultimage9 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add9.setImageBitmap(Defultimage9);
        }
        Bitmap image10 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/gnb_ic_linenews_selected.png");
        add10.setImageBitmap(image10);
        if(image10==null){
            Bitmap Defultimage10 = BitmapFactory.decodeResource(getResources(),R.drawable.addbrown);
            add10.setImageBitmap(Defultimage10);
        }
        // copy default images from assets when missing
        Copyfilefromassets("gnb_ic_more_normal.png");
        // These copies run only for missing files and only after the slots above were decoded, so
        // on a first start slots 7 and 8 show the placeholder until the activity is created again.
        // The images folder must already exist for a copy to succeed.
        Copyfilefromassets("gnb_ic_more_selected.png");
        Copyfilefromassets("gnb_num_bg.9.png");
    }


    /**
     * Opens the three-way image source dialog for the tapped slot; each branch fixes that slot's
     * file name, gallery code and view, and otherwise the ten branches are the same.
     */
    @Override
    public void onClick(View view) {
        // Slot 1 pairs add1 with gnb_ic_friends_normal.png and PICK_img1.
        if(view.getId()== R.id.add1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            // Only loose files in the sticker cache are deleted and subfolders are
                            // kept; a missing folder or a null listing skips the loop.
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            // Built with the application context, but startActivityForResult still
                            // delivers the result to this activity.
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            // StickerChooser reads its output path from this static field, so it
                            // must be set before the activity starts; filnalSticker_path and
                            // finalButton_sticker let onActivityResult finish the slot.
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName1();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add1;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The slot is remembered because a crop chosen later returns through
                    // CROP_IMAGE, which updates finalButton_sticker.
                    finalButton_sticker = add1;
                    chooseImagefromGallery(PICK_img1);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The download screen gets this slot's file path; sendDatatoDownloadStickers
                    // also remembers path and view for the result.
                    String stickerPath = getFolderPath() + "/" + generateImageName1();
                    sendDatatoDownloadStickers(stickerPath, add1);
                }
            });

            builder.create().show();

        }else if(view.getId()== R.id.add2){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName2();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add2;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add2;
                    chooseImagefromGallery(PICK_img2);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName2();
                    sendDatatoDownloadStickers(stickerPath, add2);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add3){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName3();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add3;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add3;
                    chooseImagefromGallery(PICK_img3);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName3();
                    sendDatatoDownloadStickers(stickerPath, add3);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add4){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName4();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add4;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add4;
                    chooseImagefromGallery(PICK_img4);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName4();
                    sendDatatoDownloadStickers(stickerPath, add4);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add5){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName5();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add5;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add5;
                    chooseImagefromGallery(PICK_img5);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName5();
                    sendDatatoDownloadStickers(stickerPath, add5);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add6){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName6();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add6;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    finalButton_sticker = add6;
                    chooseImagefromGallery(PICK_img6);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName6();
                    sendDatatoDownloadStickers(stickerPath, add6);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add7){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName7();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add7;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add7;
                    chooseImagefromGallery(PICK_img7);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName7();
                    sendDatatoDownloadStickers(stickerPath, add7);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add8){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName8();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add8;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add8;
                    chooseImagefromGallery(PICK_img8);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName8();
                    sendDatatoDownloadStickers(stickerPath, add8);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add9){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName9();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add9;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    finalButton_sticker = add9;
                    chooseImagefromGallery(PICK_img9);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName9();
                    sendDatatoDownloadStickers(stickerPath, add9);
                }
            });

            builder.create().show();
        }else if(view.getId()== R.id.add10){
            AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            builder.setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ลบภาพเก่า ที่เก็บไว้ใน cache folder
                            String path = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers";
                            File stickerpath = new File(path);
                            if (stickerpath.exists()) {
                                File[] files1 = stickerpath.listFiles();
                                for (int i = 0; files1 != null && i < files1.length; i++) {
                                    File file1 = files1[i];
                                    if (!file1.isDirectory())
                                        file1.delete();
                                }
                            }
                            Intent intent1 = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = getFolderPath() + "/" + generateImageName10();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add10;
                            startActivityForResult(intent1, CHOOSE_STICKER);
                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finalButton_sticker = add10;
                    chooseImagefromGallery(PICK_img10);

                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String stickerPath = getFolderPath() + "/" + generateImageName10();
                    sendDatatoDownloadStickers(stickerPath, add10);
                }
            });

            builder.create().show();
        }
    }







    /**
     * Handles each result in two passes: RESULT_OK returns from crop intents and the gallery come
     * first, then the switch handles child screens that answer with their own request code as the
     * result code. Those codes differ from RESULT_OK, so at most one pass acts on a given result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if(requestCode == CROP_Stick){
                // Crop results carry the bitmap in the data extra; setbitmap shows it and saves it
                // as this slot's 170x170 PNG.
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add1),getFolderPath()+"/"+generateImageName1());
            }else if(requestCode == CROP_Stick2){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add2),getFolderPath()+"/"+generateImageName2());
            }else if(requestCode == CROP_Stick3){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add3),getFolderPath()+"/"+generateImageName3());
            }else if(requestCode == CROP_Stick4){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add4),getFolderPath()+"/"+generateImageName4());
            }else if(requestCode == CROP_Stick5){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add5),getFolderPath()+"/"+generateImageName5());
            }else if(requestCode == CROP_Stick6){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add6),getFolderPath()+"/"+generateImageName6());
            }else if(requestCode == CROP_Stick7){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add7),getFolderPath()+"/"+generateImageName7());
            }else if(requestCode == CROP_Stick8){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add8),getFolderPath()+"/"+generateImageName8());
            }else if(requestCode == CROP_Stick9){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add9),getFolderPath()+"/"+generateImageName9());
            }else if(requestCode == CROP_Stick10){
                setbitmap(data.getExtras(), (ImageView)findViewById(R.id.add10),getFolderPath()+"/"+generateImageName10());
            }else if(requestCode == PICK_img1) {//////////////////////////////////////////////////ภาพทั้ง10 ตัวที่เลือก
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName1(),add1   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img2){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName2(),add2   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img3){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName3(),add3   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img4){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName4(),add4   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img5){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName5(),add5   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img6){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName6(),add6   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img7){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName7(),add7   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img8){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName8(),add8   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img9){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName9(),add9   );
                } catch (Exception e) {e.printStackTrace();}
            }if(requestCode == PICK_img10){
                try {
                    CropOrNot(   data.getData(), getFolderPath()+"/"+generateImageName10(),add10   );
                } catch (Exception e) {e.printStackTrace();}
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_STICKER:
                // StickerChooser signals success with CHOOSE_STICKER as the result code and a
                // non-null static setResultBitmap; the file at filnalSticker_path is then resized
                // into the remembered slot.
                if (resultCode == CHOOSE_STICKER) {
                    if (StickerChooser.setResultBitmap != null)
                        CropNewSticker(Uri.fromFile(new File(filnalSticker_path)),filnalSticker_path,finalButton_sticker);
                }
                break;
            case DOWNLOAD_STICKER: { // เมื่อโหลดสติกเกอร์เสร็จ
                if (resultCode == DOWNLOAD_STICKER) {
                    // Both values were set by sendDatatoDownloadStickers just before the download
                    // screen opened.
                    imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(laststickerpath));
                }

                break;
            }
            case CROP_IMAGE: {
                if(resultCode == CROP_IMAGE){
                    // CurrentPath is the output path sendimageData gave to Crop; the view is the
                    // slot stored when the gallery option was picked.
                    if(CurrentPath!=null){
                        finalButton_sticker.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                    }
                }
                break;
            }
        }
    }



    /**
     * Returns ExternalStorage/ThemeCreator/Brown/images, creating each missing level in turn;
     * mkdir makes a single level, so the nesting order from the outside in matters.
     */
    private static String getFolderPath( ){
        return  checkPath(
                checkPath(
                        checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator")
                        ,"Brown")
                , "images")
                .getPath();
    }

    /**
     * The result of mkdir is not checked; the File is returned whether or not the folder now
     * exists.
     */
    private static File checkPath(File parent,final String dir) {
        File path = new File(parent,dir);
        if (!path.exists()) {
            path.mkdir();
        }
        return path;
    }

    /**
     * Returns ExternalStorage/ThemeCreator/Brown, the folder that receives theme.json and that
     * both zip chains pack.
     */
    private static String getFilethemePath2( ){
        return  checkPath2(
                checkPath2(Environment.getExternalStorageDirectory(), "ThemeCreator")
                ,"Brown")
                .getPath();
    }

    private static File checkPath2(File parent,final String dir) {
        File path = new File(parent,dir);
        if (!path.exists()) {
            path.mkdir();
        }
        return path;
    }

    /**
     * File names of the ten slots in slot order; the same names are used when loading in onCreate,
     * when saving results, and as zip entries under images.
     */
    public static String generateImageName1( ){
        return "gnb_ic_friends_normal.png";
    }

    public static String generateImageName2( ){
        return "gnb_ic_friends_selected.png";
    }

    public static String generateImageName3( ){
        return "gnb_ic_chats_normal.png";
    }

    public static String generateImageName4( ){
        return "gnb_ic_chats_selected.png";
    }

    public static String generateImageName5( ){
        return "gnb_ic_timeline_normal.png";
    }

    public static String generateImageName6( ){
        return "gnb_ic_timeline_selected.png";
    }

    public static String generateImageName7( ){
        return "gnb_ic_more_normal.png";
    }

    public static String generateImageName8( ){
        return "gnb_ic_more_selected.png";
    }

    public static String generateImageName9( ){
        return "gnb_ic_linenews_normal.png";
    }

    public static String generateImageName10( ){
        return "gnb_ic_linenews_selected.png";
    }


    /**
     * Destination names: copy1 is the colour file's name inside Brown, copy2 the badge image's
     * name inside Brown/images.
     */
    public static String copy1( ){
        return "theme.json";
    }
    public static String copy2( ){
        return "gnb_num_bg.9.png";
    }



    /**
     * Starts the system crop action on picUri, asking for 170x170 output returned inline as the
     * data extra that setbitmap reads. The intent is bound to the first activity that resolves it;
     * only ActivityNotFoundException is caught.
     */
    private void performCrop(int requestCode) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*");
            // set crop properties
            cropIntent.putExtra("crop", "true");
            // indicate aspect of desired crop
            cropIntent.putExtra("outputX", 170);
            cropIntent.putExtra("outputY", 170);
            // retrieve data on return
            cropIntent.putExtra("return-data", true);
            // start the activity - we handle returning in onActivityResult
            List<ResolveInfo> resInfoList =  getPackageManager().queryIntentActivities(cropIntent, 0);
            // A copy with an explicit component, so the first matching crop activity handles it
            // without a chooser.
            Intent intent = new Intent(cropIntent);
            ResolveInfo res = resInfoList.get(0);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            startActivityForResult(intent, requestCode);
        }
        catch (ActivityNotFoundException anfe) {
            // Display an error message
            Toast toast = Toast.makeText(this,
                    "Whoops - your device doesn't support the crop action!",
                    Toast.LENGTH_SHORT);toast.show();

        }
    }


    /**
     * Resizes the picked file into resizeFixWidth_Height's box with 170 and 128 and writes it as
     * PNG to filepath. The slot changes only after a successful write, and an undecodable file
     * leaves everything as it was.
     */
    public void CropNewSticker(Uri Uri, String filepath ,ImageView image){
        Bitmap fileBitmap = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(),Uri));
        Bitmap resize = resizeFixWidth_Height(fileBitmap,170,128);
        if (resize == null) return;

        try {
            FileOutputStream fOut = new FileOutputStream(filepath);
            // PNG is lossless, so the quality value of 100 has no effect.
            resize.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        image.setImageBitmap(resize);
    }

    /**
     * Hides the create entries for other colours; the inflated menu must contain all three ids,
     * since findItem returns null for a missing one.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu){
        MenuItem item = menu.findItem(R.id.createtheme);
        item.setVisible(false);
        MenuItem item2 = menu.findItem(R.id.createthemeblack);
        item2.setVisible(false);
        MenuItem item3 = menu.findItem(R.id.createthemewhite);
        item3.setVisible(false);

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Dispatches menu picks; create and save repeat the flows of the brownsave and saveTosdcard
     * buttons, and the other items open help screens, clear the images, search for images or show
     * the saved list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.check_version) {
            startActivity(new Intent(Browntheme.this,Howtouse.class));
        }else if (id == R.id.createthemebrown) {
            ShowAd();
            // Same branching as the brownsave button: current-version mode opens the colour dialog
            // at once, older-version mode derives pathTheme first.
            if(Menu.UseLine_Curent_Version){ ////////เช็คว่าเลือกเวอร์ชั่น ปัจจุบัน หรือต่ำกว่าปัจจุบัน
                if (alertDialogColor1 != null)
                    alertDialogColor1.show();
            }else{ // โดยกรณีหวังดีอยากเปลี่ยนที่เก็บพาส ใต้เวอร์ชั่น
                Menu.checkVersion_theme("brown",Browntheme.this,new File(Menu.pathbrown.getAbsolutePath()));
                try {
                    File source1 = new File(Menu.pathbrown.getAbsolutePath());
                    // Same ten-character trim of the first file name in Menu.pathbrown as in the
                    // brownsave handler.
                    pathTheme = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/theme/ec4a14ea-7437-407b-aee7-96b1cbbc1b4b/themefile."+new File(source1,source1.list()[0]).getName().substring(10);
                    if (new File(pathTheme).exists())
                        if (alertDialogColor1 != null)
                            alertDialogColor1.show();
                }catch (Exception e){e.printStackTrace();}
            }
        }
        // Clears all slot images by deleting the whole Brown/images folder; getFolderPath creates
        // it again the next time a slot is saved.
        if (id == R.id.clearallimg) {
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(Browntheme.this);
            builder1.setIcon(R.drawable.edit_delete_btn);
            builder1.setTitle(getString(R.string.Clearallimage)+"?");
            builder1.setNeutralButton(getString(R.string.Clearallimage),  new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    File source1 = new File(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/images");
                    deleteTheme(source1);
                }
            }).setPositiveButton(getString(R.string.cancel),  new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.show();
        }
        if (id == R.id.downloadimg) {
            // Opens an image search in the browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://google.com/search?tbm=isch")));
        }

        if (id == R.id.howtouse) {
            startActivity(new Intent(Browntheme.this,howto.class));
        }else if (id == R.id.savethemetosdcard) {
            ShowAd();
            final AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
            // Same name dialog as the saveTosdcard button, sharing editText and leading to the
            // second colour dialog.
            builder.setTitle(getString(R.string.themename)).setView(editText)
                    .setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    File zipname = new File(Environment.getExternalStorageDirectory()+"/ThemeCreator/listtheme/"+editText.getText().toString()+".zip");
                    File foldername = new File(Environment.getExternalStorageDirectory()+"/ThemeCreator/listtheme/"+editText.getText().toString());

                    if (zipname.exists() || foldername.exists()){
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(Browntheme.this);
                        builder2.setTitle(getString(R.string.namealreadyexists));
                        builder2.setNeutralButton(getString(R.string.replace), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ((ViewGroup)editText.getParent()).removeView(editText);
                                if (alertDialogColor2 != null)
                                    alertDialogColor2.show();
                            }
                        });
                        builder2.setPositiveButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ((ViewGroup)editText.getParent()).removeView(editText);
                                builder.create().show();
                            }
                        });
                        builder2.create().show();
                    }else {
                        ((ViewGroup)editText.getParent()).removeView(editText);
                        if (alertDialogColor2 != null)
                            alertDialogColor2.show();
                    }
                }
            })
                    .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ViewGroup parent = (ViewGroup) editText.getParent();
                            editText.setText("");
                            parent.removeView(editText);
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }else if (id == R.id.viewtheme) {
            // Re-reading the folder picks up zips saved since the browser was set up.
            Listalltheme.setDir("./sdcard/ThemeCreator/listtheme");
            listTheme.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the chosen colour into Brown/theme.json, preferring the downloaded copy under
     * colors/color over the bundled asset, then continues to copyImglist2 to zip the folder under
     * editText's name. It does not check brown_version, since nothing here is written to
     * pathTheme.
     */
    private void copyFileListtheme(String path) {
        File file1 = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/colors/color/"+path);
        AssetManager assetManager = getAssets();

        InputStream in = null;
        OutputStream out = null;
        try {
            // The success toast comes before the copy, so it appears even if the copy later fails.
            Toast.makeText(this, getString(R.string.saveSuccessful), Toast.LENGTH_SHORT).show();
            if (file1.exists())
                in = new FileInputStream(file1);
            else
                in = assetManager.open(path);
            String newFileName = getFilethemePath2()+"/"+copy1();
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }finally {
            // Runs in finally, after theme.json is written or the copy failed.
            MainActivity.ScanAll_Img_sizeBeforsave(this);
            // copyImglist2 runs only when a source stream was opened, so a missing colour source
            // ends the chain here, while a failed write still continues.
            if (in != null) {
                try {
                    in.close();
                    copyImglist2(file2);
                } catch (IOException e) {e.printStackTrace();}
            }
        }
    }
    /**
     * Copies the badge asset to Brown/images/gnb_num_bg.9.png, then zips Brown to
     * listtheme/<name>.zip, with the name read before any copy starts. On success the name field
     * is cleared; otherwise a toast reports the failure.
     */
    private void copyImglist2(String path) {
        AssetManager assetManager = getAssets();
        String namezip = editText.getText().toString();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(path);
            String newFileName = getFolderPath()+"/"+copy2();
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                    if (zipFileAtPathlisttheme(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/", namezip)) {
                        editText.setText("");
                    } else {
                        Toast.makeText(Browntheme.this, "Save failed", Toast.LENGTH_LONG).show();
                    }

                } catch (IOException e) {e.printStackTrace();}
            }
        }
    }

    /**
     * Zips sourcePath into ThemeCreator/listtheme/<toLocation>, appending .zip when missing:
     * toLocation mytheme gives listtheme/mytheme.zip, and an existing file of that name is
     * overwritten. Returns false if any step throws.
     */
    public boolean zipFileAtPathlisttheme(String sourcePath, String toLocation) {
        boolean test = true;
        if(!toLocation.endsWith(".zip")){
            toLocation +=".zip";
        }
        final int BUFFER = 2048;
        File sourceFile = new File(sourcePath);
        try {
            File file1 = new File(Environment.getExternalStorageDirectory()+"/ThemeCreator/listtheme");
            // mkdir creates only this last level; ThemeCreator itself already exists by this point
            // because getFolderPath ran earlier in the chain.
            if(!file1.exists()) file1.mkdir();
            file1 = new File(file1,toLocation);
            FileOutputStream fos = new FileOutputStream(file1);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            ZipOutputStream zos = new ZipOutputStream(bos);
            if (sourceFile.isDirectory()) {
                // The parent path length lets zipSubFolder strip everything up to and including
                // the Brown folder from entry names.
                zipSubFolder(zos, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                zos.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    zos.write(data, 0, count);
                }
            }
            zos.close();
        } catch (Exception e) {
            e.printStackTrace();
            test = false;
        }
        return test;
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory; the return value
     * reflects only the delete of the top-level file.
     */
    public boolean deleteTheme(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                deleteTheme(new File(file, children[i]));
            }
        }
        return file.delete();
    }

    /**
     * Non-cancelable prompt that refreshes the version file through DownloadManager and then
     * recomputes brown_version and pathTheme; an earlier receiver is unregistered before a new one
     * is registered, so at most one waits at a time.
     */
    public void downloadBrown_checkversion(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.pls_checkversion));
        dialog.setMessage(getString(R.string.usethemeagain));
        dialog.setPositiveButton("Check", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Connectivity is read again because it may have changed since onCreate.
                    isConnected = activeNetwork != null && activeNetwork.isConnected();
                }
                if(isConnected){
                    DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://themes.example/theme/version.txt"));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    // The file goes to the same place as the Download_Helper copy made in
                    // onCreate.
                    request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/version.txt")));
                    try {
                        dm.enqueue(request);
                        if (broadcastReceiver_checkversion != null)
                            Browntheme.this.unregisterReceiver(broadcastReceiver_checkversion);
                        broadcastReceiver_checkversion = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // The receiver removes itself on its first broadcast; the field is
                                // cleared only if it still points to this receiver, so a newer one
                                // registered meanwhile stays tracked for onDestroy.
                                Browntheme.this.unregisterReceiver(this);
                                if (Browntheme.this.broadcastReceiver_checkversion == this)
                                    Browntheme.this.broadcastReceiver_checkversion = null;

                                try {
                                    brown_version = Menu.Check_Version("brown");
                                }catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }finally {
                                    // pathTheme is rebuilt even when the version check throws, as
                                    // in onCreate.
                                    Browntheme.pathTheme = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/theme/ec4a14ea-7437-407b-aee7-96b1cbbc1b4b/themefile."+brown_version;
                                }
                            }
                        };
                        Browntheme.this.registerReceiver(broadcastReceiver_checkversion, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    } catch (SecurityException e) {e.printStackTrace();}
                }else {
                    Toast.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.create().show();
    }

    /**
     * Writes the chosen colour to Brown/theme.json and, through copyImg2, packs Brown into
     * pathTheme. Without a known brown_version it shows the version-check dialog instead and
     * copies nothing.
     */
    private void copyFile(String path) {
        if(brown_version!=null){
            File file1 = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/colors/color/"+path);
            AssetManager assetManager = getAssets();
            InputStream in = null;
            OutputStream out = null;

            try {
                if (file1.exists()){
                    in = new FileInputStream(file1);
                }
                else {
                    in = assetManager.open(path);
                }
                String newFileName = getFilethemePath2()+"/"+copy1();
                out = new FileOutputStream(newFileName);
                byte[] buffer = new byte[1024];
                int read;
                // With a non-empty buffer read never returns 0, so this stops at end of stream
                // just like the -1 test used elsewhere.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.flush();
                out.close();
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }finally {
                // The image-size scan runs even when the copy failed, and copyImg2 follows only if
                // a source stream was opened.
                MainActivity.ScanAll_Img_sizeBeforsave(this);
                if (in != null) {
                    try {
                        in.close();
                        copyImg2(file2);
                    } catch (IOException e) {e.printStackTrace();}
                }
            }

        }else {
            downloadBrown_checkversion();
        }

    }

    /**
     * Deletes the existing file at pathTheme, copies the badge asset into Brown/images, then zips
     * Brown into pathTheme, which on success opens the theme settings screen.
     */
    private void copyImg2(String path) {
        if (new File(pathTheme).exists())
            new File(pathTheme).delete();

        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(path);
            String newFileName = getFolderPath()+"/"+copy2();
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                    // The trailing slash is harmless, since File drops it before zipFileAtPath
                    // takes the parent path.
                    zipFileAtPath(Environment.getExternalStorageDirectory()+"/ThemeCreator/Brown/", pathTheme);
                } catch (IOException e) {e.printStackTrace();}
            }
        }
    }

    /**
     * Writes the zip straight to toLocation with no extension added, then opens the theme settings
     * screen; if anything throws, the screen stays closed and false is returned.
     */
    public boolean zipFileAtPath(String sourcePath, String toLocation) {
        final int BUFFER = 2048;
        boolean test = true;
        File sourceFile = new File(sourcePath);
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(toLocation);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(dest));
            if (sourceFile.isDirectory()) {
                zipSubFolder(zos, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                zos.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    zos.write(data, 0, count);
                }
            }
            zos.close();
            // Reached only after zos.close() returns, so the settings screen opens on a finished
            // file.
            settingsTheme("line://nv/themeSettings");
        } catch (Exception e) {
            e.printStackTrace();
            test = false;
        }
        return test;
    }
    /**
     * Adds every file below folder, recursing into subfolders; directories get no entries of their
     * own and appear only as parts of file names.
     */
    private void zipSubFolder(ZipOutputStream out, File folder,int basePathLength) throws IOException {
        final int BUFFER = 2048;
        File[] fileList = folder.listFiles();
        BufferedInputStream origin = null;
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                byte data[] = new byte[BUFFER];
                String unmodifiedFilePath = file.getPath();
                // entry names are relative to the theme folder
                String relativePath = unmodifiedFilePath.substring(basePathLength+7);
                FileInputStream fi = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
        }
    }

    /**
     * Returns the text after the last slash. split drops trailing empty strings, so images/ gives
     * images, while / splits to an empty array and the empty string gives one empty element, both
     * ending in an empty result.
     */
    public String getLastPathComponent(String filePath) {

        String[] segments = filePath.split("/");
        if (segments.length == 0)
            return "";
        String lastPathComponent = segments[segments.length - 1];
        return lastPathComponent;
    }

    /**
     * Shows two toasts, switches wifi on and then off when a network is active, and opens the
     * theme settings screen in either case. On recent platform levels setWifiEnabled has no effect
     * for ordinary apps.
     */
    public void diswifiWhite(){
        Toast.makeText(Browntheme.this, "ปิดเน็ต turn off network", Toast.LENGTH_SHORT).show();
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            Toast.makeText(Browntheme.this, "turn off wifi", Toast.LENGTH_SHORT).show();
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifi.setWifiEnabled(true);
            wifi.setWifiEnabled(false);
            settingsTheme("line://nv/themeSettings");
        }else {
            settingsTheme("line://nv/themeSettings");
        }
    }

    /**
     * Dialog whose neutral button opens the data roaming settings and whose positive button opens
     * the theme settings screen.
     */
    public void popup() {
        AlertDialog.Builder dialog2 = new AlertDialog.Builder(this);
        dialog2.setMessage("\u0e01\u0e23\u0e38\u0e13\u0e32X\u0e1b\u0e34\u0e14\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d \u0e41\u0e25\u0e49\u0e27\u0e01\u0e25\u0e31\u0e1a\u0e44\u0e1b\u0e43\u0e0a\u0e49\u0e18\u0e35\u0e21\u0e1a\u0e23\u0e32\u0e27\u0e19\u0e4c");
        dialog2.setIcon(R.mipmap.ic_launcher);
        dialog2.setCancelable(false);
        dialog2.setNeutralButton("\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            }
        });
        dialog2.setPositiveButton("ไปที่Line", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                settingsTheme("line://nv/themeSettings");
            }
        });
        dialog2.show();
    }

    /**
     * Opens data as a VIEW intent; the long toast follows only when some app accepted it, and a
     * missing handler shows a short notice instead.
     */
    private void settingsTheme(String data){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(data));
            startActivity(intent);
            Toast.makeText(this, "\u0e01\u0e14\u0e43\u0e0a\u0e49\u0e18\u0e35\u0e21\u0e14\u0e31\u0e49\u0e07\u0e40\u0e14\u0e34\u0e21\u0e01\u0e48\u0e2d\u0e19 \u0e41\u0e25\u0e49\u0e27\u0e04\u0e48\u0e2d\u0e22\u0e01\u0e14\u0e43\u0e0a\u0e49\u0e18\u0e35\u0e21\u0e1a\u0e23\u0e32\u0e27\u0e19\u0e4c", Toast.LENGTH_LONG).show();
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
            Toast.makeText(this, "No Line App!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        //Activity --> on Pause
        super.onPause();
    }

    @Override
    protected void onStop() {
        //Activity --> on Stop
        super.onStop();
    }

    /**
     * The version receiver may still be registered if no download finished; unregistering it here
     * keeps it from outliving the activity.
     */
    @Override
    public void onDestroy() {
        if (broadcastReceiver_checkversion != null) {
            unregisterReceiver(broadcastReceiver_checkversion);
            broadcastReceiver_checkversion = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // StartApp sees the back press first, then the normal back handling runs.
        startAppAd.onBackPressed();super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * While the saved-theme list is visible, any key only closes it and returns false; otherwise
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((listTheme != null) && listTheme.isShown()) {
            listTheme.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * request comes back unchanged in onActivityResult, where it identifies the slot.
     */
    public void chooseImagefromGallery(int request){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "choose image"),request);
    }


    /**
     * Stores a crop result: the view shows GraphicsUtil's version of the bitmap, while the file
     * gets the original scaled to 170x170 as PNG. extras must hold a Bitmap under data.
     */
    public void setbitmap(Bundle extras, ImageView image,String imagepath){
        Bitmap outline;
        Bitmap map;
        map = (Bitmap)extras.getParcelable("data");
        GraphicsUtil gra = new GraphicsUtil();
        outline = gra.getBitmap(map);
        image.setImageBitmap(outline);

        try {
            Bitmap out = Bitmap.createScaledBitmap(map, 170, 170, true);

            FileOutputStream fOut = new FileOutputStream(imagepath);
            out.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view at its current size into a bitmap and saves that; the view must already be
     * laid out, since createBitmap rejects a zero width or height.
     */
    public void setCirclebitmap(Bundle extras, ImageView image,String imagepath){
        Bitmap map = (Bitmap)extras.getParcelable("data");
        image.setImageBitmap(new GraphicsUtil().getCircleBitmap(map,16));

        try {
            Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            image.draw(canvas);
            FileOutputStream fOut = new FileOutputStream(imagepath);
            out.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for a folder the browser cannot read; the OK button only closes the alert.
     */
    @Override
    public void OnCannotFileRead(File file) {
        new AlertDialog.Builder(this).setTitle(
                "[" + file.getName() + "] folder can't be read!")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).show();

    }

    /**
     * Shows the clicked file's path and decodes it into the preview; a file that is not an image
     * gives a null bitmap and an empty preview.
     */
    @Override
    public void OnFileClicked(File file)
    {

        String getFilename = file.getAbsolutePath();
        pathview.setText(getFilename);

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        folderview.setImageBitmap(bitmap);
    }

    /**
     * Stores the selected theme's path in the pathforcopy view, which every onlistviewClick
     * handler reads back, then shows the action dialog titled with the file name.
     */
    @Override
    public void OnListFileClicked(File file)
    {
        String getFilename = file.getAbsolutePath();
        String getfileonly = file.getName();
        setthemename.setText(getfileonly);
        TextView pathforcopy = (TextView) findViewById(R.id.pathforcopy);
        pathforcopy.setText(getFilename);
        alert.show();
    }

    /**
     * Choose copies the saved colour through copyFilecolor and closes the first colour dialog;
     * delete removes the file and rebuilds that dialog around a freshly inflated view, then shows
     * it again.
     */
    @Override
    public void OnListColorClicked(final File file) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
        builder.setTitle(file.getName())
                .setCancelable(true)
                .setNegativeButton(getString(R.string.choose), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getFilepathOflist = file.getAbsolutePath();
                        copyFilecolor();
                        alertDialogColor1.dismiss();
                        alertDialogColor1.cancel();



                    }
                }).setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                file.delete();

                // A new view is inflated so the list no longer shows the deleted file; the builder
                // gets the new view before create.
                LayoutInflater layoutInflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                final View popupView1 = layoutInflater1.inflate(R.layout.view_color1, null);
                popupView1.invalidate();
                popupView1.refreshDrawableState();
                localFoldersmytheme = (Folderthemecolor)popupView1.findViewById(R.id.localfoldersmytheme);
                localFoldersmytheme.setIFolderItemListener(Browntheme.this);
                localFoldersmytheme.setDir("./sdcard/ThemeCreator/Mythemecolor");
                alertDialogColor1.dismiss();
                ColorPopup1.setView(popupView1);
                alertDialogColor1  = ColorPopup1.create();

                if (alertDialogColor1 != null)
                    alertDialogColor1.show();
            }
        });

        builder.create().show();
    }

    /**
     * Saved-colour form of copyFile(String). The chosen file becomes Brown/theme.json, and the
     * chain continues to copyImg2, which rewrites pathTheme. With no known version, nothing is
     * written and the version-check dialog is shown instead.
     */
    private void copyFilecolor() {
        if (brown_version == null) {
            downloadBrown_checkversion();
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            // The toast comes before the copy, as in copyFileListtheme.
            Toast.makeText(this, getString(R.string.saveSuccessful), Toast.LENGTH_SHORT).show();
            in = new FileInputStream(new File(getFilepathOflist));
            String newFileName = getFilethemePath2()+"/"+copy1();
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }finally {
            if (in != null) {
                try {
                    in.close();
                    // The chain continues to copyImg2 whenever the source opened, even if writing
                    // failed.
                    copyImg2(file2);
                } catch (IOException e) {e.printStackTrace();}
            }
        }
    }
    /**
     * Saved-colour form of copyFileListtheme: copies the chosen file to Brown/theme.json and
     * continues to copyImglist2, which zips Brown under editText's name. No version check is made.
     */
    private void copyFilecolor2() {
        InputStream in = null;
        OutputStream out = null;
        try {
            Toast.makeText(this, getString(R.string.saveSuccessful), Toast.LENGTH_SHORT).show();
            in = new FileInputStream(new File(getFilepathOflist));
            String newFileName = getFilethemePath2()+"/"+copy1();
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }finally {
            if (in != null) {
                try {
                    in.close();
                    copyImglist2(file2);
                } catch (IOException e) {e.printStackTrace();}
            }
        }
    }














    /**
     * Same as OnListColorClicked for the second colour dialog, using copyFilecolor2 on choose and
     * rebuilding the second dialog after a delete.
     */
    @Override
    public void OnListColorClicked2(final File file) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Browntheme.this);
        builder.setTitle(file.getName())
                .setCancelable(true)
                .setNegativeButton(getString(R.string.choose), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getFilepathOflist = file.getAbsolutePath();
                        copyFilecolor2();
                        alertDialogColor2.dismiss();
                        alertDialogColor2.cancel();



                    }
                }).setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                file.delete();

                LayoutInflater layoutInflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                final View popupView1 = layoutInflater1.inflate(R.layout.view_color2, null);
                popupView1.invalidate();
                popupView1.refreshDrawableState();
                localFoldersmytheme2 = (Folderthemecolor2)popupView1.findViewById(R.id.localfoldersmytheme2);
                localFoldersmytheme2.setIFolderItemListener(Browntheme.this);
                localFoldersmytheme2.setDir("./sdcard/ThemeCreator/Mythemecolor");
                alertDialogColor2.dismiss();
                ColorPopup2.setView(popupView1);
                alertDialogColor2  = ColorPopup2.create();

                if (alertDialogColor2 != null)
                    alertDialogColor2.show();
            }
        });

        builder.create().show();
    }

    /**
     * Copies a saved theme zip to destFile and opens the theme settings screen, or shows the
     * version-check dialog when brown_version is null. Returns true in both cases; stream errors
     * propagate as IOException.
     */
    private boolean copyFile(File srcFile, File destFile) throws IOException {
        if(brown_version!=null){
            // Equal paths return before any stream opens, since opening the same file for output
            // would truncate the input.
            if (srcFile.getAbsolutePath().toString().equals(destFile.getAbsolutePath().toString())) {
                return true;
            }
            InputStream in = new FileInputStream(srcFile);
            OutputStream out = new FileOutputStream(destFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            settingsTheme("line://nv/themeSettings");
        }else {
            downloadBrown_checkversion();
        }

        return true;
    }
    /**
     * Extracts every entry directly into targetDirectory, dropping folder parts:
     * images/gnb_ic_chats_normal.png lands as targetDirectory/gnb_ic_chats_normal.png, and a
     * directory entry images/ becomes a folder named images inside it. Later entries overwrite
     * earlier ones with the same last name.
     */
    public void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, getLastPathComponent(ze.getName()));
                File dir = ze.isDirectory() ? file : file.getParentFile();
                // A parent folder that cannot be created aborts the whole extraction.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                // Directory entries only ensure the folder; the copy loop is skipped for them.
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
    }
    /**
     * Copies inputPath to outputPath and deletes the source, then in finally restarts this
     * activity from its own intent whether or not the move worked, so onCreate runs again and
     * reloads the slot images.
     */
    private void moveFile(String inputPath, String outputPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(inputPath);
            out = new FileOutputStream(outputPath);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;
            out.close();
            out = null;
            // delete the original file
            new File(inputPath).delete();
        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        }
        catch (Exception e) {
            Log.e("tag", e.getMessage());
        }finally {
            Intent intent=getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Hands the image to the Crop activity with a 170x170 target passed as strings, and records
     * CurrentPath so the CROP_IMAGE result can load the output into finalButton_sticker.
     */
    public void sendimageData(Uri uri,File current){
        String width = String.valueOf(170),height = String.valueOf(170);
        Intent sendData = new Intent(Browntheme.this,Crop.class);
        sendData.putExtra("image",uri.toString());
        sendData.putExtra("pathimg",current.toString());

        sendData.putExtra("imgwidth",width);
        sendData.putExtra("imgheight",height);
        sendData.putExtra("getac",activityname);
        // Crop reads the code to send back from this static field, and onActivityResult accepts
        // the crop only when that code returns.
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = current.toString();
        startActivityForResult(sendData, CROP_IMAGE);
    }

    /**
     * Shares the selected saved theme. Names containing themecreator are sent as they are; others
     * get a .zip extension first, renaming the file if it exists, so listtheme/mytheme becomes
     * listtheme/mytheme.zip, and finally shares whatever path pathforcopy then holds.
     */
    public void onlistviewClickShare(View view) {
        alert.dismiss();
        TextView pathforcopy = (TextView) findViewById(R.id.pathforcopy);
        String getpath = pathforcopy.getText().toString();
        File source2 = new File(getpath);
        String lastpath = source2.getName();

        if (lastpath.contains("themecreator")){
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(source2));
            share.setType("*/*");
            startActivity(Intent.createChooser(share, "theme maker"));
        }else {
            File file1 = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/");
            try {
                if (file1.exists()) {
                    File file2 = new File(file1, lastpath);
                    File file3 = new File(file1, lastpath + ".zip");
                    // The bare file is renamed only if it exists, but pathforcopy moves to the
                    // .zip form either way.
                    if (!lastpath.endsWith(".zip")) {
                        if (file2.exists())
                            file2.renameTo(file3);
                        pathforcopy.setText(file3.getAbsolutePath());
                    } else
                        pathforcopy.setText(file2.getAbsolutePath());
                }
            }catch (Exception e){e.printStackTrace();
            }finally {
                String getpath1 = pathforcopy.getText().toString();
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                File source1 = new File(getpath1);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(source1));
                share.setType("*/*");
                startActivity(Intent.createChooser(share, "theme maker"));
            }
        }
    }
    /**
     * Applies the selected zip by deleting the current pathTheme file and copying the zip there
     * through copyFile, which then opens the theme settings screen. With the current-version flag
     * off, pathTheme is first rebuilt from the version folder and the copy runs only if a theme
     * file already exists there.
     */
    public void onlistviewClickUse(View view) {
        if(Menu.UseLine_Curent_Version){ ////////เช็คว่าเลือกเวอร์ชั่น ปัจจุบัน หรือต่ำกว่าปัจจุบัน
            if (new File(pathTheme).exists())
                new File(pathTheme).delete();
            alert.dismiss();
            TextView pathforcopy = (TextView) findViewById(R.id.pathforcopy);
            String getpath = pathforcopy.getText().toString();
            File source = new File(getpath);
            File target = new File(pathTheme);
            try {
                copyFile(source, target);
            } catch (IOException e) {e.printStackTrace();}

        }else{ // โดยกรณีหวังดีอยากเปลี่ยนที่เก็บพาส ใต้เวอร์ชั่น
            Menu.checkVersion_theme("brown",Browntheme.this,new File(Menu.pathbrown.getAbsolutePath()));
            try {
                File source1 = new File(Menu.pathbrown.getAbsolutePath());
                // Same ten-character trim of the first file name in Menu.pathbrown as in the save
                // handlers; an empty or missing folder throws and is caught below.
                pathTheme = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/theme/ec4a14ea-7437-407b-aee7-96b1cbbc1b4b/themefile."+new File(source1,source1.list()[0]).getName().substring(10);
                if (new File(pathTheme).exists()){
                    if (new File(pathTheme).exists())
                        new File(pathTheme).delete();
                    alert.dismiss();
                    TextView pathforcopy = (TextView) findViewById(R.id.pathforcopy);
                    String getpath = pathforcopy.getText().toString();
                    File source = new File(getpath);
                    File target = new File(pathTheme);
                    try {
                        copyFile(source, target);
                    } catch (IOException e) {e.printStackTrace();}
                }
            }catch (Exception e){e.printStackTrace();}
        }

    }
    /**
     * Loads the selected zip back for editing: all entries unpack flat into Brown/images, then
     * theme.json moves up into Brown and moveFile restarts the activity to show the images. The
     * move runs in finally, so it is attempted even when unzip fails.
     */
    public void onlistviewClickEdit(View view) {
        alert.dismiss();
        TextView pathforcopy = (TextView) findViewById(R.id.pathforcopy);
        String getpath = pathforcopy.getText().toString();
        File source2 = new File(getpath);

        try {
            unzip(new File(source2.getAbsolutePath()), new File(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/"));
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            moveFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/"+"theme.json", Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/"+"theme.json");
        }
    }
    /**
     * Asks before deleting the selected saved theme; the cancel button only closes the dialog.
     */
    public void onlistviewClickDelete(View view) {alert.dismiss();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.drawable.edit_delete_btn));
        builder.setTitle("" + getString(R.string.delete)+"?")
                .setCancelable(true).setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                TextView pathforcopy = (TextView) findViewById(R.id.pathforcopy);
                String getpath = pathforcopy.getText().toString();
                File source2 = new File(getpath);
                source2.delete();
                // Re-reading the folder removes the deleted entry from the list.
                Listalltheme.setDir("./sdcard/ThemeCreator/listtheme");
            }
        })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        builder.create().dismiss();
                        return;
                    }
                });
        builder.create().show();
    }

    /**
     * Shows the interstitial if one is loaded; otherwise it requests a new one for next time and
     * tries a StartApp full-page ad now.
     */
    public void ShowAd(){
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else {
            if (mInterstitialAd != null)
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            ShowStartapp();
        }
    }

    /**
     * The ad shows only if isReady reports true right after the load request.
     */
    public void ShowStartapp(){
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
        if (startAppAd.isReady()) {
            startAppAd.showAd();
        }
    }

    /**
     * Scales by the smaller of newHeight/width and newWidth/height, keeping the aspect ratio. With
     * 170 and 128, a 340x256 bitmap gets min(128/340, 170/256) = 0.376 and becomes about 128x96,
     * and a 512x512 one gets 0.25 and becomes 128x128. A null bitmap gives null.
     */
    public Bitmap resizeFixWidth_Height(Bitmap getbitmap, int newWidth, int newHeight) {
        try {
            if (getbitmap != null){
                float scaleHeight = ((float) newHeight)/ (float) getbitmap.getWidth();
                float scaleWidth = ((float) newWidth) / (float) getbitmap.getHeight();
                float scale = Math.min(scaleHeight, scaleWidth);
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap bMapScale = Bitmap.createBitmap(getbitmap, 0, 0,getbitmap.getWidth(), getbitmap.getHeight(), matrix, true);
                return bMapScale;
            }else return null;
        }catch (NullPointerException e){
            e.printStackTrace();return null;
        }
    }

    /**
     * Asks whether to crop a gallery pick: crop sends it to Crop with path as the output, while no
     * resizes it into the box with 170 and 128, saves it as PNG and shows it in imageview. A file
     * that cannot be decoded leaves the slot unchanged.
     */
    public void CropOrNot(final Uri uri, final String path, final ImageView imageview){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.cropornot))
                .setCancelable(true)
                .setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        sendimageData( uri, new File(path));
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Bitmap fileBitmap = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(),uri));
                Bitmap resize = resizeFixWidth_Height(fileBitmap,170,128);
                if (resize == null) return;

                try {
                    FileOutputStream fOut = new FileOutputStream(path);
                    resize.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                imageview.setImageBitmap(resize);
            }
        });
        builder.create().show();
    }
    /**
     * Rotates the bitmap by the file's EXIF data, then scales toward width: a 400x200 image with
     * width 300 has ratioMax 1.5 and stays 400x200, while width 100 gives ratioMax 0.5 and a
     * 100x50 result. Zero sizes are raised to 1, and a non-positive width or height returns the
     * rotated bitmap unscaled.
     */
    private Bitmap resize(Bitmap bitmap, int width,String filepath) {
        Bitmap rotated = ExifUtils.rotateBitmap(filepath, bitmap);
        if (rotated.getHeight() <= 0 || width <= 0) {
            return rotated;
        } else {
            float ratioBitmap = (float) rotated.getWidth() / (float) rotated.getHeight();
            float ratioMax = (float) width / (float) rotated.getHeight();
            int finalWidth = width;
            int finalHeight = rotated.getHeight();
            if (ratioMax > 1) {
                finalWidth = (int) ((float) rotated.getHeight() * ratioBitmap);
            } else {
                finalHeight = (int) ((float) width / ratioBitmap);
            }
            Bitmap image = Bitmap.createScaledBitmap(rotated, finalWidth == 0 ? 1 : finalWidth, finalHeight == 0 ? 1 : finalHeight, true);
            return image;
        }
    }

    /**
     * Starts Downloadstickers with the slot's output path and a height of 170, remembering path
     * and view for the DOWNLOAD_STICKER result.
     */
    public void sendDatatoDownloadStickers(String Path, ImageView image){
        Intent sendData = new Intent(Browntheme.this,Downloadstickers.class);
        sendData.putExtra("imgheight","170");
        sendData.putExtra("imgpath",Path);
        laststickerpath = Path;
        imageViewSticker = image;
        startActivityForResult(sendData,DOWNLOAD_STICKER);
    }





















    /**
     * Requests storage and fine location together when either is missing; below API 23 permissions
     * are granted at install, so nothing is requested.
     */
    public void checkpermission(Context context) {
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)){
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) ActivityCompat.requestPermissions((Activity)context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION},MY_PERMISSIONS_REQUEST);
        }
    }


    /**
     * For each denied permission: if the system will no longer prompt, the app settings screen
     * opens; otherwise that single permission is requested again, which repeats until it is
     * granted or permanently refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED){
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                        // This returns false once the user has chosen never to be asked again.
                        boolean showRationale = shouldShowRequestPermissionRationale( permission );
                        if (! showRationale){
                            // user denied flagging NEVER ASK AGAIN:
                            // direct the user to the app settings
                            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) permission();
                        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST);
                        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                            ActivityCompat.requestPermissions( this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},MY_PERMISSIONS_REQUEST);
                        }
                    }
                }
            }
        }
    }
    public void permission(){ ///ไปหน้าการตั่งค่าแอพ เพื่ออนุญอาติให้ใช้ Gps
        // Opens this app's details page in system settings and asks the user to allow the
        // permissions there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package",getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS);
            Toast.makeText(Browntheme.this,R.string.PLease_Allow_permission,Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Copies the asset of the same name into Brown/images when that file is missing; the images
     * folder must already exist, otherwise the open fails and is only logged.
     */
    public void Copyfilefromassets(String path) {
        //copy ภาพพื้นหลังจาก assets
        File file1 = new File(Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/" + path);
        if (!file1.exists()) {
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(path);
                String newFileName = Environment.getExternalStorageDirectory()  + "/ThemeCreator/Brown/images/" + path;
                out = new FileOutputStream(newFileName);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
        }
    }








    /**
     * Extracts colors/color.zip from this app's data folder into path, resolving every entry
     * through resolveZipEntry. Returns false on read or write errors, while a missing archive is
     * only printed and still yields true.
     */
    private boolean unpackZip(String path, String zipname)
    {
        File zipfile = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                +getPackageName()+"/colors");
        if (!zipfile.exists())
            zipfile.mkdirs();
        InputStream is;
        ZipInputStream zis;
        try
        {
            String filename;
            is = new FileInputStream(Environment.getExternalStorageDirectory() + "/Android/data/"
                    +getPackageName()+"/colors/color.zip");
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;

            while ((ze = zis.getNextEntry()) != null)
            {
                filename = ze.getName();

                // Need to create directories if not exists, or
                // it will generate an Exception...
                if (ze.isDirectory()) {
                    // Directory entries pass the same bounds check as files before being created.
                    File fmd = resolveZipEntry(path, filename);
                    fmd.mkdirs();
                    continue;
                }

                // Parent folders of file entries are not created here; they come from earlier
                // directory entries in the archive.
                FileOutputStream fout = new FileOutputStream(resolveZipEntry(path, filename));

                while ((count = zis.read(buffer)) != -1)
                {
                    fout.write(buffer, 0, count);
                }

                fout.close();
                zis.closeEntry();
            }

            zis.close();
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Resolves entryName under path and throws unless the canonical result is path itself or lies
     * inside it: for base /x/colors, color/a.json resolves to /x/colors/color/a.json and is kept,
     * while ../a.json resolves to /x/a.json and is rejected.
     */
    private static File resolveZipEntry(String path, String entryName) throws IOException {
        File base = new File(path).getCanonicalFile();
        File target = new File(path + "/" + entryName).getCanonicalFile();
        if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }





}
