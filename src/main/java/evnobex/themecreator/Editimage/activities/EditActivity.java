/*
 * Runs the whole theme-image editor in one activity: the edit, crop, erase, draw and crop-for-draw
 * screens are layouts in one view tree that are shown and hidden in turn. onCreate wires every
 * button, and pickers and helper screens report back through onActivityResult, which routes each
 * request code to a step that decodes a picked URI or a fixed working file under the ThemeCreator
 * folder, such as Thumbs, shapesave, cropped or Thumbpickphoto.png, and usually adds the result as
 * a DraggableBitmap overlay. The freehand tools share the single mPaint, which the Click handlers
 * reconfigure and MyView strokes with on each touch. saveImage2 flattens the overlays through
 * EditActivityHelper, writes the result to the path it was given or to a new timestamped file,
 * and, when a getac extra came in, starts the class it names.
 */
package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.Editimage.ButtonMultiTouchListener;
import evnobex.themecreator.Editimage.EraseImage.EraserView;
import evnobex.themecreator.Editimage.activities.helper.EditActivityHelper;
import evnobex.themecreator.Editimage.common.CameraBitmapUtils;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.Editimage.common.ImageFilePath;
import evnobex.themecreator.Editimage.common.ImageScannerAdapter;
import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.Editimage.model.DraggableBitmap;
import evnobex.themecreator.FolderLayout;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;
import evnobex.themecreator.cropimage.MaskTransformation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

// The dialogs below, the draw tool's too, are androidx's AlertDialog; the platform one is written
// out in full as android.app.AlertDialog where it is meant.
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

/**
 * Main page for image editing.
 *
 * This is the editing screen. It loads a background from the intent extras or asks for one, then
 * lets overlay bitmaps be added, recoloured, bordered, faded, drawn on, erased, cropped and
 * masked.
 *
 * Screen for editing one theme image. Every background change is written to the single file at
 * filethumb, then read back and shown as the new working image.
 *
 * Draw is created and main util are here: the draw tool's brushes and the MyView canvas.
 */
public class EditActivity extends Activity implements View.OnClickListener, IFolderItemListener {

    private static final String TAG = "EditActivity";
    private static final float TOUCH_TOLERANCE = 4;

    public static final int PICKIMG = 101;
    private static final int CHOOSE_IMAGE = 0;
    public static final int PIC_CROP = 102;
    public static final int PICKIMG_TODRAW = 103;
    public static final int PICKIMG_FORBORDER = 104;
    public static final int PICKIMG_TEXTBORDER = 105;

    public static final int PICKIMG_SETBACKGROUND = 106;
    public static final int PICKIMG_CHANGEBACKGROUND = 107;

    public static final int PICKIMG_SETBACKGROUNDSYSTHEMSIZE = 108;
    /**
     * Of the public codes, only this one is named in onActivityResult's switch; Clickbrush5 starts
     * the own-pattern picker with it, and the result becomes a repeating shader on the brush.
     */
    public static final int PICKIMG_SETPAINTPATTERN = 109;

    /**
     * All request codes share one switch and must stay distinct.
     */
    private static final int OPEN_MEDIA_PICKER = 101;
    /**
     * Tags the Create_text request started by the addtext button. onActivityResult acts on it only
     * when the result code is 1002, and then reads the overlay from the .thumb file rather than
     * from the returned intent.
     */
    private static final int OPEN_PICSWEGO_PICKER = 1001;
    private static final int OPEN_BACKGROUND_IMAGE = 0;
    /**
     * Tags the system crop request sent from the folder preview, not a colour picker; its result
     * case decodes Thumbpickphoto.png, the file handed to the crop app as EXTRA_OUTPUT.
     */
    private static final int OPEN_TEXTCOLOR_PICKER = 102;
    /**
     * Tags StampChooseActivity, started by btn_add. A result code of -3 means the chosen stamp has
     * been left in the static StampBitmap, which is then added as an overlay.
     */
    private static final int ORDER_SEND = 2002;
    /**
     * Tags the image pick started from the custom-size pattern dialog. The picked image is
     * downsampled, stored in Thumbs and tiled as the background at EditImageWidth by
     * EditImageHeight, which that dialog sets before starting the picker.
     */
    private static final int Draw_Camera = 106;
    /**
     * Tags the own-pattern pick from the bgcolor dialog; the result is tiled at the width and
     * height of the current flattened composition, so the background keeps that size.
     */
    private static final int Draw_Gallerty = 107;
    /**
     * Tags the image pick for the draw tool; the result opens in cropImageView2, and
     * SaveCropimgFordraw later paints the crop onto the drawing layer.
     */
    private static final int Draw_ChooseLogo = 103;
    /**
     * Tags the own-pattern pick from the first-run background dialog; the result is sized by
     * CheckImagePathandDrawbg from the name of the file in getpath.
     */
    private static final int Draw_SetLogoBg = 108;
    /**
     * Tags the user tile pick in the border dialog; the result is stored in bitmapUserPattern and
     * used at the next border redraw.
     */
    private static final int PatternColor = 104;
    /**
     * Tags the pick whose result becomes a text bitmap filled with the picked image, at a size
     * asked for in a dialog.
     */
    private static final int SetTextbitmapBg = 105;

    /**
     * Public, static and not final, so any class can change this default for every instance at run
     * time.
     *
     * This is the initial stroke width in pixels, read once when mPaint is set up. Changing it
     * later does not affect a paint that already exists.
     */
    public static int DEFAULT_BRUSH_SIZE = 10;
    /**
     * Static and not final, so the value is shared by all instances and could be changed at run
     * time.
     *
     * This caps how many fingers can draw at once. One LinePath slot is made for each.
     */
    private static int MAX_POINTERS = 10;


    /**
     * Built when the instance is created, before any lifecycle callback runs. The external storage
     * root is read once here and never refreshed.
     *
     * The path is built once, when the activity is constructed. The merge tool saves to it and
     * then decodes it for the eraser.
     *
     * A file path, not a folder. Each background save overwrites this one file.
     *
     * This file is deleted on every key-down event, and again after the return navigation in
     * saveImage2.
     */
    String filethumb = Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbnail";
    /**
     * Text drawn by the SetTextbitmapBg result. textAsBitmapPattern splits it on line breaks, so
     * it must not be null when that result arrives.
     */
    String editTextForTextbitmap;

    /**
     * Set only by the shape Adapter's constructor, which onCreate calls with this activity; the
     * Picasso calls in the shape gallery and in cropshape use it, and they can only run after that
     * adapter exists.
     */
    private Context context;
    ImageView hidetop_bar;
    ImageView imageView;
    TextView pathview;
    /**
     * User tile for borders, set by the PatternColor result after downsampling below 300 pixels a
     * side; setBitmapBorder uses it only while useUserPattern is true.
     */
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
    /**
     * Path returned by SaveToStorageUtil.save for the last merge, passed on to the media scanner.
     */
    private String savedImagePath;
    /**
     * Latest border render. The first preview in the border dialog sets it, every setBitmapBorder
     * call replaces it, and the dialog's OK adds whatever it holds as a new overlay.
     */
    private Bitmap bitmapBorder;
    FolderLayout localFolders;


    /**
     * Mask shapes for the shape gallery. The Adapter shows them in this order and a click passes
     * mImageIds[position] to MaskTransformation, so the array order is the gallery order.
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
     * Set by the first back press and cleared 3000 ms later; a second press while it is set leaves
     * the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Both filters are built near the end of onCreate. mEmboss is applied by Clickbrush3 and by
     * the fourth button of the pattern dialog; the text bitmap methods have boolean parameters
     * with these same names, which hide the fields inside them.
     */
    private MaskFilter mEmboss;
    private MaskFilter mBlur;
    /**
     * Static, so every instance shares this one bitmap. It stays referenced after the activity
     * finishes until something assigns a new value.
     *
     * This is static so that another activity can leave a bitmap here before returning with
     * ORDER_SEND.
     */
    public static Bitmap StampBitmap;
    /**
     * Sub-screens shown in place of layoutEditImage: LayoutErase for the eraser, LayoutDraw for
     * the draw tool and LayoutCropForDraw for cropping an image before it is painted onto the
     * drawing.
     */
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
     * extractingColor is armed by ClickPickColor and cleared by the next touch on the draw layer,
     * which then samples a colour instead of starting a stroke.
     */
    private boolean waitingForBackgroundColor = false;
    private boolean extractingColor = false;
    EraserView eraserView;

    /**
     * getactivity and getpath are TextViews used to hold the caller's class name and the image
     * path; getAc keeps the launching intent for saveImage2.
     */
    TextView getactivity;
    TextView getpath;
    Intent getAc;

    int flagbuton = 0;

    ImageButton addtext;
    EditActivity editActivity;
    EditActivityHelper mActivityHelper;
    /**
     * Holds the background and the overlays; getImageView returns it, and every overlay tool goes
     * through it.
     */
    private DraggableImageView mImageView;
    ImageButton Mixphoto;
    ImageButton Bgcolor;
    /**
     * Output size chosen in the custom-size dialog. It is set before that dialog's own-image
     * picker starts and read when the Draw_Camera result arrives, after the dialog has been
     * dismissed.
     */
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
    /**
     * pattern is reassigned every time a pattern dialog opens, so it always points at the gallery
     * of the latest such dialog.
     */
    Gallery shape, pattern;
    //Uri of the selected picture
    Uri selectedImageUri;
    /**
     * Display size in pixels, read once in onCreate. windowwidth bounds the sample-size loops,
     * which compare both sides of an image against it, and both values size the eraser input and
     * the border dialog.
     */
    int windowwidth;
    int windowheight;
    /**
     * Text effect flags read by the SetTextbitmapBg result, which tests them in this order and
     * uses the first that is true; with none set it adds nothing.
     */
    boolean UserUseOriginal = false;
    boolean UserUseBlur = false;
    boolean UserUseBold = false;
    boolean UseruseOuterGlow = false;
    boolean UseruseOutStroke = false;
    /**
     * Chooses the user's own tile for the frame. The border dialog's own-image button sets it; the
     * colour pick that opens a new border dialog and the built-in pattern button clear it.
     */
    boolean useUserPattern = false;
    Bitmap getbitmapUserPattern;
    Uri picUri;
    /**
     * The one brush for the draw layer. Every Click handler and brush dialog reconfigures this
     * same object, MyView strokes live paths with it, and a finished stroke is committed with
     * whatever settings it has at release time.
     */
    private Paint mPaint;
    private MyView contentView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below needs this layout set first.
		setContentView(R.layout.activity_edit);
		// the working files below live here; run alone, the editor is the first to need it
		new File(Environment.getExternalStorageDirectory() + "/ThemeCreator").mkdirs();
		// the draw bar's Text and the text bitmaps read font.ttf; a new device gets the font Create_text starts with
		File font = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
		// When the font file is missing, the asset Font/40 is copied over in 8 KB chunks; an
		// IOException is printed and onCreate goes on.
		if (!font.exists()) {
			try {
				InputStream in = getAssets().open("Font/40");
				FileOutputStream out = new FileOutputStream(font);
				byte[] buffer = new byte[8192];
				// read returns -1 at end of stream, and each pass writes only the bytes actually
				// read, so a last short chunk is written at its true length.
				for (int read; (read = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, read);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Hides the status bar for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// An ad banner is requested as soon as the screen is built.
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		LayDraggableImageView = (RelativeLayout) findViewById(R.id.LayDraggableImageView);
		menutop_bar = (RelativeLayout) findViewById(R.id.top_bar);
		hidetop_bar = (ImageView) findViewById(R.id.butHidetopmenu);
		linearLayout = (RelativeLayout) findViewById(R.id.Layimageview);

		// Must exist before the intent extras are read below, where displayPreviewImage is first
		// called.
		mActivityHelper = new EditActivityHelper(this);
		mImageView = (DraggableImageView) findViewById(R.id.edit_imageview);


		mButtonAdd = (ImageButton) findViewById(R.id.btn_add);

		mButtonFlip = (ImageButton) findViewById(R.id.btn_flip);
		mButtonBack = (ImageButton) findViewById(R.id.btn_back);
		Bgcolor = (ImageButton)findViewById(R.id.bgcolor);
		addtext = (ImageButton)findViewById(R.id.addtext);
		Mixphoto = (ImageButton)findViewById(R.id.Mixphoto);
		btn_drawline = (ImageButton)findViewById(R.id.btn_draw);

		// Opens the text maker; its result comes back under OPEN_PICSWEGO_PICKER.
		addtext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(EditActivity.this, Create_text.class);
				startActivityForResult(i, OPEN_PICSWEGO_PICKER);
			}
		});


		mButtonAdd.setOnClickListener(this);
		mButtonFlip.setOnClickListener(this);
		Bgcolor.setOnClickListener(this);
		Mixphoto.setOnClickListener(this);
		btn_drawline.setOnClickListener(this);

		hidetop_bar.setVisibility(View.GONE);
		// The back button only folds the top bar away; hidetop_bar, shown in its place, brings it
		// back.
		mButtonBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menutop_bar.setVisibility(LinearLayout.GONE);
				hidetop_bar.setVisibility(LinearLayout.VISIBLE);
			}
		});

		hidetop_bar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menutop_bar.setVisibility(LinearLayout.VISIBLE);
				hidetop_bar.setVisibility(LinearLayout.GONE);
			}
		});
		ButtonMultiTouchListener buttonMultiTouchListener = new ButtonMultiTouchListener(this);
		hidetop_bar.setOnTouchListener(buttonMultiTouchListener);

		getpath = (TextView)findViewById(R.id.Bgpath);
		getactivity = (TextView)findViewById(R.id.getactivity);

		LayoutDraw = (RelativeLayout)findViewById(R.id.LayoutDraw);

		// The draw layer stays visible for 500 ms after onCreate and is then hidden, unlike the
		// crop-for-draw layer below, which is hidden at once.
		Handler hand = new Handler();
		hand.postDelayed(new Runnable() {
			@Override
			public void run() {
				LayoutDraw.setVisibility(LinearLayout.GONE);

			}
		}, 500);

		LayoutCropForDraw = (RelativeLayout)findViewById(R.id.LayoutCropImageForDraw);
		LayoutCropForDraw.setVisibility(LinearLayout.GONE);

		// MyView allocates two bitmaps the size of the display in its constructor and is added
		// after rootview's existing children, so it draws over them.
		contentView = new MyView(this);

		ViewGroup mainLayout = (ViewGroup) findViewById(R.id.rootview);
		mainLayout.addView(contentView);



		// mPaint is set up after contentView exists; MyView reads it only when drawing or touched,
		// which cannot happen before onCreate returns.
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xFF00FF00);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// DEFAULT_BRUSH_SIZE is read here only; the size seekbar is later set from this width
		// through getStrokeSize.
		mPaint.setStrokeWidth(DEFAULT_BRUSH_SIZE);



		// Both promo views open the same store listing through an ACTION_VIEW intent.
		TextView downloadfull = (TextView) findViewById(R.id.downloadfull);
		downloadfull.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id=com.example.photoeditor"));
				startActivity(viewIntent);
			}
		});

		ImageView downloadfull2 = (ImageView) findViewById(R.id.downloadfull2);
		downloadfull2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id=com.example.photoeditor"));
				startActivity(viewIntent);
			}
		});


		// Two extras can name the starting image: cropimg2 is read first and imgpath second, so
		// when both are present imgpath wins, because it overwrites getpath, the displayed image
		// and selectedImageUri.
		try {
			Intent intent = getIntent();
			if (intent.getExtras() != null) {
				String retrieveimage2 = ((Intent) intent)
						.getExtras().getString("cropimg2");
				if (intent.getExtras() != null && intent.getExtras().containsKey("cropimg2")) {
					getpath.setText(retrieveimage2);

					// The path is read back from getpath, which is where CheckImagePathandDrawbg,
					// colorpicker2 and saveImage2 look for it later.
					String path = getpath.getText().toString();
					mImageView.setImageBitmap(BitmapFactory.decodeFile(path));
					// selectedImageUri goes to the helper's preview; setBgcolor and the merge
					// reset it the same way whenever the background file changes.
					selectedImageUri = Uri.fromFile(new File(path));
					mActivityHelper.displayPreviewImage(selectedImageUri, this);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try{
			Intent i = getIntent();
			if(i.getExtras()!=null){
				String retrieveimage = ((Intent) i).getExtras().getString("imgpath");
				if (i.getExtras() != null && i.getExtras().containsKey("imgpath")) {
					getpath.setText(retrieveimage);

					String path = getpath.getText().toString();
					mImageView.setImageBitmap(BitmapFactory.decodeFile(path));
					selectedImageUri = Uri.fromFile(new File(path));
					mActivityHelper.displayPreviewImage(selectedImageUri, this);
				}
		}
		}catch(Exception e){
			e.printStackTrace();
		}



		// If neither extra named a file that exists, the background chooser below opens; it cannot
		// be cancelled, so one of its buttons must be used.
		String path = getpath.getText().toString();

		File imgFile = new  File(path);

		if(imgFile.exists()){
			System.out.println("ok");

		}else{
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = li.inflate(R.layout.choose_background, (ViewGroup) findViewById(R.id.chooseBackground));
			final AlertDialog.Builder QuitDialog = new AlertDialog.Builder(EditActivity.this).setView(view);
			QuitDialog.setTitle("Background(พื้นหลัง)");
			QuitDialog.setCancelable(false);
			final AlertDialog alert = QuitDialog.create();

			// Colour, Pattern and Transparent always show; the custom-size button and the four
			// preset-size buttons are hidden further down when the path contains a known theme
			// file name.
			Button  butColor = (Button) view.findViewById(R.id.butColor);
			Button  butPattern = (Button) view.findViewById(R.id.butPattern);
			Button  butTransparent = (Button) view.findViewById(R.id.butTransparent);
			Button  butCustomsize = (Button) view.findViewById(R.id.butCustomsize);

			Button butIconMain  = (Button) view.findViewById(R.id.butIconMain);
			Button butBackgroundInChat  = (Button) view.findViewById(R.id.butBackgroundInChat);
			Button butBackgroundMain  = (Button) view.findViewById(R.id.butBackgroundMain);
			Button butBackgroundIcon =  (Button) view.findViewById(R.id.butBackgroundIcon);

			// Colour sizes the output by the file name in getpath, through colorpicker2.
			butColor.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					colorpicker2();
					alert.dismiss();
				}
			});

			// Opens a pattern list. A built-in pattern is sized by CheckImagePathandDrawbg; the
			// own-image button picks a photo under Draw_SetLogoBg, whose result goes the same way.
			butPattern.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View view = li.inflate(R.layout.toolbrush_pattern, (ViewGroup) findViewById(R.id.toolpattern));
					final android.app.AlertDialog.Builder QuitDialog = new android.app.AlertDialog.Builder(EditActivity.this).setView(view);
					QuitDialog.setTitle("Pattern");
					LinearLayout gridviewPt = (LinearLayout) view.findViewById(R.id.gridviewPt);
					RelativeLayout laybrush = (RelativeLayout) view.findViewById(R.id.laybrush);
					// The laybrush part of the shared layout is hidden so only the pattern gallery
					// remains.
					laybrush.setVisibility(View.GONE);
					final android.app.AlertDialog alertPattern = QuitDialog.create();
					alertPattern.setCancelable(false);
					alertPattern.show();
					pattern = (Gallery) view.findViewById(R.id.pattern);
					pattern.setAdapter(new PatternAdapter(EditActivity.this));
					pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View v,
												int position, long id) {
							Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);
							CheckImagePathandDrawbg(bitmapPattern);
							alertPattern.dismiss();
						}
					});
					ImageView addmypattern = (ImageView) view
							.findViewById(R.id.addimagepattern);
					addmypattern.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {

							try {
								Intent intent = new Intent(Intent.ACTION_PICK);
								intent.setType("image/*");
								Intent chooser = Intent.createChooser(intent, "choose image");
								startActivityForResult(chooser, Draw_SetLogoBg);
								alertPattern.dismiss();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					});
					// The chooser is closed once the pattern dialog is up; that dialog is not
					// cancellable either, so a pattern or an own image must be chosen.
					alert.dismiss();
				}
			});
			// Transparent ignores the file name and always renders 1440 by 2560 from the
			// transparent tile.
			butTransparent.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
					drawbgImage(1440, 2560, bitmapPattern);
					alert.dismiss();
				}
			});
			// Custom size asks for a width and height before offering colour, pattern or
			// transparent fills.
			butCustomsize.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View view = li.inflate(R.layout.customsize, (ViewGroup) findViewById(R.id.Customsize));
					final android.app.AlertDialog.Builder QuitDialog = new android.app.AlertDialog.Builder(EditActivity.this).setView(view);
					QuitDialog.setTitle("CustomSize(กว้างxยาว)");
					final android.app.AlertDialog alertSize = QuitDialog.create();
					alertSize.setCancelable(false);
					alertSize.show();

					final EditText editsizeWidth = (EditText) view.findViewById(R.id.editsizeWidth);
					final EditText editsizeHeight = (EditText) view.findViewById(R.id.editsizeHeight);
					// The fields start at the view's current size. These setText calls come before
					// the filters below are attached, so the prefill is not range-checked.
					editsizeWidth.setText(String.valueOf(mImageView.getWidth()));
					editsizeHeight.setText(String.valueOf(mImageView.getHeight()));
					EditImageWidth = Integer.parseInt(editsizeWidth.getText().toString());
					EditImageHeight = Integer.parseInt(editsizeHeight.getText().toString());

					// The filter rebuilds the text as it would read after the edit and accepts it
					// only when it parses to 1 through 2500. Typing 0 after 250 gives 2500 and is
					// kept; one more 0 gives 25000, so the filter returns the empty string and the
					// keystroke is dropped. A deletion has an empty source anyway, so it goes
					// through and a field can be emptied; the handlers below refill empty fields
					// before parsing.
					editsizeWidth.setFilters(new InputFilter[]{new InputFilter() {
						public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

							try {
								// Remove the string out of destination that is to be replaced
								String newVal = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
								// Add the new string in
								newVal = newVal.substring(0, dstart) + source.toString() + newVal.substring(dstart, newVal.length());
								int input = Integer.parseInt(newVal);
								if (isInRange(1, 2500, input))
									return null;
							} catch (NumberFormatException nfe) { }
							return "";
						}
					}});
					// Same rule as the width field, applied to the height.
					editsizeHeight.setFilters(new InputFilter[]{new InputFilter() {
						public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

							try {
								String newVal = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
								newVal = newVal.substring(0, dstart) + source.toString() + newVal.substring(dstart, newVal.length());
								int input = Integer.parseInt(newVal);
								if (isInRange(1, 2500, input))
									return null;
							} catch (NumberFormatException nfe) { }
							return "";
						}
					}});
					Button Butsetsize = (Button) view.findViewById(R.id.Butsetsize);
					// Set size closes the size dialog and offers the three fills; each reads the
					// fields again when used, so the values entered last are the ones drawn.
					Butsetsize.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							alertSize.dismiss();
							AlertDialog.Builder Bgoption = new AlertDialog.Builder(EditActivity.this);
							Bgoption.setCancelable(false);
							Bgoption.setTitle("พื้นหลัง(Background)");
							Bgoption.setPositiveButton("Color(สี)", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									new ColorPickerDialog(EditActivity.this, -1, new ColorPickerDialog.OnColorSelectedListener() {
										@Override
										public void onColorSelected(int color) {
											String width = editsizeWidth.getText().toString();
											String Height = editsizeHeight.getText().toString();

											// An emptied field is refilled with the view's current
											// size, so parseInt below does not get an empty
											// string.
											if (width.isEmpty()) {
												editsizeWidth.setText(String.valueOf(mImageView.getWidth()));
											}
											if (Height.isEmpty()) {
												editsizeHeight.setText(String.valueOf(mImageView.getHeight()));
											}
												int Width = Integer.parseInt((editsizeWidth.getText().toString()));
												int Height2 = Integer.parseInt((editsizeHeight.getText().toString()));
												// The colour fill is drawn at the entered size; 300
												// and 200 give a 300 by 200 PNG in filethumb.
												drawbgcolor(Width, Height2, color);
											alertSize.dismiss();
										}
									}).show();

								}
							});
							// Pattern tiles a built-in image at the entered size; its own-image
							// button instead records the size and hands the pick to Draw_Camera.
							Bgoption.setNegativeButton("Pattern(ลาย)", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									final View view2 = li.inflate(R.layout.toolbrush_pattern, (ViewGroup) findViewById(R.id.toolpattern));
									final android.app.AlertDialog.Builder QuitDialog2 = new android.app.AlertDialog.Builder(EditActivity.this).setView(view2);
									QuitDialog2.setTitle("Pattern");
									LinearLayout gridviewPt = (LinearLayout) view2.findViewById(R.id.gridviewPt);
									RelativeLayout laybrush = (RelativeLayout) view2.findViewById(R.id.laybrush);
									laybrush.setVisibility(View.GONE);
									final android.app.AlertDialog alert2 = QuitDialog2.create();
									alert2.setCancelable(false);
									alert2.show();
									pattern = (Gallery) view2.findViewById(R.id.pattern);
									pattern.setAdapter(new PatternAdapter(EditActivity.this));
									pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										public void onItemClick(AdapterView<?> parent, View v,
																int position, long id) {
											String width = editsizeWidth.getText().toString();
											String Height = editsizeHeight.getText().toString();

											if (width.isEmpty()) {
												editsizeWidth.setText(String.valueOf(mImageView.getWidth()));
											}
											if (Height.isEmpty()) {
												editsizeHeight.setText(String.valueOf(mImageView.getHeight()));
											}
											Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);
											int Width = Integer.parseInt((editsizeWidth.getText().toString()));
											int Height2 = Integer.parseInt((editsizeHeight.getText().toString()));
											drawbgImage(Width, Height2, bitmapPattern);
											alert2.dismiss();
										}
									});
									ImageView addmypattern = (ImageView) view2
											.findViewById(R.id.addimagepattern);
									addmypattern.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {
											String width = editsizeWidth.getText().toString();
											String Height = editsizeHeight.getText().toString();
											// The size is copied into fields now because the
											// picked image arrives later in onActivityResult,
											// after this dialog is gone; an empty field falls back
											// to the view's size.
											if (width.isEmpty()) {
												EditImageWidth = mImageView.getWidth();
											} else {
												EditImageWidth = Integer.parseInt(width);
											}
											if (Height.isEmpty()) {
												EditImageHeight = mImageView.getHeight();
											} else {
												EditImageHeight = Integer.parseInt(Height);
											}
												try {
													Intent intent = new Intent(Intent.ACTION_PICK);
													intent.setType("image/*");
													Intent chooser = Intent.createChooser(intent, "choose image");
													startActivityForResult(chooser, Draw_Camera);
													alert2.dismiss();

												} catch (Exception e) {
													e.printStackTrace();
												}
										}


									});
								}

							});

							// Transparent tiles the transparent resource at the entered size.
							Bgoption.setNeutralButton("Transparent(โปร่งใส)", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									String width = editsizeWidth.getText().toString();
									String Height = editsizeHeight.getText().toString();
									if (width.isEmpty()) {
										editsizeWidth.setText(String.valueOf(mImageView.getWidth()));
									}
									if (Height.isEmpty()) {
										editsizeHeight.setText(String.valueOf(mImageView.getHeight()));
									}
									Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
									int Width = Integer.parseInt((editsizeWidth.getText().toString()));
									int Height2 = Integer.parseInt((editsizeHeight.getText().toString()));
									drawbgImage(Width, Height2, bitmapPattern);
									alertSize.dismiss();
								}
							});
							Bgoption.show();
						}
					});
					alert.dismiss();
				}
			});

			// The four preset buttons render the transparent tile at fixed sizes: 256 by 256, 607
			// by 1038, 500 by 840 and 362 by 290.
			butIconMain.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
					drawbgImage(256 , 256, bitmapPattern);
					alert.dismiss();
				}
			});
			butBackgroundInChat.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
					drawbgImage(607 , 1038, bitmapPattern);
					alert.dismiss();
				}
			});
			butBackgroundMain.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
					drawbgImage(500 , 840, bitmapPattern);
					alert.dismiss();
				}
			});
			butBackgroundIcon.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
					drawbgImage(362 , 290, bitmapPattern);
					alert.dismiss();
				}
			});
			alert.show();

			// For any file name listed here only the colour, pattern and transparent choices stay,
			// since those three size the result by the same names in CheckImagePathandDrawbg and
			// colorpicker2; each branch hides the same five buttons. Matching is by substring, so
			// any path containing one of these names counts.
			if(path.contains("chatroom_bg_pattern.jpg")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}else if(path.contains("main.jpg") || path.contains("splash_img.jpg") || path.contains("pass.jpg")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}else if(path.contains("header_bg_pattern.png")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}else if(path.contains("gnb_bg_pattern.png") || path.contains("chatroom_input_bg.png")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}else if(path.contains("chatroom_attach_ic_camera1.png") || path.contains("chatroom_attach_ic_camera2.png")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			} else if(path.contains("chatroom_option_ic_freecall_normal1.png") || path.contains("chatroom_option_ic_freecall_normal2.png")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}else if(path.contains("bgpassnumber.png")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}else if(path.contains("chatroom_icBig1.png") || path.contains("chatroom_icBig2.png")){
				butCustomsize.setVisibility(LinearLayout.GONE);
				butIconMain.setVisibility(LinearLayout.GONE);
				butBackgroundInChat.setVisibility(LinearLayout.GONE);
				butBackgroundMain.setVisibility(LinearLayout.GONE);
				butBackgroundIcon.setVisibility(LinearLayout.GONE);
			}

		}



		try{

			// The getac extra holds a class name; it is parked in the getactivity view so that
			// saveImage2 can start that class after saving.
			getAc = getIntent();
			if(getAc.getExtras()!=null){
				String retrieveimage = ((Intent) getAc).getExtras().getString("getac");
				if (getAc.getExtras() != null && getAc.getExtras().containsKey("getac")) {
					getactivity.setText(retrieveimage);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		ImageButton capturescreen = (ImageButton) findViewById(R.id.capturescreen);
		capturescreen.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Save runs through saveImage2, which waits 2000 ms before writing.
				saveImage2();

			}
		});

		// A picked photo goes to the crop screen first, through the OPEN_MEDIA_PICKER result, and
		// only becomes an overlay when that crop is saved.
		ImageButton pickphoto = (ImageButton)findViewById(R.id.pickphoto);
		pickphoto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				Intent chooser = Intent.createChooser(intent, "choose image");
				startActivityForResult(chooser, OPEN_MEDIA_PICKER);

			}
		});
		AdsEmptyLayout = (RelativeLayout)findViewById(R.id.AdsEmptyLayout);
		final ImageView view = (ImageView) findViewById(R.id.stickselected);
		// view, toolBottom and colormode are passed to the image view near the end of onCreate.
		final LinearLayout toolBottom = (LinearLayout)findViewById(R.id.btn_add_layout);
		final LinearLayout colormode  = (LinearLayout)findViewById(R.id.colormode);

		// The colour-mode bar starts hidden; its hide button and the delete button both swap it
		// back for the bottom toolbar.
		colormode.setVisibility(LinearLayout.GONE);
		ImageView hide_colormode = (ImageView) findViewById(R.id.hide_colormode);
		hide_colormode.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				colormode.setVisibility(LinearLayout.GONE);
				toolBottom.setVisibility(LinearLayout.VISIBLE);

			}
		});

		ImageView colorDelete = (ImageView) findViewById(R.id.btn_delete);
		colorDelete.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Deletes whichever overlay is active, then redraws.
				getImageView().deleteActiveBitmap();
				getImageView().invalidate();
				colormode.setVisibility(LinearLayout.GONE);
				toolBottom.setVisibility(LinearLayout.VISIBLE);

			}
		});


		DisplayMetrics DisInfo = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(DisInfo);
		windowwidth = DisInfo.widthPixels;
		windowheight = DisInfo.heightPixels;

		// One EraserView serves both the erase tool and the merge tool; each fills it through
		// setScaleImage before showing LayoutErase.
		eraserView = new EraserView(this);
		EraseImageView = (ViewGroup)findViewById(R.id.ErasePhoto);
		EraseImageView.addView(eraserView);


		// The four colour buttons open a picker and blend the picked colour into the active
		// overlay with MULTIPLY, SRC_ATOP, SCREEN and DARKEN respectively; each does nothing when
		// getBitmap returns null.
		ImageButton addColor1 = (ImageButton) findViewById(R.id.color1);
		addColor1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null){
					drawcolor(PorterDuff.Mode.MULTIPLY);
				}

			}

		});

		ImageButton addColor2 = (ImageButton) findViewById(R.id.color2);
		addColor2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null){
					drawcolor(PorterDuff.Mode.SRC_ATOP);
				}

			}

		});

		ImageButton addColor3 = (ImageButton) findViewById(R.id.color3);
		addColor3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null){

					drawcolor(PorterDuff.Mode.SCREEN);
				}

			}

		});
		ImageButton addColor4 = (ImageButton) findViewById(R.id.color4);
		addColor4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null){

					drawcolor(PorterDuff.Mode.DARKEN);
				}

			}

		});


		// Copies the active overlay through the image view, only when it has a bitmap.
		ImageButton copyShape = (ImageButton) findViewById(R.id.stickcopy);
		copyShape.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null) {
					getImageView().copyActiveBitmap();
					getImageView().invalidate();
				}
			}
		});

		// Passes the picked colour to Bitmap_Blur on the active overlay.
		ImageButton grow_bit = (ImageButton) findViewById(R.id.grow_bitmap);
		grow_bit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null) {
					new ColorPickerDialog(EditActivity.this, -1, new ColorPickerDialog.OnColorSelectedListener() {
						public void onColorSelected(int color) {
							getImageView().Bitmap_Blur(color);
							getImageView().invalidate();
						}
					}).show();
				}
			}
		});

		// Fades the active overlay. The preview works on a mutable copy, so the overlay itself is
		// untouched until Save.
		ImageView alpha_bitmap = (ImageView) findViewById(R.id.alpha_bitmap);
		alpha_bitmap.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
				Bitmap bitmapAlpha = getImageView().getBitmap();
				if(bitmapAlpha != null) {
					LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View view = li.inflate(R.layout.setbitmap_alphadialog, (ViewGroup) findViewById(R.id.layalpha));
					final AlertDialog.Builder QuitDialog = new AlertDialog.Builder(EditActivity.this).setView(view);
					QuitDialog.setTitle("Alpha(อัลฟา)");
					final AlertDialog alert = QuitDialog.create();
					alert.show();

					// A one-element array lets the seekbar listener hand its last render to the
					// Save listener; it stays null until the seekbar first moves, and Save does
					// nothing until then.
					final Bitmap[] bitforsave = new Bitmap[1];
					final Bitmap bitmap = bitmapAlpha.copy(bitmapAlpha.getConfig(), true);

					final ImageView imageView = (ImageView)view.findViewById(R.id.imageView);

					Button butsaveAlpha = (Button)view.findViewById(R.id.saveAlpha);
					final TextView alphavalue = (TextView)view.findViewById(R.id.textvalue);
					SeekBar seekbar = (SeekBar)view.findViewById(R.id.seekbaralpha);
					seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar arg0) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar arg0) {
						}

						@Override
						public void onProgressChanged(SeekBar arg0, int alpha, boolean arg2) {

							// Each change wraps the copy in a fresh drawable, applies the alpha
							// and renders it into a new ARGB_8888 bitmap of the same size; alpha
							// 128 draws the copy at about half opacity.
							Drawable Drawable = new BitmapDrawable(getResources(), bitmap);

							//alpha max=255
							Drawable.setAlpha(alpha);
							alphavalue.setText(String.valueOf(alpha));

							Bitmap bitmapBitmap =Bitmap.createBitmap(Drawable.getIntrinsicWidth(),
									Drawable.getIntrinsicHeight(),
									Bitmap.Config.ARGB_8888);

							Canvas canvas = new Canvas(bitmapBitmap);
							Drawable.setBounds(0, 0,  canvas.getWidth(),canvas.getHeight());
							Drawable.draw(canvas);

							imageView.setImageBitmap(bitmapBitmap);
							bitforsave[0] = bitmapBitmap;
						}
					});

					butsaveAlpha.setOnClickListener(new OnClickListener() {

						public void onClick(View arg0) {

							if(bitforsave[0] != null){



								// Save swaps the active overlay for the faded render while keeping
								// its placement: the old entry is taken out of the list
								// getOldBitemap returns, the new one is added, and the old current
								// matrix is set on it afterwards.
								Matrix matrix = new Matrix();
								Matrix matrix2 = getImageView().getActivebitmap().getCurrentMatrix();
								matrix2.preConcat(matrix);

								getImageView().getOldBitemap().remove(getImageView().getActivebitmap());
								DraggableBitmap draggableBitmap1 = new DraggableBitmap(bitforsave[0]);
								getImageView().addOverlayBitmap(draggableBitmap1, 0.0f);
								draggableBitmap1.setCurrentMatrix(matrix2);
								alert.dismiss();
								getImageView().invalidate();
							}

						}
					});

				}
            }
        });

		// Frames the active overlay. The overlay is first written to the Thumbs file and decoded
		// back with a sample size, so the border works on a copy whose sides are both below the
		// screen width.
		ImageButton border_bit = (ImageButton) findViewById(R.id.border_bitmap);
		border_bit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Bitmap bitmapnew = getImageView().getBitmap();
				if(bitmapnew != null) {

					try {
						FileOutputStream thumbOut = new FileOutputStream(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs");
						bitmapnew.compress(Bitmap.CompressFormat.PNG, 100, thumbOut);
						thumbOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

					// This pass only reads the stored size; with inJustDecodeBounds the returned
					// bitmap is null.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs", options);


					// Both sides are compared with the screen width, so a tall image is also
					// brought below the width in height.
					final int width = windowwidth;
					int H = options.outHeight;
					int W = options.outWidth;
					int scale = 1;
					// Halve the sample size until the image fits within the screen width
					while (W >= width || H >= width) {
						// With a 1080-pixel screen, a 2400 by 1200 overlay halves to 1200 by 600
						// at scale 2, then to 600 by 300 at scale 4, and is decoded at a quarter
						// size.
						W /= 2;
						H /= 2;
						scale *= 2;
					}

					BitmapFactory.Options options2 = new BitmapFactory.Options();
					options2.inSampleSize = scale;
					Bitmap originalbitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs", options2);
					Bitmap SaveRotationImage = ExifUtils.rotateBitmap(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs",originalbitmap);


					// The border settings live in one-element arrays so the anonymous listeners
					// below, which can only capture final locals, can still change them; every
					// control writes its slot and then redraws through setBitmapBorder.
					final int[] ColorBorder = new int[1];
					final int[] Radius = new int[1];
					final int[] Radius2 = new int[1];
					final int[] borderSize = new int[1];

					final boolean[] UseStroke = {false};
					final int[] getPosition = {0};
					final int[] Alpha = {255};
					final int[] AlphaOut = {255};
					final boolean[] usePattern = new boolean[1];

					// The border dialog opens only after a first colour is picked; that colour
					// fills the initial preview.
					ColorPickerDialog colorborder = new ColorPickerDialog(EditActivity.this, -1, new ColorPickerDialog.OnColorSelectedListener() {
						public void onColorSelected(int color){
							ColorBorder[0] = color;
							useUserPattern = false;
							LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final View view = li.inflate(R.layout.bitmapborder_dialog, (ViewGroup) findViewById(R.id.laycolorpicker));

						// The dialog's view is sized to the whole window.
						view.setLayoutParams
									(new  LinearLayout.LayoutParams
											(windowwidth, windowheight));

							final AlertDialog.Builder QuitDialog = new AlertDialog.Builder(EditActivity.this).setView(view);

							final AlertDialog alert = QuitDialog.create();

							alert.show();
							final ImageView borderPreview = (ImageView) view.findViewById(R.id.imageView);
							final TextView textbordersize = (TextView) view.findViewById(R.id.sizeValueborder);
							final TextView textradiussize = (TextView) view.findViewById(R.id.sizeValueborderradius);
							final TextView textradiussize2 = (TextView) view.findViewById(R.id.sizeValueborderradius2);

							final TextView textAlphaIn = (TextView) view.findViewById(R.id.sizeValueAlphain);
							final TextView textAlphaOut = (TextView) view.findViewById(R.id.sizeValueAlphaOut);
							RelativeLayout layimg = (RelativeLayout) view.findViewById(R.id.layimg);

							// The first preview is a plain 50-pixel frame: the canvas is 100
							// pixels larger each way, filled with the colour, and the image is
							// drawn at 50,50, so a 600 by 300 image gives 700 by 400. bitmapBorder
							// is set too, so OK works before any slider is touched.
							Bitmap output = Bitmap.createBitmap(SaveRotationImage.getWidth()+100, SaveRotationImage.getHeight()+100, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(output);
							canvas.drawColor(Color.TRANSPARENT);
							RectF rectF = new RectF(0, 0, output.getWidth(), output.getHeight());

							Paint paint = new Paint();

							paint.setAntiAlias(true);
							paint.setFilterBitmap(true);

							paint.setStrokeWidth(50);
							paint.setColor(ColorBorder[0]);
							paint.setStyle( Paint.Style.FILL);
							canvas.drawRoundRect(rectF, 0, 0, paint);
							canvas.drawBitmap(SaveRotationImage, 50, 50, null);
							borderPreview.setImageBitmap(output);
							bitmapBorder = output;

							final SeekBar seekBarSize = (SeekBar) view.findViewById(R.id.SizeSeekBarborder);
							final SeekBar seekBarSize2 = (SeekBar) view.findViewById(R.id.SizeSeekBarborderradius);
							final SeekBar seekBarSize3 = (SeekBar) view.findViewById(R.id.SizeSeekBarborderradius2);

							final SeekBar seekBarAlphaIn = (SeekBar) view.findViewById(R.id.SizeSeekAlphaIn);
							final SeekBar seekBarAlphaOut = (SeekBar) view.findViewById(R.id.SizeSeekAlphaOut);

							// Border width: the value goes into borderSize and the preview is
							// rebuilt.
							seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

								public void onStopTrackingTouch(SeekBar arg0) {
								}

								public void onStartTrackingTouch(SeekBar arg0) {
								}

								public void onProgressChanged(SeekBar arg0, int size, boolean arg2) {
									borderSize[0] = size;
									textbordersize.setText(String.valueOf(size));
									setBitmapBorder(SaveRotationImage,Radius,Radius2,borderSize,ColorBorder,UseStroke,borderPreview,usePattern[0],getPosition[0],Alpha[0],AlphaOut[0]);

								}
							});
							// Corner radius of the outer frame, passed to setBitmapBorder as
							// adBorderRadius.
							seekBarSize2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

								public void onStopTrackingTouch(SeekBar arg0) {
								}

								public void onStartTrackingTouch(SeekBar arg0) {
								}

								public void onProgressChanged(SeekBar arg0, int size, boolean arg2) {
									Radius[0] = size;
									textradiussize.setText(String.valueOf(size));
									setBitmapBorder(SaveRotationImage,Radius,Radius2,borderSize,ColorBorder,UseStroke,borderPreview,usePattern[0],getPosition[0],Alpha[0],AlphaOut[0]);

								}
							});
							// Corner radius of the image itself, passed to setBitmapBorder as
							// photoRadius.
							seekBarSize3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

								public void onStopTrackingTouch(SeekBar arg0) {
								}

								public void onStartTrackingTouch(SeekBar arg0) {
								}

								public void onProgressChanged(SeekBar arg0, int size, boolean arg2) {
									Radius2[0] = size;
									textradiussize2.setText(String.valueOf(size));
									setBitmapBorder(SaveRotationImage,Radius,Radius2,borderSize,ColorBorder,UseStroke,borderPreview,usePattern[0],getPosition[0],Alpha[0],AlphaOut[0]);

								}
							});

							// Opacity of the image inside the frame.
							seekBarAlphaIn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

								public void onStopTrackingTouch(SeekBar arg0) {
								}

								public void onStartTrackingTouch(SeekBar arg0) {
								}

								public void onProgressChanged(SeekBar arg0, int alpha, boolean arg2) {
									Alpha[0] = alpha;
									textAlphaIn.setText(String.valueOf(alpha));
									setBitmapBorder(SaveRotationImage,Radius,Radius2,borderSize,ColorBorder,UseStroke,borderPreview,usePattern[0],getPosition[0],alpha,AlphaOut[0]);

								}
							});

							// Opacity of the frame.
							seekBarAlphaOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

								public void onStopTrackingTouch(SeekBar arg0) {
								}

								public void onStartTrackingTouch(SeekBar arg0) {
								}

								public void onProgressChanged(SeekBar arg0, int alpha, boolean arg2) {
									AlphaOut[0] = alpha;
									textAlphaOut.setText(String.valueOf(alpha));
									setBitmapBorder(SaveRotationImage,Radius,Radius2,borderSize,ColorBorder,UseStroke,borderPreview,usePattern[0],getPosition[0],Alpha[0],alpha);

								}
							});

							// Going back to a colour turns the built-in pattern off and redraws
							// with the new frame colour; useUserPattern is left as it is, so a
							// user tile picked earlier still supplies the shader.
							ImageView changecolor = (ImageView) view.findViewById(R.id.changecolor);
							changecolor.setOnClickListener(new OnClickListener() {

								public void onClick(View arg0) {
									usePattern[0] = false;
									ColorPickerDialog colorborder = new ColorPickerDialog(EditActivity.this, -1, new ColorPickerDialog.OnColorSelectedListener() {
										public void onColorSelected(int color) {
											ColorBorder[0] = color;
											setBitmapBorder(SaveRotationImage,Radius,Radius2,borderSize,ColorBorder,UseStroke,borderPreview,usePattern[0],getPosition[0],Alpha[0],AlphaOut[0]);
										}
									});

									colorborder.show();

								}
							});


							// Stroke only draws the frame as an outline instead of a filled
							// rectangle behind the image; Fill switches back.
							ImageView setStroke = (ImageView) view.findViewById(R.id.setStroke);
							setStroke.setOnClickListener(new OnClickListener() {

								public void onClick(View arg0) {
									UseStroke[0] = true;
									setBitmapBorder(SaveRotationImage, Radius, Radius2, borderSize, ColorBorder, UseStroke, borderPreview, usePattern[0], getPosition[0], Alpha[0], AlphaOut[0]);
								}
							});
							ImageView setFill = (ImageView) view.findViewById(R.id.setFill);
							setFill.setOnClickListener(new OnClickListener() {

								public void onClick(View arg0) {
									UseStroke[0] = false;
									setBitmapBorder(SaveRotationImage, Radius, Radius2, borderSize, ColorBorder, UseStroke, borderPreview, usePattern[0], getPosition[0], Alpha[0], AlphaOut[0]);
								}
							});

							// Built-in pattern: the list's item handler stores the drawable id
							// itself in getPosition, not the position, and setBitmapBorder decodes
							// that id.
							ImageView setPattern = (ImageView) view.findViewById(R.id.setPattern);
							setPattern.setOnClickListener(new OnClickListener() {

								public void onClick(View arg0) {

									usePattern[0] = true;
									useUserPattern = false;
									LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									final View viewPt = li.inflate(R.layout.toolbrush_pattern, (ViewGroup) findViewById(R.id.gridviewPt));
									final android.app.AlertDialog.Builder QuitDialog = new android.app.AlertDialog.Builder(EditActivity.this).setView(viewPt);
									QuitDialog.setTitle("Pattern");
									LinearLayout gridviewPt = (LinearLayout) viewPt.findViewById(R.id.gridviewPt);
									RelativeLayout laybrush = (RelativeLayout) viewPt.findViewById(R.id.laybrush);
									laybrush.setVisibility(View.GONE);
									final android.app.AlertDialog alert = QuitDialog.create();

									alert.setCancelable(true);
									alert.show();
									pattern = (Gallery) viewPt.findViewById(R.id.pattern);
									pattern.setAdapter(new PatternAdapter(EditActivity.this));
									pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										public void onItemClick(AdapterView<?> parent, View v,
																int position, long id) {

											getPosition[0] = mImageIdsPattern[position];
											setBitmapBorder(SaveRotationImage,Radius, Radius2, borderSize, ColorBorder, UseStroke, borderPreview, usePattern[0], getPosition[0], Alpha[0], AlphaOut[0]);
											alert.dismiss();
										}
									});


									ImageView addmypattern = (ImageView) viewPt.findViewById(R.id.addimagepattern);
									// Own tile: the pick returns under PatternColor, which only
									// stores the bitmap and shows a toast; the preview is redrawn
									// at the next slider or button change, where useUserPattern,
									// checked after the built-in pattern, supplies the shader.
									addmypattern.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {

											useUserPattern = true;

											Intent intent = new Intent(Intent.ACTION_PICK);
											intent.setType("image/*");
											Intent chooser = Intent.createChooser(intent, "choose your pattern");
											startActivityForResult(chooser, PatternColor);
											alert.dismiss();

										}

									});
								}
							});

							// OK adds the last render as a new overlay; nothing here removes the
							// overlay that was framed.
							ImageView setOK = (ImageView) view.findViewById(R.id.saveborder);
							setOK.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									alert.dismiss();

									DraggableBitmap draggableBitmap = new DraggableBitmap(bitmapBorder);
									getImageView().addOverlayBitmap(draggableBitmap, 1.0f);
									getImageView().invalidate();

								}

							});
						}
					});

					colorborder.setTitle("Border color(สีขอบ)");
					colorborder.show();
				}
			}
		});

		// Leaving the eraser discards its edits: resetView is called and nothing is saved.
		Button backDraw=(Button)findViewById(R.id.back_hideEraseimage);
		backDraw.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				LayoutErase.setVisibility(LinearLayout.GONE);
				layoutEditImage.setVisibility(LinearLayout.VISIBLE);
				eraserView.resetView();
			}
		});

		// Opens the draw screen preloaded with the active overlay. Brush effects are cleared and
		// alpha set to 255 first, because the overlay is painted through mPaint and would
		// otherwise pick up a shader, mask, eraser mode or fade.
		ImageButton draw_bitmap = (ImageButton)findViewById(R.id.draw_bitmap);
		draw_bitmap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
					Bitmap bitmapdraw = getImageView().getBitmap();
					if(bitmapdraw != null) {
						mPaint.setShader(null);
						mPaint.setMaskFilter(null);
						mPaint.setXfermode(null);
						mPaint.clearShadowLayer();
						mPaint.setPathEffect(null);
						mPaint.setAlpha(255);

						final SeekBar seekBarAlpha = (SeekBar) findViewById(R.id.brushSizeSeekBar2);
						seekBarAlpha.setProgress(255);

						contentView.invalidate();

						FrameLayout layoutXML = (FrameLayout) findViewById(R.id.rootview);

						Bitmap original = Bitmap.createBitmap(bitmapdraw);

						// The overlay is scaled to fit rootview and centred. A 400 by 200 overlay
						// on a 1080 by 1920 view scales by the smaller of 2.7 and 9.6, giving 1080
						// by 540, placed 690 pixels down.
						Matrix transform = new Matrix();
						RectF src = new RectF(0, 0, original.getWidth(), original.getHeight());
						RectF dst = new RectF(0, 0, layoutXML.getWidth(), layoutXML.getHeight());
						transform.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

						contentView.getCanvas().drawBitmap(original, transform, mPaint);

						LayoutDraw.setVisibility(LinearLayout.VISIBLE);
						layoutEditImage.setVisibility(LinearLayout.GONE);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		// EraserView is given the active overlay and the display size; EraseSave then sends the
		// result to the crop screen.
		ImageButton erase_bitmap = (ImageButton)findViewById(R.id.erase_bitmap);
		erase_bitmap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
					Bitmap bitmaperase = getImageView().getBitmap();
				if(bitmaperase != null){

					eraserView.setScaleImage(bitmaperase ,windowwidth , windowheight);
					layoutEditImage.setVisibility(LinearLayout.GONE);
					LayoutErase.setVisibility(LinearLayout.VISIBLE);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		// The crop screen receives the active overlay; butcropsaveimg later adds the crop and
		// deletes the active overlay.
		ImageButton crop_bitmap = (ImageButton)findViewById(R.id.crop_bitmap);
		crop_bitmap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
						Bitmap bitmap4crop = getImageView().getBitmap();


						if(bitmap4crop != null){
							layoutEditImage.setVisibility(LinearLayout.GONE);
							layoutCropImage.setVisibility(LinearLayout.VISIBLE);
							cropImageView.setImageBitmap(bitmap4crop);
						}
					}
		});

		// Flattens the background and overlays, saves that to filethumb and loads the file into
		// the eraser, so erasing and cropping then apply to the whole composition.
		ImageButton merge_bitmap = (ImageButton)findViewById(R.id.merge_bitmap);
		merge_bitmap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
				Bitmap currentBitmap = mActivityHelper.saveCurrentBitmap();
				savedImagePath = SaveToStorageUtil.save(currentBitmap, EditActivity.this, filethumb);

				new ImageScannerAdapter(EditActivity.this).scanImage(savedImagePath);

				if(filethumb != null){
					eraserView.setScaleImage(BitmapFactory.decodeFile(filethumb) ,windowwidth , windowheight);
					layoutEditImage.setVisibility(LinearLayout.GONE);
					LayoutErase.setVisibility(LinearLayout.VISIBLE);
				}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});


		getImageView().ImageviewshowSelectedbitmap(view);
		getImageView().getToolcolormode(colormode);
		getImageView().getToolbottom(toolBottom);

		// EraseSave passes the erased bitmap through the crop screen rather than straight back, so
		// the result is cropped and added by butcropsaveimg; resetView runs only after the bitmap
		// has been handed to cropImageView.
		Button eraseSave =(Button)findViewById(R.id.EraseSave);
		eraseSave.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				try{
					Bitmap bitmapErase = eraserView.getCroppedBitmap();

					if(bitmapErase != null){
						Bitmap bitmapResize = Bitmap.createBitmap(bitmapErase, 0, 0, bitmapErase.getWidth(), bitmapErase.getHeight());
						LayoutErase.setVisibility(LinearLayout.GONE);
						layoutCropImage.setVisibility(LinearLayout.VISIBLE);
						cropImageView.setImageBitmap(bitmapResize);

						eraserView.resetView();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});



		// The folder browser starts at a fixed sticker folder on external storage; its callbacks
		// are OnFileClicked and OnCannotFileRead.
		localFolders = (FolderLayout) findViewById(R.id.localfolders);
		localFolders.setIFolderItemListener(this);
		localFolders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");

		Folder = (RelativeLayout) findViewById(R.id.Folder);
		Folder.setVisibility(LinearLayout.GONE);
		folderview = (ImageView) findViewById(R.id.folderview);
		pathview = (TextView) findViewById(R.id.pathview);


		show_Folder = (ImageButton) findViewById(R.id.showFolder);
		hide_Folder = (ImageButton) findViewById(R.id.hideFolder);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showFolder();
			}
		});

		hide_Folder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				hideFolder();
			}
		});

		// Tapping the folder preview crops the file named in pathview with the system crop action.
		// On API 24 and above the source and the Thumbpickphoto.png output go out as FileProvider
		// content URIs, and each app able to handle the intent is granted read and write on them;
		// earlier versions use plain file URIs. The result is read from the output file in the
		// OPEN_TEXTCOLOR_PICKER case.
		folderview.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				hideFolder();

				try{

					String path = pathview.getText().toString();
					final File bgpath = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbpickphoto.png");
					final Intent intent = new Intent("com.android.camera.action.CROP");
					Uri outputFileUri=null;
					Uri uri=null;
					if (Build.VERSION.SDK_INT >= 24) {
						outputFileUri = FileProvider.getUriForFile(
								EditActivity.this,
								getPackageName() + ".provider",
								new File(path));

						List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
						for (ResolveInfo resolveInfo : resInfoList) {
							String packageName = resolveInfo.activityInfo.packageName;
							grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						}
					}else{
						outputFileUri =  Uri.fromFile(new File(path));
					}
					intent.setDataAndType(outputFileUri, "image/*");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					// crop, outputFormat and return-data are extras of the crop action, read by
					// whichever app answers it.
					intent.putExtra("crop", "true");
					intent.putExtra("outputFormat",Bitmap.CompressFormat.PNG.toString());
					intent.putExtra("return-data", true);
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(
								EditActivity.this,
								getPackageName() + ".provider",
								bgpath);

						List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
						for (ResolveInfo resolveInfo : resInfoList) {
							String packageName = resolveInfo.activityInfo.packageName;
							grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						}
					}else{
						uri =  Uri.fromFile(bgpath);
					}
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					startActivityForResult(intent, OPEN_TEXTCOLOR_PICKER);
				}
				catch (ActivityNotFoundException anfe) {
					Toast toast = Toast
							.makeText(getApplicationContext(),
									"Whoops - your device doesn't support the crop action! :(",
									Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		});


		// This local hides the imageView field; it is the masked-shape preview, hidden until
		// cropshape shows it.
		final ImageView imageView = (ImageView) findViewById(R.id.imageView);
		imageView.setVisibility(ImageView.GONE);

		// These layouts are assigned only here, after handlers above that use them were set; that
		// works because those handlers run on clicks, after onCreate has returned. butcomeback,
		// butcropsaveimg and cropshape below follow the same pattern.
		layoutEditImage = (RelativeLayout)findViewById(R.id.LayoutEditImage);
		layoutCropImage = (RelativeLayout)findViewById(R.id.LayoutCropImage);
		LayoutErase = (RelativeLayout)findViewById(R.id.LayEraseImage);
		LayoutErase.setVisibility(LinearLayout.GONE);
		layoutCropImage.setVisibility(LinearLayout.GONE);


		final TextView intshape = (TextView) findViewById(R.id.intshape);
		cropImageView =  (CropImageView)findViewById(R.id.cropImageView);
		cropImageView2 =  (CropImageView)findViewById(R.id.cropImageView2);

		// Shape gallery: a click stores the item, which Adapter returns as the position, in
		// intshape, and has Picasso load the cropped file through MaskTransformation with the
		// shape at that position into the preview.
		shape = (Gallery) findViewById(R.id.shape);
		shape.setVisibility(Gallery.GONE);
		shape.setAdapter(new Adapter(this));
		shape.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				String text = parent.getItemAtPosition(position).toString();
				intshape.setText(text);
			// The cropped file is written by cropshape, which also clears Picasso's cached entry
			// for it, so each load here sees the latest crop.
			Picasso.with(context)
						.load(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/cropped")))
						.transform(new MaskTransformation(getApplicationContext(), mImageIds[position]))
						.into(imageView);
			}
		});

		// Back from the crop screen restores every view cropshape changed, so the next visit
		// starts with the plain cropper.
		Button backhideCrop=(Button)findViewById(R.id.back_hidecrop);
		backhideCrop.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){

				layoutCropImage.setVisibility(LinearLayout.GONE);
				layoutEditImage.setVisibility(LinearLayout.VISIBLE);
				cropImageView.setVisibility(LinearLayout.VISIBLE);
				butcomeback.setVisibility(View.GONE);
				cropshape.setVisibility(View.VISIBLE);
				imageView.setVisibility(ImageView.GONE);
				shape.setVisibility(Gallery.GONE);
				layoutCropImage.setVisibility(LinearLayout.GONE);
				layoutEditImage.setVisibility(LinearLayout.VISIBLE);
				butcropsaveimg.setVisibility(Button.VISIBLE);

			}
		});


		final ProgressBar CropProgressBar = (ProgressBar)findViewById(R.id.CropProgressBar);
		CropProgressBar.setVisibility(View.GONE);
		butcomeback = (Button)findViewById(R.id.comeback);
		butcomeback.setVisibility(View.GONE);
		// Saves the masked shape: 2000 ms later the preview's drawing cache is written to
		// shapesave, the crop screen is reset, and the file is decoded at a screen-bounded sample
		// size and added as an overlay before deleteActiveBitmap is called.
		butcomeback.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){

				CropProgressBar.setVisibility(View.VISIBLE);
				Handler handnext = new Handler();
				handnext.postDelayed(new Runnable() {
					@Override
					public void run() {

						// The file is written while caching is enabled; the finally block turns
						// caching off whether or not the write worked.
						imageView.setDrawingCacheEnabled(true);
						Bitmap newInstanceImage =imageView.getDrawingCache();
						try {
							FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave");
							newInstanceImage.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.close();


						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							cropImageView.setVisibility(LinearLayout.VISIBLE);
							butcomeback.setVisibility(View.GONE);
							cropshape.setVisibility(View.VISIBLE);
							imageView.setVisibility(ImageView.GONE);
							shape.setVisibility(Gallery.GONE);
							layoutCropImage.setVisibility(LinearLayout.GONE);
							layoutEditImage.setVisibility(LinearLayout.VISIBLE);
							butcropsaveimg.setVisibility(Button.VISIBLE);
							imageView.setDrawingCacheEnabled(false);
							try{
								BitmapFactory.Options options = new BitmapFactory.Options();
								options.inJustDecodeBounds = true;
								BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", options);

								// Same sample-size rule as in the border tool: both sides are
								// halved until each is below the screen width.
								final int width = windowwidth;

								int H = options.outHeight;
								int W = options.outWidth;
								int scale = 1;
								// Halve the sample size until the image fits within the screen width
								while (W >= width || H >= width) {
									W /= 2;
									H /= 2;
									scale *= 2;
								}

								BitmapFactory.Options options2 = new BitmapFactory.Options();
								options2.inSampleSize = scale;

								Bitmap bitmapAddimagecrop = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", options2);
								Bitmap resized = ExifUtils.rotateBitmap(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", bitmapAddimagecrop);

								DraggableBitmap draggableBitmap2 = new DraggableBitmap(resized);
								getImageView().addOverlayBitmap(draggableBitmap2, 1f);
								getImageView().deleteActiveBitmap();
								getImageView().invalidate();
								CropProgressBar.setVisibility(View.GONE);

							}catch  (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}, 2000);

			}
		});


		// Saves a rectangular crop: 2000 ms later the cropper's output is written to shapesave,
		// then the finally block leaves the crop screen, decodes shapesave at a screen-bounded
		// sample size, adds it and deletes the active overlay. The finally block runs even if
		// writing failed, and then decodes whatever shapesave already held.
		butcropsaveimg = (Button)findViewById(R.id.cropimg);
		butcropsaveimg.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){

				CropProgressBar.setVisibility(View.VISIBLE);
				Handler handroundrec = new Handler();
				handroundrec.postDelayed(new Runnable() {
					public void run() {

				try {
					Bitmap croppedImage = cropImageView.getCroppedImage();

					FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave");
					croppedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();

				} catch (IOException e) {
					e.printStackTrace();
				} finally {

					layoutCropImage.setVisibility(LinearLayout.GONE);
					layoutEditImage.setVisibility(LinearLayout.VISIBLE);

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", options);

					// Same halving rule against the screen width as above.
					final int width = windowwidth;

					int H = options.outHeight;
					int W = options.outWidth;
					int scale = 1;
					// Halve the sample size until the image fits within the screen width
					while (W >= width || H >= width) {
						W /= 2;
						H /= 2;
						scale *= 2;
					}

					BitmapFactory.Options options2 = new BitmapFactory.Options();
					options2.inSampleSize = scale;

					Bitmap bitmapcropedimage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", options2);

					Bitmap resized = ExifUtils.rotateBitmap(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", bitmapcropedimage);

					try {
						DraggableBitmap draggableBitmap = new DraggableBitmap(resized);
						getImageView().addOverlayBitmap(draggableBitmap, 1f);

						getImageView().deleteActiveBitmap();
						getImageView().invalidate();

						CropProgressBar.setVisibility(View.GONE);

					} catch  (Exception e) {
						e.printStackTrace();
					}

				}
					}
				}, 2000);

			}

		});

		// Switches the crop screen to shape mode: the cropper is hidden, the current crop is shown
		// in the preview and written to the cropped file, and the shape gallery appears with
		// butcomeback to save. Picasso's cached copy of that file is invalidated first so the
		// gallery reloads it.
		cropshape = (Button)findViewById(R.id.cropshape);
		cropshape.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				CropProgressBar.setVisibility(View.VISIBLE);
				Handler handout = new Handler();
				handout.postDelayed(new Runnable() {
					public void run() {

				try {


					shape.setVisibility(Gallery.VISIBLE);
					butcomeback.setVisibility(View.VISIBLE);
					cropImageView.setVisibility(LinearLayout.GONE);
					imageView.setVisibility(ImageView.VISIBLE);
					cropshape.setVisibility(View.GONE);
					butcropsaveimg.setVisibility(Button.GONE);


					Picasso.with(context)
							.invalidate(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/cropped")));

					Bitmap croppedImage = cropImageView.getCroppedImage();
					ImageView croppedView = (ImageView) findViewById(R.id.imageView);
					croppedView.setImageBitmap(croppedImage);
					croppedView.invalidate();
					FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/cropped");
					croppedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();

					CropProgressBar.setVisibility(View.GONE);

				} catch (IOException e) {
					e.printStackTrace();
				}
					}
				}, 2000);

			}

		});
		// Brush size seekbar; it starts at the paint's current width, 10 unless DEFAULT_BRUSH_SIZE
		// was changed, and sets the width directly in pixels.
		final TextView txt_e1 = (TextView) findViewById(R.id.sizeValueTextView);
		final SeekBar seekBar = (SeekBar) findViewById(R.id.brushSizeSeekBar);
		seekBar.setProgress(getStrokeSize());
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar arg0) {
			}

			public void onStartTrackingTouch(SeekBar arg0) {
			}

			public void onProgressChanged(SeekBar arg0, int size, boolean arg2) {

				txt_e1.setText(String.valueOf(size));
				mPaint.setStrokeWidth(((size)));
			}
		});

		final TextView txt_e2 = (TextView) findViewById(R.id.sizeValueTextView2);
		final SeekBar seekBarAlpha = (SeekBar) findViewById(R.id.brushSizeSeekBar2);
		// Brush alpha seekbar; it starts at the paint's alpha. draw_bitmap, btn_draw and
		// Clickaddimagedraw reset both the paint and this bar to 255.
		seekBarAlpha.setProgress(mPaint.getAlpha());
		seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar arg0) {
			}

			public void onStartTrackingTouch(SeekBar arg0) {
			}

			public void onProgressChanged(SeekBar arg0, int alpha, boolean arg2) {

				txt_e2.setText(String.valueOf(alpha));
				mPaint.setAlpha(alpha);
			}
		});


		mEmboss = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
		mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);


		// Runs last, when contentView already exists, because a shared image is written into its
		// background bitmap.
		loadFromIntents();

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN && filethumb != null) {
            File file = new File(filethumb);
            file.delete();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }


        // A second press 2.5 s after the first leaves; one after 3.5 s finds the flag cleared and
        // only shows the toast again.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case is chosen by request code; apart from OPEN_TEXTCOLOR_PICKER,
        // OPEN_PICSWEGO_PICKER and ORDER_SEND the result code is not checked. A cancelled pick
        // usually arrives with null data, and each such case either checks data for null or
        // catches the exception its use throws.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case OPEN_BACKGROUND_IMAGE:
                // data is checked here, and setBackgroundUri also returns at once on a null URI.
                if (data != null) {
                    setBackgroundUri(data.getData());
                }
                break;
            // A picked photo opens in the crop screen; cropImageView loads it asynchronously.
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

            // Only RESULT_OK is used and the data is ignored. The overlay is decoded from a fixed
            // file that the picker is expected to have written.
            case OPEN_TEXTCOLOR_PICKER: {
                if (resultCode != RESULT_OK) break;
                String destPath1 = Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbpickphoto.png";
                String pickphoto = new File(destPath1).getAbsolutePath();

                DraggableBitmap sdd = new DraggableBitmap(BitmapFactory.decodeFile(pickphoto));
                getImageView().addOverlayBitmap(sdd, 1.0f);
                getImageView().invalidate();

                break;
            }


            // Only result code 1002 is acted on; the overlay then comes from the .thumb file, not
            // from data.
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

            // -3 is the result code that means StampBitmap holds the chosen stamp; the static is
            // read here and left set.
            case ORDER_SEND:

                if (resultCode == -3) {
                    try {
                        // Checked for null, so a missing stamp adds nothing.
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

            // EditImageWidth and EditImageHeight were set by the custom-size dialog before its
            // picker started.
            case Draw_Camera:
                // Store the downsampled photo, then draw whatever is stored as the background
                try {
                    Bitmap bitmapAtBegin = CameraBitmapUtils.downSampleBitmap(data.getData(), EditActivity.this, true);
                    FileOutputStream thumbOut = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs");
                    bitmapAtBegin.compress(Bitmap.CompressFormat.PNG, 100, thumbOut);
                    thumbOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Bitmap bitm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs");
                    if (bitm != null) {
                        drawbgImage(EditImageWidth, EditImageHeight, bitm);
                    }
                }
                break;

            // The own pattern from the bgcolor dialog is tiled at the width and height of the
            // flattened composition.
            case Draw_Gallerty:
                try {
                    Bitmap bitmapAtBegin = CameraBitmapUtils.downSampleBitmap(data.getData(), EditActivity.this, true);
                    // saveCurrentBitmap flattens the composition here only to read its size.
                    Bitmap getbitback = mActivityHelper.saveCurrentBitmap();
                    int BgW = getbitback.getWidth();
                    int Bgh = getbitback.getHeight();
                    drawbgImage(BgW, Bgh, bitmapAtBegin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The draw layer is swapped for the crop-for-draw layer; SaveCropimgFordraw or
            // HidecropDraw switches back.
            case Draw_ChooseLogo:
                try {
                    cropImageView2.setImageUriAsync(data.getData());
                    LayoutDraw.setVisibility(View.GONE);
                    LayoutCropForDraw.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // CheckImagePathandDrawbg picks the output size from the file name in getpath.
            case Draw_SetLogoBg:
                try {
                    Bitmap bitmapAtBegin = CameraBitmapUtils.downSampleBitmap(data.getData(), EditActivity.this, true);
                    CheckImagePathandDrawbg(bitmapAtBegin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The tile is downsampled until both sides are below 300 pixels. It is only stored;
            // the border preview picks it up at the next control change, as the toast asks.
            case PatternColor:

                try {
                    Uri getpattern = data.getData();
                    if (getpattern != null) {
                        Bitmap patternBitmap = ResizeBitmapFromUri(getpattern, 300);
                        if (patternBitmap != null) {
                            bitmapUserPattern = patternBitmap;
                            Toast.makeText(getApplicationContext(), "Please change progress", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Own paint pattern from Clickbrush5: downsampled below 300 pixels a side and set as a
            // repeating shader on the brush, replacing any previous shader.
            case PICKIMG_SETPAINTPATTERN:

                try {
                    Uri getpattern = data.getData();
                    Bitmap patternBitmap = ResizeBitmapFromUri(getpattern, 300);
                    BitmapShader bShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    mPaint.setShader(bShader);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Asks for a size, 100 by default and limited to 1 through 1000, downsamples the
            // picked image until both sides are below it, and renders editTextForTextbitmap filled
            // with that image using the effect chosen by the text flags.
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
                                // An emptied field falls back to 100 before parsing.
                                if (edittext.getText().toString().isEmpty()) {
                                    edittext.setText(String.valueOf(100));
                                }
                                int getValue = Integer.parseInt(edittext.getText().toString());
                                Bitmap bitmapPatternUser = ResizeBitmapFromUri(uriTEXTBORDER, getValue);


                                if (bitmapPatternUser != null) {
                                    // Flags are tested in order: original, blur, bold, outer glow,
                                    // out stroke. By the argument positions, UserUseBold renders
                                    // with the emboss filter, UseruseOuterGlow with the outer blur
                                    // and UseruseOutStroke with the stroked style; every branch
                                    // passes shader true, so the picked image fills the text.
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


                        // The filter is attached after the default of 100 is set and the dialog
                        // shown, so only later edits are limited to 1 through 1000, with the same
                        // rebuild-and-parse check as the custom-size fields.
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
	 * Load Uri from intents and set initial background
	 */
	public void loadFromIntents() {
		// Only an ACTION_SEND share with an image MIME type is handled; the stream URI goes to
		// setBackgroundUri.
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		
		System.out.println("Intentoso "+ action + " type " + type);
		if (Intent.ACTION_SEND.equals(action) && type != null) {
		    if (type.startsWith("image/")) {
		        Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		        setBackgroundUri(imageUri);
		            
		    }
		}
	
	}

    public void setBackgroundUri(Uri uri) {
        if (uri == null) {
            return;
        }

        try {
            // The shared image replaces the draw layer's background, stretched to the drawing
            // bitmap's size, which is the display size; an IOException leaves the old background.
            Bitmap b = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            contentView.mBitmapBackground = Bitmap.createScaledBitmap(b,
                    contentView.mBitmap.getWidth(), contentView.mBitmap.getHeight(), true);
        } catch (IOException ignored) {
        }
    }

    /**
     * Decodes an image URI downsampled by a power of two, then passes it through
     * ExifUtils.rotateBitmap with the same file path.
     */
    public Bitmap ResizeBitmapFromUri(Uri selectedImage, int sizeSelect) {
        // The URI is turned into a file path first, since both decodes below work on files.
        String FolderPath = ImageFilePath.getPath(EditActivity.this, selectedImage);
        // Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(FolderPath, options);
        int width_tmp = options.outWidth, height_tmp = options.outHeight;
        int scale = 1;
        // The sample size doubles until both halved sides fall below sizeSelect. With 300 and a
        // 1200 by 900 image: 600 by 450 at 2, 300 by 225 at 4, then 150 by 112 at 8, where both
        // sides are under 300, so the image decodes at an eighth.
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
        return ExifUtils.rotateBitmap(FolderPath, dd);

    }

    @Override
    public void onClick(View v) {
        // Handles the buttons that were given this activity as their listener in onCreate.
        int viewId = v.getId();
        // Stamps come back under ORDER_SEND through the static StampBitmap.
        if (viewId == R.id.btn_add) {
                Intent i = new Intent(this, StampChooseActivity.class);
                startActivityForResult(i, ORDER_SEND);
        } else if (viewId == R.id.btn_flip) {
                mActivityHelper.flipActiveBitmap();
        } else if (viewId == R.id.btn_back) {
                // nothing to do
        } else if (viewId == R.id.bgcolor) {
            	
                // The bgcolor dialog keeps the current size: each choice first flattens the
                // composition with saveCurrentBitmap and uses its width and height.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("change background(\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e1e\u0e37\u0e49\u0e19\u0e2b\u0e25\u0e31\u0e07)");
                builder.setPositiveButton("Color(\u0e2a\u0e35)",
                 new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
            	  colorpickergetoldsize(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight());
              }
                 });
                builder.setNegativeButton("Pattern(\u0e25\u0e32\u0e22)",
                 new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  
           	     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                 final View view = inflater.inflate(R.layout.toolbrush_pattern, (ViewGroup) findViewById(R.id.toolpattern));
                 final android.app.AlertDialog.Builder builder_e = new android.app.AlertDialog.Builder(EditActivity.this).setView(view);
                 builder_e.setTitle("Pattern");
                 LinearLayout laypattern = (LinearLayout) view.findViewById(R.id.gridviewPt);
                 RelativeLayout laybrushR = (RelativeLayout) view.findViewById(R.id.laybrush);
                 laybrushR .setVisibility(View.GONE);
            	  final android.app.AlertDialog alertDialog_e = builder_e.create();
            	  alertDialog_e.setCancelable(false);
                  alertDialog_e.show();
                  pattern = (Gallery) view.findViewById(R.id.pattern);
                  pattern.setAdapter(new PatternAdapter(EditActivity.this));
                  pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                         // A built-in pattern is decoded at resource size and tiled over the view
                         // before the capture is scaled.
                         Bitmap patternimage  = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);
                         Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
                         drawbgImage(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight(), patternimage);
                         alertDialog_e.dismiss();
                     }});
                      
            	  // The own-image button picks under Draw_Gallerty, whose result is tiled at the
            	  // same current size.
            	  ImageView addimagepattern = (ImageView)view.findViewById(R.id.addimagepattern);
                  addimagepattern.setOnClickListener(new View.OnClickListener() 
                  { 
                  	@Override
                  	public void onClick(View v) 
                  	{
                  		try{
                  		Intent intent = new Intent(Intent.ACTION_PICK);
      	          	    intent.setType("image/*");
      	          	    Intent choice_intent = Intent.createChooser(intent,"choose image");
      	          	    startActivityForResult(choice_intent,Draw_Gallerty);
                  		alertDialog_e.dismiss();
       	          	  }catch(Exception e){
       	          		  e.printStackTrace();
        	        	  }
                  	  }
                  	});
               }
                 });

                builder.setNeutralButton("Transparent(\u0e42\u0e1b\u0e23\u0e48\u0e07\u0e43\u0e2a)",
                        new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                   	  
                 // Transparent tiles the transparent resource at the current size.
                 Bitmap patternimage  = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color); 
                 Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
            	 drawbgImage(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight(), patternimage);
                     
                  }
                 });
                builder.show();
                
        } else if (viewId == R.id.Mixphoto) {
            	// Merge flattens the overlays into the background: the composition is saved to
            	// filethumb, the overlay list is cleared and the saved file becomes the image. The
            	// nested finally blocks make the clear and the reload run even if saving throws.
            	// The merge sits on the negative button, labelled OK.
            	android.app.AlertDialog.Builder mix = new android.app.AlertDialog.Builder(this);
                mix.setTitle("Merge(\u0e23\u0e27\u0e21\u0e23\u0e39\u0e1b)");
                mix.setMessage(R.string.mergeimages)
                        .setCancelable(true)
                        .setNegativeButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            @SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                                    	try{
                                    	  Bitmap mCurrentBitmap = mActivityHelper.saveCurrentBitmap();
                                          savedImagePath = SaveToStorageUtil
                                                  .save(mCurrentBitmap,EditActivity.this, filethumb);
                                          ImageScannerAdapter mScanner = new ImageScannerAdapter(EditActivity.this);
                                          mScanner.scanImage(savedImagePath);
                                    	}finally{
                                    	try{
                                    	   getImageView().getOverlayList().clear();
                                    	   mImageView.setBackgroundColor(Color.TRANSPARENT);
                                    	 }finally{
                                    	  if(filethumb!=null)
                      				      {
                      				        mImageView.setImageBitmap(BitmapFactory.decodeFile(filethumb));
                      	     	            selectedImageUri = Uri.fromFile(new File(filethumb));
                      	     	            mActivityHelper.displayPreviewImage(selectedImageUri,EditActivity.this);
                      				      }
                                         }
                                        }
                                    }
                                })
                        .setPositiveButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                                        dialog.dismiss();
                                    }
                                });
                android.app.AlertDialog alert = mix.create();
                alert.show();

        } else if (viewId == R.id.btn_draw) {
            	// Unlike draw_bitmap, this opens the draw screen empty: effects and alpha are
            	// reset and the drawing bitmap is cleared to transparent.
            	mPaint.setShader(null);
            	mPaint.setMaskFilter(null);
            	mPaint.setXfermode(null);
            	mPaint.clearShadowLayer();
            	mPaint.setPathEffect(null);
            	
            	mPaint.setAlpha(255);
            	SeekBar brushlv2 = (SeekBar)findViewById(R.id.brushSizeSeekBar2);
			    brushlv2.setProgress(255);
			    
            	contentView.invalidate();
        		contentView.mBitmap.eraseColor(Color.TRANSPARENT);
        		LayoutDraw.setVisibility(View.VISIBLE);
        		layoutEditImage.setVisibility(View.GONE);
        }
            
        }

	@Override
	public void OnCannotFileRead(File file) {
		// Called by the folder browser for an unreadable folder; the dialog only reports it.
		new AlertDialog.Builder(this)
		.setTitle(
				"[" + file.getName() + "] folder can't be read!")
		.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {

					}
				}).show();

	}

	@Override
	public void OnFileClicked(File file) {
		// The full path goes into pathview, where the folder preview's crop action reads it, and
		// the file is decoded into the preview.
		String pathFullname = file.getAbsolutePath();
		pathview.setText(pathFullname);
		Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		folderview.setImageBitmap(myBitmap);
	}

	/**
	 * Shows the browser and swaps the show button for the hide button; hideFolder does the
	 * reverse.
	 */
	public void showFolder() {
		Folder.setVisibility(View.VISIBLE);
		show_Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.VISIBLE);
	}

	public void hideFolder() {
		Folder.setVisibility(View.GONE);
		hide_Folder.setVisibility(View.GONE);
		show_Folder.setVisibility(View.VISIBLE);
	}

    // Picks the output size from the name of the theme file being edited
    public void CheckImagePathandDrawbg(Bitmap bitmap){
    	  // Names are tested by substring in this order and the first match wins; a path ending in
    	  // main.jpg gives 500 by 840. colorpicker2 holds the same table and must change with it.
    	  String getFilePath = getpath.getText().toString();
    	if(getFilePath.contains("chatroom_bg_pattern.jpg")){
    		drawbgImage(607, 1038,bitmap);
    	}else if(getFilePath.contains("main.jpg") ||(getFilePath.contains("splash_img.jpg"))||(getFilePath.contains("pass.jpg"))) {
    		drawbgImage(500, 840,bitmap);
		}else if(getFilePath.contains("header_bg_pattern.png")){
    		drawbgImage(720, 112,bitmap);
    	}else if(getFilePath.contains("gnb_bg_pattern.png") ||(getFilePath.contains("chatroom_input_bg.png"))){
    		drawbgImage(720, 112,bitmap);
		}else if(getFilePath.contains("chatroom_attach_ic_camera1.png")||(getFilePath.contains("chatroom_attach_ic_camera2.png"))){
    		drawbgImage(200, 160,bitmap);
		}else if(getFilePath.contains("chatroom_option_ic_freecall_normal1.png")||(getFilePath.contains("chatroom_option_ic_freecall_normal2.png"))){
    		drawbgImage(267, 90,bitmap);
		}else if(getFilePath.contains("bgpassnumber.png")){
    		drawbgImage(200, 200,bitmap);
		}else if(getFilePath.contains("chatroom_icBig1.png")||(getFilePath.contains("chatroom_icBig2.png"))){
    		drawbgImage(210, 258,bitmap);
		}else {
			// Any path matching none of the names gets 1440 by 2560.
			drawbgImage(1440, 2560,bitmap);
		}
    	
    }

    public void colorpicker2() {
        // Same size table as CheckImagePathandDrawbg, applied to a solid colour.
        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
          new ColorPickerDialog.OnColorSelectedListener() {
            public void onColorSelected(int color) {
            	String getFilePath = getpath.getText().toString();
            	if(getFilePath.contains("chatroom_bg_pattern.jpg")){
            		drawbgcolor(607, 1038,color);
            	}else if(getFilePath.contains("main.jpg") ||(getFilePath.contains("splash_img.jpg"))||(getFilePath.contains("pass.jpg"))) {
            		drawbgcolor(500, 840,color);
        		}else if(getFilePath.contains("header_bg_pattern.png")){
            		drawbgcolor(720, 112,color);
            	}else if(getFilePath.contains("gnb_bg_pattern.png") ||(getFilePath.contains("chatroom_input_bg.png"))){
            		drawbgcolor(720, 112,color);
        		}else if(getFilePath.contains("chatroom_attach_ic_camera1.png")||(getFilePath.contains("chatroom_attach_ic_camera2.png"))){
            		drawbgcolor(200, 160,color);
        		}else if(getFilePath.contains("chatroom_option_ic_freecall_normal1.png")||(getFilePath.contains("chatroom_option_ic_freecall_normal2.png"))){
            		drawbgcolor(267, 90,color);
        		}else if(getFilePath.contains("bgpassnumber.png")){
            		drawbgcolor(200, 200,color);
        		}else if(getFilePath.contains("chatroom_icBig1.png")||(getFilePath.contains("chatroom_icBig2.png"))){
            		drawbgcolor(210, 258,color);
        		}else {
        			drawbgcolor(1440, 2560,color);
        		}
             }
          });
        dialog.show();
      }
    
    public void colorpickergetoldsize(final int  width,final int height) {
        // The size is captured when the dialog opens, so the colour is drawn at the size the
        // composition had then.
        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
          new ColorPickerDialog.OnColorSelectedListener() {
            public void onColorSelected(int color) {
            		drawbgcolor(width, height,color);
            }
          });
        
        dialog.show();
      }

    /**
     * Renders the colour through the view itself: its image is cleared, its background set to the
     * colour, and its drawing cache, taken at the view's on-screen size, is scaled to width by
     * height, written to filethumb and shown again through setBgcolor.
     */
    public void drawbgcolor(int width,int height,int color){
    	
    	mImageView.setImageBitmap(null);
 	   mImageView.setBackgroundColor(color);
 	   mImageView.setDrawingCacheEnabled(true);
 	   Bitmap b = mImageView.getDrawingCache();
 	   // createScaledBitmap stretches each axis on its own: a 1080 by 1500 view going to 607 by
 	   // 1038 scales x by about 0.56 and y by about 0.69.
 	   Bitmap bitmaptemp = Bitmap.createScaledBitmap(b, width, height, true);
 	   FileOutputStream out = null;
 	   try
	 	   {
	 	       out = new FileOutputStream(filethumb);
	 		   bitmaptemp.compress(Bitmap.CompressFormat.PNG, 100, out);
			   out.flush();
			   out.close();
		   }catch(IOException e) {
		       e.printStackTrace();
		   }
	 	   finally{
	 		   mImageView.setDrawingCacheEnabled(false);
	 		   mImageView.setImageBitmap(null);
	 		   // setBgcolor in finally clears the background and reloads filethumb even when
	 		   // writing failed.
	 		   setBgcolor();
	 	   }
    }
    
    /**
     * Same steps as drawbgcolor, with a tiled image as the view's background instead of a colour.
     */
    public void drawbgImage(int width,int height,Bitmap image) {
    	
    	mImageView.setImageBitmap(null);
		// The tile repeats across the view's on-screen size, not the output size, and the capture
		// is then scaled: a 200-pixel tile in a 1080-pixel-wide view repeats 5.4 times, and those
		// repeats are squeezed into a 607-pixel output.
		BitmapDrawable drawable = new BitmapDrawable(image);
		drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		mImageView.setBackground(drawable);
 	   mImageView.setDrawingCacheEnabled(true);
 	   Bitmap b = mImageView.getDrawingCache();
 	   Bitmap bitmaptemp = Bitmap.createScaledBitmap(b, width, height, true);
 	   if(bitmaptemp!=null){
 	   FileOutputStream out = null;
 	   try
	 	   {
	 	       out = new FileOutputStream(filethumb);
	 	       bitmaptemp.compress(Bitmap.CompressFormat.PNG, 100, out);
			   out.flush();
			   out.close();
		   }catch(IOException e) {
		       e.printStackTrace();
		   }
	 	   finally{
	 		   mImageView.setDrawingCacheEnabled(false);
	 		   mImageView.setImageBitmap(null);
	 		   setBgcolor();
	 	   }
 	  }
    }
         
	public void setBgcolor(){			
		   // Clears the colour or tile set by drawbgcolor or drawbgImage, then shows filethumb as
		   // the image and points the helper's preview at it; the finally block runs the reload
		   // even if clearing throws.
		   try{
			   mImageView.setBackgroundColor(Color.TRANSPARENT);
		   }finally{
			   if(filethumb!=null)
			   {
				   mImageView.setImageBitmap(BitmapFactory.decodeFile(filethumb));
				   selectedImageUri = Uri.fromFile(new File(filethumb));
                   mActivityHelper.displayPreviewImage(selectedImageUri,this);
			   }
		   }
	}

    public void drawcolor(final PorterDuff.Mode mode) {
        // The mode is chosen by the calling button and the colour by the picker;
        // drawcolorActiveBitmap does the blend.
        ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    public void onColorSelected(int color) {
                    	getImageView().drawcolorActiveBitmap(color, mode);
                    	getImageView().invalidate();
                    }
                });
           dialog.show();
    }

    public void setBitmapBorder(Bitmap photo, int[] adBorderRadius,int[] photoRadius,int[] borderWidth, int[] borderColor,
    		boolean[] strokeOnly, ImageView imageView,boolean addPattern,int pattern_img,int valueAlpha,int mBorderAlpha){
    	
    	// Stage one rounds the image's corners: a same-size bitmap is filled with a rounded
    	// rectangle whose shader is the image, drawn at alpha valueAlpha with corner radius
    	// photoRadius[0].
    	Bitmap result =Bitmap.createBitmap(photo.getWidth(),
		 photo.getHeight(), photo.getConfig());
    		// create a new canvas
		Canvas canvas = new Canvas(result);
		// create a new paint
		Paint paint = new Paint();
		paint.setAlpha(valueAlpha);
		// set flag
		paint.setAntiAlias(true);
   		// set shader
		paint.setShader(new BitmapShader(photo,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
		// drawRoundRect
		canvas.drawRoundRect(new RectF(0, 0, photo.getWidth(),photo.getHeight()), photoRadius[0], photoRadius[0],paint);
    	// Stage two makes a canvas larger by the border on every side, draws the frame over all of
    	// it, then the rounded image at the border offset: 600 by 300 with border 20 gives 640 by
    	// 340 with the image at 20,20.
    	Bitmap result1 = Bitmap.createBitmap(
		       result.getWidth()+borderWidth[0]*2,
		       result.getHeight()+borderWidth[0]*2,
		       Bitmap.Config.ARGB_8888);
		// create a new canvas
    	Canvas canvas1 = new Canvas(result1);
    	canvas1.drawColor(0x00000000);
    	RectF r1 = new RectF(0, 0, result1.getWidth(), result1.getHeight());
    	Paint paint1 = new Paint();
    	paint1.setAntiAlias(true);
    	paint1.setFilterBitmap(true);
    	paint1.setStrokeWidth(borderWidth[0]);
    	// setAlpha must come after setColor, which sets the alpha along with the colour.
    	paint1.setColor(borderColor[0]);
    	paint1.setStyle(Paint.Style.FILL);
    	paint1.setAlpha(mBorderAlpha);
    	// set style
    	if(strokeOnly[0] == true)
    		paint1.setStyle(Paint.Style.STROKE);
    	
    	// A built-in tile is decoded from its drawable id, then the user tile is applied, so it
    	// wins when both apply because it is set last. With either shader the frame colour no
    	// longer shows.
    	if(addPattern){
    	   Bitmap patterntile = BitmapFactory.decodeResource(getResources(), pattern_img);
    	   if(patterntile!=null){
    	     paint1.setShader(new BitmapShader(patterntile,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT));
    	   }
    	}
    	if(useUserPattern){
    		if(bitmapUserPattern!=null){
    		    paint1.setShader(new BitmapShader(bitmapUserPattern,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT));
    		}
    	}
    	// drawRoundRect
    	canvas1.drawRoundRect(r1,adBorderRadius[0],adBorderRadius[0],paint1);
		
		// add photo
	    canvas1.drawBitmap(result, borderWidth[0], borderWidth[0], null);
		// The preview and bitmapBorder always hold the same render, which OK adds.
		imageView.setImageBitmap(result1);
    	bitmapBorder = result1;
    	
    }

    private void saveImage2() {
        // The ad area is hidden when save is pressed and shown again in every branch after the
        // 2000 ms delay.
        AdsEmptyLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String getpathstring = getpath.getText().toString();

                // A path containing Thumbpickphoto2, or no path, saves to a new file in Pictures
                // named by day, month, year, an underscore, then hours on a 24-hour clock, minutes
                // and seconds, so two saves in the same second get the same name. Any other path
                // is overwritten in place, writing the edit back to the file the editor was opened
                // with.
                if (getpathstring.contains("Thumbpickphoto2")) {
                    String folderPath = "ddMMyyyy_kkmmss";
                    String imageName = String.valueOf(DateFormat.format(folderPath, new Date()));
                    File newFile = new File(Environment.getExternalStorageDirectory() + "/Pictures/" + imageName + ".png");
                    String getfilpath = newFile.getAbsolutePath();
                    SaveToStorageUtil.save(mActivityHelper.saveCurrentBitmap(), EditActivity.this, getfilpath);
                    // The toast appears only if the file exists after the call.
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


                // When the caller passed getac, the named class is started with CLEAR_TOP and
                // CLEAR_TASK and filethumb is deleted; a name that is not a class is printed and
                // nothing starts.
                if (getAc.getExtras() != null) {
                    Intent inte;
                    if (getAc.getExtras() != null) {
                        if (getAc.getExtras().containsKey("getac")) {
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

    private Target getTarget() {
        // A Picasso Target that writes each loaded bitmap to shapesave as PNG on a new thread,
        // keeping the file write off the main thread; load failures and placeholders are ignored.
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file;
                        try {
                            file = new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave");
                            // createNewFile does nothing when the file exists; the stream then
                            // overwrites it.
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

	/**
	 * Show Color Picker
	 */
	public void showColorPickerDialog() {
		// The picked colour becomes the brush colour; setColor also replaces the alpha set by the
		// alpha seekbar with the colour's own.
		ColorPickerDialog dialog = new ColorPickerDialog(this, Color.WHITE,
				new ColorPickerDialog.OnColorSelectedListener() {
					@Override
					public void onColorSelected(int color) {

						String hex = Integer.toHexString(color);
						mPaint.setColor(color);
						
						
					}
				});
		dialog.show();

	}

    public void ClickChooseColor(View v ){
        showColorPickerDialog();

    }

    public void ClickPickColor(View v )
    {
        Toast.makeText(getApplicationContext(), R.string.tap_to_extract_color, Toast.LENGTH_LONG).show();
        // The next touch on the draw layer samples a pixel instead of starting a stroke; MyView
        // clears the flag and passes the colour to colorChanged.
        extractingColor=true;

    }

    public void colorChanged(int color) {
        // A pending background request takes the next colour and fills the draw layer's background
        // with it, and the flag is cleared so only one colour goes there; otherwise the colour
        // goes to the brush.
        if (waitingForBackgroundColor) {
            waitingForBackgroundColor = false;
            contentView.mBitmapBackground.eraseColor(color);
        } else {
            mPaint.setColor(color);
        }
    }

    private int getStrokeSize() {
        // Truncates the float width, so 10.5 reads as 10.
        return (int) mPaint.getStrokeWidth();
    }

    public void Clickbrush1(View v){
        // Plain brush: shader, mask filter, eraser mode, shadow and dash are all cleared; colour,
        // width and alpha are kept.
        mPaint.setShader(null);
        mPaint.setMaskFilter(null);
        mPaint.setXfermode(null);
        mPaint.clearShadowLayer();
        mPaint.setPathEffect(null);
        
        contentView.invalidate();
    }

   
    
  
    public void ClickbrushDot(View v){
        mPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 pixels drawn and 20 skipped, with the width forced to 10; the size seekbar
        // is not moved to match, and other effects already on the brush stay.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        mPaint.setStrokeWidth(10);
        mPaint.setColor(mPaint.getColor());

    }

    public void Clickbrush2(View view) {
        // Blur brush dialog. The amount and colour live in one-element arrays so the listeners can
        // change them.
        final int[] progressBlur = {0};
        final int[] setcolor = {0};

        mPaint.setPathEffect(null);
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setXfermode(null);
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout_e = li.inflate(R.layout.brush_blur_tran,
                (ViewGroup)findViewById(R.id.root));
        AlertDialog.Builder builder_e = new AlertDialog.Builder(this)
                .setView(layout_e);
        builder_e.setTitle("Blur");
        final AlertDialog alertDialog_e = builder_e.create();
        alertDialog_e.show();
        Button cancel = (Button) layout_e.findViewById(R.id.OK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog_e.dismiss();
            }
        });
        ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(mPaint.getColor());
        // Until the slider moves the blur radius is 20, both in the preview and on the brush.
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        mPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        // The circle is drawn three times on the same spot, so the blurred edge is stacked and
        // shows more strongly in the preview.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        brushT.setImageBitmap(bitmap);
        final TextView textView_e1 = layout_e.findViewById(R.id.sizeValueTextView);
        ImageView colore = (ImageView) layout_e.findViewById(R.id.Color);
        // Picking a colour sets both the brush and the preview colour and reapplies the current
        // blur amount.
        colore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(EditActivity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Integer.toHexString(color);
                        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(color);
                        setcolor[0] = color;

                        mPaint.setColor(color);
                        // The radius is progress plus 1 because BlurMaskFilter needs a radius
                        // above zero; slider 0 gives radius 1.
                        paint.setMaskFilter(new BlurMaskFilter(progressBlur[0]+1, BlurMaskFilter.Blur.NORMAL));
                        mPaint.setMaskFilter(new BlurMaskFilter(progressBlur[0]+1, BlurMaskFilter.Blur.NORMAL));
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        brushT.setImageBitmap(bitmap);


                    }
                }).show();
            }
        });

        SeekBar seekBar_e1 = layout_e.findViewById(R.id.brushSizeSeekBar);
        // The slider opens at 0, though the brush keeps the radius of 20 set above until it moves.
        seekBar_e1.setProgress(progressBlur[0]);
        seekBar_e1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e1.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());

                progressBlur[0] = progress;
                paint.setMaskFilter(new BlurMaskFilter(progress+1, BlurMaskFilter.Blur.NORMAL));

                mPaint.setMaskFilter(new BlurMaskFilter(progress+1, BlurMaskFilter.Blur.NORMAL));
                mPaint.setColor(mPaint.getColor());

                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void Clickbrush3(View view) {
        // Emboss: clears the other filters, shadow, eraser mode and shader, and applies the shared
        // mEmboss; the dash effect is not cleared here.
        mPaint.setMaskFilter(null);
        mPaint.clearShadowLayer();
        mPaint.setXfermode(null);
        mPaint.setShader(null);
        mPaint.setMaskFilter(mEmboss);
        contentView.invalidate();
    }

    public void Clickbrush4(View view) {
        // Glow brush dialog. Three sliders set the shadow radius, its downward offset and its
        // rightward offset; two buttons set the stroke colour and the glow colour.
        final int[] progressShadbottom1 = {0};
        final int[] progressShadright2 = {0};
        final int[] progressShadwidth = {10};
        final int[] setcolor = {0xFF0000FF};
        final int[] setBlurColor = {0xFFFF0000};
        mPaint.setShader(null);
        mPaint.setMaskFilter(null);
        mPaint.setXfermode(null);
        contentView.invalidate();
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout_e = li.inflate(R.layout.tool,
                (ViewGroup)findViewById(R.id.root));
        AlertDialog.Builder builder_e = new AlertDialog.Builder(this)
                .setView(layout_e);
        builder_e.setTitle("Glow");
        final AlertDialog alertDialog_e = builder_e.create();
        alertDialog_e.show();
        Button cancel = (Button) layout_e.findViewById(R.id.OK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog_e.dismiss();
            }
        });
        ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(mPaint.getColor());
        // Before any slider moves the glow has radius 20 and no offset, in setBlurColor's starting
        // colour; progressShadwidth starts at 10, and the first slider change replaces the 20 with
        // the tracked values.
        paint.setShadowLayer(20, 0, 0, setBlurColor[0]);
        mPaint.setShadowLayer(20, 0, 0, setBlurColor[0]);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        brushT.setImageBitmap(bitmap);
        ImageView colore = (ImageView) layout_e.findViewById(R.id.Color);
        ImageView colorb = (ImageView) layout_e.findViewById(R.id.Blur);
        // Stroke colour: the glow keeps its own colour, set separately by the Blur button.
        colore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(EditActivity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Integer.toHexString(color);
                        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(color);
                        setcolor[0] = color;

                        paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                        mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);


                        mPaint.setColor(color);

                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        brushT.setImageBitmap(bitmap);
                    }
                }).show();

            }
        });
        // Glow colour: stored in setBlurColor so later slider changes keep it.
        colorb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(EditActivity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Integer.toHexString(color);
                        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(mPaint.getColor());
                        setBlurColor[0] = color;
                        paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], color);
                        mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], color);
                        mPaint.setColor(mPaint.getColor());
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        brushT.setImageBitmap(bitmap);
                    }
                }).show();
            }
        });

        final TextView textView_e1 = layout_e.findViewById(R.id.sizeValueTextView);
        final TextView textView_e2 = layout_e.findViewById(R.id.sizeValueTextView2);
        final TextView textView_e3 = layout_e.findViewById(R.id.sizeValueTextView3);
        SeekBar seekBar_e = layout_e.findViewById(R.id.brushSizeSeekBar);
        seekBar_e.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e1.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());

                progressShadwidth[0] = progress;
                // A shadow radius of 0 removes the shadow layer, so slider 0 turns the glow off.
                paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);

                mPaint.setColor(mPaint.getColor());
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekBar seekBar_e2 = layout_e.findViewById(R.id.brushSizeSeekBar2);
        seekBar_e2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e2.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());

                // seekBar_e2 moves the glow down and seekBar_e3 below moves it right, both in
                // pixels.
                progressShadbottom1[0] = progress;
                paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);


                mPaint.setColor(mPaint.getColor());
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekBar seekBar_e3 = layout_e.findViewById(R.id.brushSizeSeekBar3);
        seekBar_e3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e3.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());
                progressShadright2[0] = progress;

                paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);


                mPaint.setColor(mPaint.getColor());
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    public void Clickbrush5(View v) {
        // Pattern brush dialog. It opens with the gallery hidden; each butPt button sets a base
        // effect and reveals the gallery, and a pattern choice then adds its tile as a repeating
        // shader over that effect.
        mPaint.setMaskFilter( null );
        mPaint.clearShadowLayer();
        mPaint.setXfermode( null );
        contentView.invalidate();

        LayoutInflater factory = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        final View main = factory.inflate(R.layout.toolbrush_pattern, (ViewGroup)findViewById(R.id.toolpattern));

        android.app.AlertDialog.Builder alerDialog = new android.app.AlertDialog.Builder(this).setView(main);
        alerDialog.setTitle("Pattern");


        final LinearLayout gridviewPt =(LinearLayout)main.findViewById(R.id.gridviewPt);
        final RelativeLayout laybrush=(RelativeLayout) main.findViewById(R.id.laybrush);
        gridviewPt.setVisibility(View.GONE);




        final android.app.AlertDialog alertDialog=alerDialog.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        pattern=(Gallery)main.findViewById(R.id.pattern);
        pattern.setAdapter(new PatternAdapter(this));

        pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile keeps its resource size and repeats both ways.
                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[position]);
                BitmapShader bshader = new BitmapShader(mBitmap ,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                mPaint.setShader(bshader);
                alertDialog.dismiss();
                laybrush.setVisibility(View.GONE);

            }
        });

        // An own image goes through PICKIMG_SETPAINTPATTERN and becomes the shader in
        // onActivityResult.
        ImageView imgaddPattern=(ImageView)main.findViewById(R.id.addimagepattern);
        imgaddPattern.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try
                {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    Intent chooser = Intent.createChooser(i, "choose image");
                    startActivityForResult(chooser, PICKIMG_SETPAINTPATTERN);
                    alertDialog.dismiss();
                    laybrush.setVisibility(View.GONE);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The four base buttons differ only in the effect applied after clearing: none, a 20-pixel
        // blur, a white glow of radius 30, and emboss.
        ImageView imgbuttonPt1 =(ImageView)main.findViewById(R.id.butPt1);
        imgbuttonPt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);

            }
        });




        ImageView imgbuttonPt2 =(ImageView)main.findViewById(R.id.butPt2);
        imgbuttonPt2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();
                mPaint.setMaskFilter( new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL) );

                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }
        });




        ImageView imgbuttonPt3 =(ImageView)main.findViewById(R.id.butPt3);
        imgbuttonPt3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();
                mPaint.setShadowLayer( 30, 0, 0,Color.WHITE );

                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }
        });



        ImageView imgbuttonPt4 =(ImageView)main.findViewById(R.id.butPt4);
        imgbuttonPt4.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPaint.setShader(null);
                mPaint.setMaskFilter( null );
                mPaint.setXfermode( null );
                mPaint.clearShadowLayer();
                contentView.invalidate();

                mPaint.setMaskFilter( mEmboss );
                gridviewPt.setVisibility(View.VISIBLE);
                laybrush.setVisibility(View.GONE);
            }
        });
    }

    public void ClickbrushEraser(View view) {
        contentView.invalidate();
        mPaint.setShader(null);
        // With CLEAR, each stroke committed to the drawing bitmap wipes pixels to transparent,
        // showing the background bitmap beneath. Any brush or dialog that resets the xfermode to
        // null ends eraser mode.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        contentView.invalidate();
    }

	public void ClickaddTextdraw(View v){
		// The brush is copied first and restored with set at the end, so the temporary text
		// settings do not carry into later strokes.
		Paint brushBefore = new Paint(mPaint);
		
		 mPaint.setAntiAlias(true);
	        mPaint.setStyle(Paint.Style.FILL);
	        mPaint.setDither(true);
	        mPaint.setFilterBitmap(true);
	        mPaint.setTextSize(200);
	        mPaint.setShadowLayer(20, 0, 0, Color.BLUE);
	        
	        // The font file is the one copied from assets in onCreate.
	        Typeface tfo = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
			 
			mPaint.setTypeface(tfo);
			
			
			Rect r = new Rect ( 0, 0, 240, 60 );
			mPaint.setColor(0);

		String textinput = "Text";
		
		    String [] lines = textinput.split("\n");
		    int bitmapheight, bitmapwidth;
		        int [] dimen = calculateBitmapsize(textinput, mPaint);
		    bitmapwidth = dimen[0];
		        bitmapheight = dimen[1];
		    Bitmap bitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, Bitmap.Config.ARGB_8888);
		       Canvas canvas = contentView.getCanvas();
		    canvas.drawRect(r,mPaint);
		    Rect bounds = new Rect(r);
		    // 0 to 4 covers the four characters of the fixed text.
		    bounds.right = (int) mPaint.measureText(textinput, 0, 4);
		    bounds.bottom = (int) (mPaint.descent() - mPaint.descent());
		    bounds.left += (r.width() - bounds.right) / 2.0f;
		    bounds.top += (r.height() - bounds.bottom) / 2.0f;
		        mPaint.setColor(Color.RED);
		    // Each line is drawn on the draw layer at x 100, the first baseline at y 200, and each
		    // further line one line height lower.
		    int xpos = 100;
		    int ypos = 200;
		            for(String line: lines) {
		            canvas.drawText(line, xpos, ypos, mPaint);
		            ypos += mPaint.descent() - mPaint.ascent();
		            }
		    mPaint.set(brushBefore);
		            
		            
		      getImageView().invalidate();      
		
	}

    public void Clickaddimagedraw(View v )
    {
        // Resets the brush and alpha before picking, because SaveCropimgFordraw paints the crop
        // through mPaint.
        mPaint.setShader(null);
        mPaint.setMaskFilter( null );
        mPaint.setXfermode( null );
        mPaint.clearShadowLayer();
        mPaint.setPathEffect(null);
        contentView.invalidate();

        mPaint.setAlpha(255);
        SeekBar sdBar=(SeekBar)findViewById(R.id.brushSizeSeekBar2);
        sdBar.setProgress(255);
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        Intent chooser = Intent.createChooser(i, "choose image");
        startActivityForResult(chooser, Draw_ChooseLogo);

    }

    public void HidecropDraw(View v )
    {
        LayoutCropForDraw.setVisibility(View.GONE);
        LayoutDraw.setVisibility(View.VISIBLE);
    }

    public void SaveCropimgFordraw(View v )
    {
        // The crop is painted onto the drawing bitmap through mPaint, scaled to fit the view and
        // centred, after shader, filter, eraser mode, shadow and dash are cleared; alpha is left
        // as it is.
        Bitmap croppedImage = cropImageView2.getCroppedImage();
        mPaint.setShader(null);
        mPaint.setMaskFilter( null );
        mPaint.setXfermode( null );
        mPaint.clearShadowLayer();
        mPaint.setPathEffect(null);
        contentView.invalidate();
        try {
            // scale the cropped image to fit the drawing view, keeping its aspect ratio
            Matrix m = new Matrix();
            m.setRectToRect(new RectF(0, 0, croppedImage.getWidth(), croppedImage.getHeight()),
                    new RectF(0, 0, contentView.getWidth(), contentView.getHeight()), Matrix.ScaleToFit.CENTER);
            contentView.getCanvas().drawBitmap(croppedImage, m, mPaint);
            LayoutCropForDraw.setVisibility(View.GONE);
            LayoutDraw.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ClickClaerall(View v )
    {

        // Clears only the drawing bitmap; the background bitmap stays.
        contentView.mBitmap.eraseColor(Color.TRANSPARENT);
        contentView.invalidate();

    }

    public void Clickrotatedraw(View v )
    {
        // Turns the whole draw view 30 degrees per call; the modulo keeps the angle below 360, so
        // 330 goes to 0.
        contentView.setRotation( ( contentView.getRotation() +30f ) % 360f );

    }

    public void Clickcomebackhidedraw(View v ) {
        // Leaving the draw screen discards the drawing.
        contentView.mBitmap.eraseColor(Color.TRANSPARENT);
        LayoutDraw.setVisibility(View.GONE);
        layoutEditImage.setVisibility(View.VISIBLE);
    }

    public void saveDraw( View v )
    {
        // Captures rootview, which holds the background, the drawing and its other children, into
        // Thumbs and sends it to the crop screen, where butcropsaveimg adds it as an overlay. The
        // finally block clears the drawing even when saving fails.
        FrameLayout content = (FrameLayout) findViewById(R.id.rootview);
        content.setDrawingCacheEnabled(true);
        Bitmap bitmap = content.getDrawingCache();
        try {

            FileOutputStream ostream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs");

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);

            ostream.close();
            cropImageView.setImageUriAsync(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/Thumbs")));

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            content.setDrawingCacheEnabled(false);
            contentView.mBitmap.eraseColor(Color.TRANSPARENT);
            LayoutDraw.setVisibility(View.GONE);
            layoutCropImage.setVisibility(View.VISIBLE);

        }
    }

    public void saveDrawtoSdcard( View v )
    {
        // Same capture saved as a new timestamped PNG in Pictures; the drawing is kept, and two
        // saves in one second share a name.
        String	timeStamp = String.valueOf(DateFormat.format("ddMMyyyy_kkmmss", new Date()));
        File f =  new File(Environment.getExternalStorageDirectory() +  "/Pictures/"+timeStamp+".png");

        FrameLayout content = (FrameLayout) findViewById(R.id.rootview);
        content.setDrawingCacheEnabled(true);
        Bitmap bitmap = content.getDrawingCache();
        try {

            FileOutputStream ostream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            ostream.close();
            Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {

            content.setDrawingCacheEnabled(false);

        }
          }

    public void EraseColor()
    {
        
        // Turns every pixel whose ARGB value equals the brush colour exactly to transparent. Alpha
        // counts, so pixels painted at a lower alpha or blended at anti-aliased edges do not match
        // and stay.
        Bitmap bm = contentView.getBitmap();

        int W = bm.getWidth();
        int H = bm.getHeight();
        // One int per pixel: a 1080 by 1920 layer needs 2,073,600 entries, about 8.3 MB.
        int[] pixels=new int [W*H];
        bm.getPixels(pixels,0,W,0,0,W,H);

          Bitmap B = Bitmap.createBitmap(W, H, bm.getConfig());
          

        //loop through all pixels
        for(int x = 0; x < H; ++x) {
            // x walks rows and y columns, so the index is row times width plus column: with W
            // 1080, row 2 column 5 is 2165.
            for(int y = 0; y < W; ++y) {
                // get current index in the pixel array
                int index = x * W + y;
                // check if the pixel has the paint color
                if(pixels[index] == mPaint.getColor()) {
                   pixels[index] = Color.TRANSPARENT;
                }
            }
        }
        
        B.setPixels(pixels,0,W,0,0,W,H);
        
        RectF src=new RectF(0,0,B.getWidth(),B.getHeight());
        RectF dist=new RectF(0,0,contentView.getWidth(),contentView.getHeight()); 
        Matrix mTempMatrix = new Matrix();


        // The cleaned copy is drawn back scaled to fit the view and centred; when the view is the
        // same size as the bitmap the matrix is the identity.
        mTempMatrix.setRectToRect(src, dist, Matrix.ScaleToFit.CENTER);
        // The layer is wiped before the copy is drawn back, so matched pixels end up transparent
        // rather than drawn over the old ones.
        bm.eraseColor(Color.TRANSPARENT);
        contentView.getCanvas().drawBitmap(B,mTempMatrix,null);
          
        contentView.invalidate();
       
    }

public Bitmap textAsBitmapNormal(String text,int textcolor,boolean mBlur,boolean mEmboss,boolean mShadow,int shadowcolor,
								boolean mOuterBlur,boolean mBolder,boolean mOutline,int outerwidth,int outlinecolor) {
	// Renders text at size 250 in font.ttf into a new bitmap sized by calculateBitmapsize. Mask
	// filters are set in the order blur, emboss, outer blur, so when several flags are true the
	// last one set replaces the others; the shadow and the bold stroke style combine with them.
	Paint paint = new Paint();
		 paint.setAntiAlias(true);
         
         paint.setDither(true);
         paint.setFilterBitmap(true);
          
         paint.setTextSize(250);
         Typeface tfo = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
 		paint.setTypeface(tfo);
     Rect r = new Rect ( 0, 0, 240, 60 );
     paint.setColor(0);
     if (mBlur)    paint.setMaskFilter(new BlurMaskFilter(18,  BlurMaskFilter.Blur.SOLID));
     if (mEmboss)    paint.setMaskFilter(new EmbossMaskFilter( new float[] {1,1,1},   0.5f, 5, 7.5f));
     if (mShadow) 	paint.setShadowLayer(20, 0, 0, shadowcolor);   
     if (mOuterBlur)    paint.setMaskFilter(new BlurMaskFilter(20,  BlurMaskFilter.Blur.OUTER));  
     if (mBolder)
			{
    	 paint.setStrokeJoin(Paint.Join.ROUND);
		 paint.setStyle(Paint.Style.STROKE);
		        paint.setStrokeWidth(8);
			}
    String textinput = text;

        String [] lines = textinput.split("\n");
        int bitmapheight, bitmapwidth;
            int [] dimen = calculateBitmapsize(textinput, paint);
        bitmapwidth = dimen[0];
            bitmapheight = dimen[1];
        Bitmap bitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, Bitmap.Config.ARGB_8888);
         
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(r, paint);

        Rect bounds = new Rect(r);
        bounds.right = (int) paint.measureText(textinput, 0, textinput.length());
        bounds.bottom = (int) (paint.descent() - paint.descent());
        bounds.left += (r.width() - bounds.right) / 2.0f;
        bounds.top += (r.height() - bounds.bottom) / 2.0f;
            paint.setColor(textcolor);
        // Text starts at x 80 with the first baseline at y 260; each later line moves down by
        // descent minus ascent, the paint's line height.
        int xpos = 80;
        int ypos = 260;
                for(String line: lines) {
                canvas.drawText(line, xpos, ypos, paint);
                // Outline draws the same line again with a stroked copy of the paint in
                // outlinecolor, over the filled text, at outerwidth pixels.
                if (mOutline)
        		{
				
					Paint outlinePaint = new Paint();
					outlinePaint.set(paint);
			
					outlinePaint.setStrokeJoin(Paint.Join.ROUND);
					outlinePaint.setStyle(Paint.Style.STROKE);
					outlinePaint.setColor(outlinecolor);
					outlinePaint.setStrokeWidth(outerwidth);
					canvas.drawText(line, xpos, ypos, outlinePaint);
					
		        }
                ypos += paint.descent() - paint.ascent();
                }
                return bitmap;
    }

public Bitmap textAsBitmapPattern(String text,Bitmap patternimage, boolean mBlur, boolean mEmboss,boolean mOuterBlur,
		boolean mBolder,boolean shader,Bitmap mLogo) {
	// Like textAsBitmapNormal, without shadow or outline, and with a shader in place of a colour.
	// A pattern image is halved and tiled; with shader true mLogo becomes the tile instead,
	// replacing the pattern, so mLogo must not be null then.
	Paint paint = new Paint();
	 paint.setAntiAlias(true);
     
     paint.setDither(true);
     paint.setFilterBitmap(true);
      
     paint.setTextSize(250);

     Typeface tfo = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/font.ttf");
	paint.setTypeface(tfo);
	 if(patternimage!=null)
     {

 		Bitmap icon = patternimage;
 		// Halving makes a 200 by 200 pattern tile at 100 by 100.
 		icon = Bitmap.createScaledBitmap(icon, icon.getWidth()/2, icon.getHeight()/2, true);
 		BitmapShader fillBMPshader = new BitmapShader(icon, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
 		paint.setShader(fillBMPshader);
 	}
     Rect r = new Rect ( 0, 0, 240, 60 );
     paint.setColor(0);
     if (mBlur)    paint.setMaskFilter(new BlurMaskFilter(18,  BlurMaskFilter.Blur.SOLID));
     if (mEmboss)    paint.setMaskFilter(new EmbossMaskFilter( new float[] {1,1,1},   0.5f, 5, 7.5f));
     if (mOuterBlur)    paint.setMaskFilter(new BlurMaskFilter(20,  BlurMaskFilter.Blur.OUTER));  
     if (mBolder)
			{
    	 paint.setStrokeJoin(Paint.Join.ROUND);
		 paint.setStyle(Paint.Style.STROKE);
		        paint.setStrokeWidth(8);
			}
     if(shader)
     {

 		Bitmap icon = Bitmap.createBitmap(mLogo);
 		BitmapShader fillBMPshader = new BitmapShader(icon, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
 		paint.setShader(fillBMPshader);
     }
    
 
String textinput = text;

    String [] lines = textinput.split("\n");
    int bitmapheight, bitmapwidth;
        int [] dimen = calculateBitmapsize(textinput, paint);
    bitmapwidth = dimen[0];
        bitmapheight = dimen[1];
    Bitmap bitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, Bitmap.Config.ARGB_8888);
     
    Canvas canvas = new Canvas(bitmap);
    canvas.drawRect(r, paint);

    Rect bounds = new Rect(r);
    bounds.right = (int) paint.measureText(textinput, 0, textinput.length());
    bounds.bottom = (int) (paint.descent() - paint.descent());
    bounds.left += (r.width() - bounds.right) / 2.0f;
    bounds.top += (r.height() - bounds.bottom) / 2.0f;
        // With a shader set, the colour only sets the paint's opacity; black keeps it opaque.
        paint.setColor(Color.BLACK);
    int xpos = 80;
    int ypos = 260;
            for(String line: lines) {
            canvas.drawText(line, xpos, ypos, paint);
            ypos += paint.descent() - paint.ascent();
            
            }
    return bitmap;
}

	private int[] calculateBitmapsize(String text, Paint paint) {

        // Width is the widest line plus 150 and height is 400 per line; lines measuring 300 and
        // 500 pixels give 650 by 800. split drops trailing empty strings, so trailing line breaks
        // add no height.
        String [] lines = text.split("\n");
        int [] dimension = new int[2];
        int width_Factor = 150;
        int height_Factor = 400;
        int bitmapheight = lines.length * height_Factor , bitmapwidth = 0;
        for(String line: lines) {
                    int temp = (int) paint.measureText(line) + width_Factor;
            if (temp > bitmapwidth)
                bitmapwidth = temp;
        }

        dimension[0] = bitmapwidth;
        dimension[1] = bitmapheight;
        return dimension;
}

    public DraggableImageView getImageView() {
        return mImageView;
    }

    public RelativeLayout getLayDraggableImageView() {
    	return LayDraggableImageView;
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

    public static boolean isnumber(String data) {
        // The whole string must match: an optional minus, digits, then optionally any one
        // character and more digits, so -12 and 3.5 both pass and abc does not.
        return data.matches("-?\\d+(.\\d+)?");
    }

    // true if value lies between the two bounds, in whichever order they are given
    private boolean isInRange(int bound1, int bound2, int value) {
        // Both bounds count: isInRange(1, 2500, 2500) is true and isInRange(1, 2500, 0) is false.
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

	private class Adapter extends BaseAdapter {
		/**
		 * Setting the outer context here is what makes it available to the Picasso calls in
		 * onCreate.
		 */
		private Adapter(Context c) {
			context = c;
		}
		public int getCount() {
			return mImageIds.length;
		}
		/**
		 * getItem returns the position, which the shape gallery's click handler writes to
		 * intshape.
		 */
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		/**
		 * A new ImageView and a fresh decode are made on every call; convertView is not reused.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(context);
			getAssets();

			i.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					mImageIds[position]));

			// Cells are 160 by 160 on a grey background.
			i.setLayoutParams(new Gallery.LayoutParams(160, 160));
			i.setBackgroundColor(Color.parseColor("#FF888888"));
			return i;
		}
	}

	/**
	 * This adapter fills the pattern gallery with 200x200 thumbnails from mImageIdsPattern,
	 * stretched with FIT_XY. It uses the application context and ignores the constructor argument.
	 *
     * Gallery adapter with one 200x200 cell per entry of mImageIdsPattern. The position serves as
     * both the item and its id.
     */
    private class PatternAdapter extends BaseAdapter {
 	private PatternAdapter(Context c) {}
 	@Override
 	public int getCount() {
 	  return mImageIdsPattern.length;
 	}
 	@Override
 	public Object getItem(int position) {
 	  return position;
 	}

 	@Override
 	public long getItemId(int position) {
 	  return position;
 	}
 	@Override
 	public View getView(int position, View convertView, ViewGroup parent) {
 	  ImageView imageView = new ImageView(getApplicationContext());
 	  Bitmap image = BitmapFactory.decodeResource(getResources(),mImageIdsPattern[position]);
 	  imageView.setImageBitmap(image);
 	  imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
 	  imageView.setScaleType(ImageView.ScaleType.FIT_XY);
 	  imageView.setBackgroundColor(Color.parseColor("#FF888888"));
 	  return imageView;
 	}

       }

    /**
     * Draws two full-display bitmaps: mBitmapBackground first, then mBitmap, which finished
     * strokes are committed to; live strokes are drawn over both with mPaint.
     */
    public class MyView extends View {

        public Bitmap mBitmap;
        private Bitmap mBitmapBackground;
        private Canvas mCanvas;
        private Paint mBitmapPaint;



        public Canvas getCanvas(){return mCanvas;}
        public Bitmap getBitmap(){return  mBitmap;}
        private MultiLinePathManager multiLinePathManager; //to keep all multiline path data





        public MyView(Context c) {
            super(c);
            // The id lets findViewById in onTouchEvent return this view for colour sampling.
            setId(R.id.CanvasId);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Both bitmaps take the display size once; onSizeChanged does not resize them, and
            // onDraw places them at the top-left corner without scaling.
            this.mBitmapBackground=    Bitmap.createBitmap((int)size.x,(int)size.y, Bitmap.Config.ARGB_8888);
            mBitmap = Bitmap.createBitmap((int)size.x,(int)size.y, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas( mBitmap );
            mBitmapPaint = new Paint(Paint.DITHER_FLAG);
            // One LinePath per possible finger, MAX_POINTERS in all, made once and reused.
            multiLinePathManager = new MultiLinePathManager( MAX_POINTERS );
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawing order is background, committed drawing, then every LinePath slot; free slots
            // have been reset, so they add nothing.
            canvas.drawBitmap( mBitmapBackground, 0, 0, new Paint() );
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint); //bitmap layers

            // to draw multi-line
            for (int i = 0; i < multiLinePathManager.superMultiPaths.length; i++) {
                canvas.drawPath(multiLinePathManager.superMultiPaths[i], mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int idPointer, indexPointer;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A new finger either samples a colour, when ClickPickColor armed it, or
                    // claims a free path slot and starts its stroke.
                    indexPointer = event.getActionIndex();
                    idPointer = event.getPointerId(indexPointer);
                    if (extractingColor) {
                        extractingColor = false;
                        View content = findViewById(R.id.CanvasId);
                        content.setDrawingCacheEnabled(true);
                        Bitmap bitmap = content.getDrawingCache();
                        // The touch point is rounded to the nearest pixel of this view's drawing
                        // cache, so the sample is what the view shows, background and drawing
                        // together.
                        int pixel = bitmap.getPixel(Math.round(event.getX(indexPointer)), Math.round(event.getY(indexPointer)));
                        content.destroyDrawingCache();

                        colorChanged(pixel);
                        Toast.makeText(getApplicationContext(), R.string.color_extracted, Toast.LENGTH_SHORT).show();
                    } else {
                        // An eleventh finger, with the default ten slots, finds no free slot and
                        // is only logged.
                        LinePath mPath = multiLinePathManager.addLinePathWithPointer(idPointer);
                        if (mPath != null)
                            mPath.touchStart(event.getX(indexPointer), event.getY(indexPointer));
                        else
                            Log.e("MyView", "Too many fingers!");
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Every pointer in the move event updates its own path; pointers without a
                    // slot are skipped.
                    for (indexPointer = 0; indexPointer < event.getPointerCount(); indexPointer++) {
                        idPointer = event.getPointerId(indexPointer);
                        int pointerIndex = event.findPointerIndex(idPointer);
                        LinePath mPath = multiLinePathManager.findLinePathFromPointer(idPointer);
                        if (mPath != null) {
                            mPath.touchMove( event.getX(pointerIndex), event.getY(pointerIndex));
                        }
                    }

                    invalidate();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting a finger ends its stroke: the path is finished at its last accepted
                    // point, committed to mBitmap with the brush as it is now, then reset and
                    // freed for another finger.
                    idPointer = event.getPointerId(event.getActionIndex());
                    LinePath mPath = multiLinePathManager.findLinePathFromPointer(idPointer);
                    if (mPath != null) {
                        mPath.lineTo( mPath.getLastX(), mPath.getLastY() );
                        mCanvas.drawPath(mPath, mPaint);
                        mPath.reset();
                        mPath.disassociateFromPointer();
                    }
                    break;
            }

            invalidate();
            return true;

        }

        // Manages the Line Paths associated to Touch Pointers
        private class MultiLinePathManager {
            public LinePath[] superMultiPaths;

            MultiLinePathManager(int maxPointers) {
                superMultiPaths = new LinePath[maxPointers];
                // Every slot starts free, with idPointer null.
                for (int i = 0; i < maxPointers; i++) {
                    superMultiPaths[i] = new LinePath();
                }
            }

            /**
             * Returns the slot owned by this pointer id, or null when none is.
             */
            public LinePath findLinePathFromPointer(int idPointer) {
                LinePath selectedPath = null;

                for (LinePath mLinePath : superMultiPaths) {
                    if (mLinePath.isAssociatedToPointer(idPointer) == true) {
                        selectedPath = mLinePath;
                        break;
                    }
                }

                return selectedPath;
            }

            /**
             * Claims the first free slot for the pointer and returns it, or null when all are
             * busy.
             */
            public LinePath addLinePathWithPointer(int idPointer) {
                LinePath selectedPath = null;

                for (LinePath mLinePath : superMultiPaths) {
                    if (mLinePath.isDisassociatedFromPointer() == true) {
                        mLinePath.associateToPointer(idPointer);
                        selectedPath = mLinePath;
                        break;
                    }
                }

                return selectedPath;
            }

        }
        ;

        // The simplest of All Lines Path
        private class LinePath extends Path {
            /**
             * null means the slot is free; otherwise it holds the id of the pointer that owns it.
             */
            private Integer idPointer;
            private float lastX, lastY;

            LinePath() {
                super();
                idPointer = null;
            }

            public float getLastX() {
                return lastX;
            }

            public float getLastY() {
                return lastY;
            }

            /**
             * Starts a fresh path at the touch point and makes it the last accepted point.
             */
            public void touchStart( float x, float y )
            {
                super.reset();
                super.moveTo( x, y );
                lastX = x;
                lastY = y;
            }

            public void touchMove( float x, float y ) {
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 4 pixels on both axes are ignored. Each accepted move adds a
                // quadratic curve with the previous point as control and the midpoint as end: from
                // 100,100 a move to 106,101 curves to 103,100.5, while a move to 102,103 is
                // skipped.
                if (dx >= 4 || dy >= 4) {
                    super.quadTo( lastX, lastY, (x + lastX) / 2, (y + lastY) / 2 );
                    lastX = x;
                    lastY = y;
                }

            }

            public boolean isDisassociatedFromPointer() {
                return idPointer == null;
            }

            public boolean isAssociatedToPointer(int idPointer) {
                // The right side is an int, so the Integer is unboxed and compared by value; the
                // null check first keeps a free slot from throwing.
                return this.idPointer != null && this.idPointer == idPointer;
            }

            public void disassociateFromPointer() {
                idPointer = null;
            }

            public void associateToPointer(int idPointer) {
                this.idPointer = idPointer;
            }

        }


    }

}
