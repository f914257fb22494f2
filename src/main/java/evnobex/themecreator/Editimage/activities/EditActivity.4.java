package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.Editimage.activities.helper.EditActivityHelper;
import evnobex.themecreator.Editimage.common.CameraBitmapUtils;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.Editimage.common.ImageFilePath;
import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.Editimage.model.DraggableBitmap;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class EditActivity extends Activity implements View.OnClickListener, IFolderItemListener {

    EditActivityHelper mActivityHelper;
    private DraggableImageView mImageView;
    private Paint mPaint;
    /**
     * This file is deleted on every key-down event, and again after the return navigation in
     * saveImage2.
     */
    String filethumb = Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbnail";
    private boolean doubleBackToExitPressedOnce = false;
    TextView getpath, getactivity;
    /**
     * This is static so that another activity can leave a bitmap here before returning with
     * ORDER_SEND.
     */
    public static Bitmap StampBitmap;
    RelativeLayout layoutEditImage, LayoutDraw, LayoutCropForDraw, layoutCropImage, AdsEmptyLayout;
    CropImageView cropImageView, cropImageView2;
    /**
     * All request codes share one switch and must stay distinct, including the literal 109 used
     * there.
     */
    private static final int OPEN_MEDIA_PICKER = 101;
    private static final int OPEN_PICSWEGO_PICKER = 1001;
    private static final int OPEN_BACKGROUND_IMAGE = 0;
    private static final int OPEN_TEXTCOLOR_PICKER = 102;
    private static final int ORDER_SEND = 2002;
    private static final int Draw_Camera = 106;
    private static final int Draw_Gallerty = 107;
    private static final int Draw_ChooseLogo = 103;
    private static final int Draw_SetLogoBg = 108;
    private static final int PatternColor = 104;
    private static final int SetTextbitmapBg = 105;
    private int mCurrentTextColor;
    String editTextForTextbitmap;
    private Bitmap mRawBitmap;
    private boolean waitingForBackgroundColor = false;
    private MyView contentView;
    int EditImageWidth, EditImageHeight;
    Intent getAc;
    Bitmap bitmapUserPattern;
    boolean UserUseOriginal = false;
    boolean UserUseBlur = false;
    boolean UserUseBold = false;
    boolean UseruseOuterGlow = false;
    boolean UseruseOutStroke = false;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // This runs for every key, not only back. File.delete just returns false when the file is
        // already gone.
        if (event.getAction() == KeyEvent.ACTION_DOWN && filethumb != null) {
            File file = new File(filethumb);
            file.delete();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Most branches ignore resultCode. A cancelled pick arrives with null data, and the
        // NullPointerException from data.getData() is swallowed by that branch's catch.
        switch (requestCode) {
            case OPEN_BACKGROUND_IMAGE:
                if (data != null) {
                    setBackgroundUri(data.getData());
                }
                break;
            case OPEN_MEDIA_PICKER:
                try {
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        layoutEditImage.setVisibility(View.GONE);
                        layoutCropImage.setVisibility(View.VISIBLE);
                        cropImageView.setImageUriAsync(photoUri);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The result and data are ignored. The overlay is decoded from a fixed file that the
            // picker is expected to have written.
            case OPEN_TEXTCOLOR_PICKER: {
                String destPath1 = Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbpickphoto.png";
                String pickphoto = new File(destPath1).getAbsolutePath();

                DraggableBitmap sdd = new DraggableBitmap(BitmapFactory.decodeFile(pickphoto));
                getImageView().addOverlayBitmap(sdd, 1.0f);
                getImageView().invalidate();

                break;
            }


            // Only result code 1002 is accepted, and the image is read from the fixed ".thumb"
            // file rather than from the intent.
            case OPEN_PICSWEGO_PICKER:
                if (resultCode == 1002) {
                    try {
                        String destPath = Environment.getExternalStorageDirectory() + "/ThemeCreator/.thumb";
                        Bitmap bMap = BitmapFactory.decodeFile(destPath);
                        DraggableBitmap sd = new DraggableBitmap(bMap);
                        getImageView().addOverlayBitmap(sd, 1.0f);
                        getImageView().invalidate();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case ORDER_SEND:

                // The stamp is handed over through the static StampBitmap, not through intent
                // extras. It is added only when the result code is -3.
                if (resultCode == -3) {
                    try {
                        if (StampBitmap != null) {
                            DraggableBitmap sdd = new DraggableBitmap(StampBitmap);
                            getImageView().addOverlayBitmap(sdd, 1.0f);
                            getImageView().invalidate();

                        }
                    } catch (Exception e) {
                        Log.v("EditActivity", "get extras error");
                        e.printStackTrace();
                    }
                }

                break;

            case Draw_Camera:
                // Store the downsampled photo, then draw whatever is stored as the background
                try {
                    Bitmap bitmapAtBegin = CameraBitmapUtils.downSampleBitmap(data.getData(), EditActivity.this, true);
                    bitmapAtBegin.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Bitmap bitm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs");
                    if (bitm != null) {
                        drawbgImage(EditImageWidth, EditImageHeight, bitm);
                    }
                }
                break;

            case Draw_Gallerty:
                try {
                    Bitmap bitmapAtBegin = CameraBitmapUtils.downSampleBitmap(data.getData(), EditActivity.this, true);
                    // The new background is sized to the current composited image, while the
                    // camera branch uses EditImageWidth and EditImageHeight.
                    Bitmap getbitback = mActivityHelper.saveCurrentBitmap();
                    int BgW = getbitback.getWidth();
                    int Bgh = getbitback.getHeight();
                    drawbgImage(BgW, Bgh, bitmapAtBegin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case Draw_ChooseLogo:
                try {
                    cropImageView2.setImageUriAsync(data.getData());
                    LayoutDraw.setVisibility(View.GONE);
                    LayoutCropForDraw.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case Draw_SetLogoBg:
                try {
                    Bitmap bitmapAtBegin = CameraBitmapUtils.downSampleBitmap(data.getData(), EditActivity.this, true);
                    CheckImagePathandDrawbg(bitmapAtBegin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case PatternColor:

                try {
                    Uri getpattern = data.getData();
                    if (getpattern != null) {
                        Bitmap patternBitmap = ResizeBitmapFromUri(getpattern, 300);
                        if (patternBitmap != null) {
                            // The pattern is only stored here; it is applied on a later progress
                            // change.
                            bitmapUserPattern = patternBitmap;
                            Toast.makeText(getApplicationContext(), "Please change progress", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 109 is a bare request code. It tiles the picked image as the paint's shader, so
            // later strokes paint with the pattern instead of a flat colour.
            case 109:

                try {
                    Uri getpattern = data.getData();
                    Bitmap patternBitmap = ResizeBitmapFromUri(getpattern, 300);
                    BitmapShader bShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    mPaint.setShader(bShader);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case SetTextbitmapBg:
                try {
                    final Uri uriTEXTBORDER = data.getData();

                    if (uriTEXTBORDER != null) {

                        final EditText edittext = new EditText(this);
                        edittext.setText(String.valueOf(100));
                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("ImageSize");
                        alert.setView(edittext);

                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton9) {
                                // A rejected deletion is still applied, because the rejected
                                // replacement is also empty. So the box can be empty here, and it
                                // falls back to 100 so that parseInt has digits to read.
                                if (edittext.getText().toString().isEmpty()) {
                                    edittext.setText(String.valueOf(100));
                                }
                                int getValue = Integer.parseInt(edittext.getText().toString());
                                Bitmap bitmapPatternUser = ResizeBitmapFromUri(uriTEXTBORDER, getValue);


                                if (bitmapPatternUser != null) {
                                    // Only the first set flag counts, in the order original, blur,
                                    // bold, outer glow, outer stroke. If none is set, no overlay
                                    // is added.
                                    if (UserUseOriginal) {
                                        Bitmap bxx = textAsBitmapPattern(editTextForTextbitmap, null, false, false, false, false, true, bitmapPatternUser);
                                        DraggableBitmap sdd = new DraggableBitmap(bxx);
                                        getImageView().addOverlayBitmap(sdd, 1.0f);
                                        getImageView().invalidate();
                                    } else if (UserUseBlur) {
                                        Bitmap bxx = textAsBitmapPattern(editTextForTextbitmap, null, true, false, false, false, true, bitmapPatternUser);
                                        DraggableBitmap sdd = new DraggableBitmap(bxx);
                                        getImageView().addOverlayBitmap(sdd, 1.0f);
                                        getImageView().invalidate();
                                    } else if (UserUseBold) {
                                        Bitmap bxx = textAsBitmapPattern(editTextForTextbitmap, null, false, true, false, false, true, bitmapPatternUser);
                                        DraggableBitmap sdd = new DraggableBitmap(bxx);
                                        getImageView().addOverlayBitmap(sdd, 1.0f);
                                        getImageView().invalidate();
                                    } else if (UseruseOuterGlow) {
                                        Bitmap bxx = textAsBitmapPattern(editTextForTextbitmap, null, false, false, true, false, true, bitmapPatternUser);
                                        DraggableBitmap sdd = new DraggableBitmap(bxx);
                                        getImageView().addOverlayBitmap(sdd, 1.0f);
                                        getImageView().invalidate();
                                    } else if (UseruseOutStroke) {
                                        Bitmap bxx = textAsBitmapPattern(editTextForTextbitmap, null, false, false, false, true, true, bitmapPatternUser);
                                        DraggableBitmap sdd = new DraggableBitmap(bxx);
                                        getImageView().addOverlayBitmap(sdd, 1.0f);
                                        getImageView().invalidate();
                                    }

                                }


                            }
                        });
                        alert.create().show();


                        // The filter is added after the dialog is shown. It builds the text as it
                        // would look after the edit and accepts typed input only if that text
                        // parses to a value from 1 to 1000. For example, typing 0 after "100"
                        // gives "1000" and is kept, but one more 0 would give "10000" and is
                        // dropped.
                        edittext.setFilters(new InputFilter[]{
                                new InputFilter() {

                                    @Override
                                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                        // Remove the string out of destination that is to be replaced
                                        String newVal = dest.toString().substring(0, dstart)
                                                + dest.toString().substring(dend, dest.toString().length());
                                        // Add the new string in
                                        newVal = newVal.substring(0, dstart) + source.toString()
                                                + newVal.substring(dstart, newVal.length());
                                        try {
                                            int input = Integer.parseInt(newVal);
                                            if (isInRange(1, 1000, input))
                                                return null;
                                        } catch (NumberFormatException nfe) {
                                        }
                                        return "";
                                    }
                                }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Picks a power-of-two inSampleSize: it keeps halving until both sides are strictly below
     * sizeSelect. For example, a 1200x800 file with sizeSelect 300 goes 600x400, 300x200, 150x100,
     * so scale is 8 and the decode is about 150x100. A side exactly equal to sizeSelect still
     * halves once more.
     */
    public Bitmap ResizeBitmapFromUri(Uri selectedImage, int sizeSelect) {
        String FolderPath = ImageFilePath.getPath(EditActivity.this, selectedImage);
        // Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read here, with no pixel memory allocated. If the bounds cannot
        // be read, BitmapFactory reports -1 for both sides, the loop stops at once, and scale
        // stays 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(FolderPath, options);
        int width_tmp = options.outWidth, height_tmp = options.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp < sizeSelect
                    && height_tmp < sizeSelect)
                break;
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        // decode with inSampleSize
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Bitmap dd = BitmapFactory.decodeFile(FolderPath, options);
        // The sampled bitmap is turned upright using the EXIF orientation stored in the same file.
        return ExifUtils.rotateBitmap(FolderPath, dd);

    }


    public DraggableImageView getImageView() {
        return mImageView;
    }

    public Bitmap getRawBitmap() {
        return mRawBitmap;
    }

    public void setRawBitmap(Bitmap unmodifiedBitmap) {
        mRawBitmap = unmodifiedBitmap;
    }

    public int getCurrentTextColor() {
        return mCurrentTextColor;
    }

    public void setCurrentTextColor(int currentTextColor) {
        mCurrentTextColor = currentTextColor;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void saveImage2() {
        AdsEmptyLayout.setVisibility(View.GONE);
        // The save runs on the main thread 2000 ms after the layout is hidden, so the GONE state
        // has been laid out before the image is captured.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String getpathstring = getpath.getText().toString();

                // A path naming Thumbpickphoto2, or no path at all, saves a new timestamped file
                // under Pictures. Any other path is overwritten in place.
                if (getpathstring.contains("Thumbpickphoto2")) {
                    // The pattern gives day, month, year, an underscore, then hour (kk counts 1 to
                    // 24), minutes and seconds. Two saves within the same second get the same
                    // name, and the second overwrites the first.
                    String folderPath = "ddMMyyyy_kkmmss";
                    String imageName = String.valueOf(DateFormat.format(folderPath, new Date()));
                    File newFile = new File(Environment.getExternalStorageDirectory() + "/Pictures/" + imageName + ".png");
                    String getfilpath = newFile.getAbsolutePath();
                    SaveToStorageUtil.save(mActivityHelper.saveCurrentBitmap(), EditActivity.this, getfilpath);
                    // "Saved" appears only if the file exists afterwards. For an overwritten path
                    // this is also true when it existed before the save.
                    if (newFile.exists()) {
                        Toast.makeText(getApplicationContext(),
                                "Saved", Toast.LENGTH_LONG).show();

                    }
                    AdsEmptyLayout.setVisibility(View.VISIBLE);
                } else if (getpathstring.isEmpty()) {

                    String folderPath = "ddMMyyyy_kkmmss";
                    String imageName = String.valueOf(DateFormat.format(folderPath, new Date()));
                    File newFile = new File(Environment.getExternalStorageDirectory() + "/Pictures/" + imageName + ".png");
                    String getfilpath = newFile.getAbsolutePath();
                    SaveToStorageUtil.save(mActivityHelper.saveCurrentBitmap(), EditActivity.this, getfilpath);
                    AdsEmptyLayout.setVisibility(View.VISIBLE);
                    if (newFile.exists()) {
                        Toast.makeText(getApplicationContext(),
                                "Saved", Toast.LENGTH_LONG).show();

                    }
                } else {
                    SaveToStorageUtil.save(mActivityHelper.saveCurrentBitmap(), EditActivity.this, getpathstring);
                    File check = new File(getpathstring);
                    if (check.exists()) {
                        Toast.makeText(getApplicationContext(),
                                "Saved", Toast.LENGTH_LONG).show();

                    }
                    AdsEmptyLayout.setVisibility(View.VISIBLE);
                }


                if (getAc.getExtras() != null) {
                    Intent inte;
                    if (getAc.getExtras() != null) {
                        if (getAc.getExtras().containsKey("getac")) {
                            // The text must be a fully qualified class name for Class.forName. An
                            // unknown name is only logged; the activity stays open and the
                            // thumbnail is kept.
                            String getclass = getactivity.getText().toString();
                            try {
                                inte = new Intent(EditActivity.this, Class.forName(getclass));
                                inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                EditActivity.this.startActivity(inte);
                                if (filethumb != null) {
                                    File file = new File(filethumb);
                                    file.delete();
                                }

                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    AdsEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);
    }

    public static boolean isnumber(String data) {
        return data.matches("-?\\d+(.\\d+)?");
    }

    /**
     * Picasso holds a Target only weakly. Since each call returns a new instance, the caller must
     * keep a reference until loading ends, or the callback may never arrive.
     */
    private Target getTarget() {
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file;
                        try {
                            // The file is written off the main thread to one fixed path, so each
                            // load replaces the previous shape. Write errors are only logged.
                            file = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave");
                            file.createNewFile();
                            FileOutputStream ostream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.flush();
                            ostream.close();
                        } catch (IOException e) {
                            Log.e("IOException", e.getLocalizedMessage());
                        }
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // A second back press within 3000 ms of the first leaves; after that window the flag
        // resets and a toast asks again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }


        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    /**
     * The background flag is one-shot: the next colour fills the whole background bitmap, and
     * every later colour goes to the paint.
     */
    public void colorChanged(int color) {
        if (waitingForBackgroundColor) {
            waitingForBackgroundColor = false;
            contentView.mBitmapBackground.eraseColor(color);
        } else {
            mPaint.setColor(color);
        }
    }

    private int getStrokeSize() {
        // The float width is truncated, for example 4.7 gives 4.
        return (int) mPaint.getStrokeWidth();
    }

    public void setBackgroundUri(Uri uri) {
        if (uri == null) {
            return;
        }

        try {
            Bitmap b = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            // The picture is stretched to exactly the drawing bitmap's size, so its aspect ratio
            // is not kept. On IOException the previous background stays.
            contentView.mBitmapBackground = Bitmap.createScaledBitmap(b,
                    contentView.mBitmap.getWidth(), contentView.mBitmap.getHeight(), true);
        } catch (IOException ignored) {
        }
    }

}
