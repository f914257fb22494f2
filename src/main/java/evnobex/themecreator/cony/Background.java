/*
 * Lets the user pick four theme images, each shown in its own ImageView and saved under a fixed
 * file name in the ThemeCreator/Cony/images folder on external storage. Tapping a preview opens a
 * dialog with three routes: a download screen and an editor that are given the target path, or the
 * gallery, whose pick goes to the Crop activity with a 472x800 target size. CurrentButton and
 * CurrentPath carry the tapped preview and its target file across these launches, and
 * onSaveInstanceState keeps them so onActivityResult can redraw the right preview after the
 * activity is recreated. One banner ad is requested, and a second banner takes its place if it
 * fails to load.
 */
package evnobex.themecreator.cony;

import evnobex.themecreator.Backgroundweb;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.R;
import evnobex.themecreator.cropimage.Crop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;

/**
 * The four previews share this class as their click listener, and onClick tells them apart by view
 * id.
 */
public class Background extends AppCompatActivity implements View.OnClickListener {
    ImageButton prevpage, nextpage;
    ImageView back1, back2, back3,back4;
    ImageView Butreload;
    /**
     * Request codes for the gallery picker, one per preview; onActivityResult maps each one to
     * that preview's file name.
     */
    final int PICK_img1 = 11;
    final int PICK_img2 = 22;
    final int PICK_img3 = 33;
    final int PICK_img4 = 44;
    final int PIC_CROP = 1;
    final int PIC_CROP2 = 2;
    final int PIC_CROP3 = 3;
    final int PIC_CROP4 = 4;
    /**
     * Used both as the request code for the Crop launch and as the result code that
     * onActivityResult expects back; sendimageData1 and sendimageData2 also copy it into
     * Crop.CROP_IMAGE before each launch.
     */
    static final int CROP_IMAGE = 7777;
    private Uri picUri;
    /**
     * Fully qualified class name of this activity, sent as the "getac" extra to the download, edit
     * and crop screens.
     */
    String activityname;


    /**
     * Absolute path of the file that a pending download or crop will write; set by the download
     * button and by sendimageData1/2, and cleared only after a successful download result.
     */
    String CurrentPath;
    /**
     * Preview to redraw when a download or crop returns; kept across recreation by its view id.
     */
    ImageView CurrentButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        // getClass() returns the runtime class, so this yields
        // "evnobex.themecreator.cony.Background" for this activity itself.
        activityname = Background.this.getClass().getName();
        RelativeLayout layBannerStart= (RelativeLayout) findViewById(R.id.layBannerStart);
        final Banner	startAppBanner= (Banner)findViewById(R.id.startAppBanner);
        // Both fallback views start hidden, so until the ad load finishes only the AdView's space
        // is shown.
        layBannerStart.setVisibility(View.GONE);
        startAppBanner.setVisibility(View.GONE);
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        // The listener switches between the two banners: a failed load hides the AdView and shows
        // the fallback, and a successful load hides the fallback again.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {

                adView.setVisibility(View.GONE);
                startAppBanner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                startAppBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                startAppBanner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }

        });


        prevpage = (ImageButton) findViewById(R.id.prevpage);
        prevpage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent loadInformation = new Intent(
                        Background.this, Main3Activity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing Main3Activity in this task and
                // finishes the activities above it, instead of stacking a new copy.
                loadInformation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(loadInformation);

            }
        });


        nextpage = (ImageButton) findViewById(R.id.nextpage);
        nextpage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Moves forward to the conyBgpickicon screen.
                Intent loadInformation = new Intent(
                        Background.this, conyBgpickicon.class);
                loadInformation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loadInformation);
            }
        });

        Butreload=(ImageView)findViewById(R.id.Butreload);
        Butreload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Relaunches the intent that started this screen, so a new instance runs onCreate
                // and reads the four files from disk again; this instance is not finished and
                // stays below it.
                Intent intent = getIntent();
                startActivity(intent);
            }
        });


        back1 = (ImageView) findViewById(R.id.back1);
        back1.setOnClickListener(this);
        back2 = (ImageView) findViewById(R.id.back2);
        back2.setOnClickListener(this);
        back3 = (ImageView) findViewById(R.id.back3);
        back3.setOnClickListener(this);
        back4 = (ImageView) findViewById(R.id.back4);
        back4.setOnClickListener(this);

        // Restoring after recreation must come after setContentView, because findViewById needs
        // the inflated layout to map the saved id back to a preview. An id of 0 means none was
        // saved, because CurrentButton was null.
        if (savedInstanceState != null) {
            CurrentPath = savedInstanceState.getString("CurrentPath");
            int currentId = savedInstanceState.getInt("CurrentButton", 0);
            if (currentId != 0) {
                CurrentButton = (ImageView) findViewById(currentId);
            }
        }






        // decodeFile returns null when the file is missing or cannot be decoded, and the preview
        // then falls back to the adds drawable. The path matches getFolderPath() plus
        // generateImageName1().
        final Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/main.jpg");
        back1.setImageBitmap(bitmap);
        if (bitmap == null) {
            Bitmap bitsampleicon = BitmapFactory.decodeResource(getResources(),R.drawable.adds);
            back1.setImageBitmap(bitsampleicon);

        }


        // Same load-or-placeholder step for the second preview, using the chatroom_bg_pattern.jpg
        // name from generateImageName2().
        final Bitmap bitmap2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/chatroom_bg_pattern.jpg");
        back2.setImageBitmap(bitmap2);
        if (bitmap2 == null) {
            Bitmap bitsampleicon = BitmapFactory.decodeResource(getResources(),R.drawable.adds);
            back2.setImageBitmap(bitsampleicon);

        }


        // Same step for the third preview, using splash_img.jpg.
        final Bitmap bitmap3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/splash_img.jpg");
        back3.setImageBitmap(bitmap3);
        if (bitmap3 == null) {
            Bitmap bitsampleicon = BitmapFactory.decodeResource(getResources(),R.drawable.adds);
            back3.setImageBitmap(bitsampleicon);

        }

        // Same step for the fourth preview, using pass.jpg.
        final Bitmap bitmap4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Cony/images/pass.jpg");
        back4.setImageBitmap(bitmap4);
        if (bitmap4 == null) {
            Bitmap bitsampleicon = BitmapFactory.decodeResource(getResources(),R.drawable.adds);
            back4.setImageBitmap(bitsampleicon);

        }
    }



    /**
     * Each branch builds the same three-button dialog; only the preview and the file name differ.
     * Download and gallery record CurrentButton so the result can redraw that preview. Edit uses
     * startActivity with no result, so this screen does not redraw on return from the editor.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back1) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {



                        public void onClick(DialogInterface dialog, int which) {
                            // For example, this gives "<external
                            // storage>/ThemeCreator/Cony/images/main.jpg". getFolderPath creates
                            // any missing folders before the download screen is given the path.
                            String imgPath = getFolderPath()+"/" + generateImageName1();
                            File filesplash_imgs = new File(imgPath);
                            String absolutename=filesplash_imgs.getAbsolutePath();

                            Intent intent = new Intent(Background.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            // Request code 100 is matched in onActivityResult together with the
                            // download screen's own result code 100. The two fields below are set
                            // after the launch, and the result is still delivered only after this
                            // handler returns.
                            startActivityForResult(intent, 100);
                            CurrentButton = back1;
                            CurrentPath =absolutename;

                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        // Only the preview is recorded here; CurrentPath is set later by
                        // sendimageData1 once an image has been picked.
                        public void onClick(DialogInterface dialog, int id) {
                            CurrentButton = back1;
                            chooseImagefromGallery(PICK_img1);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {/** detail edit */
                        // The editor gets the same target path as the download route, for the same
                        // file the preview reads in onCreate.
                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath()+"/" +  generateImageName1();
                            String absolutename=(new File(imgPath)).getAbsolutePath();

                            Intent intent= new Intent(Background.this,EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }
        else if (v.getId() == R.id.back2) {
            // Second preview: the same dialog, aimed at chatroom_bg_pattern.jpg and request code
            // PICK_img2.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {


                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath()+"/" +  generateImageName2();
                            File filesplash_imgs = new File(imgPath);
                            String absolutename=filesplash_imgs.getAbsolutePath();

                            Intent intent = new Intent(Background.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivityForResult(intent, 100);
                            CurrentButton = back2;
                            CurrentPath =absolutename;
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            CurrentButton = back2;
                            chooseImagefromGallery(PICK_img2);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {/** detail edit */
                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath()+"/" +  generateImageName2();
                            String absolutename=(new File(imgPath)).getAbsolutePath();

                            Intent intent= new Intent(Background.this,EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }
        else if (v.getId() == R.id.back3) {
            // Third preview: the same dialog, aimed at splash_img.jpg and request code PICK_img3.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath()+"/" +  generateImageName3();
                            File filesplash_imgs = new File(imgPath);
                            String absolutename=filesplash_imgs.getAbsolutePath();

                            Intent intent = new Intent(Background.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivityForResult(intent, 100);
                            CurrentButton = back3;
                            CurrentPath =absolutename;
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            CurrentButton = back3;
                            chooseImagefromGallery(PICK_img3);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {/** detail edit */
                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath()+"/" + generateImageName3();
                            String absolutename=(new File(imgPath)).getAbsolutePath();

                            Intent intent= new Intent(Background.this,EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }
        else if (v.getId() == R.id.back4) {
            // Fourth preview: the same dialog, aimed at pass.jpg and request code PICK_img4.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {


                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath()+"/" +  generateImageName4();
                            File filesplash_imgs4 = new File(imgPath);
                            String absolutename=filesplash_imgs4.getAbsolutePath();

                            Intent intent = new Intent(Background.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivityForResult(intent, 100);
                            CurrentButton = back4;
                            CurrentPath =absolutename;
                        }
                    })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            CurrentButton = back4;
                            chooseImagefromGallery(PICK_img4);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {/** detail edit */
                        public void onClick(DialogInterface dialog, int id) {
                            String imgPath = getFolderPath() + "/" +  generateImageName4();
                            String absolutename=(new File(imgPath)).getAbsolutePath();

                            Intent intent= new Intent(Background.this,EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("imgpath",absolutename);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }
    }

    public void chooseImagefromGallery(int b) {
        Intent gallery = new Intent(Intent.ACTION_PICK);
        gallery.setType("image/*");
        startActivityForResult(Intent.createChooser(gallery, "choose image"), b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are handled only on RESULT_OK. A cancelled pick leaves CurrentButton set
        // and does nothing else.
        if (resultCode == RESULT_OK) {
            //user is returning from picking an image in the gallery
            if (requestCode == PICK_img1) {
                // If data is null, getData throws a NullPointerException, which is caught here and
                // only printed.
                try {
                    // Read the input image
                    Uri data1 = data.getData();
                    String imgPath = getFolderPath()+"/" +  generateImageName1();
                    File filesplash_imgs = new File(imgPath);
                    sendimageData1(data1, filesplash_imgs);

                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
            // sendimageData2 runs the same steps as sendimageData1, so the pick ends in the same
            // crop launch.
            if (requestCode == PICK_img2) {
                try {
                    // Read the input image
                    Uri data1 = data.getData();
                    String imgPath = getFolderPath()+"/" +  generateImageName2();
                    File filesplash_imgs2 = new File(imgPath);
                    sendimageData2(data1, filesplash_imgs2);

                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
            // The File passed in, not the method chosen, decides where the crop is written; here
            // that is splash_img.jpg.
            if (requestCode == PICK_img3) {
                try {
                    // Read the input image
                    Uri data1 = data.getData();
                    String imgPath = getFolderPath()+"/" +  generateImageName3();
                    File filesplash_imgs3 = new File(imgPath);
                    sendimageData1(data1, filesplash_imgs3);

                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
            // As above, but the crop is written to pass.jpg.
            if (requestCode == PICK_img4) {
                try {
                    // Read the input image
                    Uri data1 = data.getData();
                    String imgPath = getFolderPath()+"/" +  generateImageName4();
                    File filesplash_imgs3 = new File(imgPath);
                    sendimageData1(data1, filesplash_imgs3);

                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }

        }

        //user is returning from the download screen
        if(requestCode==100) {
            // The download screen reports success with the custom result code 100 rather than
            // RESULT_OK, so this check sits outside the RESULT_OK block.
            if(resultCode==100) {

                if(CurrentButton!=null) {
                    if (CurrentPath != null) {
                        // decodeFile returns null if nothing was written, and setImageBitmap(null)
                        // then clears the preview.
                        CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                        // Clearing both fields keeps a later download result from redrawing a
                        // stale preview.
                        CurrentButton = null;
                        CurrentPath = null;
                    }
                }

            }
        }

        //user is returning from cropping the image
        if (requestCode == CROP_IMAGE) {
            // A successful crop is signalled by the result code 7777. Unlike the download branch,
            // CurrentButton and CurrentPath are kept after this redraw.
            if(resultCode==CROP_IMAGE) {
                if (CurrentPath != null) {
                    CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                }
            }
        }

    }

    /**
     * Builds ThemeCreator/Cony/images under external storage one level at a time, from the
     * outermost folder inward, so each parent exists before its child is created.
     */
    private static String getFolderPath() {
        return checkPath(checkPath(checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator") ,"Cony"),"images").getPath();
    }
    /**
     * mkdir creates just one level, which is why getFolderPath nests the calls. Its boolean result
     * is ignored, so the File is returned even if creation failed.
     */
    private static File checkPath(File paht, String name) {
        File dir = new File(paht, name);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Hands the picked image to Crop: the source Uri as a string, the destination path, and the
     * 472x800 target size, both numbers passed as strings ("472", "800"). CurrentPath is set to
     * the destination so the CROP_IMAGE branch of onActivityResult decodes the cropped file.
     */
    public void sendimageData1(Uri data, File file){
        int width1=472;
        int height1=800;



        String file1= file.toString();
        String width=String.valueOf(width1);
        String height=String.valueOf(height1);

        Intent iSend = new Intent(this, Crop.class);
        iSend.putExtra("image", data.toString());
        iSend.putExtra("pathimg", file1);
        iSend.putExtra("imgwidth", width);
        iSend.putExtra("imgheight", height);
        iSend.putExtra("getac", activityname);
        // Crop.CROP_IMAGE is a static field of Crop, written here before every launch.
        Crop.CROP_IMAGE=CROP_IMAGE;
        CurrentPath=file.toString();

        startActivityForResult(iSend, CROP_IMAGE);

    }


    /**
     * Same extras, static assignment and CurrentPath update as sendimageData1.
     */
    public void sendimageData2(Uri data, File file){
        int width1=472;
        int height1=800;



        String file1= file.toString();
        String width=String.valueOf(width1);
        String height=String.valueOf(height1);

        Intent iSend = new Intent(this, Crop.class);
        iSend.putExtra("image", data.toString());
        iSend.putExtra("pathimg", file1);
        iSend.putExtra("imgwidth", width);
        iSend.putExtra("imgheight", height);
        iSend.putExtra("getac", activityname);
        Crop.CROP_IMAGE=CROP_IMAGE;
        CurrentPath=file.toString();

        startActivityForResult(iSend, CROP_IMAGE);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CurrentPath", CurrentPath);
        if (CurrentButton != null) {
            outState.putInt("CurrentButton", CurrentButton.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * The four names below are fixed file names, one per preview, and the same names are
     * hard-coded in the decode paths in onCreate, so renaming one means changing both places.
     */
    public static String generateImageName1()
    {
        return "main.jpg";
    }

    public static String generateImageName2()
    {
        return  "chatroom_bg_pattern.jpg";
    }

    public static String generateImageName3()
    {
        return "splash_img.jpg";
    }

    public static String generateImageName4()
    {
        return "pass.jpg";
    }

}
