/*
 * Lets the user fill eight image slots for a theme's "Cony" set: two tab-bar patterns, two large
 * icons, two camera icons and two call icons. Each slot is a PNG with a fixed name under
 * ThemeCreator/Cony/images on external storage, and its thumbnail is read from that file when the
 * screen opens. Tapping a slot opens a dialog to download an image, pick one from the gallery or
 * edit the file. Downloads and gallery picks store the target path and thumbnail in CurrentPath
 * and CurrentButton before launching another activity for a result, and onActivityResult uses both
 * to reload the thumbnail. Gallery picks first pass through the crop screen, with size and ratio
 * extras that depend on the slot.
 */
package evnobex.themecreator.cony;

import evnobex.themecreator.BackgroundIconweb;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Headerbarweb;
import evnobex.themecreator.R;
import evnobex.themecreator.cropimage.Crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;

/**
 * Handles taps on all eight slot views itself, through onClick(View); the back, reload and home
 * buttons use their own anonymous listeners.
 */
public class conyBgpickicon extends Activity implements View.OnClickListener {
    /**
     * Serves as the request code for download screens and as the result code that onActivityResult
     * checks to refresh a slot after a download. It is also copied into the static
     * BackgroundIconweb.DownloadBg_setBg before each download launch.
     */
    static final int DownloadBg_setBg = 8888;
    /**
     * Serves as the request code for the crop screen and as the result code onActivityResult
     * checks after cropping. It is copied into the static Crop.CROP_IMAGE before each crop launch.
     * Neither 7777 nor 8888 equals RESULT_OK (-1), so the three result branches never overlap.
     */
    static final int CROP_IMAGE = 7777;

    /**
     * Gallery request codes, one per slot, with values 1 to 8 so they stay clear of 7777 and 8888.
     * onActivityResult maps each code back to its file name and crop helper, so a new slot needs a
     * new code here and a matching branch there.
     */
    final int PICK_Bgic1 = 1;
    final int PICK_Bgic2 = 2;
    final int PICK_Bgcall1 = 3;
    final int PICK_Bgcall2 = 4;
    final int PICK_Bgbar5=5;
    final int PICK_Bgbar6=6;
    final int PICK_BgicBig1=7;
    final int PICK_BgicBig2=8;
    private Uri picUri;

    ImageView tabbar1,tabbar2,Bgic1, Bgic2,Bgcall1,Bgcall2,Bgicbig1,Bgicbig2;
    /**
     * Fully qualified class name of this activity. It is sent as the "getac" extra to every screen
     * launched from here.
     */
    String activityname;
    /**
     * Absolute path of the file the pending download or crop writes to. It is set before the
     * launch and read back in onActivityResult.
     */
    String CurrentPath;
    /**
     * Thumbnail to refresh when the pending result arrives. Download buttons set it together with
     * CurrentPath, while gallery buttons set it first and the crop helper sets CurrentPath later.
     */
    ImageView CurrentButton;
    ImageView Butprev, Butreload;


    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_cony_bgpickicon);



        ///banner begin
        final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
        final Banner banner = (Banner)findViewById(R.id.startAppBanner);
        // The fallback StartApp banner and its container start hidden. They become visible only if
        // the AdMob banner fails to load.
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);


        // The AdMob banner is requested and shown at once. The listener below swaps in the
        // fallback banner on failure and hides the fallback again on success.
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        adView.setAdListener( new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // On failure the AdMob view is hidden and showBanner is called before the fallback
                // and its container are made visible.
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdLoaded()
            {
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }
        });
        ///banner end
        String getac = this.getClass().getName();
        activityname = getac;

        Butprev = (ImageView) findViewById(R.id.Butprev);
        Butprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the Background screen with CLEAR_TOP and CLEAR_TASK set on the
                // intent.
                Intent intent = new Intent(conyBgpickicon.this,Background.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        Butreload = (ImageView) findViewById(R.id.Butreload);
        Butreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the intent that launched this activity again. The new instance runs
                // onCreate, so every thumbnail is re-read from disk.
                Intent intent = getIntent();
                startActivity(intent);
            }
        });

        // Every slot uses this activity as its click listener. onClick tells the slots apart by
        // view id, so each id here needs a branch there.
        Bgic1 = (ImageView) findViewById(R.id.Bgic1);
        Bgic1.setOnClickListener(this);
        Bgic2 = (ImageView) findViewById(R.id.Bgic2);
        Bgic2.setOnClickListener(this);
        Bgicbig1 = (ImageView) findViewById(R.id.Bgicbig1);
        Bgicbig1.setOnClickListener(this);
        Bgicbig2 = (ImageView) findViewById(R.id.Bgicbig2);
        Bgicbig2.setOnClickListener(this);
        Bgcall1 = (ImageView) findViewById(R.id.Bgcall1);
        Bgcall1.setOnClickListener(this);
        Bgcall2 = (ImageView) findViewById(R.id.Bgcall2);
        Bgcall2.setOnClickListener(this);
        tabbar1= (ImageView) findViewById(R.id.tabbar1);
        tabbar1.setOnClickListener(this);
        tabbar2= (ImageView) findViewById(R.id.tabbar2);
        tabbar2.setOnClickListener(this);

        // Each slot shows its PNG when the file decodes. decodeFile returns null when the file is
        // missing or unreadable, and the slot then gets the "adds" placeholder instead. The file
        // names here are the same literals the generateImageName methods return, so renaming one
        // means changing both places.
        Bitmap myBitmap= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/chatroom_attach_ic_camera1.png");
        Bgic1.setImageBitmap(myBitmap);
        // setImageBitmap(null) has already cleared the view, so this check only swaps in the
        // placeholder.
        if (myBitmap == null) {
            Bitmap add= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            Bgic1.setImageBitmap(add);
        }
        Bitmap myBitmap2= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/chatroom_attach_ic_camera2.png");
        Bgic2.setImageBitmap(myBitmap2);
        if (myBitmap2 == null) {
            Bitmap add2= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            Bgic2.setImageBitmap(add2);
        }
        Bitmap myBitmap3= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/chatroom_option_ic_freecall_normal1.png");
        Bgcall1.setImageBitmap(myBitmap3);
        if (myBitmap3 == null) {
            Bitmap add3= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            Bgcall1.setImageBitmap(add3);
        }
        Bitmap myBitmap4= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/chatroom_option_ic_freecall_normal2.png");
        Bgcall2.setImageBitmap(myBitmap4);
        if (myBitmap4 == null) {
            Bitmap add4= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            Bgcall2.setImageBitmap(add4);
        }
        Bitmap tabbar123= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/header_bg_pattern.png");
        tabbar1.setImageBitmap(tabbar123);
        if (tabbar123 == null) {
            Bitmap add5= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            tabbar1.setImageBitmap(add5);
        }
           // The second tab-bar slot reads gnb_bg_pattern.png, the same name
           // generateImageNameBgbar2 returns.
           Bitmap tabbar56= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/gnb_bg_pattern.png");
        tabbar2.setImageBitmap(tabbar56);
        if (tabbar56 == null) {
            Bitmap add5= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            tabbar2.setImageBitmap(add5);
        }


        // The large-icon slots read chatroom_icBig1.png and chatroom_icBig2.png. These are the
        // names their download, gallery and edit flows write to.
        Bitmap myBitmap5= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/chatroom_icBig1.png");
        Bgicbig1.setImageBitmap(myBitmap5);
        if (myBitmap5 == null) {
            Bitmap add5= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            Bgicbig1.setImageBitmap(add5);
        }
        Bitmap myBitmap6= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Cony/images/chatroom_icBig2.png");
        Bgicbig2.setImageBitmap(myBitmap6);
        if (myBitmap6 == null) {
            Bitmap add6= BitmapFactory.decodeResource(getResources(), R.drawable.adds);
            Bgicbig2.setImageBitmap(add6);
        }

        // Goes to MainActivity with CLEAR_TOP and CLEAR_TASK set on the intent.
        final Button button0 = (Button) findViewById(R.id.gohome);
        button0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Each of the eight tiles opens a dialog here. Each dialog offers download (positive), gallery
     * (negative) or edit (neutral) for that slot's file.
     */
    public void onClick(View view) {
        // The two tab-bar slots send downloads to Headerbarweb. The large-icon slots and the slots
        // handled by showIconDialog send them to BackgroundIconweb.
        if (view.getId() == R.id.tabbar1) {

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setTitle(getString(R.string.chooseimage_from))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            // Builds the absolute target path, for example <external
                            // storage>/ThemeCreator/Cony/images/header_bg_pattern.png.
                            // getFolderPath also creates any missing folders along the way.
                            File path = new File(getFolderPath(), generateImageNameBgbar1());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent intent = new Intent(conyBgpickicon.this, Headerbarweb.class);

                            intent.putExtra("imgpath", imgpath);
                            intent.putExtra("getac",activityname);
                            // The path and the view are stored before the launch because
                            // onActivityResult gets no slot information back. It decodes
                            // CurrentPath into CurrentButton when the result code is 8888.
                            CurrentPath = imgpath;
                            CurrentButton = tabbar1;
                            // The static field on BackgroundIconweb is set even though this slot
                            // launches Headerbarweb.
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
                            startActivityForResult(intent,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            // Only the view is stored here. CurrentPath is set later by
                            // sendimageData3, once the picked image reaches onActivityResult under
                            // code 5.
                            CurrentButton = tabbar1;
                            chooseImagefromGallery(PICK_Bgbar5);
                        }
                    }).setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            // Edit opens EditActivity on the same file without asking for a
                            // result, so this screen does not refresh the thumbnail when editing
                            // ends; the reload button re-reads it.
                            File path = new File(getFolderPath(), generateImageNameBgbar1());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent i = new Intent(conyBgpickicon.this,EditActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra("imgpath", imgpath);
                            i.putExtra("getac", activityname);
                            startActivity(i);
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }else if (view.getId() == R.id.tabbar2) {

            // Same flow as the first tab-bar slot, but with gnb_bg_pattern.png and gallery code 6.
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            File path = new File(getFolderPath(), generateImageNameBgbar2());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent intent = new Intent(conyBgpickicon.this, Headerbarweb.class);

                            intent.putExtra("imgpath", imgpath);
                            intent.putExtra("getac",activityname);
                            CurrentPath = imgpath;
                            CurrentButton = tabbar2;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
                            startActivityForResult(intent,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            CurrentButton = tabbar2;
                            chooseImagefromGallery(PICK_Bgbar6);
                        }
                    }).setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            File path = new File(getFolderPath(), generateImageNameBgbar2());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent i = new Intent(conyBgpickicon.this,EditActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra("imgpath", imgpath);
                            i.putExtra("getac", activityname);
                            startActivity(i);
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        else if (view.getId() == R.id.Bgicbig1) {
            // The large-icon slots download through BackgroundIconweb, and their gallery picks are
            // cropped by sendimageData at 362x290.
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            File path = new File(getFolderPath(), generateImageNameBgicBig1());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            // The download intent gets CLEAR_TOP and CLEAR_TASK here and is still
                            // launched for a result.
                            Intent intent = new Intent(conyBgpickicon.this, BackgroundIconweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", imgpath);
                            intent.putExtra("getac",activityname);
                            CurrentPath = imgpath;
                            CurrentButton = Bgicbig1;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
                            startActivityForResult(intent,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            CurrentButton = Bgicbig1;
                            chooseImagefromGallery(PICK_BgicBig1);
                        }
                    }).setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            File path = new File(getFolderPath(), generateImageNameBgicBig1());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent i = new Intent(conyBgpickicon.this,EditActivity.class);
                            i.putExtra("imgpath", imgpath);
                            i.putExtra("getac", activityname);
                            startActivity(i);
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (view.getId() == R.id.Bgicbig2) {
            // Same flow as the first large icon, but with chatroom_icBig2.png and gallery code 8.
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            File path = new File(getFolderPath(), generateImageNameBgicBig2());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent intent = new Intent(conyBgpickicon.this, BackgroundIconweb.class);
                            intent.putExtra("imgpath", imgpath);
                            intent.putExtra("getac",activityname);
                            CurrentPath = imgpath;
                            CurrentButton = Bgicbig2;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
                            startActivityForResult(intent,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery,new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            CurrentButton = Bgicbig2;
                            chooseImagefromGallery(PICK_BgicBig2);
                        }
                    }).setNeutralButton(getString(R.string.edit),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            File path = new File(getFolderPath(), generateImageNameBgicBig2());
                            String imgpath = new File(path.getPath()).getAbsolutePath();
                            Intent i = new Intent(conyBgpickicon.this,EditActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra("imgpath", imgpath);
                            i.putExtra("getac", activityname);
                            startActivity(i);
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (view.getId() == R.id.Bgic1) {
            // The camera and call slots share showIconDialog, which receives the view, the file
            // name and the gallery code for each slot.
            showIconDialog(Bgic1, generateImageNameBgic1(), PICK_Bgic1);
        } else if (view.getId() == R.id.Bgic2) {
            showIconDialog(Bgic2, generateImageNameBgic2(), PICK_Bgic2);
        } else if (view.getId() == R.id.Bgcall1) {
            showIconDialog(Bgcall1, generateImageNameBgcall1(), PICK_Bgcall1);
        } else if (view.getId() == R.id.Bgcall2) {
            showIconDialog(Bgcall2, generateImageNameBgcall2(), PICK_Bgcall2);
        }
    }

    /**
     * Builds the same three-button dialog as the inline branches in onClick for a single slot. The
     * parameters are final because the anonymous listeners capture them, and those listeners run
     * only after the user picks a button.
     */
    private void showIconDialog(final ImageView button, final String name, final int pickCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.chooseimage_from)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Joining the folder and name with "/" gives the same path as new
                        // File(folder, name) in the inline branches.
                        String imgpath = new File(getFolderPath() + "/" + name).getAbsolutePath();
                        Intent intent = new Intent(conyBgpickicon.this, BackgroundIconweb.class);
                        intent.putExtra("imgpath", imgpath);
                        intent.putExtra("getac", activityname);
                        CurrentPath = imgpath;
                        // Stores the slot's view and path for the 8888 result, which reloads the
                        // thumbnail from CurrentPath after the download screen returns.
                        CurrentButton = button;
                        BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
                        startActivityForResult(intent, DownloadBg_setBg);
                    }
                })
                .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        CurrentButton = button;
                        chooseImagefromGallery(pickCode);
                    }
                })
                .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String imgpath = new File(getFolderPath() + "/" + name).getAbsolutePath();
                        Intent intent = new Intent(conyBgpickicon.this, EditActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("imgpath", imgpath);
                        intent.putExtra("getac", activityname);
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    /**
     * used for selet image from gallary
     */
    public void chooseImagefromGallery(int number) {

        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(galleryIntent, "choose image"), number);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // RESULT_OK carries gallery picks only. The request code selects the target file and crop
        // helper: codes 1, 2, 7 and 8 go to sendimageData, codes 3 and 4 to sendimageData2, and
        // codes 5 and 6 to sendimageData3.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_Bgic1) {
                // Any exception, such as a null data intent, is printed and the pick is dropped
                // without launching the crop screen.
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgic1());
                    sendimageData(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_Bgic2) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgic2());
                    sendimageData(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Call-icon picks use sendimageData2 with its 267x90 size and 16:6 ratio extras.
            if (requestCode == PICK_Bgcall1) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgcall1());
                    sendimageData2(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_BgicBig1) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgicBig1());
                    sendimageData(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PICK_BgicBig2) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgicBig2());
                    sendimageData(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_Bgcall2) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgcall2());
                    sendimageData2(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Tab-bar picks use sendimageData3 with its 720x112 size and 288:45 ratio extras.
            if (requestCode == PICK_Bgbar5) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgbar1());
                    sendimageData3(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_Bgbar6) {
                try {
                    Uri image = data.getData();
                    File path = new File(getFolderPath(), generateImageNameBgbar2());
                    sendimageData3(image, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The crop branch is selected by the result code 7777, not the request code.
        if (resultCode == CROP_IMAGE) {
            // The file at CurrentPath is decoded again, so the slot shows whatever was written
            // there. A null decode leaves the slot empty.
            if (CurrentPath != null && CurrentButton != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(CurrentPath);
                CurrentButton.setImageBitmap(bitmap);
            }
        }
        // After a download screen returns 8888, the thumbnail is reloaded from CurrentPath. A null
        // decode clears the view instead of restoring the placeholder.
        if (resultCode == DownloadBg_setBg) {
            if (CurrentPath != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(CurrentPath);
                CurrentButton.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Fixed file names, one per slot. The inline dialogs, showIconDialog, onActivityResult and the
     * literals in onCreate all depend on these names matching.
     */
    public static String generateImageNameBgic1() {

        return "chatroom_attach_ic_camera1.png";
    }
    public static String generateImageNameBgic2() {

        return "chatroom_attach_ic_camera2.png";
    }
    public static String generateImageNameBgcall1() {

        return "chatroom_option_ic_freecall_normal1.png";
    }
    public static String generateImageNameBgcall2() {

        return "chatroom_option_ic_freecall_normal2.png";
    }
    /**
     * The tab-bar names are header_bg_pattern.png for the first slot and gnb_bg_pattern.png for
     * the second.
     */
    public static String generateImageNameBgbar1() {

        return "header_bg_pattern.png";
    }
    public static String generateImageNameBgbar2() {

        return "gnb_bg_pattern.png";
    }
    public static String generateImageNameBgicBig1() {

        return "chatroom_icBig1.png";
    }
    public static String generateImageNameBgicBig2() {

        return "chatroom_icBig2.png";
    }
    /**
     * Returns parent/name as a File and creates it as a folder if nothing exists there yet. The
     * result of mkdir is ignored, so a failed create still returns the File.
     */
    private static File checkPath(File parent, String name) {
        File folder = new File(parent, name);
        // mkdir creates only the last path element, which is why getFolderPath calls this once per
        // level, from the root outward.
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder;
    }
    /**
     * Builds <external storage>/ThemeCreator/Cony/images one level at a time and returns its path.
     * It is called on every dialog action and pick result, so a deleted folder is recreated on
     * next use.
     */
    private static String getFolderPath() {
        File folder = checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator");
        folder=checkPath(folder, "Cony");
       folder=checkPath(folder, "images");
        return folder.getPath();
    }
    /**
     * Starts the crop screen for the call icons. It passes the source Uri, the target path, a size
     * of 267x90, a ratio of 16:6, and the caller name, all as string extras.
     */
    public void sendimageData2(Uri uri,File imgNameWithPath){

        // Numbers are turned into strings below, so Crop receives "267", "90", "16" and "6" as
        // string extras.
        int imgwidth = 267;
        int imgheight = 90;
        int ratioX = 16;
        int ratioY = 6;

        String imgwidthStr = String.valueOf(imgwidth);
        String imgheightStr = String.valueOf(imgheight);
        String ratioXStr = String.valueOf(ratioX);
        String ratioYStr = String.valueOf(ratioY);



        // The target file's full path goes in "pathimg". The same string is stored in CurrentPath,
        // so the 7777 branch decodes the file the crop screen writes.
        Intent intent1 = new Intent(conyBgpickicon.this, Crop.class);
        intent1.putExtra("image", uri.toString());
        intent1.putExtra("pathimg",imgNameWithPath.toString());
        intent1.putExtra("imgwidth",imgwidthStr);
        intent1.putExtra("imgheight",imgheightStr);
        intent1.putExtra("ratioX",ratioXStr);
        intent1.putExtra("ratioY",ratioYStr);
        intent1.putExtra("getac",activityname);
        // The request code is copied into the static Crop.CROP_IMAGE before the launch.
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = imgNameWithPath.toString();
        startActivityForResult(intent1, CROP_IMAGE);

    }
    /**
     * Starts the crop screen for the tab-bar patterns with a size of 720x112 and a ratio of
     * 288:45. It differs from sendimageData2 only in these four values.
     */
    public void sendimageData3(Uri uri,File imgNameWithPath){

        int imgwidth = 720;
        int imgheight = 112;
        int ratioX = 288;
        int ratioY = 45;

        String imgwidthStr = String.valueOf(imgwidth);
        String imgheightStr = String.valueOf(imgheight);
        String ratioXStr = String.valueOf(ratioX);
        String ratioYStr = String.valueOf(ratioY);



        Intent intent1 = new Intent(conyBgpickicon.this, Crop.class);
        intent1.putExtra("image", uri.toString());
        intent1.putExtra("pathimg",imgNameWithPath.toString());
        intent1.putExtra("imgwidth",imgwidthStr);
        intent1.putExtra("imgheight",imgheightStr);
        intent1.putExtra("ratioX",ratioXStr);
        intent1.putExtra("ratioY",ratioYStr);
        intent1.putExtra("getac",activityname);
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = imgNameWithPath.toString();
        startActivityForResult(intent1, CROP_IMAGE);

    }
    /**
     * Starts the crop screen for the camera and large icons with a size of 362x290 and no ratio
     * extras. Only these slots reach Crop without "ratioX" and "ratioY".
     */
    public void sendimageData(Uri uri,File imgNameWithPath){

        int imgwidth = 362;
        int imgheight = 290;

        String imgwidthStr = String.valueOf(imgwidth);
        String imgheightStr = String.valueOf(imgheight);



        Intent intent1 = new Intent(conyBgpickicon.this, Crop.class);
        intent1.putExtra("image", uri.toString());
        intent1.putExtra("pathimg",imgNameWithPath.toString());
        intent1.putExtra("imgwidth",imgwidthStr);
        intent1.putExtra("imgheight",imgheightStr);
        intent1.putExtra("getac",activityname);
        Crop.CROP_IMAGE = CROP_IMAGE;
        // CurrentPath is set just before the launch. CurrentButton was already set by the dialog's
        // gallery button, so the 7777 result refreshes the right slot.
        CurrentPath = imgNameWithPath.toString();
        startActivityForResult(intent1, CROP_IMAGE);

    }

}
