/*
 * Lets the user supply eight images for the black theme: two small icons, two big icons, two call
 * icons and two bar patterns. Each image is stored under a fixed file name in
 * ThemeCreator/Black/images on external storage. onCreate attaches the shared onTouch handler to
 * every preview and fills each preview from its stored file, falling back to a placeholder
 * drawable. Touching a preview opens a three-way dialog: download through a web activity, pick
 * from the gallery and crop, or edit in EditActivity. CurrentButton and CurrentPath carry the
 * pending preview and file path from the dialog click to onActivityResult, which routes gallery
 * picks to one of three crop launchers and redraws the preview when a crop or download returns.
 */
package evnobex.themecreator.black;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;

public class Blackbgpickicon extends Activity implements View.OnTouchListener {

    /**
     * Navigation buttons: previous jumps to Blackbackground, and reload relaunches this activity
     * with the intent that started it.
     */
    ImageView Butprev,Butreload;

    /**
     * Preview views. Each one is both the touch target that opens the image dialog and the view
     * that is redrawn once an image has been saved for it.
     */
    ImageView Bgic1,Bgic2;
    ImageView Bgcall1,Bgcall2;
    ImageView tabbar1,tabbar2;
    ImageView Bgicbig1,Bgicbig2;

    /**
     * Package-qualified class name, set in onCreate and sent as the "getac" extra to every
     * launched activity, for example "evnobex.themecreator.black.Blackbgpickicon".
     */
    String activityname ;
    /**
     * Request code for the download activities. It is copied into
     * BackgroundIconweb.DownloadBg_setBg before each download launch, and onActivityResult also
     * compares the result code with this value (8888) to redraw the pending preview.
     */
    static final int DownloadBg_setBg = 8888 ;

    /**
     * Preview waiting for a new image. It is set just before a download or gallery launch and read
     * in onActivityResult, so only one pending image is tracked at a time.
     */
    ImageView CurrentButton ;
    /**
     * Absolute path of the file the pending image goes to. It is set by the download handlers and
     * by the crop launchers, then decoded in onActivityResult to refresh CurrentButton.
     */
    String CurrentPath;
    /**
     * Request code for the crop activity. It is written into Crop.CROP_IMAGE before each crop
     * launch, and onActivityResult treats a result code of 7777 as a finished crop.
     */
    static final int CROP_IMAGE=7777;

    //////////// ------------------- Choose From Gallery -------------------- Start
    final int PICK_Bgic1 =1;
    /**
     * Gallery request codes 1 to 8, one per preview. They must stay distinct because
     * onActivityResult picks the target file name and the crop launcher from the request code
     * alone.
     */
    final int PICK_Bgic2 =2;
    final int PICK_Bgcall1 =3;
    final int PICK_Bgcall2 =4;
    final int PICK_Bgbar5 =5;
    final int PICK_Bgbar6 =6;
    final int PICK_BgicBig1 =7;
    final int PICK_BgicBig2 =8;

    //////////// ------------------- Choose From Gallery -------------------- End

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blackbgpickicon);


        // The StartApp banner and its container start hidden and are shown only if the AdMob ad
        // fails to load.
        final RelativeLayout layBannerStart =  findViewById(R.id.layBannerStart);
        final Banner banner = (Banner) findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);


        // The AdMob banner is requested first and made visible at once. The listener below swaps
        // in the StartApp banner on failure.
        final AdView adView =  findViewById(R.id.adView);
        final AdRequest adRequestBLACK = new AdRequest.Builder().build();
        adView.loadAd(adRequestBLACK);
        adView.setVisibility(View.VISIBLE);
        // Fall back to the StartApp banner when the AdMob ad fails to load
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdLoaded(){
                // A later successful load reverses the fallback and hides the StartApp banner and
                // its container again.
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }
        });
        activityname = this.getClass().getName();

  /* ######################################### *
   * ########### Previous Click ############# *
   * ###################################### */

        Butprev = (ImageView) findViewById(R.id.Butprev);
        Butprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                                                                                                           /* ######################################### *
                                                                                                                            * ############### prev In App ############# *
                                                                                                                            * ###################################### */
                Intent i = new Intent(Blackbgpickicon.this, Blackbackground.class);
                // clear task and clear top flags
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

  /* ######################################### *
   * ########## Reload Click ############# *
   * ###################################### */

        Butreload = (ImageView) findViewById(R.id.Butreload);
        Butreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                                                                                                                          /* ######################################### *
                                                                                                                           * ############### Reload In App ############# *
                                                                                                                           * ###################################### */
                Intent intent = getIntent();
                // Restarts with the intent that launched this activity, so its extras carry over
                // and the new instance reloads every preview from storage in onCreate.
                startActivity(intent);
            }
        });

  /* ######################################### *
   * ########## Bgic 1######################## *
   * ###################################### */
        Bgic1 = (ImageView) findViewById(R.id.Bgic1);
        // All eight previews share this activity as their touch listener, and onTouch tells them
        // apart by view id.
        Bgic1.setOnTouchListener(this);

  /* ######################################### *
   * ########## Bgic2######################## *
   * ###################################### */
        Bgic2 = (ImageView) findViewById(R.id.Bgic2);
        Bgic2.setOnTouchListener(this);

		/* ######################################### *
		 * ########## Bgic1big ######################## *
		 * ###################################### */
        Bgicbig1 = (ImageView) findViewById(R.id.Bgicbig1);
        Bgicbig1.setOnTouchListener(this);

		/* ######################################### *
		 * ########## Bgic2big ######################## *
		 * ###################################### */
        Bgicbig2 = (ImageView) findViewById(R.id.Bgicbig2);
        Bgicbig2.setOnTouchListener(this);

  /* ######################################### *
   * ########## Bgcall 1######################## *
   * ###################################### */
        Bgcall1 = (ImageView) findViewById(R.id.Bgcall1);
        Bgcall1.setOnTouchListener(this);

  /* ######################################### *
   * ########## Bgcall2######################## *
   * ###################################### */
        Bgcall2 = (ImageView) findViewById(R.id.Bgcall2);
        Bgcall2.setOnTouchListener(this);

		/* ######################################### *
		 * ########## Bgbar 1######################## *
		 * ###################################### */
        tabbar1 = (ImageView) findViewById(R.id.tabbar1);
        tabbar1.setOnTouchListener(this);

		/* ######################################### *
		 * ########## Bgbar2######################## *
		 * ###################################### */
        tabbar2 = (ImageView) findViewById(R.id.tabbar2);
        tabbar2.setOnTouchListener(this);
  /* ######################################### *
   * ########## make Ui Same the is Store ###### *
   * ###################################### */

        Bitmap myBitmapbtn = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/chatroom_attach_ic_camera1.png");
        // decodeFile returns null when the file is missing or cannot be decoded. The view is
        // therefore set first and then replaced by the addblack placeholder below. Each file name
        // here must match the matching generateImageName method, or saved images would not appear
        // on the next start.
        Bgic1.setImageBitmap(myBitmapbtn);
        if(myBitmapbtn==null)
        {
            // The placeholder is decoded separately for every empty slot rather than shared
            // between slots.
            myBitmapbtn = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Bgic1.setImageBitmap(myBitmapbtn);
        }

        Bitmap myBitmapbtn2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/chatroom_attach_ic_camera2.png");
        Bgic2.setImageBitmap(myBitmapbtn2);
        if(myBitmapbtn2==null)
        {
            myBitmapbtn2 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Bgic2.setImageBitmap(myBitmapbtn2);
        }

        Bitmap myBitmapbtn4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/chatroom_option_ic_freecall_normal1.png");
        Bgcall1.setImageBitmap(myBitmapbtn4);
        if(myBitmapbtn4==null)
        {
            myBitmapbtn4 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Bgcall1.setImageBitmap(myBitmapbtn4);
        }

        Bitmap myBitmapbtn5 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/chatroom_option_ic_freecall_normal2.png");
        Bgcall2.setImageBitmap(myBitmapbtn5);
        if(myBitmapbtn5==null)
        {
            myBitmapbtn5 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Bgcall2.setImageBitmap(myBitmapbtn5);
        }

        // The two bar previews read header_bg_pattern.png and gnb_bg_pattern.png, the names
        // returned by generateImageNameBgbar1 and generateImageNameBgbar2.
        Bitmap myBitmapBar = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/header_bg_pattern.png");
        tabbar1.setImageBitmap(myBitmapBar);
        if(myBitmapBar==null)
        {
            myBitmapBar = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            tabbar1.setImageBitmap(myBitmapBar);
        }

        Bitmap myBitmapBar2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/gnb_bg_pattern.png");
        tabbar2.setImageBitmap(myBitmapBar2);
        if(myBitmapBar2==null)
        {
            myBitmapBar2 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            tabbar2.setImageBitmap(myBitmapBar2);
        }

        Bitmap myBitmapbigic1 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/chatroom_icBig1.png");
        Bgicbig1.setImageBitmap(myBitmapbigic1);
        if(myBitmapbigic1==null)
        {
            myBitmapbigic1 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Bgicbig1.setImageBitmap(myBitmapbigic1);
        }

        Bitmap myBitmapbigic2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/ThemeCreator/Black/images/chatroom_icBig2.png");
        Bgicbig2.setImageBitmap(myBitmapbigic2);
        if(myBitmapbigic2==null)
        {
            myBitmapbigic2 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            Bgicbig2.setImageBitmap(myBitmapbigic2);
        }

        Button gohome = (Button)findViewById(R.id.gohome);
        gohome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getApplicationContext(), Blacktheme.class);
                // clear task and clear top flags
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    /**
     * Opens the image-source dialog for whichever preview was touched. The bar and big-icon
     * branches build their dialogs inline, while the small-icon and call-icon branches use
     * showIconDialog. The event action is not checked, so any event that reaches this listener for
     * a matching view opens a dialog. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


		/* ######################################### *
		 * ################## ACTION bgbar 1 ######## *
		 * ###################################### */

        if(v.getId()==R.id.tabbar1){
            // In the bar 1 dialog, Download opens Headerbarweb rather than BackgroundIconweb, yet
            // it still writes the request code into BackgroundIconweb.DownloadBg_setBg.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Target path, for example <external
                            // storage>/ThemeCreator/Black/images/header_bg_pattern.png.
                            // getFolderPath creates any missing folders along the way.
                            String path = getFolderPath()+"/"+generateImageNameBgbar1();
                            String extStorageDirectory =  new File(path).getAbsolutePath();
                            Intent i = new Intent(Blackbgpickicon.this,Headerbarweb.class);
                            i.putExtra("imgpath",extStorageDirectory);
                            i.putExtra("getac",activityname);
                            // CurrentPath and CurrentButton must be set before the launch, because
                            // onActivityResult decodes CurrentPath into CurrentButton when the
                            // download returns.
                            CurrentPath = extStorageDirectory;
                            CurrentButton =tabbar1 ;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg ;
                            startActivityForResult(i,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id) {

                            // Only the preview is recorded here. The target path is rebuilt in
                            // onActivityResult from PICK_Bgbar5 and stored by sendimageData3.
                            CurrentButton = tabbar1 ;
                            chooseImagefromGallery(PICK_Bgbar5);

                        }
                    }).setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Edit opens EditActivity on the same file with plain startActivity, so no
                    // result comes back and onActivityResult does not redraw this preview.
                    String path = getFolderPath()+"/"+generateImageNameBgbar1();
                    String extStorageDirectory =  new File(path).getAbsolutePath();
                    Intent i = new Intent(Blackbgpickicon.this,EditActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("imgpath",extStorageDirectory);
                    i.putExtra("getac", activityname);
                    startActivity(i);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }


		/* ######################################### *
		 * ################## ACTION Bgbar2 ######## *
		 * ###################################### */

        else if(v.getId()==R.id.tabbar2){
            // Bar 2 follows the bar 1 flow, with gnb_bg_pattern.png as its file and PICK_Bgbar6 as
            // its gallery code.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            String path = getFolderPath()+"/"+generateImageNameBgbar2();
                            String extStorageDirectory =  new File(path).getAbsolutePath();
                            Intent i = new Intent(Blackbgpickicon.this,Headerbarweb.class);
                            i.putExtra("imgpath",extStorageDirectory);
                            i.putExtra("getac",activityname);
                            CurrentPath = extStorageDirectory;
                            CurrentButton =tabbar2 ;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg ;
                            startActivityForResult(i,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id) {

                            CurrentButton = tabbar2 ;
                            chooseImagefromGallery(PICK_Bgbar6);

                        }
                    }).setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String path = getFolderPath()+"/"+generateImageNameBgbar2();
                    String extStorageDirectory =  new File(path).getAbsolutePath();
                    Intent i = new Intent(Blackbgpickicon.this,EditActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("imgpath",extStorageDirectory);
                    i.putExtra("getac", activityname);
                    startActivity(i);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }

		/* ######################################### *
		 * ################## ACTION bgic big1 ######## *
		 * ###################################### */

        else if(v.getId()==R.id.Bgicbig1){
            // Big icon 1 downloads through BackgroundIconweb and crops through sendimageData, the
            // same as the small icons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            String path = getFolderPath()+"/"+generateImageNameBgicBig1();
                            String extStorageDirectory =  new File(path).getAbsolutePath();
                            Intent i = new Intent(Blackbgpickicon.this,BackgroundIconweb.class);
                            i.putExtra("imgpath",extStorageDirectory);
                            i.putExtra("getac",activityname);
                            CurrentPath = extStorageDirectory;
                            CurrentButton =Bgicbig1 ;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg ;
                            startActivityForResult(i,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id) {

                            CurrentButton = Bgicbig1 ;
                            chooseImagefromGallery(PICK_BgicBig1);

                        }
                    }).setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String path = getFolderPath()+"/"+generateImageNameBgicBig1();
                    String extStorageDirectory =  new File(path).getAbsolutePath();
                    Intent i = new Intent(Blackbgpickicon.this,EditActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("imgpath",extStorageDirectory);
                    i.putExtra("getac", activityname);
                    startActivity(i);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }

		/* ######################################### *
		 * ################## ACTION Bgic big2 ######## *
		 * ###################################### */
        else if(v.getId()==R.id.Bgicbig2){
            // Big icon 2 mirrors big icon 1, using chatroom_icBig2.png and PICK_BgicBig2.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            String path = getFolderPath()+"/"+generateImageNameBgicBig2();
                            String extStorageDirectory =  new File(path).getAbsolutePath();
                            Intent i = new Intent(Blackbgpickicon.this,BackgroundIconweb.class);
                            i.putExtra("imgpath",extStorageDirectory);
                            i.putExtra("getac",activityname);
                            CurrentPath = extStorageDirectory;
                            CurrentButton =Bgicbig2 ;
                            BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg ;
                            startActivityForResult(i,DownloadBg_setBg);
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id) {

                            CurrentButton = Bgicbig2 ;
                            chooseImagefromGallery(PICK_BgicBig2);

                        }
                    }).setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String path = getFolderPath()+"/"+generateImageNameBgicBig2();
                    String extStorageDirectory =  new File(path).getAbsolutePath();
                    Intent i = new Intent(Blackbgpickicon.this,EditActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("imgpath",extStorageDirectory);
                    i.putExtra("getac", activityname);
                    startActivity(i);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (v.getId() == R.id.Bgic1) {
            // The small icons and call icons share one dialog builder. The file name is computed
            // here and stays fixed for the life of that dialog.
            showIconDialog(Bgic1, generateImageNameBgic1(), PICK_Bgic1);
        } else if (v.getId() == R.id.Bgic2) {
            showIconDialog(Bgic2, generateImageNameBgic2(), PICK_Bgic2);
        } else if (v.getId() == R.id.Bgcall1) {
            showIconDialog(Bgcall1, generateImageNameBgcall1(), PICK_Bgcall1);
        } else if (v.getId() == R.id.Bgcall2) {
            showIconDialog(Bgcall2, generateImageNameBgcall2(), PICK_Bgcall2);
        }

        return false;
    }

    /**
     * Shared form of the inline dialogs. Download sends the target path to BackgroundIconweb for a
     * result. Gallery records the preview and starts a pick with pickCode. Edit opens EditActivity
     * on the same file. The parameters are final so the anonymous listeners can capture them.
     */
    private void showIconDialog(final ImageView button, final String name, final int pickCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.chooseimage_from)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // For example, the name "chatroom_attach_ic_camera1.png" gives <external
                        // storage>/ThemeCreator/Black/images/chatroom_attach_ic_camera1.png.
                        String imgpath = new File(getFolderPath() + "/" + name).getAbsolutePath();
                        Intent intent = new Intent(Blackbgpickicon.this, BackgroundIconweb.class);
                        intent.putExtra("imgpath", imgpath);
                        intent.putExtra("getac", activityname);
                        CurrentPath = imgpath;
                        CurrentButton = button;
                        // As in the inline dialogs, the static field is written before the launch,
                        // so it holds 8888 by the time BackgroundIconweb is started.
                        BackgroundIconweb.DownloadBg_setBg = DownloadBg_setBg;
                        startActivityForResult(intent, DownloadBg_setBg);
                    }
                })
                .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        CurrentButton = button;
                        // No path is set here. For a gallery pick, the crop launcher chosen in
                        // onActivityResult sets CurrentPath.
                        chooseImagefromGallery(pickCode);
                    }
                })
                .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String imgpath = new File(getFolderPath() + "/" + name).getAbsolutePath();
                        Intent intent = new Intent(Blackbgpickicon.this, EditActivity.class);
                        // The flag order differs from the inline dialogs, but the bitwise OR gives
                        // the same value.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("imgpath", imgpath);
                        intent.putExtra("getac", activityname);
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    /**
     * Starts a system chooser over apps that handle ACTION_PICK for any image type. x is the
     * request code that later tells onActivityResult which preview the picked image belongs to.
     */
    public void chooseImagefromGallery(int x){
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(pickIntent, "choose image"), x);
    }

    /**
     * Makes three independent checks on resultCode. RESULT_OK (-1) means a gallery pick returned,
     * and the request code routes it to a crop launcher. A result code of 7777 or 8888 means a
     * crop or download finished, and CurrentPath is decoded into CurrentButton. Because RESULT_OK
     * is -1, one result can match only one of the three checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {

            if(requestCode == PICK_Bgic1)
            {
                try{
                    // If data or its Uri is null, the NullPointerException thrown here or in the
                    // crop launcher is caught below and only printed. No crop starts and the
                    // preview stays unchanged.
                    Uri targetUri = data.getData();

                    // The picked image is not copied here. The source Uri and the destination path
                    // go to Crop through sendimageData, which also updates CurrentPath.
                    String path = getFolderPath()+"/"+generateImageNameBgic1();
                    File newFile = new File(path);
                    sendimageData(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(requestCode == PICK_Bgic2)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgic2();
                    File newFile = new File(path);
                    sendimageData(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == PICK_Bgcall1)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgcall1();
                    File newFile = new File(path);
                    // Call icons use sendimageData2, which also sends the ratioX and ratioY
                    // extras.
                    sendimageData2(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == PICK_Bgcall2)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgcall2();
                    File newFile = new File(path);
                    sendimageData2(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == PICK_Bgbar5)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgbar1();
                    File newFile = new File(path);
                    // Bars use sendimageData3, which sends the wider 720 by 112 size values.
                    sendimageData3(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == PICK_Bgbar6)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgbar2();
                    File newFile = new File(path);
                    sendimageData3(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == PICK_BgicBig1)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgicBig1();
                    File newFile = new File(path);
                    // Big icons share sendimageData with the small icons, so they get the same 362
                    // by 290 extras.
                    sendimageData(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == PICK_BgicBig2)
            {
                try{
                    Uri targetUri = data.getData();

                    String path = getFolderPath()+"/"+generateImageNameBgicBig2();
                    File newFile = new File(path);
                    sendimageData(targetUri,newFile);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 7777 matches CROP_IMAGE. Both fields are checked before decoding; if the file is absent,
        // decodeFile gives null and the preview is cleared.
        if(resultCode==CROP_IMAGE)
        {
            if( CurrentPath != null && CurrentButton != null)
            {
                CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
            }
        }

        // 8888 matches DownloadBg_setBg, and the file at CurrentPath is decoded into CurrentButton
        // the same way.
        if(resultCode == DownloadBg_setBg)
        {
            if( CurrentPath != null)
            {
                CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
            }
        }
    }

    /**
     * Creates ThemeCreator/Black/images under the external storage root one level at a time and
     * returns its path. It runs each time a path is built, so folders deleted in between are made
     * again.
     */
    private static String getFolderPath(){
        File extStorageDirectory = checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator");
        extStorageDirectory = checkPath(extStorageDirectory, "Black");
        return checkPath(extStorageDirectory, "images").getPath();
    }

    /**
     * Returns the child File under path, making the directory if it is absent. mkdir creates only
     * one level, which is why getFolderPath calls this once per level, from the root down. The
     * File is returned either way.
     */
    private static File checkPath(File path, String child) {
        File file = new File(path, child);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }


    /**
     * Crop launcher for the small and big icons. The source Uri and destination path are sent as
     * strings, along with 362 and 290 as the "imgwidth" and "imgheight" strings, and no ratio
     * extras.
     */
    public void sendimageData(Uri targetUri, File newFile)
    {
        String ratioX = String.valueOf(362) ;
        String ratioY = String.valueOf(290) ;



        Intent startcroping= new Intent(this,Crop.class);
        startcroping.putExtra("image", targetUri.toString());
        startcroping.putExtra("pathimg", newFile.toString());
        startcroping.putExtra("imgwidth", ratioX);
        startcroping.putExtra("imgheight", ratioY);
        startcroping.putExtra("getac",activityname);

        // Crop.CROP_IMAGE is a static field written before every launch. CurrentPath is replaced
        // by the destination path, which onActivityResult reads when the crop returns.
        Crop.CROP_IMAGE = CROP_IMAGE ;
        CurrentPath = newFile.toString();
        startActivityForResult(startcroping,CROP_IMAGE );
    }
    /**
     * Crop launcher for the two call icons. It sends 267 by 90 as imgwidth and imgheight, plus 16
     * and 6 as ratioX and ratioY, and otherwise matches sendimageData.
     */
    public void sendimageData2(Uri targetUri, File newFile)
    {
        String ratioX = String.valueOf(267) ;
        String ratioY = String.valueOf(90) ;
        String ratioX2 = String.valueOf(16) ;
        String ratioY2 = String.valueOf(6) ;

        Intent startcroping= new Intent(this,Crop.class);
        startcroping.putExtra("image", targetUri.toString());
        startcroping.putExtra("pathimg", newFile.toString());
        startcroping.putExtra("imgwidth", ratioX);
        startcroping.putExtra("imgheight", ratioY);
        startcroping.putExtra("ratioX", ratioX2);
        startcroping.putExtra("ratioY", ratioY2);
        startcroping.putExtra("getac",activityname);

        Crop.CROP_IMAGE = CROP_IMAGE ;
        CurrentPath = newFile.toString();
        startActivityForResult(startcroping,CROP_IMAGE );
    }
    /**
     * Crop launcher for the two bars. It sends 720 by 112 as imgwidth and imgheight, plus 288 and
     * 45 as ratioX and ratioY, and otherwise matches sendimageData.
     */
    public void sendimageData3(Uri targetUri, File newFile)
    {
        String ratioX = String.valueOf(720) ;
        String ratioY = String.valueOf(112) ;
        String ratioX2 = String.valueOf(288) ;
        String ratioY2 = String.valueOf(45) ;
        Intent startcroping= new Intent(this,Crop.class);
        startcroping.putExtra("image", targetUri.toString());
        startcroping.putExtra("pathimg", newFile.toString());
        startcroping.putExtra("imgwidth", ratioX);
        startcroping.putExtra("imgheight", ratioY);
        startcroping.putExtra("ratioX", ratioX2);
        startcroping.putExtra("ratioY", ratioY2);
        startcroping.putExtra("getac",activityname);

        Crop.CROP_IMAGE = CROP_IMAGE ;
        CurrentPath = newFile.toString();
        startActivityForResult(startcroping,CROP_IMAGE );
    }
    /**
     * Crop launcher with 210 by 258 and ratio values 3 and 4. It uses plain startActivity with the
     * clear task and clear top flags, so no result comes back here, and neither CurrentPath nor
     * Crop.CROP_IMAGE is set.
     */
    public void sendimageData4(Uri targetUri, File newFile)
    {
        String ratioX2 = String.valueOf(3) ;
        String ratioY2 = String.valueOf(4) ;
        String ratioX = String.valueOf(210) ;
        String ratioY = String.valueOf(258) ;

        Intent i = new Intent(this, Crop.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("image", targetUri.toString());
        i.putExtra("pathimg", newFile.toString());
        i.putExtra("imgwidth", ratioX);
        i.putExtra("imgheight", ratioY);
        i.putExtra("ratioX", ratioX2);
        i.putExtra("ratioY", ratioY2);
        i.putExtra("getac", activityname);
        startActivity(i);
    }

    /**
     * Fixed file name for each preview slot. The same names appear as literals in onCreate, so
     * both must change together. A new image for a slot always overwrites the previous file.
     */
    public static String generateImageNameBgbar1() {
        String name = "header_bg_pattern.png";
        return name;
    }

    public static String generateImageNameBgbar2() {
        String name = "gnb_bg_pattern.png";
        return name;
    }

    public static String generateImageNameBgcall1() {
        String name = "chatroom_option_ic_freecall_normal1.png";
        return name;
    }

    public static String generateImageNameBgcall2() {
        String name = "chatroom_option_ic_freecall_normal2.png";
        return name;
    }

    public static String generateImageNameBgic1() {
        String name = "chatroom_attach_ic_camera1.png";
        return name;
    }

    public static String generateImageNameBgic2() {
        String name = "chatroom_attach_ic_camera2.png";
        return name;
    }

    public static String generateImageNameBgicBig1() {
        String name = "chatroom_icBig1.png";
        return name;
    }

    public static String generateImageNameBgicBig2() {
        String name = "chatroom_icBig2.png";
        return name;
    }
}
