/*
 * Lets the user fill four theme image slots, each stored as a fixed-name JPEG under
 * ThemeCreator/Brown/images on external storage, and shows the current file or a placeholder in
 * each slot. Touching a slot opens a dialog with three sources: a web download screen, the gallery
 * followed by the crop screen, or the editor. Results come back through onActivityResult, keyed by
 * request code: 11 to 44 for gallery picks, 100 for downloads and 7777 for crops. The fields
 * CurrentButton and CurrentPath carry the target slot and file path from the dialog or crop
 * request to the result handler, which redraws that slot from disk. The screen also shows an AdMob
 * banner and falls back to a StartApp banner when the AdMob ad fails to load.
 */
package evnobex.themecreator.brown;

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
 * The activity registers itself as the touch listener of all four slot views, so a single onTouch
 * method tells the slots apart by view id.
 */
public class Brownbackground extends AppCompatActivity implements View.OnTouchListener {

    ImageButton prevpage;
    ImageButton nextpage;
    ImageView Butreload;

    /**
     * Each slot view is tied to one file name: back1 to main.jpg, back2 to
     * chatroom_bg_pattern.jpg, back3 to splash_img.jpg and back4 to pass.jpg.
     */
    ImageView back1;
    ImageView back2;
    ImageView back3;
    ImageView back4;

    //main imgs
    final int PICK_img1 = 11;
    /**
     * Gallery request codes (11, 22, 33, 44) are distinct from 100 and 7777, so onActivityResult
     * can route each result by its code alone.
     */
    final int PICK_img2 = 22;
    final int PICK_img3 = 33;
    final int PICK_img4 = 44;

    final int PIC_CROP = 1;
    final int PIC_CROP2 = 2;
    final int PIC_CROP3 = 3;
    final int PIC_CROP4 = 4;

    /**
     * Holds the class name from onCreate, sent to the crop screen as "getac"; the dialog handlers
     * compute the same value locally instead.
     */
    String activityname;
    /**
     * Absolute path of the file whose result is pending; onActivityResult decodes this path to
     * redraw the slot.
     */
    String CurrentPath;
    /**
     * Slot view to redraw when the pending download or crop returns; null means there is nothing
     * to refresh.
     */
    ImageView CurrentButton;


    /**
     * Used both as the crop request code and as the result code the crop branch expects back, so
     * both checks compare against 7777.
     */
    static final int CROP_IMAGE = 7777;
    private Uri picUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brownbackground);

        // Yields the fully qualified name of this class, which the crop screen receives so it
        // knows which activity launched it.
        activityname=getClass().getName();

        //Admob
        RelativeLayout layBannerStart =(RelativeLayout)findViewById(R.id.layBannerStart);
        // Both StartApp views start hidden; only an AdMob load failure makes them visible.
        final Banner banner = (Banner)findViewById(R.id.startAppBanner);
        layBannerStart.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);

        //load add mob
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);

        // The listener switches banners: a failed AdMob load hides the AdView and shows the
        // StartApp banner, and a successful load does the reverse.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);

                //startapp
                banner.showBanner();
                layBannerStart.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE); }

            @Override
            public void onAdLoaded() { adView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                layBannerStart.setVisibility(View.GONE); } });



        prevpage = (ImageButton) findViewById(R.id.prevpage);
        prevpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous page in the brown sequence; the flags clear the task, so Back does not
                // return here.
                Intent a = new Intent(Brownbackground.this,
                        Brown3.class);
                //clear activity stack
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(a);
            }
        });

        nextpage = (ImageButton) findViewById(R.id.nextpage);
        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next page, the icon picker, launched with the same task-clearing flags as the
                // previous page.
                Intent b = new Intent(Brownbackground.this,
                        BrownBgpickicon.class);
                //clear activity stack
                b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(b);
            }
        });

        Butreload = (ImageView) findViewById(R.id.Butreload);
        Butreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the screen with the intent it was launched with, so the slots are read
                // again from disk.
                Intent f = getIntent();
                startActivity(f);
            }
        });


        //setonclicklisteners
        back1 = (ImageView) findViewById(R.id.back1);
        // Touch events from all four slots go to onTouch below.
        back1.setOnTouchListener(this);

        back2 = (ImageView) findViewById(R.id.back2);
        back2.setOnTouchListener(this);

        back3 = (ImageView) findViewById(R.id.back3);
        back3.setOnTouchListener(this);

        back4 = (ImageView) findViewById(R.id.back4);
        back4.setOnTouchListener(this);

        //load custom images

        String imgpath = Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/main.jpg";
        // decodeFile returns null when the file is missing or cannot be decoded, and the null
        // check below then puts the bundled placeholder in the slot.
        Bitmap b1 = BitmapFactory.decodeFile(imgpath);
        back1.setImageBitmap(b1);
        // The null bitmap is set first and then replaced, so an empty slot ends up showing the
        // placeholder drawable.
        if (b1 == null) {
            Bitmap loadicon = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            back1.setImageBitmap(loadicon);
        }
        //-------------------------------img2
        String imgpath2 = Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/chatroom_bg_pattern.jpg";
        Bitmap b12 = BitmapFactory.decodeFile(imgpath2);
        back2.setImageBitmap(b12);
        if (b12 == null) {
            Bitmap loadicon2 = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            back2.setImageBitmap(loadicon2);
        }
        //-------------------------------img3
        String imgpath3 = Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/splash_img.jpg";
        Bitmap b13 = BitmapFactory.decodeFile(imgpath3);
        back3.setImageBitmap(b13);
        if (b13 == null) {
            Bitmap loadicon3 = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            back3.setImageBitmap(loadicon3);
        }
        //-------------------------------img4
        String imgpath4 = Environment.getExternalStorageDirectory() + "/ThemeCreator/Brown/images/pass.jpg";
        Bitmap b14 = BitmapFactory.decodeFile(imgpath4);
        back4.setImageBitmap(b14);
        if (b14 == null) {
            Bitmap loadicon4 = BitmapFactory.decodeResource(getResources(), R.drawable.addbrown);
            back4.setImageBitmap(loadicon4);
        }


    }

    //ontouchlistener for picking images
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Each branch builds the same three-button dialog and differs only in the slot view, the
        // file name and the gallery request code.
        if (v.getId() == R.id.back1) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


            // Positive button is the web download, negative is the gallery, and neutral is the
            // editor; the dialog can be dismissed without a choice.
            alertDialogBuilder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true).setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                     // Target path for slot 1, for example <external
                     // storage>/ThemeCreator/Brown/images/main.jpg; getFolderPath creates any
                     // missing folders first.
                     String fpath=getFolderPath() + "/" + generateImageName1();
                     String filename = new File(fpath).getAbsolutePath();
                     // This local shadows the field of the same name but holds the same class
                     // name.
                     String activityname = Brownbackground.this.getClass().getName();

                    Intent i = new Intent(Brownbackground.this,
                            Backgroundweb.class);
                    // clear activity stack
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("imgpath", filename);
                    i.putExtra("getac", activityname);
                    // Request code 100 ties the download result to the refresh branch in
                    // onActivityResult, which expects result code 100.
                    startActivityForResult(i, 100);

                    // The slot and path are recorded here so the result handler knows which view
                    // to redraw and which file to decode.
                    CurrentButton = back1;
                    CurrentPath=filename;

                }
            })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        // The gallery path records only the slot here; the output path is stored
                        // later, when sendimageData starts the crop.
                        public void onClick(DialogInterface dialog, int id) {
                            // current button
                            CurrentButton = back1;
                            chooseImagefromGallery(PICK_img1);

                        }
                    });

            // The editor gets the same target path but is started without a result request, so
            // this screen does not redraw the slot when the editor returns.
            alertDialogBuilder.setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String n1 = new File(getFolderPath() + "/" + generateImageName1()).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();

                    Intent kk = new Intent(Brownbackground.this,
                            EditActivity.class);
                    //clear activity stack
                    kk.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    kk.putExtra("imgpath", n1);
                    kk.putExtra("getac", activityname);
                    startActivity(kk);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();


        } else if (v.getId() == R.id.back2) {

            // Same flow as slot 1, targeting chatroom_bg_pattern.jpg with gallery request code 22.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true).setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                    String fpath=getFolderPath() + "/" + generateImageName2();
                    String filename = new File(fpath).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();

                    Intent i = new Intent(Brownbackground.this,
                            Backgroundweb.class);
                    // clear activity stack
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("imgpath", filename);
                    i.putExtra("getac", activityname);
                    startActivityForResult(i, 100);

                    CurrentButton = back2;
                    CurrentPath=filename;

                }
            })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // current button
                            CurrentButton = back2;
                            chooseImagefromGallery(PICK_img2);

                        }
                    });

            alertDialogBuilder.setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String n2 = new File(getFolderPath() + "/" + generateImageName2()).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();
                    Intent hh = new Intent(Brownbackground.this,
                            EditActivity.class);
                    //clear activity stack
                    hh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    hh.putExtra("imgpath", n2);
                    hh.putExtra("getac", activityname);
                    startActivity(hh);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else if (v.getId() == R.id.back3) {

            // Same flow as slot 1, targeting splash_img.jpg with gallery request code 33.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true).setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                    String fpath=getFolderPath() + "/" + generateImageName3();
                    String filename = new File(fpath).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();

                    Intent i = new Intent(Brownbackground.this,
                            Backgroundweb.class);
                    // clear activity stack
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("imgpath", filename);
                    i.putExtra("getac", activityname);
                    startActivityForResult(i, 100);

                    CurrentButton = back3;
                    CurrentPath=filename;

                }
            })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // current button
                            CurrentButton = back3;
                            chooseImagefromGallery(PICK_img3);

                        }
                    });

            alertDialogBuilder.setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String n3 = new File(getFolderPath() + "/" + generateImageName3()).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();
                    Intent kk = new Intent(Brownbackground.this,
                            EditActivity.class);
                    //clear activity stack
                    kk.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    kk.putExtra("imgpath", n3);
                    kk.putExtra("getac", activityname);
                    startActivity(kk);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else if (v.getId() == R.id.back4) {

            // Same flow as slot 1, targeting pass.jpg with gallery request code 44.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.chooseimage_from)).setCancelable(true).setPositiveButton(getString(R.string.Download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                    String fpath=getFolderPath() + "/" + generateImageName4();
                    String filename = new File(fpath).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();

                    Intent i = new Intent(Brownbackground.this,
                            Backgroundweb.class);
                    // clear activity stack
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("imgpath", filename);
                    i.putExtra("getac", activityname);
                    startActivityForResult(i, 100);

                    CurrentButton = back4;
                    CurrentPath=filename;

                }
            })

                    .setNegativeButton(R.string.chooseimgfromgallery, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //current button
                            CurrentButton = back4;
                            chooseImagefromGallery(PICK_img4);

                        }
                    });
            alertDialogBuilder.setNeutralButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String n4 = new File(getFolderPath() + "/" + generateImageName4()).getAbsolutePath();
                    String activityname = Brownbackground.this.getClass().getName();
                    Intent hh = new Intent(Brownbackground.this,
                            EditActivity.class);
                    //clear activity stack
                    hh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    hh.putExtra("imgpath", n4);
                    hh.putExtra("getac", activityname);
                    startActivity(hh);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }

        // Returning false leaves the touch event unconsumed, so the view's other handling still
        // runs after the dialog is shown.
        return false;

    }

    //open the gallery and select image
    public void chooseImagefromGallery(int imgs) {
        // ACTION_PICK with an image MIME type lists image sources, and the chooser lets the user
        // choose which app supplies the picture.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The slot's gallery code comes back as the requestCode, which selects the matching branch
        // in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "choose image"),
                imgs);
    }


    // got the image data and send it to next activity for crop
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result handling runs in three independent blocks (gallery picks, downloads, crops), each
        // matched by its request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results need RESULT_OK (-1); a cancelled pick returns a different code and
        // leaves the slot unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == PICK_img1) {

                try {

                    //get the Uri for the picked image

                    Uri cropimage_path = data.getData();
                    // The crop output overwrites the slot's fixed file, so the new image replaces
                    // the old one at the same path.
                    String filename = generateImageName1();
                    String resizedImagePath = getFolderPath() + "/" + filename;
                    File output = new File(resizedImagePath);
                    // A null data intent or null URI throws inside this try; the exception is
                    // printed and no crop starts.
                    sendimageData1(cropimage_path, output);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //-------------------------------img2
            if (requestCode == PICK_img2) {
                try {
                    //get the Uri for the picked image
                    Uri cropimage_path = data.getData();

                    String filename = generateImageName2();
                    String resizedImagePath = getFolderPath() + "/" + filename;
                    File output = new File(resizedImagePath);
                    sendimageData2(cropimage_path, output);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //-------------------------------img3
            if (requestCode == PICK_img3) {

                try {

                    //get the Uri for the picked image

                    Uri cropimage_path = data.getData();

                    String filename = generateImageName3();
                    String resizedImagePath = getFolderPath() + "/" + filename;
                    File output = new File(resizedImagePath);
                    // Slots 3 and 4 use sendimageData1 while slot 2 uses sendimageData2; both
                    // build the same crop request.
                    sendimageData1(cropimage_path, output);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //-------------------------------img4
            if (requestCode == PICK_img4) {

                try {

                    //get the Uri for the picked image

                    Uri cropimage_path = data.getData();

                    String filename = generateImageName4();
                    String resizedImagePath = getFolderPath() + "/" + filename;
                    File output = new File(resizedImagePath);
                    sendimageData1(cropimage_path, output);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // This block is outside the RESULT_OK check because the download screen answers with
        // result code 100, not RESULT_OK.
        if (requestCode == 100) {
            if (resultCode == 100) {
                //display image
                if (CurrentButton != null) {
                    if (CurrentPath != null) {
                        // If the download did not write the file, decodeFile returns null and the
                        // slot is shown empty.
                        CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath));
                        // Both fields are cleared, so a later result cannot redraw this slot again
                        // by mistake.
                        CurrentButton=null;
                        CurrentPath=null;
                    }
                }
            }
        }


        // The crop screen reports success with result code 7777, matching the request code, as set
        // through Crop.CROP_IMAGE.
        if (requestCode == CROP_IMAGE) {
            if (resultCode == CROP_IMAGE) {
                // Both values must be present: CurrentButton comes from the dialog's gallery
                // button and CurrentPath from sendimageData. Unlike the download branch, this
                // branch leaves both fields set.
                if(CurrentPath!=null && CurrentButton!=null){
                CurrentButton.setImageBitmap(BitmapFactory.decodeFile(CurrentPath)); } }
        }
    }

    //get folder path, main folder and image folder
    private static String getFolderPath() {
        // Each level is created if missing, so the result is <external
        // storage>/ThemeCreator/Brown/images, and callers can append a file name straight away.
        File file = checkPath(Environment.getExternalStorageDirectory(), "ThemeCreator");
        file = checkPath(file, "Brown");
        file = checkPath(file, "images");
        // Returns the path even if a mkdir failed, so a later file write in that folder can still
        // fail.
        return file.getPath();

    }

    /**
     * Creates only the single child folder; the parent must already exist, which is why
     * getFolderPath builds the chain one level at a time.
     */
    private static File checkPath(File file, String path) {
        File temp = new File(file, path);
        // The boolean result of mkdir is not checked.
        if (!temp.exists())
            temp.mkdir();
        return temp;
    }


    public void sendimageData1(Uri cropimage_path, File output) {
        // The target crop size of 472 by 800 is sent as strings under "imgwidth" and "imgheight".
        int width = 472;
        int height = 800;
        String imgwidth = String.valueOf(width);
        String imgheight = String.valueOf(height);
        // Output the file
        Intent cropIntent = new Intent(Brownbackground.this,
                Crop.class);
        // The picked content URI is passed as a string, so the crop screen must parse it back into
        // a URI.
        cropIntent.putExtra("image", cropimage_path.toString());//for crop img
        cropIntent.putExtra("pathimg", output.toString());//for result img
        cropIntent.putExtra("imgwidth", imgwidth);
        cropIntent.putExtra("imgheight", imgheight);
        // The "getac" value here is the field set in onCreate.
        cropIntent.putExtra("getac", activityname);
        Crop.CROP_IMAGE = 7777;// for result code of crop activity
        // Storing the output path lets the crop branch of onActivityResult decode the finished
        // file into CurrentButton.
        CurrentPath= output.toString();
        // Request code 7777 routes the crop result to the crop branch.
        startActivityForResult(cropIntent, CROP_IMAGE);
    }

    /**
     * Builds the same crop request as sendimageData1, with the same size, extras and result
     * routing.
     */
    public void sendimageData2(Uri cropimage_path, File output) {
        int width = 472;
        int height = 800;
        String imgwidth = String.valueOf(width);
        String imgheight = String.valueOf(height);

        // Output the file
        Intent cropIntent = new Intent(Brownbackground.this,
                Crop.class);
        cropIntent.putExtra("image", cropimage_path.toString());//for crop img
        cropIntent.putExtra("pathimg", output.toString());//for result img
        cropIntent.putExtra("imgwidth", imgwidth);
        cropIntent.putExtra("imgheight", imgheight);
        cropIntent.putExtra("getac", activityname);
        Crop.CROP_IMAGE = 7777; // for result code of crop activity
        CurrentPath= output.toString();
        startActivityForResult(cropIntent, CROP_IMAGE);
    }

    // return the fixed image file names
    public static String generateImageName1() {
        // Each name is a constant, and the same names are hard-coded in onCreate, so the preview
        // and the saved file always refer to the same path.
        String fname;
        fname = "main.jpg";
        return fname;

    }

    /**
     * Name for the second slot (back2), shared by the gallery, download and editor paths.
     */
    public static String generateImageName2() {
        String fname;
        fname = "chatroom_bg_pattern.jpg";
        return fname;
    }

    /**
     * Name for the third slot (back3).
     */
    public static String generateImageName3() {
        String fname;
        fname = "splash_img.jpg";
        return fname;
    }

    /**
     * Name for the fourth slot (back4).
     */
    public static String generateImageName4() {
        String fname;
        fname = "pass.jpg";
        return fname;
    }

}
