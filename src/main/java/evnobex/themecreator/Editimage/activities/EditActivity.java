package evnobex.themecreator.Editimage.activities;
import evnobex.themecreator.Editimage.EraseImage.EraserView;
import evnobex.themecreator.Editimage.activities.helper.EditActivityHelper;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.FolderLayout;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Main page for image editing.
 */
public class EditActivity extends Activity implements View.OnClickListener, IFolderItemListener {

    private static final String TAG = "EditActivity";
    private static final float TOUCH_TOLERANCE = 4;

    /**
     * These values, together with CHOOSE_IMAGE, are all different from one another, so each one
     * names a single case. Keep any new value unique.
     */
    public static final int PICKIMG = 101;
    /**
     * Private, unlike its neighbours, and the only value here below 101.
     */
    private static final int CHOOSE_IMAGE = 0;
    public static final int PIC_CROP = 102;
    public static final int PICKIMG_TODRAW = 103;
    public static final int PICKIMG_FORBORDER = 104;
    public static final int PICKIMG_TEXTBORDER = 105;

    public static final int PICKIMG_SETBACKGROUND = 106;
    public static final int PICKIMG_CHANGEBACKGROUND = 107;

    public static final int PICKIMG_SETBACKGROUNDSYSTHEMSIZE = 108;
    public static final int PICKIMG_SETPAINTPATTERN = 109;

    /**
     * Public, static and not final, so any class can change this default for every instance at run
     * time.
     */
    public static int DEFAULT_BRUSH_SIZE = 10;
    /**
     * Static and not final, so the value is shared by all instances and could be changed at run
     * time.
     */
    private static int MAX_POINTERS = 10;


    /**
     * Built when the instance is created, before any lifecycle callback runs. The external storage
     * root is read once here and never refreshed.
     */
    String filethumb = Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbnail";
    String editTextForTextbitmap;

    private Context context;
    ImageView hidetop_bar;
    ImageView imageView;
    TextView pathview;
    Bitmap bitmapUserPattern;

    RelativeLayout layoutEditImage;
    RelativeLayout layoutCropImage;
    RelativeLayout Folder;
    RelativeLayout menutop_bar;
    ImageButton hide_Folder;
    ImageButton show_Folder;
    Button butcomeback;
    Button butcropsaveimg;
    ImageView folderview;

    CropImageView cropImageView;
    CropImageView cropImageView2;
    Button cropshape;
    private String savedImagePath;
    private Bitmap bitmapBorder;
    FolderLayout localFolders;


    /**
     * Entries are listed in a fixed order that does not follow the numbers in the resource names.
     * Keep positions stable if anything relies on an entry's place in the array.
     */
    private Integer[] mImageIds = {
            R.drawable.s22, R.drawable.s11, R.drawable.s6, R.drawable.s20,
            R.drawable.s2, R.drawable.s3, R.drawable.s4,
            R.drawable.s5, R.drawable.s7, R.drawable.s1, R.drawable.s8,
            R.drawable.s9, R.drawable.s10, R.drawable.s12, R.drawable.s13, R.drawable.s14,
            R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19,
            R.drawable.s21, R.drawable.s01, R.drawable.s02, R.drawable.s03, R.drawable.s04,
            R.drawable.s05, R.drawable.s06, R.drawable.s07, R.drawable.s08, R.drawable.s09,
            R.drawable.s010, R.drawable.s011, R.drawable.s012, R.drawable.s013,
            R.drawable.s014, R.drawable.s015, R.drawable.s016, R.drawable.s017,
            R.drawable.s018
    };
    private int mCurrentTextColor;

    private Bitmap mRawBitmap;

    /**
     * Starts false for each new instance, so state from an earlier instance never carries over.
     */
    private boolean doubleBackToExitPressedOnce = false;

    private MaskFilter mEmboss;
    private MaskFilter mBlur;
    /**
     * Static, so every instance shares this one bitmap. It stays referenced after the activity
     * finishes until something assigns a new value.
     */
    public static Bitmap StampBitmap;
    RelativeLayout LayoutErase;
    RelativeLayout LayoutDraw;
    RelativeLayout LayDraggableImageView;
    ViewGroup EraseImageView;
    RelativeLayout LayoutCropForDraw;
    ImageButton mButtonFlip;
    ImageButton mButtonAdd;
    ImageButton mButtonBack;
    ImageButton btn_drawline;
    RelativeLayout AdsEmptyLayout;
    AdView adView;
    /**
     * This flag and the next both start false, so neither mode is active until code sets it.
     */
    private boolean waitingForBackgroundColor = false;
    private boolean extractingColor = false;
    EraserView eraserView;

    TextView getactivity;
    TextView getpath;
    Intent getAc;

    /**
     * Starts at 0 for each new instance.
     */
    int flagbuton = 0;

    ImageButton addtext;
    /**
     * A field of this class's own type. It is not assigned here, so it is null until set.
     */
    EditActivity editActivity;
    EditActivityHelper mActivityHelper;
    private DraggableImageView mImageView;
    ImageButton Mixphoto;
    ImageButton Bgcolor;
    int EditImageWidth;
    int EditImageHeight;
    RelativeLayout linearLayout;

    /**
     * Drawable ids of the patterns
     */
    private Integer[] mImageIdsPattern = {
            R.drawable.patt1, R.drawable.patt2, R.drawable.patt3,
            R.drawable.patt4, R.drawable.patt5, R.drawable.patt6,
            R.drawable.patt7, R.drawable.patt8, R.drawable.patt9,
            R.drawable.patt10, R.drawable.patt11, R.drawable.patt12,
            R.drawable.patt14, R.drawable.patt15, R.drawable.patt16,
            R.drawable.patt17, R.drawable.patt18, R.drawable.patt19,
            R.drawable.patt20, R.drawable.patt21, R.drawable.patt22,
            R.drawable.patt23, R.drawable.patt24, R.drawable.patt25,
            R.drawable.patt26, R.drawable.patt27, R.drawable.patt28,
            R.drawable.patt29, R.drawable.patt30, R.drawable.patt31,
            R.drawable.patt32, R.drawable.patt33, R.drawable.patt34,
            R.drawable.patt35, R.drawable.patt36, R.drawable.patt37,
            R.drawable.patt38, R.drawable.patt39, R.drawable.patt40,
            R.drawable.patt41, R.drawable.patt42, R.drawable.patt43,
            R.drawable.patt44, R.drawable.patt45, R.drawable.patt46,
            R.drawable.patt47, R.drawable.patt48, R.drawable.patt49,
            R.drawable.patt50, R.drawable.patt51, R.drawable.patt52,
            R.drawable.patt53, R.drawable.patt54, R.drawable.patt55,
            R.drawable.patt56, R.drawable.patt57, R.drawable.patt58,
            R.drawable.patt59, R.drawable.patt60, R.drawable.patt61,
            R.drawable.patt62, R.drawable.patt63, R.drawable.patt64,
            R.drawable.patt65, R.drawable.patt66, R.drawable.patt67,
            R.drawable.patt68, R.drawable.patt69, R.drawable.patt70,
            R.drawable.patt71, R.drawable.patt72, R.drawable.patt73,
            R.drawable.patt74, R.drawable.patt75, R.drawable.patt76,
            R.drawable.patt77, R.drawable.patt78, R.drawable.patt79,
            R.drawable.patt80, R.drawable.patt81, R.drawable.patt82,
            R.drawable.patt83, R.drawable.patt84, R.drawable.patt85,
            R.drawable.patt86, R.drawable.patt87, R.drawable.patt88,
            R.drawable.patt89, R.drawable.patt90, R.drawable.patt91,
            R.drawable.patt92, R.drawable.patt93, R.drawable.patt94,
            R.drawable.patt95, R.drawable.patt96, R.drawable.patt97,
            R.drawable.patt98, R.drawable.patt99, R.drawable.patt100,
            R.drawable.patt101, R.drawable.patt102, R.drawable.patt103,
            R.drawable.patt104, R.drawable.patt105, R.drawable.patt106,
            R.drawable.patt107
    };
    Gallery shape, pattern;
    //Uri of the selected picture
    Uri selectedImageUri;
    int windowwidth;
    int windowheight;
    /**
     * These option flags all start false, so a new instance begins with every option off.
     */
    boolean UserUseOriginal = false;
    boolean UserUseBlur = false;
    boolean UserUseBold = false;
    boolean UseruseOuterGlow = false;
    boolean UseruseOutStroke = false;
    boolean useUserPattern = false;
    Bitmap getbitmapUserPattern;
    Uri picUri;
    private Paint mPaint;
    private MyView contentView;

}
