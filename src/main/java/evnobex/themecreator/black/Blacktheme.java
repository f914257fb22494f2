package evnobex.themecreator.black;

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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Editor for the black theme. Ten tab-icon slots (add1..add10) are stored as fixed PNG names under
 * ThemeCreator/Black/images, with a theme.json color file in ThemeCreator/Black. The folder is
 * zipped either into the external app's theme file or into ThemeCreator/listtheme under a chosen
 * name.
 */
public class Blacktheme extends AppCompatActivity implements
        View.OnClickListener, IFolderItemListener,
        ListallthemeFolderItemListener, foldercolorlistener, foldercolorlistener2 {

    EditText editText;
    BroadcastReceiver broadcastReceiver1, broadcastReceiver2, broadcastReceiver_checkversion;
    TextView pathview, setthemename;
    ImageView folderview;
    /**
     * Static, so it is shared by all instances. It is set in onCreate and by the version-check
     * receiver, and stays null while version.txt can't be read.
     */
    public static String black_version;
    AlertDialog.Builder button;
    View view;
    AlertDialog alert;
    LayoutInflater layoutInflater;
    String getFilepathOflist;
    Listalltheme Listalltheme;
    LinearLayout listTheme;
    ScrollView scrollView;
    ImageButton Buttoncloselist;
    RelativeLayout Folder;
    FolderLayout localFolders;
    Folderthemecolor localFoldersmytheme;
    Folderthemecolor2 localFoldersmytheme2;
    /**
     * Class name passed to Crop as the 'getac' extra.
     */
    String activityname;
    /**
     * The slot file the pending crop writes to; read when the CROP_IMAGE result arrives.
     */
    String CurrentPath;
    /**
     * The slot view refreshed by the pending crop or sticker result.
     */
    ImageView finalButton_sticker;

    InterstitialAd mInterstitialAd;
    private StartAppAd startAppAd = new StartAppAd(this);
    File version_file;
    boolean isConnected;
    /**
     * The external app's theme file for black_version; copyImg2 and onlistviewClickUse replace
     * this file.
     */
    public static String pathTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacktheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Checked once at start; isConnected stays false when no ConnectivityManager is available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            isConnected = ( netInfo != null && netInfo.isConnected() );
        }
        activityname = getClass().getName();
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        checkpermission(Blacktheme.this);

        final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
        final Banner banner = (Banner)findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        // The AdMob banner is the default. If it fails to load, it is hidden and the StartApp
        // banner takes its place; a later successful load swaps them back.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }

            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
        });


        // Loaded at start so ShowAd can find an ad ready on the first save.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

        // version.txt is fetched on every start while online. color.zip is fetched only when no
        // copy exists yet.
        version_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/version.txt");
        if (isConnected){
            try {
                new Download_Helper(Blacktheme.this,
                        new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName()).getAbsolutePath(), "version.txt").execute("https://theme-updates.example/theme/master/version.txt");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/colors/color.zip").exists()) {
                if (isConnected) {

                    try {
                        new Download_Helper(Blacktheme.this,
                                new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/colors").getAbsolutePath(), "color.zip").execute("https://theme-updates.example/theme/master/color.zip");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (!version_file.exists()) {
            // Offline, the warning shows only if no version.txt was saved on an earlier run.
            Toast.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }

        // pathTheme is built in finally, so it is assigned even when version.txt can't be read.
        try {
            black_version = Menu.Check_Version("black");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            pathTheme = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/theme/34afc5b4-f330-40bc-a2ea-fae94207847a/themefile." + black_version;
        }

        try {

            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.dialog_listviewtheme, (ViewGroup) findViewById(R.id.layout_listviewtheme));
            button = new AlertDialog.Builder(Blacktheme.this).setView(view);
            setthemename = (TextView) view.findViewById(R.id.themename);
            alert = button.create();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Menu.setVersionThemetoDB(Blacktheme.this, (CheckBox) findViewById(R.id.CheckBox1_Use_Current_version), (CheckBox) findViewById(R.id.CheckBox2_Use_Old_version), "black");
        Menu.checkVersion_theme("black", Blacktheme.this, new File(Menu.pathblack.getAbsolutePath()));

        // One EditText shared by every theme-name dialog; the save handler explains why it is
        // detached after each use.
        editText = new EditText(this);

        Listalltheme = (Listalltheme) findViewById(R.id.Listtheme);
        Listalltheme.setIFolderItemListener(Blacktheme.this);
        Listalltheme.setDir("./sdcard/ThemeCreator/listtheme");
        listTheme = (LinearLayout) findViewById(R.id.listTheme);
        listTheme.setVisibility(View.GONE);
        Buttoncloselist = (ImageButton) findViewById(R.id.Buttoncloselist);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Closing the theme list brings the editor back.
        Buttoncloselist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listTheme.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        });

        localFolders = (FolderLayout) findViewById(R.id.localfolders);
        localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");
        localFolders.setIFolderItemListener(Blacktheme.this);
        Folder = (RelativeLayout) findViewById(R.id.Folder);
        Folder.setVisibility(View.GONE);

        folderview = (ImageView) findViewById(R.id.folderview);
        pathview = (TextView) findViewById(R.id.pathview);


        imgNext = (ImageButton) findViewById(R.id.Butnext);
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Blacktheme.this, Black2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // Popup 1: each preset button applies its color through copyFile(String) and then closes
        // the popup.
        ColorPopup1 = new AlertDialog.Builder(Blacktheme.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View layout = inflater.inflate(R.layout.view_color1, null);
            themepink = (ImageButton) layout.findViewById(R.id.Themepink);
            themebrown = (ImageButton) layout.findViewById(R.id.Themebrown);
            themeblack = (ImageButton) layout.findViewById(R.id.Themeblack);
            themewhite = (ImageButton) layout.findViewById(R.id.Themewhite);
            themecoralpink = (ImageButton) layout.findViewById(R.id.Themecoralpink);
            thememint = (ImageButton) layout.findViewById(R.id.Thememint);
            themepurple = (ImageButton) layout.findViewById(R.id.Themepurple);
            themeskyblue = (ImageButton) layout.findViewById(R.id.Themeskyblue);
            themeyellow = (ImageButton) layout.findViewById(R.id.Themeyellow);
            themered = (ImageButton) layout.findViewById(R.id.Themered);
            themelightgreen = (ImageButton) layout.findViewById(R.id.Themelightgreen);
            themegreen = (ImageButton) layout.findViewById(R.id.Themegreen);
            themeorange = (ImageButton) layout.findViewById(R.id.Themeorange);

            // Saved colors under Mythemecolor; a tap on one is handled by OnListColorClicked.
            localFoldersmytheme = (Folderthemecolor) layout.findViewById(R.id.localfoldersmytheme);
            localFoldersmytheme.setIFolderItemListener(Blacktheme.this);
            try {
                localFoldersmytheme.setDir("./sdcard/ThemeCreator/Mythemecolor");
            } catch (Exception e) {
                e.printStackTrace();
            }

            themepink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("conytheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themebrown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("browntheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themeblack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("blacktheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themewhite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("whitetheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themecoralpink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("coralpinktheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            thememint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("minttheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themepurple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("purpletheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themeskyblue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("skybluetheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themeyellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("yellowtheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("redtheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themelightgreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("lightgreentheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themegreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("greentheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });
            themeorange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFile("orangetheme");
                    alertDialogColor1.dismiss();
                    alertDialogColor1.cancel();
                }
            });

            ColorPopup1.setView(layout);
            alertDialogColor1 = ColorPopup1.create();
        }

        // Popup 2: each preset button saves through copyFileListtheme under the name typed
        // earlier, then closes.
        ColorPopup2 = new AlertDialog.Builder(Blacktheme.this);
        LayoutInflater inflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater2 != null) {
            View layout2 = inflater2.inflate(R.layout.view_color2, null);
            themepink2 = (ImageButton) layout2.findViewById(R.id.Themepink2);
            themebrown2 = (ImageButton) layout2.findViewById(R.id.Themebrown2);
            themeblack2 = (ImageButton) layout2.findViewById(R.id.Themeblack2);
            themewhite2 = (ImageButton) layout2.findViewById(R.id.Themewhite2);
            themecoralpink2 = (ImageButton) layout2.findViewById(R.id.Themecoralpink2);
            thememint2 = (ImageButton) layout2.findViewById(R.id.Thememint2);
            themepurple2 = (ImageButton) layout2.findViewById(R.id.Themepurple2);
            themeskyblue2 = (ImageButton) layout2.findViewById(R.id.Themeskyblue2);
            themeyellow2 = (ImageButton) layout2.findViewById(R.id.Themeyellow2);
            themered2 = (ImageButton) layout2.findViewById(R.id.Themered2);
            themelightgreen2 = (ImageButton) layout2.findViewById(R.id.Themelightgreen2);
            themegreen2 = (ImageButton) layout2.findViewById(R.id.Themegreen2);
            themeorange2 = (ImageButton) layout2.findViewById(R.id.Themeorange2);

            // Saved colors for popup 2; a tap is handled by OnListColorClicked2.
            localFoldersmytheme2 = (Folderthemecolor2) layout2.findViewById(R.id.localfoldersmytheme2);
            localFoldersmytheme2.setIFolderItemListener(Blacktheme.this);
            try {
                localFoldersmytheme2.setDir("./sdcard/ThemeCreator/Mythemecolor");
            } catch (Exception e) {
                e.printStackTrace();
            }

            themepink2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("conytheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themebrown2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("browntheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themeblack2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("blacktheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themewhite2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("whitetheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themecoralpink2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("coralpinktheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            thememint2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("minttheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themepurple2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("purpletheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themeskyblue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("skybluetheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themeyellow2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("yellowtheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themered2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("redtheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themelightgreen2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("lightgreentheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themegreen2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("greentheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });
            themeorange2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyFileListtheme("orangetheme");
                    alertDialogColor2.dismiss();
                    alertDialogColor2.cancel();
                }
            });

            ColorPopup2.setView(layout2);
            alertDialogColor2 = ColorPopup2.create();
        }

        blacksave = (ImageButton) findViewById(R.id.blacksave);
        blacksave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShowAd();

                // With the current-version setting the popup opens at once. Otherwise it opens
                // only if a theme file already exists for the version found in Menu.pathblack.
                if (Menu.UseLine_Curent_Version) {
                    if (alertDialogColor1 != null) {
                        alertDialogColor1.show();
                    }
                } else {
                    Menu.checkVersion_theme("black", Blacktheme.this, new File(Menu.pathblack.getAbsolutePath()));
                    try {

                        // If Menu.pathblack is missing or empty, dir.list() is null or has no
                        // first element. The exception is caught below and no popup appears.
                        File dir = new File(Menu.pathblack.getAbsolutePath());
                        // version is the part of the stored file name after "themefile."
                        pathTheme = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/theme/34afc5b4-f330-40bc-a2ea-fae94207847a/themefile." + new File(dir, dir.list()[0]).getName().substring(10);

                        if (new File(pathTheme).exists()) {
                            if (alertDialogColor1 != null) {
                                alertDialogColor1.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        ImageView saveTosdcard = (ImageView) findViewById(R.id.saveTosdacard);
        saveTosdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShowAd();

                final AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
                // editText is one instance reused by every theme-name dialog, and a view can have
                // only one parent. Every exit path below detaches it, so the next
                // setView(editText) does not throw IllegalStateException for a view that already
                // has a parent.
                builder.setTitle(getString(R.string.themename))
                        .setView(editText)
                        .setCancelable(false)
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // A name counts as taken when either name.zip or a plain name
                                // exists in listtheme, because listtheme can hold entries without
                                // the suffix (onlistviewClickShare renames them). Empty input
                                // makes the second path the listtheme folder itself, so an
                                // existing folder reports the name as taken.
                                File inputFile = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/" + editText.getText().toString() + ".zip");
                                File inputFile2 = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/" + editText.getText().toString());

                                if (inputFile.exists() || inputFile2.exists()) {
                                    AlertDialog.Builder aBuilder = new AlertDialog.Builder(Blacktheme.this);
                                    aBuilder.setTitle(getString(R.string.namealreadyexists));
                                    // Replace goes straight on to popup 2. zipFileAtPathlisttheme
                                    // later opens name.zip with FileOutputStream, which truncates
                                    // the existing archive; that is how the old one is
                                    // overwritten.
                                    aBuilder.setNeutralButton(getString(R.string.replace), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {

                                            ((ViewGroup) editText.getParent()).removeView(editText);
                                            if (alertDialogColor2 != null) {
                                                alertDialogColor2.show();
                                            }

                                        }
                                    }).setPositiveButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                                        // Edit detaches the field and reopens the name dialog from
                                        // the same builder. The typed text is kept so the user can
                                        // change it.
                                        public void onClick(DialogInterface dialog,
                                                            int id) {

                                            ((ViewGroup) editText.getParent()).removeView(editText);
                                            builder.create().show();

                                        }
                                    });
                                    AlertDialog dialog = aBuilder.create();
                                    dialog.show();
                                } else {
                                    ((ViewGroup) editText.getParent()).removeView(editText);
                                    if (alertDialogColor2 != null) {
                                        alertDialogColor2.show();
                                    }
                                }

                            }
                        })
                        .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel empties the text so the next name dialog starts blank, then
                            // detaches the field for reuse.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ViewGroup v = (ViewGroup) editText.getParent();
                                editText.setText("");
                                v.removeView(editText);
                                dialog.dismiss();
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        add1 = (ImageView) findViewById(R.id.add1);
        add1.setOnClickListener(this);
        add2 = (ImageView) findViewById(R.id.add2);
        add2.setOnClickListener(this);
        add3 = (ImageView) findViewById(R.id.add3);
        add3.setOnClickListener(this);
        add4 = (ImageView) findViewById(R.id.add4);
        add4.setOnClickListener(this);
        add5 = (ImageView) findViewById(R.id.add5);
        add5.setOnClickListener(this);
        add6 = (ImageView) findViewById(R.id.add6);
        add6.setOnClickListener(this);
        add7 = (ImageView) findViewById(R.id.add7);
        add7.setOnClickListener(this);
        add8 = (ImageView) findViewById(R.id.add8);
        add8.setOnClickListener(this);
        add9 = (ImageView) findViewById(R.id.add9);
        add9.setOnClickListener(this);
        add10 = (ImageView) findViewById(R.id.add10);
        add10.setOnClickListener(this);


        Bitmap myBitmap;

        // decodeFile returns null for a missing or unreadable file, and the slot then shows the
        // addblack placeholder.
        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName1());
        add1.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null1 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add1.setImageBitmap(null1);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName2());
        add2.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null2 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add2.setImageBitmap(null2);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName3());
        add3.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null3 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add3.setImageBitmap(null3);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName4());
        add4.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null4 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add4.setImageBitmap(null4);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName5());
        add5.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null5 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add5.setImageBitmap(null5);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName6());
        add6.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null6 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add6.setImageBitmap(null6);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName7());
        add7.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null7 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add7.setImageBitmap(null7);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName8());
        add8.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null8 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add8.setImageBitmap(null8);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName9());
        add9.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null9 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add9.setImageBitmap(null9);
        }

        myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + generateImageName10());
        add10.setImageBitmap(myBitmap);
        if (myBitmap == null) {
            Bitmap null10 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            add10.setImageBitmap(null10);
        }

        // Copied only when absent, so edited images survive a restart.
        Copyfilefromassets("gnb_ic_more_normal.png");
        Copyfilefromassets("gnb_ic_more_selected.png");
        Copyfilefromassets("gnb_num_bg.9.png");

    }

    /**
     * Each slot offers three sources: the sticker chooser, the gallery (then crop or scale), and a
     * sticker download. All of them write the slot's fixed file under Black/images.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.add1) {
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(Blacktheme.this);
            builder1.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Before the chooser opens, plain files directly in the external app's
                            // sticker folder are deleted; subfolders and their contents stay.
                            // Slots 5 to 10 skip this step.
                            String path = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File file = new File(path);

                            if (file.exists() && file.listFiles() != null) {
                                File [] files = file.listFiles();
                                for (File file_delete : files) {
                                    if (!file_delete.isDirectory())
                                        file_delete.delete();
                                }
                            }

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            // The target file is handed to the chooser through a static field. The
                            // same path and the slot view are kept here, so the CHOOSE_STICKER
                            // result knows which file to rescale and which image to refresh.
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName1();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add1;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add1;
                    chooseImagefromGallery(PICK_img1);
                }

            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName1();
                    sendDatatoDownloadStickers(path, add1);
                }
            });

            AlertDialog dialog1 = builder1.create();
            dialog1.show();


        } else if (view.getId() == R.id.add2) {
            final AlertDialog.Builder builder2 = new AlertDialog.Builder(Blacktheme.this);
            builder2.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            String path = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File file = new File(path);

                            if (file.exists() && file.listFiles() != null) {
                                File [] files = file.listFiles();
                                for (File file_delete : files) {
                                    if (!file_delete.isDirectory())
                                        file_delete.delete();
                                }
                            }

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName2();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add2;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add2;
                    chooseImagefromGallery(PICK_img2);
                }

            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName2();
                    sendDatatoDownloadStickers(path, add2);
                }
            });

            AlertDialog dialog2 = builder2.create();
            dialog2.show();


        } else if (view.getId() == R.id.add3) {
            final AlertDialog.Builder builder3 = new AlertDialog.Builder(Blacktheme.this);
            builder3.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            String path = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File file = new File(path);

                            if (file.exists() && file.listFiles() != null) {
                                File [] files = file.listFiles();
                                for (File file_delete : files) {
                                    if (!file_delete.isDirectory())
                                        file_delete.delete();
                                }
                            }

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName3();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add3;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add3;
                    chooseImagefromGallery(PICK_img3);
                }

            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName3();
                    sendDatatoDownloadStickers(path, add3);
                }
            });

            AlertDialog dialog3 = builder3.create();
            dialog3.show();


        } else if (view.getId() == R.id.add4) {
            final AlertDialog.Builder builder4 = new AlertDialog.Builder(Blacktheme.this);
            builder4.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            String path = Environment.getExternalStorageDirectory()+"/Android/data/jp.naver.line.android/stickers";
                            File file = new File(path);

                            if (file.exists() && file.listFiles() != null) {
                                File [] files = file.listFiles();
                                for (File file_delete : files) {
                                    if (!file_delete.isDirectory())
                                        file_delete.delete();
                                }
                            }

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName4();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add4;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add4;
                    chooseImagefromGallery(PICK_img4);
                }

            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName4();
                    sendDatatoDownloadStickers(path, add4);
                }
            });


            AlertDialog dialog4 = builder4.create();
            dialog4.show();


        } else if (view.getId() == R.id.add5) {
            final AlertDialog.Builder builder5 = new AlertDialog.Builder(Blacktheme.this);
            builder5.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // No sticker-folder cleanup for this slot; the chooser opens at once.
                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName5();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add5;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add5;
                    chooseImagefromGallery(PICK_img5);
                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName5();
                    sendDatatoDownloadStickers(path, add5);
                }
            });

            AlertDialog dialog5 = builder5.create();
            dialog5.show();


        } else if (view.getId() == R.id.add6) {
            final AlertDialog.Builder builder6 = new AlertDialog.Builder(Blacktheme.this);
            builder6.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName6();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add6;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add6;
                    chooseImagefromGallery(PICK_img6);
                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName6();
                    sendDatatoDownloadStickers(path, add6);
                }
            });


            AlertDialog dialog6 = builder6.create();
            dialog6.show();


        } else if (view.getId() == R.id.add7) {
            final AlertDialog.Builder builder7 = new AlertDialog.Builder(Blacktheme.this);
            builder7.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName7();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add7;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add7;
                    chooseImagefromGallery(PICK_img7);
                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName7();
                    sendDatatoDownloadStickers(path, add7);
                }
            });

            AlertDialog dialog7 = builder7.create();
            dialog7.show();


        } else if (view.getId() == R.id.add8) {
            final AlertDialog.Builder builder8 = new AlertDialog.Builder(Blacktheme.this);
            builder8.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName8();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add8;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add8;
                    chooseImagefromGallery(PICK_img8);
                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName8();
                    sendDatatoDownloadStickers(path, add8);
                }
            });

            AlertDialog dialog8 = builder8.create();
            dialog8.show();


        } else if (view.getId() == R.id.add9) {
            final AlertDialog.Builder builder9 = new AlertDialog.Builder(Blacktheme.this);
            builder9.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName9();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add9;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add9;
                    chooseImagefromGallery(PICK_img9);
                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName9();
                    sendDatatoDownloadStickers(path, add9);
                }
            });

            AlertDialog dialog9 = builder9.create();
            dialog9.show();


        } else if (view.getId() == R.id.add10) {
            final AlertDialog.Builder builder10 = new AlertDialog.Builder(Blacktheme.this);
            builder10.setTitle(getString(R.string.chooseimage_from)).setCancelable(true)
                    .setPositiveButton("Line Sticker", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Intent intent = new Intent(getApplicationContext(), StickerChooser.class);
                            StickerChooser.setStickerpath = Blacktheme.getFolderPath() + "/" + generateImageName10();
                            filnalSticker_path = StickerChooser.setStickerpath;
                            finalButton_sticker = add10;
                            startActivityForResult(intent, CHOOSE_STICKER);

                        }
                    }).setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finalButton_sticker = add10;
                    chooseImagefromGallery(PICK_img10);
                }
            }).setNeutralButton(R.string.downloadSticker, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String path = getFolderPath() + "/" + generateImageName10();
                    sendDatatoDownloadStickers(path, add10);
                }
            });

            AlertDialog dialog10 = builder10.create();
            dialog10.show();


        }


    }

    /**
     * REQUEST is one of PICK_img1..10; onActivityResult maps it back to its slot.
     */
    public void chooseImagefromGallery(int REQUEST) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "choose image");
        startActivityForResult(chooser, REQUEST);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the crop-to-slot and gallery-pick results are gated on RESULT_OK; the switch below
        // checks its own result codes. Every request code in this class must stay distinct,
        // because results are matched on the value alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == CROP_Stick) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add1), Blacktheme.getFolderPath() + "/" + generateImageName1());

            } else if (requestCode == CROP_Stick2) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add2), Blacktheme.getFolderPath() + "/" + generateImageName2());

            } else if (requestCode == CROP_Stick3) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add3), Blacktheme.getFolderPath() + "/" + generateImageName3());

            } else if (requestCode == CROP_Stick4) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add4), Blacktheme.getFolderPath() + "/" + generateImageName4());

            } else if (requestCode == CROP_Stick5) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add5), Blacktheme.getFolderPath() + "/" + generateImageName5());

            } else if (requestCode == CROP_Stick6) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add6), Blacktheme.getFolderPath() + "/" + generateImageName6());

            } else if (requestCode == CROP_Stick7) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add7), Blacktheme.getFolderPath() + "/" + generateImageName7());

            } else if (requestCode == CROP_Stick8) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add8), Blacktheme.getFolderPath() + "/" + generateImageName8());

            } else if (requestCode == CROP_Stick9) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add9), Blacktheme.getFolderPath() + "/" + generateImageName9());

            } else if (requestCode == CROP_Stick10) {
                Bundle extras1 = data.getExtras();
                setbitmap(extras1, (ImageView) findViewById(R.id.add10), Blacktheme.getFolderPath() + "/" + generateImageName10());

            } else if (requestCode == PICK_img1) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName1(), add1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These are separate ifs rather than else-ifs, but the codes are all distinct, so at
            // most one of them matches.
            if (requestCode == PICK_img2) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName2(), add2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img3) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName3(), add3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img4) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName4(), add4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img5) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName5(), add5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img6) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName6(), add6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img7) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName7(), add7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img8) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName8(), add8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img9) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName9(), add9);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img10) {
                try {
                    CropOrNot(data.getData(), Blacktheme.getFolderPath() + "/" + generateImageName10(), add10);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }


        super.onActivityResult(requestCode, resultCode, data);
        // Reached for every result, including cancelled ones. Each case checks its own result
        // code.
        switch (requestCode) {

            case CROP_IMAGE:
                // The crop, sticker-chooser and sticker-download screens are matched on a result
                // code equal to their own request code (7777, 8888, 9999), not on RESULT_OK, which
                // is -1. A slot is only updated when the child screen reports that exact value.
                if (resultCode == CROP_IMAGE) {
                    if (CurrentPath != null) {
                        // CurrentPath was set in sendimageData to the slot file handed to Crop.
                        // finalButton_sticker is the slot chosen before the gallery pick.
                        Bitmap cropBitmap = BitmapFactory.decodeFile(CurrentPath);
                        finalButton_sticker.setImageBitmap(cropBitmap);
                    }
                }
                break;
            case CHOOSE_STICKER:
                if (resultCode == CHOOSE_STICKER) {
                    // setResultBitmap is only tested for null. The image shown is re-read from
                    // filnalSticker_path, rescaled and written back over that file.
                    Bitmap resultBitmap = StickerChooser.setResultBitmap;
                    if (resultBitmap != null) {
                        CropNewSticker(Uri.fromFile(new File(filnalSticker_path)), filnalSticker_path, finalButton_sticker);
                    }
                }
                break;
            case DOWNLOAD_STICKER:
                if (resultCode == DOWNLOAD_STICKER) {
                    // laststickerpath and imageViewSticker come from sendDatatoDownloadStickers.
                    // The slot shows whatever file exists at that path.
                    Bitmap stickerBiutmap = BitmapFactory.decodeFile(laststickerpath);
                    imageViewSticker.setImageBitmap(stickerBiutmap);
                }
                break;

        }


    }

    /**
     * Shows the bitmap through GraphicsUtil and stores a 170x170 PNG of it at fileLocation. The
     * quality value 100 is ignored for PNG, which is lossless.
     */
    public void setbitmap(Bundle extras, ImageView image, String fileLocation) {
        Bitmap bmp = extras.getParcelable("data");
        GraphicsUtil gu = new GraphicsUtil();
        image.setImageBitmap(gu.getBitmap(bmp));
        try {
            Bitmap Resized = Bitmap.createScaledBitmap(bmp, 170, 170, true);
            FileOutputStream out2 = new FileOutputStream(fileLocation);
            Resized.compress(Bitmap.CompressFormat.PNG, 100, out2);
            out2.flush();
            out2.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setCirclebitmap(Bundle extras, ImageView image, String fileLocation) {
        Bitmap bmp = extras.getParcelable("data");
        GraphicsUtil gu = new GraphicsUtil();
        image.setImageBitmap(gu.getCircleBitmap(bmp, 16));
        try {
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            image.draw(canvas);
            FileOutputStream out3 = new FileOutputStream(fileLocation);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out3);
            out3.flush();
            out3.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates ThemeCreator/Black/images one level at a time, so any missing level is made. The
     * path is returned even if a mkdir fails.
     */
    private static String getFolderPath() {
        File file1 = checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator");
        File file2 = checkPath(file1, "Black");
        return checkPath(file2, "images").getPath();
    }

    private static File checkPath(File parent, String name) {
        File result = new File(parent, name);
        if (!result.exists()) {
            result.mkdir();
        }
        return result;
    }

    /**
     * Returns ThemeCreator/Black, where theme.json is written, creating both levels when they are
     * missing.
     */
    private static String getFilethemePath2() {
        File file1 = checkPath2(Environment.getExternalStorageDirectory(), "ThemeCreator");
        File file2 = checkPath2(file1, "Black");
        return file2.getPath();
    }

    private static File checkPath2(File parent, String name) {
        File result = new File(parent, name);
        if (!result.exists()) {
            result.mkdir();
        }
        return result;
    }


    /**
     * The menu is shared with the other theme screens; their create entries are hidden here.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        menu.findItem(R.id.createtheme).setVisible(false);
        menu.findItem(R.id.createthemebrown).setVisible(false);
        menu.findItem(R.id.createthemewhite).setVisible(false);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.check_version) {
            Intent intent = new Intent(Blacktheme.this, Howtouse.class);
            startActivity(intent);

        } else if (id == R.id.createthemeblack) {

            ShowAd();

            if (Menu.UseLine_Curent_Version) {
                if (alertDialogColor1 != null) {
                    alertDialogColor1.show();
                }
            } else {
                Menu.checkVersion_theme("black", Blacktheme.this, new File(Menu.pathblack.getAbsolutePath()));
                try {

                    File dir = new File(Menu.pathblack.getAbsolutePath());
                    // 'themefile.' is 10 characters, so substring(10) keeps only the version
                    // suffix of the stored name.
                    pathTheme = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/theme/34afc5b4-f330-40bc-a2ea-fae94207847a/themefile." + new File(dir, dir.list()[0]).getName().substring(10);

                    if (new File(pathTheme).exists()) {
                        if (alertDialogColor1 != null) {
                            alertDialogColor1.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only this entry reports the event as handled; all other items fall through to super.
            return true;
        } else if (id == R.id.clearallimg) {

            AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
            builder.setIcon(R.drawable.edit_delete_btn);
            builder.setTitle(getString(R.string.Clearallimage) + "?");
            builder.setNeutralButton(getString(R.string.Clearallimage),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Deletes the images folder itself along with its files; getFolderPath
                            // creates it again on the next write.
                            File inputFile = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images");
                            deleteTheme(inputFile);

                        }
                    }).setPositiveButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.show();

        } else if (id == R.id.downloadimg) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://google.com/search?tbm=isch"));
            startActivity(intent);

        } else if (id == R.id.howtouse) {
            Intent intent = new Intent(Blacktheme.this, howto.class);
            startActivity(intent);

        } else if (id == R.id.savethemetosdcard) {
            // Same naming flow as the save-to-sdcard button in onCreate; both copies must be kept
            // in step.
            ShowAd();

            final AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
            builder.setTitle(getString(R.string.themename))
                    .setView(editText)
                    .setCancelable(false)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            File inputFile = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/" + editText.getText().toString() + ".zip");
                            File inputFile2 = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/" + editText.getText().toString());

                            if (inputFile.exists() || inputFile2.exists()) {
                                AlertDialog.Builder aBuilder = new AlertDialog.Builder(Blacktheme.this);
                                aBuilder.setTitle(getString(R.string.namealreadyexists));
                                aBuilder.setNeutralButton(getString(R.string.replace), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        ((ViewGroup) editText.getParent()).removeView(editText);
                                        if (alertDialogColor2 != null) {
                                            alertDialogColor2.show();
                                        }

                                    }
                                }).setPositiveButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        ((ViewGroup) editText.getParent()).removeView(editText);
                                        builder.create().show();

                                    }
                                });
                                AlertDialog dialog1 = aBuilder.create();
                                dialog1.show();
                            } else {
                                ((ViewGroup) editText.getParent()).removeView(editText);
                                if (alertDialogColor2 != null) {
                                    alertDialogColor2.show();
                                }
                            }

                        }
                    })
                    .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewGroup v = (ViewGroup) editText.getParent();
                            editText.setText("");
                            v.removeView(editText);
                            dialog.dismiss();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();

        } else if (id == R.id.viewtheme) {
            Listalltheme.setDir("./sdcard/ThemeCreator/listtheme");
            listTheme.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same preset copy into theme.json as copyFile(String). The chain ends in copyImglist2
     * instead, which saves the theme under the typed name in listtheme rather than applying it;
     * black_version is not checked.
     */
    private void copyFileListtheme(String filethemename) {

        File file3 = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/colors/color/" + filethemename);

        AssetManager assetManager = getAssets();

        InputStream in = null;

        try {

            try {
                Toast.makeText(this, "เซฟธีมแล้ว...", Toast.LENGTH_SHORT).show();

                if (file3.exists()) {
                    in = new FileInputStream(file3);
                } else {
                    in = assetManager.open(filethemename);
                }
                String newFileName = Blacktheme.getFilethemePath2() + "/" + copy1();
                OutputStream out = new FileOutputStream(newFileName);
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
            }


        } finally {


            MainActivity.ScanAll_Img_sizeBeforsave(Blacktheme.this);

            if (in != null) {
                try {
                    in.close();
                    copyImglist2(file2);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Copies the nine-patch asset into images, then zips Black into listtheme under the name typed
     * in editText.
     */
    private void copyImglist2(String file) {
        AssetManager assetManager2 = getAssets();
        InputStream in2 = null;

        // The name is read before anything else, because the field is cleared once the archive is
        // written.
        String save = editText.getText().toString();

        try {

            in2 = assetManager2.open(file);
            String newFileName2 = Blacktheme.getFolderPath() + "/" + copy2();
            OutputStream out2 = new FileOutputStream(newFileName2);
            byte[] buffer2 = new byte[1024];
            int read2;
            while ((read2 = in2.read(buffer2)) != -1) {
                out2.write(buffer2, 0, read2);
            }
            in2.close();
            out2.flush();
            out2.close();
        } catch (Exception e2) {
            Log.e("tag", e2.getMessage());
        } finally {

            if (in2 != null) {
                try {

                    in2.close();

                    if (zipFileAtPathlisttheme(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/", save)) {
                        // Clearing here makes the next name dialog start empty.
                        editText.setText("");
                    } else {
                        Toast.makeText(Blacktheme.this, "Save failed", Toast.LENGTH_LONG).show();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Zips ThemeCreator/Black into ThemeCreator/listtheme/<save>.zip and returns false on any
     * failure. Unlike zipFileAtPath, it does not open the theme settings.
     */
    public boolean zipFileAtPathlisttheme(String sourcePath, String save) {
        final int BUFFER = 1024;

        // 'mytheme' becomes 'mytheme.zip', and a name already ending in .zip is kept as is. An
        // empty name gives a file called '.zip'.
        if (!save.endsWith(".zip")) {
            save += ".zip";
        }

        File sourceFile = new File(sourcePath);
        try {

            File folder = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme");

            // mkdir creates one level only. ThemeCreator must already exist, and getFolderPath
            // creates it earlier in the copyImglist2 chain.
            if (!folder.exists()) {
                folder.mkdir();
            }

            File file = new File(folder, save);

            FileOutputStream dest = new FileOutputStream(file);
            BufferedInputStream origin = null;
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (sourceFile.isDirectory()) {
                // Passing the parent path length makes zipSubFolder drop the
                // .../ThemeCreator/Black/ prefix. The archive then holds theme.json and images/...
                // at its root, the same layout unzip and onlistviewClickEdit expect.
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];

                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                out.putNextEntry(entry);

                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }

            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Depth-first: children are deleted before their folder, because File.delete fails on a
     * non-empty directory. The returned value is only the result for path itself.
     */
    public boolean deleteTheme(File path) {
        if (path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {

                deleteTheme(new File(path, children[i]));

            }
        }
        return path.delete();

    }


    /**
     * Non-cancellable prompt to fetch version.txt again. When the download completes,
     * black_version and pathTheme are read again.
     */
    public void downloadBlack_checkversion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
        builder.setTitle(getString(R.string.pls_checkversion));
        builder.setMessage(getString(R.string.usethemeagain));
        builder.setPositiveButton("Check", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    // Connectivity is re-read on every tap, so the user can retry after going
                    // online.
                    isConnected = ( netInfo != null && netInfo.isConnected() );
                }

                if (isConnected) {
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://theme-updates.example/theme/master/version.txt"));
                    // A hidden notification needs the DOWNLOAD_WITHOUT_NOTIFICATION permission.
                    // Without it, enqueue throws the SecurityException caught below.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/version.txt")));
                    try {
                        dm.enqueue(request);
                        if (broadcastReceiver_checkversion != null)
                            unregisterReceiver(broadcastReceiver_checkversion);
                        broadcastReceiver_checkversion = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // The receiver removes itself on the first completion broadcast,
                                // without comparing download ids, so it runs once per tap.
                                unregisterReceiver(this);
                                if (broadcastReceiver_checkversion == this)
                                    broadcastReceiver_checkversion = null;
                                try {
                                    black_version = Menu.Check_Version("black");
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } finally {
                                    pathTheme = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/theme/34afc5b4-f330-40bc-a2ea-fae94207847a/themefile." + black_version;
                                }
                            }
                        };
                        registerReceiver(broadcastReceiver_checkversion, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_LONG).show();
                }


            }
        });

        builder.setCancelable(false);

        AlertDialog get_checkversion = builder.create();
        get_checkversion.show();

    }


    /**
     * Applies a preset color: it becomes Black/theme.json, and copyImg2 then builds the theme
     * file. With no known version, nothing is copied and the version-download prompt opens.
     */
    private void copyFile(String file) {

        if (black_version != null) {

            File file3 = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/colors/color/" + file);

            AssetManager assetManager = getAssets();

            InputStream in = null;

            try {
                try {
                    // A file of the same name under colors/color/ takes priority over the bundled
                    // asset.
                    if (file3.exists()) {
                        in = new FileInputStream(file3);
                    } else {
                        in = assetManager.open(file);
                    }
                    String newFileName = Blacktheme.getFilethemePath2() + "/" + copy1();
                    OutputStream out = new FileOutputStream(newFileName);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }


            } finally {


                // Runs whether or not the copy succeeded.
                MainActivity.ScanAll_Img_sizeBeforsave(Blacktheme.this);

                // in stays null when no source could be opened, and then no theme file is built.
                if (in != null) {
                    try {
                        in.close();
                        // file2 here is the field holding the asset name; this method has no local
                        // of that name.
                        copyImg2(file2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            downloadBlack_checkversion();
        }


    }


    /**
     * Copies the named asset to images/gnb_num_bg.9.png, then writes the theme archive to
     * pathTheme.
     */
    private void copyImg2(String file) {
        AssetManager assetManager2 = getAssets();
        InputStream in2 = null;
        try {

            in2 = assetManager2.open(file);
            String newFileName2 = Blacktheme.getFolderPath() + "/" + copy2();
            OutputStream out2 = new FileOutputStream(newFileName2);
            byte[] buffer2 = new byte[1024];
            int read2;
            while ((read2 = in2.read(buffer2)) != -1) {
                out2.write(buffer2, 0, read2);
            }
            in2.close();
            out2.flush();
            out2.close();
        } catch (Exception e2) {
            Log.e("tag", e2.getMessage());
        } finally {
            // The archive is built only when the asset opened, that is when in2 is non-null.
            if (in2 != null) {
                try {

                    // The old theme file is removed first so the new archive replaces it.
                    if (new File(pathTheme).exists()) {
                        new File(pathTheme).delete();
                    }
                    in2.close();

                    zipFileAtPath(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/", pathTheme);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Zips the Black folder into toLocation, the external app's theme file. The parent folder of
     * toLocation must exist, because FileOutputStream does not create it; when it is missing the
     * method returns false and nothing opens.
     */
    public boolean zipFileAtPath(String sourcePath, String toLocation) {
        final int BUFFER = 1024;

        File sourceFile = new File(sourcePath);
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(toLocation);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (sourceFile.isDirectory()) {
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];

                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                out.putNextEntry(entry);

                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);

                }

            }

            // close() writes the archive's central directory. The theme settings open only after
            // that, so they see a complete archive.
            out.close();
            settingsTheme("line://nv/themeSettings");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Recursively adds every file below folder to out; folders get no entries of their own. Each
     * entry name is cut 7 characters past basePathLength. With the top folder
     * .../ThemeCreator/Black, basePathLength is the length of .../ThemeCreator. So
     * .../ThemeCreator/Black/images/a.png becomes images/a.png and
     * .../ThemeCreator/Black/theme.json becomes theme.json. The fixed 7 fits only a top folder
     * named Black: five letters plus two slashes.
     */
    private void zipSubFolder(ZipOutputStream out, File folder,
                              int basePathLength) throws IOException {

        final int BUFFER = 2048;

        // listFiles() returns null for a folder that can't be read. The loop then throws
        // NullPointerException, which the catch in both zip callers turns into a false result.
        File[] fileList = folder.listFiles();
        BufferedInputStream origin = null;
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                byte[] buffer = new byte[BUFFER];
                String unmodifiedFilePath = file.getPath();
                // skip the "/Black/" folder part so entries are relative to it
                String relativePath = unmodifiedFilePath
                        .substring(basePathLength + 7);
                FileInputStream fi = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(buffer, 0, BUFFER)) != -1) {
                    out.write(buffer, 0, count);
                }
                origin.close();

            }
        }
    }


    /**
     * Returns the text after the last '/': 'images/a.png' gives 'a.png'. 'images/' gives 'images',
     * because split drops trailing empty strings, and '' gives ''.
     */
    public String getLastPathComponent(String filePath) {
        String[] segments = filePath.split("/");
        // Only a string made of slashes, such as '/', splits to an empty array.
        if (segments.length == 0)
            return "";
        return segments[segments.length - 1];
    }

    public void diswifiWhite() {

        Toast.makeText(Blacktheme.this, "ปิดเน็ต turn off network", Toast.LENGTH_SHORT).show();

        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_wifi = conManager.getActiveNetworkInfo();
        if (network_wifi != null && network_wifi.isConnectedOrConnecting()) {
            Toast.makeText(Blacktheme.this, "turn off wifi", Toast.LENGTH_SHORT).show();
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifi.setWifiEnabled(true);
            wifi.setWifiEnabled(false);
            settingsTheme("line://nv/themeSettings");
        } else {
            settingsTheme("line://nv/themeSettings");
        }


    }

    public void popup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
        builder.setMessage("กรุณาXปิดเชื่อมต่อข้อมูลมือถือ แล้วกลับไปใช้ธีมดำ");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(false);
        builder.setNeutralButton("ปิดการเชื่อมต่อข้อมูลมือถือ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));

                    }
                }).setPositiveButton("ไปที่Line",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        settingsTheme("line://nv/themeSettings");

                    }
                });

        builder.show();

    }

    /**
     * Opens the given deep link. If no installed app handles it, a toast is shown instead.
     */
    private void settingsTheme(String s) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(s));
            startActivity(intent);
            Toast.makeText(Blacktheme.this, "กดใช้ธีมดั้งเดิม แล้วค่อยกดใช้ธีมดำ", Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException g) {
            g.printStackTrace();
            Toast.makeText(Blacktheme.this, "No Line App!", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void OnCannotFileRead(File file) {
        new AlertDialog.Builder(Blacktheme.this)
                .setTitle(
                        "["
                                + file.getName()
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
     * decodeFile returns null for a file that isn't an image, which clears the preview.
     */
    @Override
    public void OnFileClicked(File file) {

        String pathforcopyimg = file.getAbsolutePath();
        pathview.setText(pathforcopyimg);

        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        folderview.setImageBitmap(myBitmap);


    }

    /**
     * The file path is parked in the pathforcopy TextView. Share, use, edit and delete read it
     * back from there, so it must be set before alert is shown.
     */
    @Override
    public void OnListFileClicked(File file) {

        String pathforcopy = file.getAbsolutePath();
        String nameoffile = file.getName();

        setthemename.setText(nameoffile);

        TextView pathforcopyTxtview = (TextView) findViewById(R.id.pathforcopy);
        pathforcopyTxtview.setText(pathforcopy);

        alert.show();

    }

    private boolean copyFile(File source, File destination) throws IOException {

        // Without a known version the copy is skipped and the version-download prompt opens
        // instead.
        if (black_version != null) {
            // Opening an output stream on the source itself would truncate it before it is read,
            // leaving an empty file. When both paths are the same, the method returns before any
            // stream opens.
            if (source.getAbsolutePath().toString().equals(destination.getAbsolutePath().toString())) {
                return true;
            }

            // The method returns true in every branch, so callers can't tell a finished copy from
            // the version prompt.
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(destination);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();

            out.close();

            // After the copy, the external app's theme settings are opened so the new file can be
            // applied there.
            settingsTheme("line://nv/themeSettings");

            return true;
        } else {
            downloadBlack_checkversion();
            return true;
        }


    }

    /**
     * Extracts zipfile into directory, keeping only each entry's last path segment. It throws
     * IOException on the first entry or folder that fails; files written before that point stay on
     * disk.
     */
    public void unzip(File zipfile, File directory) throws IOException {
        ZipInputStream zfile = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipfile)));
        try {
            byte[] buffer = new byte[1024];
            int count;
            ZipEntry entry = null;
            while ((entry = zfile.getNextEntry()) != null) {
                String entryName = entry.getName();

                // 'images/a.png' is written as directory/a.png. Files with the same name in
                // different archive folders overwrite each other.
                String entryWithoutSlash = getLastPathComponent(entryName);

                File file = new File(directory, entryWithoutSlash);
                // A folder entry such as 'images/' becomes the folder directory/images. For a file
                // entry, the folder that will hold it is created when missing.
                File dir = entry.isDirectory() ? file : file.getParentFile();
                // If a missing folder can't be created, the whole extraction stops.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                if (entry.isDirectory())
                    continue;
                // Each output file is closed in finally, even when a read from the archive fails
                // midway.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = zfile.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }

        } finally {
            // The archive stream is closed even when an entry throws.
            zfile.close();
        }
    }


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

            out.close();

            // The source is deleted only after both streams have closed, so a failed copy leaves
            // it in place.
            new File(inputPath).delete();

        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            // This runs in every case. Relaunching this activity's own intent recreates it, so
            // onCreate reloads each slot image from disk.
            Intent intent = getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    public void sendimageData(Uri imageUri, File Filepath) {

        // Both dimensions are 170, so the crop is square.
        final String imageHeight = String.valueOf(170);
        final String imageWidth = String.valueOf(170);

        Intent intent = new Intent(Blacktheme.this, Crop.class);
        intent.putExtra("image", imageUri.toString());
        intent.putExtra("pathimg", Filepath.toString());
        intent.putExtra("imgwidth", imageHeight);
        intent.putExtra("imgheight", imageWidth);
        intent.putExtra("getac", activityname);
        // Crop.CROP_IMAGE is set to the same 7777 as CROP_IMAGE, the value onActivityResult
        // expects as both request code and result code.
        Crop.CROP_IMAGE = 7777;
        CurrentPath = Filepath.toString();
        startActivityForResult(intent, CROP_IMAGE);

    }

    /**
     * Names containing 'themecreator' are shared unchanged. Any other file without .zip is renamed
     * to name.zip and pathforcopy is updated, so the share in finally sends the renamed file. If
     * listtheme is missing, the original path is shared.
     */
    public void onlistviewClickShare(View v) {

        alert.dismiss();

        TextView minText1 = (TextView) findViewById(R.id.pathforcopy);
        String forget1 = minText1.getText().toString();
        File file2 = new File(forget1);
        String filename = file2.getName();

        if (filename.contains("themecreator")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(file2);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("*/*");
            startActivity(Intent.createChooser(shareIntent, "choose LINE"));

        } else {

            File listTheme = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/listtheme/");
            try {
                if (listTheme.exists()) {
                    File themecreator = new File(listTheme, filename);
                    File themecreatorzip = new File(listTheme, filename + ".zip");
                    if (!filename.endsWith(".zip")) {
                        if (themecreator.exists()) {
                            themecreator.renameTo(themecreatorzip);
                        }
                        minText1.setText(themecreatorzip.getAbsolutePath());
                    } else {
                        minText1.setText(themecreator.getAbsolutePath());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                String forget = minText1.getText().toString();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                Uri uri = Uri.fromFile(new File(forget));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "choose LINE"));
            }
        }


    }

    public void onlistviewClickUse(View v) {

        // With the current-version setting, the stored pathTheme is used as is. Otherwise the
        // version comes from the first name in Menu.pathblack, and the theme file is replaced only
        // when a file of that version already exists.
        if (Menu.UseLine_Curent_Version) {
            alert.dismiss();

            TextView minText1 = (TextView) findViewById(R.id.pathforcopy);
            String forget1 = minText1.getText().toString();
            File file1 = new File(forget1);

            // The old theme file is deleted before copyFile writes the chosen archive in its
            // place.
            if (new File(pathTheme).exists()) {
                new File(pathTheme).delete();
            }

            File file2 = new File(pathTheme);
            try {
                copyFile(file1, file2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Menu.checkVersion_theme("black", Blacktheme.this, new File(Menu.pathblack.getAbsolutePath()));
            try {

                File dir = new File(Menu.pathblack.getAbsolutePath());
                // 'themefile.' is 10 characters, so substring(10) keeps only the suffix after it.
                // A missing or empty folder makes dir.list()[0] throw; the exception is caught
                // below and nothing is copied.
                pathTheme = Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/theme/34afc5b4-f330-40bc-a2ea-fae94207847a/themefile." + new File(dir, dir.list()[0]).getName().substring(10);
                if (new File(pathTheme).exists()) {
                    alert.dismiss();

                    TextView minText1 = (TextView) findViewById(R.id.pathforcopy);
                    String forget1 = minText1.getText().toString();
                    File file1 = new File(forget1);

                    if (new File(pathTheme).exists()) {
                        new File(pathTheme).delete();
                    }

                    File file2 = new File(pathTheme);
                    try {
                        copyFile(file1, file2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void onlistviewClickEdit(View v) {

        alert.dismiss();

        TextView minText1 = (TextView) findViewById(R.id.pathforcopy);
        String forget1 = minText1.getText().toString();
        File file2 = new File(forget1);

        try {
            // Entries are flattened into Black/images by name, so theme.json lands there too, and
            // moveFile lifts it up to Black. The move runs in finally, so the activity restarts
            // even when unzip fails.
            unzip((new File(file2.getAbsolutePath())), new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            moveFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/theme.json", Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/theme.json");
        }
    }


    public void onlistviewClickDelete(View v) {

        alert.dismiss();

        final AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
        builder.setIcon(this.getResources().getDrawable(
                R.drawable.edit_delete_btn));
        builder.setTitle(getString(R.string.delete) + "?");

        builder.setCancelable(true)
                .setNegativeButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView minText = (TextView) findViewById(R.id.pathforcopy);
                                String forget = minText.getText().toString();
                                File from = new File(forget);
                                // File.delete removes a file or an empty folder only; the list is
                                // reloaded afterwards either way.
                                from.delete();
                                Listalltheme.setDir("./sdcard/ThemeCreator/listtheme");

                            }
                        }).setPositiveButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });

        builder.create().show();

    }


    /**
     * A tap on a saved color in popup 1. Choose applies it; delete removes the file and rebuilds
     * the popup.
     */
    @Override
    public void OnListColorClicked(final File file) {

        final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Blacktheme.this);
        myAlertDialog.setTitle(file.getName())
                .setCancelable(true)

                .setNegativeButton(getString(R.string.choose),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                getFilepathOflist = file.getAbsolutePath();
                                copyFilecolor();

                                alertDialogColor1.dismiss();
                                alertDialogColor1.cancel();
                            }
                        }).setPositiveButton(getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        file.delete();

                        LayoutInflater inflater = (LayoutInflater) Blacktheme.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The saved-color list lives inside the popup's inflated layout. A fresh
                        // layout is inflated and pointed at Mythemecolor again, so the deleted
                        // entry disappears.
                        View view = inflater.inflate(R.layout.view_color1, null);
                        view.invalidate();
                        view.refreshDrawableState();
                        localFoldersmytheme = (Folderthemecolor) view.findViewById(R.id.localfoldersmytheme);
                        localFoldersmytheme.setIFolderItemListener(Blacktheme.this);
                        localFoldersmytheme.setDir("./sdcard/ThemeCreator/Mythemecolor");

                        // The old dialog is dismissed before the builder receives the new view and
                        // creates its replacement.
                        alertDialogColor1.dismiss();
                        ColorPopup1.setView(view);
                        alertDialogColor1 = ColorPopup1.create();
                        if (alertDialogColor1 != null) {
                            alertDialogColor1.show();
                        }

                    }
                });
        myAlertDialog.create().show();
    }


    /**
     * Uses a saved color file from Mythemecolor as theme.json, then applies it to the external app
     * through copyImg2.
     */
    private void copyFilecolor() {

        if (black_version == null) {
            downloadBlack_checkversion();
            return;
        }

        InputStream in = null;

        try {

            try {
                Toast.makeText(Blacktheme.this, getString(R.string.saveSuccessful), Toast.LENGTH_SHORT).show();

                // getFilepathOflist must have been set by OnListColorClicked or
                // OnListColorClicked2 before this runs.
                File pathchoosecolor = new File(getFilepathOflist);
                in = new FileInputStream(pathchoosecolor);
                String newFileName = Blacktheme.getFilethemePath2() + "/" + copy1();
                OutputStream out = new FileOutputStream(newFileName);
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
            }


        } finally {
            if (in != null) {
                try {
                    in.close();
                    // file2 is the field holding the asset name, not a local.
                    copyImg2(file2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Same as copyFilecolor, but saves into listtheme through copyImglist2 instead of applying.
     */
    private void copyFilecolor2() {

        InputStream in = null;

        try {

            try {
                Toast.makeText(Blacktheme.this, getString(R.string.saveSuccessful), Toast.LENGTH_SHORT).show();

                File pathchoosecolor = new File(getFilepathOflist);
                in = new FileInputStream(pathchoosecolor);
                String newFileName = Blacktheme.getFilethemePath2() + "/" + copy1();
                OutputStream out = new FileOutputStream(newFileName);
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
            }


        } finally {
            if (in != null) {
                try {
                    in.close();
                    // file2 is the field holding the asset name, not a local.
                    copyImglist2(file2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Popup 1 applies a color to the external app's theme file. Popup 2 saves the theme under the
     * typed name in listtheme.
     */
    AlertDialog.Builder ColorPopup1;
    AlertDialog.Builder ColorPopup2;
    AlertDialog alertDialogColor1;
    AlertDialog alertDialogColor2;

    /**
     * Same as OnListColorClicked, for popup 2: choose saves into listtheme through copyFilecolor2.
     */
    @Override
    public void OnListColorClicked2(final File file) {

        final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Blacktheme.this);
        myAlertDialog.setTitle(file.getName())
                .setCancelable(true)

                .setNegativeButton(getString(R.string.choose),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                getFilepathOflist = file.getAbsolutePath();
                                copyFilecolor2();

                                alertDialogColor2.dismiss();
                                alertDialogColor2.cancel();
                            }
                        }).setPositiveButton(getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        file.delete();

                        LayoutInflater inflater = (LayoutInflater) Blacktheme.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.view_color2, null);
                        view.invalidate();
                        view.refreshDrawableState();
                        localFoldersmytheme2 = (Folderthemecolor2) view.findViewById(R.id.localfoldersmytheme2);
                        localFoldersmytheme2.setIFolderItemListener(Blacktheme.this);
                        localFoldersmytheme2.setDir("./sdcard/ThemeCreator/Mythemecolor");

                        // The old popup 2 is dismissed before the builder receives the new view.
                        alertDialogColor2.dismiss();
                        ColorPopup2.setView(view);
                        alertDialogColor2 = ColorPopup2.create();
                        if (alertDialogColor2 != null) {
                            alertDialogColor2.show();
                        }

                    }
                });
        myAlertDialog.create().show();
    }


    /**
     * Only an ad that finished loading earlier is shown. Otherwise a new request starts for a later
     * call, and the full-page fallback is tried.
     */
    public void ShowAd() {
        if(mInterstitialAd !=null&& mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
            ShowStartapp();
        }
    }

    /**
     * Shown only if an ad is already ready; the load started here can serve a later call.
     */
    public void ShowStartapp() {
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
        if (startAppAd.isReady()) {
            startAppAd.showAd();
        }
    }



    /**
     * Crop sends the image to the crop screen. No scales it to fit 128 wide by 170 high and writes
     * it straight to the slot file.
     */
    public void CropOrNot(final Uri uri, final String Filepath, final ImageView imageview) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Blacktheme.this);
        builder.setTitle(getString(R.string.cropornot)).setCancelable(true)
                .setPositiveButton(R.string.crop, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sendimageData(uri, new File(Filepath));

                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Bitmap mBitmap = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), uri));
                Bitmap resized = resizeFixWidth_Height(mBitmap, 170, 128);
                if (resized == null) return;
                try {
                    FileOutputStream out = new FileOutputStream(Filepath);
                    resized.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                imageview.setImageBitmap(resized);

            }
        });
        builder.create().show();
    }

    /**
     * Keeps the aspect ratio and scales by the smaller of Height/width and Width/height; null
     * input returns null. With 170, 128, a 256x340 image scales by min(0.5, 0.5) to 128x170, and a
     * 512x340 image by min(0.25, 0.5) to 128x85.
     */
    public Bitmap resizeFixWidth_Height(Bitmap bitmap, int Width, int Height) {
        Bitmap resizeBitmap = null;
        if (bitmap != null) {
            try {
                float aspectRatio = Math.min((float) Height / (float) bitmap.getWidth(), (float) Width / (float) bitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.postScale(aspectRatio, aspectRatio);
                resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return resizeBitmap;
    }


    /**
     * Rescales the sticker the chooser wrote and overwrites that same file, so the slot keeps only
     * the scaled version.
     */
    public void CropNewSticker(final Uri uri, final String Filepath, final ImageView imageview) {
        Bitmap mBitmap = BitmapFactory.decodeFile(GetfilepathfromUri.getPath(getApplicationContext(), uri));
        Bitmap resized = resizeFixWidth_Height(mBitmap, 170, 128);
        if (resized == null) return;

        try {
            FileOutputStream out = new FileOutputStream(Filepath);
            resized.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        imageview.setImageBitmap(resized);

    }

    private Bitmap resize(Bitmap bitmap, int maxLength, String pathImg) {
        bitmap = ExifUtils.rotateBitmap(pathImg, bitmap);


        if ((bitmap.getHeight() <= 0) || (maxLength <= 0)) {
            return bitmap;
        }

        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();

        float resizePercent = maxLength / (float) bitmap.getHeight();
        int resizeWidth = maxLength;
        int resizeHeight = bitmap.getHeight();
        if (resizePercent > 1) {
            resizeWidth = (int) (bitmap.getHeight() * aspectRatio);
        } else {
            resizeHeight = (int) (maxLength / aspectRatio);
        }

        if (resizeHeight == 0) resizeHeight = 1;
        if (resizeWidth == 0) resizeWidth = 1;
        bitmap = Bitmap.createScaledBitmap(bitmap, resizeWidth, resizeHeight, true);

        return bitmap;
    }

    /**
     * Path and slot are kept in fields because the DOWNLOAD_STICKER result needs them.
     */
    public void sendDatatoDownloadStickers(String laststickerpath, ImageView imageViewSticker) {
        Intent intent = new Intent(Blacktheme.this, Downloadstickers.class);
        intent.putExtra("imgheight", "170");
        intent.putExtra("imgpath", laststickerpath);
        this.laststickerpath = laststickerpath;
        this.imageViewSticker = imageViewSticker;
        startActivityForResult(intent, DOWNLOAD_STICKER);
    }


    ImageButton imgNext;
    String filnalSticker_path;
    String laststickerpath;
    ImageView add1, add2, add3, add4, add5, add6, add7, add8, add9, add10, imageViewSticker;
    final int REQUEST_PERMISSION_SETTINGS = 1;
    static final int MY_PERMISSIONS_REQUEST = 102;
    /**
     * Gallery pick codes, one per slot; onActivityResult relies on them differing from every other
     * request code here.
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

    /**
     * These three also serve as the result codes the child screens must return.
     */
    static final int CROP_IMAGE = 7777;
    public static final int CHOOSE_STICKER = 8888;
    public static final int DOWNLOAD_STICKER = 9999;

    /**
     * CROP_Stick2 shares 102 with MY_PERMISSIONS_REQUEST. They don't clash, because permission
     * results arrive through onRequestPermissionsResult, not onActivityResult.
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
     * Target names inside the Black tree: theme.json goes in Black, the nine-patch in images.
     */
    public static String copy1() {
        return "theme.json";
    }

    public static String copy2() {
        return "gnb_num_bg.9.png";
    }

    /**
     * Fixed file names of the ten slots, in order add1..add10. onCreate loads these exact names
     * and the result handlers write them.
     */
    public static String generateImageName1() {
        return "gnb_ic_friends_normal.png";
    }

    public static String generateImageName2() {
        return "gnb_ic_friends_selected.png";
    }

    public static String generateImageName3() {
        return "gnb_ic_chats_normal.png";
    }

    public static String generateImageName4() {
        return "gnb_ic_chats_selected.png";
    }

    public static String generateImageName5() {
        return "gnb_ic_timeline_normal.png";
    }

    public static String generateImageName6() {
        return "gnb_ic_timeline_selected.png";
    }

    public static String generateImageName7() {
        return "gnb_ic_more_normal.png";
    }

    public static String generateImageName8() {
        return "gnb_ic_more_selected.png";
    }

    public static String generateImageName9() {
        return "gnb_ic_linenews_normal.png";
    }

    public static String generateImageName10() {
        return "gnb_ic_linenews_selected.png";
    }


    /**
     * Asset name copied to images/gnb_num_bg.9.png. Locals named file2 in other methods shadow
     * this field.
     */
    String file2 = "bg9brown";


    ImageButton blacksave, themepink, themebrown, themeblack, themewhite, themecoralpink, thememint, themepurple, themeskyblue, themeyellow, themered, themelightgreen, themegreen, themeorange, themepink2, themebrown2, themeblack2, themewhite2, themecoralpink2, thememint2, themepurple2, themeskyblue2, themeyellow2, themered2, themelightgreen2, themegreen2, themeorange2;

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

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
        // The StartApp SDK gets the back press before the activity handles it.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    /**
     * While the theme list is shown, any key, not only back, closes it. The event is not passed to
     * super then, so the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (listTheme != null && listTheme.isShown()) {
            listTheme.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Both permissions are requested together when either is missing. Below API 23 they are
     * granted at install, so nothing is requested.
     */
    public void checkpermission(Context activity) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions((Activity) activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean
                            showRationale =
                            false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(permission);
                    }

                    // When no rationale is to be shown, a new request would not show a dialog, so
                    // the app's settings page opens instead. Otherwise only the denied permission
                    // is asked for again at once.
                    if (!showRationale) {

                        permission();

                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {

                        ActivityCompat.requestPermissions(Blacktheme.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST);

                    } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {


                        ActivityCompat.requestPermissions(Blacktheme.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                MY_PERMISSIONS_REQUEST);

                    }

                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings; does nothing below API 23.
     */
    public void permission() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS);

            Toast.makeText(Blacktheme.this, R.string.PLease_Allow_permission, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Copies an asset into Black/images once and leaves an existing file untouched. The images
     * folder must already exist; otherwise the failure is only logged.
     */
    public void Copyfilefromassets(String file) {
        File colorFile = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + file);
        if (!colorFile.exists()) {

            AssetManager assets = getApplicationContext().getAssets();

            try {
                InputStream in = assets.open(file);
                OutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/" + file);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.flush();
                out.close();

            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
        }

    }


    private static File entryFile(String path, String filename) throws IOException {
        File base = new File(path).getCanonicalFile();
        File target = new File(path + "/" + filename).getCanonicalFile();
        if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Zip entry outside target folder: " + filename);
        }
        return target;
    }

    private boolean unpackZip(String path, String file) {

        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/colors");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        InputStream is;
        ZipInputStream zis;
        String filename;

        try {

            is = new FileInputStream(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/colors/color.zip");
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;

            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();

                // directories have to be created first, otherwise writing their files fails
                if (ze.isDirectory()) {
                    File fmd = entryFile(path, filename);
                    fmd.mkdirs();
                    continue;
                }

                FileOutputStream fout = new FileOutputStream(entryFile(path, filename));

                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }

                fout.close();
                zis.closeEntry();
            }

            zis.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


}
