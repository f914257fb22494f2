/*
 * Lets the user set four theme background images, each kept as a fixed-name JPEG under
 * ThemeCreator/Black/images on external storage, and shows the current ones or a placeholder.
 * Touching a slot opens a dialog with three choices: download through Backgroundweb, pick from the
 * gallery, or edit in EditActivity. A gallery pick is handed to Crop at 472x800 along with the
 * slot's target file. Download and crop results come back through onActivityResult, which decodes
 * the target file into the slot. CurrentButton and CurrentPath carry the chosen slot and file from
 * the dialog or pick step to that result, so they must be set before the matching result arrives.
 * The screen also shows an AdMob banner that falls back to a StartApp banner, and it links to the
 * previous and next pages.
 */
package evnobex.themecreator.black;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;

// download, gallery or edit option for each background image
public class Blackbackground extends AppCompatActivity implements View.OnTouchListener {

    /**
     * The four image slots, in order for main.jpg, chatroom_bg_pattern.jpg, splash_img.jpg and
     * pass.jpg; each uses this activity as its touch listener.
     */
    ImageView back1,back2,back3,back4;
    /**
     * Slot waiting for a result. It is set by the dialog handlers and in onActivityResult, and
     * cleared only after a download result is shown. While it is null the download branch does
     * nothing.
     */
    ImageView CurrentButton;
    /**
     * Absolute path the pending result is decoded from. It is set by the Download handler, or by
     * sendimageData just before Crop starts.
     */
    String CurrentPath;
    ImageView Butreload;
    /**
     * Fully qualified name of this class, passed as the "getac" extra to Backgroundweb,
     * EditActivity and Crop.
     */
    String activityname;
    ImageButton prevpage,nextpage;
    private StartAppAd startAppAd = new StartAppAd(this);
    private Uri picUri;
    /**
     * Gallery request codes, one per slot. onActivityResult matches requestCode against them to
     * pick the slot and its file name.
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
     * Request code for Crop, and also the result code the crop branch waits for. sendimageData
     * writes the same number into Crop.CROP_IMAGE, so these values must stay equal.
     */
    static final int CROP_IMAGE = 7777;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and the findViewById calls below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blackblackground);


// page name
        activityname=this.getClass().getName();


        // The StartApp banner and its container start hidden and are shown only when the AdMob
        // request fails.
        final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
        final Banner banner = (Banner) findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);

        final AdView adView = (AdView) findViewById(R.id.adView);

        // The AdMob view is made visible before any load result, and the listener below then
        // switches between the two banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the AdMob view is hidden and the StartApp banner takes its place.
                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                // A successful load hides the StartApp banner again, in case an earlier failure
                // had shown it.
                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }
        });



        // Previous goes to Black3 and next goes to Blackbgpickicon. Both use the same flag pair
        // that is also used for the image screens launched below.
        prevpage = (ImageButton) findViewById(R.id.prevpage);
        prevpage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Blackbackground.this,Black3.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

            }
        });

        nextpage = (ImageButton) findViewById(R.id.nextpage);
        nextpage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Blackbackground.this,Blackbgpickicon.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);


            }
        });

        // Reload starts this activity again with the intent it was launched with. onCreate then
        // re-reads all four files, which shows changes made by EditActivity.
        Butreload=(ImageView) findViewById(R.id.Butreload);
        Butreload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                startActivity(intent);


            }
        });







        // All four slots share one listener; onTouch tells them apart by view id.
        back1 = (ImageView) findViewById(R.id.back1);
        back1.setOnTouchListener(this);

        back2 = (ImageView) findViewById(R.id.back2);
        back2.setOnTouchListener(this);

        back3 = (ImageView) findViewById(R.id.back3);
        back3.setOnTouchListener(this);

        back4 = (ImageView) findViewById(R.id.back4);
        back4.setOnTouchListener(this);

        // decodeFile returns null when the file is missing or cannot be decoded, and the addblack
        // placeholder is shown instead. This path is the same one getFolderPath plus
        // generateImageName1 produces, so a saved image appears here on the next load.
        Bitmap bm1 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/main.jpg");
        back1.setImageBitmap(bm1);
        if (bm1 == null) {
            Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            back1.setImageBitmap(bm2);
        }

        // Same load-or-placeholder step for slot 2 (chatroom_bg_pattern.jpg).
        Bitmap bm2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/chatroom_bg_pattern.jpg");
        back2.setImageBitmap(bm2);
        if (bm2 == null) {
            Bitmap bm3 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            back2.setImageBitmap(bm3);
        }

        // Same step for slot 3 (splash_img.jpg).
        Bitmap bm3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/splash_img.jpg");
        back3.setImageBitmap(bm3);
        if (bm3 == null) {
            Bitmap bm4 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            back3.setImageBitmap(bm4);
        }

        // Same step for slot 4 (pass.jpg).
        Bitmap bm4 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Black/images/pass.jpg");
        back4.setImageBitmap(bm4);
        if (bm4 == null) {
            Bitmap bm5 = BitmapFactory.decodeResource(getResources(), R.drawable.addblack);
            back4.setImageBitmap(bm5);
        }

    }

    @Override
    public boolean onTouch(View clkView, MotionEvent motionEvent) {
        // Dispatches on the touched view's id. A touch on any other view builds no dialog and just
        // returns false.
        if (clkView.getId() == R.id.back1) {
            //open dialog
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // Positive button downloads, negative picks from the gallery, neutral opens the
            // editor. Each button targets the same file for this slot.
            alertDialogBuilder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            // Builds the slot's target, for example <external
                            // storage>/ThemeCreator/Black/images/main.jpg. getFolderPath creates
                            // any missing folders first.
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName1();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, Backgroundweb.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);
                            // Request 100 is answered in onActivityResult. The slot and path
                            // recorded just after this call are already in place by then, because
                            // the result is delivered later on the main thread.
                            startActivityForResult(imgweb, 100);
                            CurrentButton = back1;
                            CurrentPath = filelocpath15;

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Only the slot is recorded here. The target path is rebuilt from the
                            // request code when the pick returns.
                            CurrentButton = back1;
                            chooseImagefromGallery(PICK_img1);

                        }

                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        // The editor gets the same target path but is started without a result.
                        // This screen therefore does not refresh the slot itself; Reload re-reads
                        // the file.
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName1();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, EditActivity.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);
                            startActivity(imgweb);

                        }
                    });


            // Builds and shows a fresh dialog on each qualifying touch.
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else if (clkView.getId() == R.id.back2) {
            //open dialog
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // Same three choices for slot 2, targeting chatroom_bg_pattern.jpg.
            alertDialogBuilder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName2();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, Backgroundweb.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);
                            startActivityForResult(imgweb, 100);
                            CurrentButton = back2;
                            CurrentPath = filelocpath15;

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            CurrentButton = back2;
                            chooseImagefromGallery(PICK_img2);

                        }

                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName2();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, EditActivity.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);
                            startActivity(imgweb);

                        }
                    });

            final AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();

        } else if (clkView.getId() == R.id.back3) {
            //open dialog
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // Same three choices for slot 3, targeting splash_img.jpg.
            alertDialogBuilder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName3();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, Backgroundweb.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);
                            startActivityForResult(imgweb, 100);
                            CurrentButton = back3;
                            CurrentPath = filelocpath15;

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            CurrentButton = back3;
                            chooseImagefromGallery(PICK_img3);

                        }

                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName3();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, EditActivity.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);
                            startActivity(imgweb);

                        }
                    });

            final AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();

        } else if (clkView.getId() == R.id.back4) {
            //open dialog
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // Same three choices for slot 4, targeting pass.jpg.
            alertDialogBuilder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName4();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, Backgroundweb.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);

                            startActivityForResult(imgweb, 100);
                            CurrentButton = back4;
                            CurrentPath = filelocpath15;
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            CurrentButton = back4;
                            chooseImagefromGallery(PICK_img4);

                        }

                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id1) {
                            final String pathofBmp1 = getFolderPath() + "/" + generateImageName4();
                            final File file1 = new File(pathofBmp1);
                            final String filelocpath15 = file1.getAbsolutePath();
                            Intent imgweb = new Intent(Blackbackground.this, EditActivity.class);
                            imgweb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            imgweb.putExtra("imgpath", filelocpath15);
                            imgweb.putExtra("getac",activityname);

                            startActivity(imgweb);

                        }
                    });

            final AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();

        }

        // Returning false leaves the touch unconsumed, so the view's own handling still receives
        // the event.
        return false;
        }

    public void chooseImagefromGallery(int y){
        Intent choosefromGalleryIntent = new Intent(Intent.ACTION_PICK);
        choosefromGalleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(choosefromGalleryIntent, "choose image"), y);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick starts a crop. A cancelled pick leaves CurrentButton set
        // but changes no image.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_img1) {
                CurrentButton = back1;
                // If data or its Uri is null, the NullPointerException is caught and printed here,
                // and the slot keeps its current image.
                try {
                    Uri uri = data.getData();
                    final String pathofBmp1 = getFolderPath() + "/" + generateImageName1();
                    final File file1 = new File(pathofBmp1);

                    // Slot 1 target main.jpg goes to Crop with CurrentPath set to that file.
                    sendimageData1(uri,file1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img2) {
                CurrentButton = back2;
                try {
                    Uri uri = data.getData();
                    final String pathofBmp1 = getFolderPath() + "/" + generateImageName2();
                    final File file1 = new File(pathofBmp1);

                    // Slot 2 uses sendimageData2, whose body matches sendimageData1.
                    sendimageData2(uri,file1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img3) {
                CurrentButton = back3;
                try {
                    Uri uri = data.getData();
                    final String pathofBmp1 = getFolderPath() + "/" + generateImageName3();
                    final File file1 = new File(pathofBmp1);

                    // Slot 3 also goes through sendimageData1; only the file, splash_img.jpg,
                    // differs.
                    sendimageData1(uri,file1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PICK_img4) {
                CurrentButton = back4;
                try {
                    Uri uri = data.getData();
                    final String pathofBmp1 = getFolderPath() + "/" + generateImageName4();
                    final File file1 = new File(pathofBmp1);

                    // Slot 4 goes through sendimageData1 with pass.jpg as its file.
                    sendimageData1(uri,file1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Runs for every result, whatever the block above did. The download and crop screens
        // report custom result codes (100 and 7777), not RESULT_OK (-1), so they never enter that
        // block.
        switch (requestCode) {
            case 100:
                // The slot refreshes only when Backgroundweb finishes with result code 100. Any
                // other code leaves CurrentButton and CurrentPath set until the next dialog choice
                // overwrites them.
                if (resultCode == 100) {
                    if (CurrentButton != null) {
                        if (CurrentPath != null) {

                            // If the file could not be decoded, bitmap is null and the slot's
                            // image is cleared rather than kept.
                            Bitmap bitmap = BitmapFactory.decodeFile(CurrentPath);
                            CurrentButton.setImageBitmap(bitmap);
                            // Clearing both fields makes a repeated or stray request-100 result do
                            // nothing.
                            CurrentButton = null;
                            CurrentPath = null;
                        }
                    }
                }
                break;
            case CROP_IMAGE:
                // Crop must finish with result code 7777. Unlike the download branch, this one
                // leaves CurrentButton and CurrentPath set afterwards.
                if(resultCode == CROP_IMAGE) {
                    if(CurrentPath != null){

                        Bitmap bitmap1 = BitmapFactory.decodeFile(CurrentPath);
                        // CurrentButton was set when the gallery result arrived, and CurrentPath
                        // was set in sendimageData before the crop started.
                        CurrentButton.setImageBitmap(bitmap1);

                    }
                }
                break;
        }

    }

    /**
     * Returns, for example, <external storage>/ThemeCreator/Black/images. It creates ThemeCreator,
     * then Black, then images, parent first, because each step only makes one level.
     */
    private static String getFolderPath() {

        File root = Environment.getExternalStorageDirectory();
        File themecreator = checkPath(root, "ThemeCreator");
        File Planet = checkPath(themecreator, "Black");
        File images = checkPath(Planet, "images");
        String folderpath = images.getPath();
        return folderpath;
    }

    /**
     * mkdir creates a single directory and its return value is ignored. The File is returned
     * whether or not creation succeeded, and later writes under it are left to fail on their own.
     */
    private static File checkPath(File rootFile, String pathName) {
        File file = new File(rootFile, pathName);
        if (!file.exists()) {
            file.mkdir();
        }

        return file;
    }


        /**
         * Width and height go to Crop as the strings "472" and "800", not as ints. CurrentPath is
         * set before the crop starts so the CROP_IMAGE branch knows which file to decode.
         */
        public void sendimageData1(Uri uri, File file1)
        {
            final String image_width = String.valueOf(472);
            final String image_height = String.valueOf(800);

            Intent i = new Intent(Blackbackground.this,Crop.class);
            i.putExtra("image",uri.toString());
            i.putExtra("pathimg",file1.toString());
            i.putExtra("imgwidth",image_width);
            i.putExtra("imgheight",image_height);
            i.putExtra("getac",activityname);
            // Writes a static field of Crop to the same 7777 this class uses as request code and
            // expected result code.
            Crop.CROP_IMAGE = 7777;
            CurrentPath = file1.toString();
            startActivityForResult(i,CROP_IMAGE);

        }

        /**
         * Same crop launch as sendimageData1, with identical extras; it is used only for slot 2.
         */
        public void sendimageData2(Uri uri, File file1)
        {
            final String image_width = String.valueOf(472);
            final String image_height = String.valueOf(800);

            Intent i = new Intent(Blackbackground.this,Crop.class);
            i.putExtra("image",uri.toString());
            i.putExtra("pathimg",file1.toString());
            i.putExtra("imgwidth",image_width);
            i.putExtra("imgheight",image_height);
            i.putExtra("getac",activityname);
            Crop.CROP_IMAGE = 7777;
            CurrentPath = file1.toString();
            startActivityForResult(i,CROP_IMAGE);

        }

    /**
     * Names are fixed, so each new image for a slot overwrites the previous file. onCreate reads
     * back the same four names.
     */
    public static String generateImageName1()
    {
        return "main.jpg";

    }
    /**
     * Slot 2 file name, also read in onCreate.
     */
    public static String generateImageName2()
    {
        return "chatroom_bg_pattern.jpg";
    }

    /**
     * Slot 3 file name.
     */
    public static String generateImageName3()
    {
        return "splash_img.jpg";
    }

    /**
     * Slot 4 file name.
     */
    public static String generateImageName4()
    {
        return "pass.jpg";
    }

}
