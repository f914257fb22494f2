/*
 * Screen for choosing the four background images of the White theme, each stored as a fixed-name
 * JPEG under ThemeCreator/White/images on external storage. onCreate decodes each file into its
 * slot, or shows the addwhite placeholder when the file is missing. Touching a slot opens a dialog
 * with three choices: download through Backgroundweb, pick from the gallery and crop through Crop
 * at 472x800, or open the file in EditActivity. The CurrentButton and CurrentPath fields carry the
 * target slot and file path from the launch to onActivityResult, which redraws that slot from
 * disk. A Google Mobile Ads banner is shown, and a StartApp banner replaces it if the ad fails to
 * load.
 */
package evnobex.themecreator.white;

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

import java.io.File;

/**
 * A single onTouch method serves all four slot views and tells them apart by view id, so a new
 * slot needs a view id, a dialog branch, a request code and a file name.
 */
public class Whitebackground extends AppCompatActivity implements View.OnTouchListener {


    ImageButton nextpage, prevpage;
    private Uri picUri;
    /**
     * Each gallery request code stands for one slot and comes back as requestCode in
     * onActivityResult. The values 11, 22, 33 and 44 are distinct from the download code 100 and
     * from CROP_IMAGE 7777, so the result branches never match the same request.
     */
    final int PICK_img1 = 11, PICK_img2 = 22, PICK_img3 = 33, PICK_img4 = 44;
    final int PIC_CROP = 1, PIC_CROP2 = 2, PIC_CROP3 = 3, PIC_CROP4 = 4;
    /**
     * Absolute path of the file that a pending download or crop writes. It is set by the Download
     * handlers and by sendimageData1/2, and onActivityResult reads it to redraw the slot.
     */
    String CurrentPath;
    /**
     * Serves as both the request code and the result code the crop screen must return. It is also
     * copied into the static Crop.CROP_IMAGE before each crop launch.
     */
    static final int CROP_IMAGE = 7777;
    ImageView CurrentButton;//change target backgroud on activity result method
    String activityname;

    /**
     * back1 to back4 show main.jpg, chatroom_bg_pattern.jpg, splash_img.jpg and pass.jpg in that
     * order. Butreload restarts the screen.
     */
    ImageView back1, back2, back3, back4, Butreload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whitebackground);

        // The fully qualified class name (evnobex.themecreator.white.Whitebackground) is passed
        // under "getac" to every screen launched from here.
        activityname = this.getClass().getName();

        // The StartApp banner and its container start hidden and are only revealed by
        // onAdFailedToLoad below.
        final RelativeLayout layBannerStart = (RelativeLayout) findViewById(R.id.layBannerStart);
        final Banner banner = (Banner) findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);

        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        // The two callbacks switch between the banners: a failed load hides the Google view and
        // shows the StartApp one, and a successful load does the reverse.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

                adView.setVisibility(View.GONE);
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {


                adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE);
            }
        });

        prevpage = (ImageButton) findViewById(R.id.prevpage);
        prevpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both navigation buttons open the neighbouring screen with CLEAR_TOP and
                // CLEAR_TASK and keep no reference to this screen.
                Intent homepage = new Intent(Whitebackground.this, White3.class);
                homepage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homepage);
            }
        });

        nextpage = (ImageButton) findViewById(R.id.nextpage);
        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextpage = new Intent(Whitebackground.this, WhiteBgpickicon.class);
                nextpage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(nextpage);
            }
        });

        Butreload = (ImageView) findViewById(R.id.Butreload);
        Butreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts this screen again from the intent it was launched with, so the started
                // screen's onCreate decodes the four image files afresh and shows any changes made
                // since.
                Intent intent = getIntent();
                startActivity(intent);
            }
        });

        back1 = (ImageView) findViewById(R.id.back1);
        back1.setOnTouchListener(this);

        back2 = (ImageView) findViewById(R.id.back2);
        back2.setOnTouchListener(this);

        back3 = (ImageView) findViewById(R.id.back3);
        back3.setOnTouchListener(this);

        back4 = (ImageView) findViewById(R.id.back4);
        back4.setOnTouchListener(this);

        // decodeFile returns null when the file is absent or cannot be decoded. The view is first
        // set to that null, then the null check puts the placeholder in its place. For example,
        // with no main.jpg yet, back1 shows addwhite.
        String imgPath1 = Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/main.jpg";
        Bitmap bb1 = BitmapFactory.decodeFile(imgPath1);
        back1.setImageBitmap(bb1);

        if (bb1 == null) {

            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            back1.setImageBitmap(b1);
        }

        // The same load-or-placeholder step is repeated for slots 2 to 4, each with the file name
        // its generateImageName method returns.
        String imgPath2 = Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/chatroom_bg_pattern.jpg";
        Bitmap bb2 = BitmapFactory.decodeFile(imgPath2);
        back2.setImageBitmap(bb2);
        if (bb2 == null) {
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            back2.setImageBitmap(b1);
        }

        String imgPath3 = Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/splash_img.jpg";
        Bitmap bb3 = BitmapFactory.decodeFile(imgPath3);
        back3.setImageBitmap(bb3);
        if (bb3 == null) {
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            back3.setImageBitmap(b1);
        }

        String imgPath4 = Environment.getExternalStorageDirectory() + "/ThemeCreator/White/images/pass.jpg";
        Bitmap bb4 = BitmapFactory.decodeFile(imgPath4);
        back4.setImageBitmap(bb4);
        if (bb4 == null) {
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.addwhite);
            back4.setImageBitmap(b1);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Each branch builds the same three-button dialog and changes only the target view, the
        // file name method and the gallery request code.
        if (v.getId() == R.id.back1) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            String path = getFolderPath() + "/" + generateImageName1();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();
                            Intent intent = new Intent(Whitebackground.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivityForResult(intent, 100);

                            // These fields are set after startActivityForResult, but the result is
                            // delivered later on the main thread, so they are already in place
                            // when onActivityResult reads them.
                            CurrentButton = back1;//change target backgroud on activity result method
                            CurrentPath = icon1Path;

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        // Gallery: only the target view is recorded here. CurrentPath is set later
                        // by sendimageData1/2, once the picked image comes back.
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //choose image from you device
                            CurrentButton = back1;//change target backgroud on activity result method
                            chooseImagefromGallery(PICK_img1);

                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        // Edit: started with startActivity and not for a result, so this screen
                        // gets no callback and the slot is only redrawn when onCreate runs again.
                        // CurrentButton and CurrentPath are left unchanged.
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            String path = getFolderPath() + "/" + generateImageName1();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();
                            Intent intent = new Intent(Whitebackground.this, EditActivity.class); //show edit imgae activity
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });


            AlertDialog alert = builder.create();
            alert.show();

        } else if (v.getId() == R.id.back2) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        // Same download flow as slot 1, but it writes chatroom_bg_pattern.jpg and
                        // targets back2.
                        public void onClick(DialogInterface dialog, int id) {
                            //download new image from web

                            String path = getFolderPath() + "/" + generateImageName2();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();

                            Intent intent = new Intent(Whitebackground.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);

                            startActivityForResult(intent, 100);

                            CurrentButton = back2;//change target backgroud on activity result method
                            CurrentPath = icon1Path;

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //choose image from you device
                            CurrentButton = back2;//change target backgroud on activity result method
                            chooseImagefromGallery(PICK_img2);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //edit selected backgroud image
                            String path = getFolderPath() + "/" + generateImageName2();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();

                            Intent intent = new Intent(Whitebackground.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });


            AlertDialog alert = builder.create();
            alert.show();

        } else if (v.getId() == R.id.back3) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        // Same download flow, but it writes splash_img.jpg and targets back3.
                        public void onClick(DialogInterface dialog, int id) {


                            String path = getFolderPath() + "/" + generateImageName3();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();

                            Intent intent = new Intent(Whitebackground.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivityForResult(intent, 100);

                            CurrentButton = back3;//change target backgroud on activity result method
                            CurrentPath = icon1Path;

                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //choose image from you device
                            CurrentButton = back3;//change target backgroud on activity result method
                            chooseImagefromGallery(PICK_img3);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //edit selected backgroud image

                            String path = getFolderPath() + "/" + generateImageName3();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();

                            Intent intent = new Intent(Whitebackground.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });


            AlertDialog alert = builder.create();
            alert.show();

        } else if (v.getId() == R.id.back4) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chooseimage_from)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                        // Same download flow, but it writes pass.jpg and targets back4.
                        public void onClick(DialogInterface dialog, int id) {
                            //download image from web

                            String path = getFolderPath() + "/" + generateImageName4();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();

                            Intent intent = new Intent(Whitebackground.this, Backgroundweb.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivityForResult(intent, 100);

                            CurrentButton = back4;//change target backgroud on activity result method
                            CurrentPath = icon1Path;
                        }
                    })
                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //choose image from your device
                            CurrentButton = back4;//change target backgroud on activity result method
                            chooseImagefromGallery(PICK_img4);
                        }
                    })
                    .setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            //edit backgroud image
                            String path = getFolderPath() + "/" + generateImageName4();
                            File file = new File(path);
                            String icon1Path = file.getAbsolutePath();

                            Intent intent = new Intent(Whitebackground.this, EditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("imgpath", icon1Path);
                            intent.putExtra("getac", activityname);
                            startActivity(intent);
                        }
                    });


            AlertDialog alert = builder.create();
            alert.show();

        }
        // Returning false leaves the touch event unconsumed, so the view's own touch handling
        // still runs after the dialog is shown.
        return false;
    }

    /**
     * Builds an ACTION_PICK intent for any image type and wraps it in a chooser. pci comes back
     * unchanged as requestCode, which is how onActivityResult knows which slot the picked image is
     * for.
     */
    public void chooseImagefromGallery(int pci) {

        //make intent to select image from gallery

        Intent intent = new Intent();
        intent.setType("image/*");

        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "choose image"), pci);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery branches run only when the result is RESULT_OK. data.getData() is the URI of
        // the picked image, which is passed on to the crop screen together with the slot's target
        // file.
        if (resultCode == RESULT_OK) {
            //an image was picked from the gallery: send it to the crop screen

            if (requestCode == PICK_img1) {
                CurrentButton = back1;

                // Any exception, for example from a null data intent, is caught and printed and
                // not rethrown. The slot then keeps its current image and no crop screen is
                // started.
                try {

                    Uri imageUri = data.getData();

                    String selectedpath = getFolderPath() + "/" + generateImageName1();

                    File f = new File(selectedpath);

                    sendimageData1(imageUri, f);


                } catch (Exception anfe) {
                    anfe.printStackTrace();
                }
            }
            // Slot 2 goes through sendimageData2, which has the same 472x800 size and the same
            // extras as sendimageData1.
            if (requestCode == PICK_img2) {
                CurrentButton = back2;

                try {

                    Uri imageUri = data.getData();

                    String selectedpath = getFolderPath() + "/" + generateImageName2();

                    File f = new File(selectedpath);

                    sendimageData2(imageUri, f);


                } catch (Exception anfe) {
                    anfe.printStackTrace();
                }
            }
            // Slots 3 and 4 also go through sendimageData1. It takes the file as a parameter, so
            // the crop still writes splash_img.jpg or pass.jpg.
            if (requestCode == PICK_img3) {
                CurrentButton = back3;

                try {

                    Uri imageUri = data.getData();

                    String selectedpath = getFolderPath() + "/" + generateImageName3();

                    File f = new File(selectedpath);

                    sendimageData1(imageUri, f);


                } catch (Exception anfe) {
                    anfe.printStackTrace();
                }
            }
            if (requestCode == PICK_img4) {
                CurrentButton = back4;

                try {

                    Uri imageUri = data.getData();

                    String selectedpath = getFolderPath() + "/" + generateImageName4();

                    File f = new File(selectedpath);

                    sendimageData1(imageUri, f);


                } catch (Exception anfe) {
                    anfe.printStackTrace();
                }
            }

        }

        // A download only redraws the slot when Backgroundweb finishes with result code 100, not
        // RESULT_OK. Both fields are then cleared, so a later result cannot repaint the same slot
        // from a stale path.
        if (requestCode == 100) {
            if (resultCode == 100) {

                if (CurrentButton != null && CurrentPath != null) {

                    CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                    CurrentButton = null;
                    CurrentPath = null;
                }
            }
        } else if (requestCode == CROP_IMAGE) {
            if (resultCode == CROP_IMAGE) {

                if (CurrentPath != null) {

                    CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                }
            }
        }
    }

    /**
     * Builds external root/ThemeCreator/White/images one level at a time, creating each folder
     * before the next level is made inside it. The images path is returned whether or not mkdir
     * succeeded.
     */
    private static String getFolderPath() {
        File sd = Environment.getExternalStorageDirectory();
        File ThemeCreater = checkPath(sd, "ThemeCreator");
        File mide = checkPath(ThemeCreater, "White");
        File all = checkPath(mide, "images");
        return all.getPath();
    }

    /**
     * Creates only the single folder appName under path, with mkdir, so path must already exist.
     * getFolderPath keeps that true by going from the outer folder inward. The File is returned
     * even when mkdir fails.
     */
    private static File checkPath(File path, String appName) {
        File file = new File(path, appName);

        if (!file.exists()) {
            file.mkdir();
        }

        return file;
    }

    /**
     * Sends the crop screen the source URI as a string, the output path, the target size as the
     * strings "472" and "800", and this class name. CurrentPath is set before the launch so the
     * CROP_IMAGE branch of onActivityResult can decode the output file.
     */
    public void sendimageData1(Uri url, File filename) {


        int widthIcon1 = 472;
        int heightIcon1 = 800;
        String imgwidth = String.valueOf(widthIcon1);
        String imgheight = String.valueOf(heightIcon1);
        Intent inte = new Intent(Whitebackground.this, Crop.class);
        inte.putExtra("image", url.toString());
        inte.putExtra("pathimg", filename.toString());
        inte.putExtra("imgwidth", imgwidth);
        inte.putExtra("imgheight", imgheight);
        inte.putExtra("getac", activityname);

        // Writes the request code into a static field of Crop before the launch. The result branch
        // above only accepts a crop that finishes with result code CROP_IMAGE.
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = filename.toString();

        startActivityForResult(inte, Whitebackground.CROP_IMAGE);
    }

    /**
     * Same as sendimageData1, with the same size and extras. It is only used for slot 2.
     */
    public void sendimageData2(Uri url, File filename) {


        int widthIcon2 = 472;
        int heightIcon2 = 800;
        String imgwidth = String.valueOf(widthIcon2);
        String imgheight = String.valueOf(heightIcon2);
        Intent inte = new Intent(Whitebackground.this, Crop.class);
        inte.putExtra("image", url.toString());
        inte.putExtra("pathimg", filename.toString());
        inte.putExtra("imgwidth", imgwidth);
        inte.putExtra("imgheight", imgheight);
        inte.putExtra("getac", activityname);
        Crop.CROP_IMAGE = CROP_IMAGE;
        CurrentPath = filename.toString();

        startActivityForResult(inte, Whitebackground.CROP_IMAGE);
    }

    /**
     * The names are fixed, so each new download, crop or edit overwrites the earlier image in that
     * slot. onCreate builds the same four file names for reading, so a name change here must also
     * be made there.
     */
    public static String generateImageName1() {

        return "main.jpg";
    }

    public static String generateImageName2() {

        // Appending "" leaves the name unchanged.
        return "chatroom_bg_pattern.jpg" + "";
    }

    public static String generateImageName3() {

        return "splash_img.jpg" + "";
    }

    public static String generateImageName4() {

        return "pass.jpg" + "";
    }
}
