package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.Editimage.ButtonMultiTouchListener;
import evnobex.themecreator.Editimage.EraseImage.EraserView;
import evnobex.themecreator.Editimage.activities.helper.EditActivityHelper;
import evnobex.themecreator.Editimage.common.ExifUtils;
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
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

/**
 * This is the editing screen. It loads a background from the intent extras or asks for one, then
 * lets overlay bitmaps be added, recoloured, bordered, faded, drawn on, erased, cropped and
 * masked.
 */
public class EditActivity extends Activity implements OnClickListener, IFolderItemListener {

	AdView adView;
	TextView pathview;
	int windowwidth;
	int windowheight;
	EditActivityHelper mActivityHelper;

	/**
	 * This is the initial stroke width in pixels, read once when mPaint is set up. Changing it
	 * later does not affect a paint that already exists.
	 */
	public static int DEFAULT_BRUSH_SIZE = 10;
	/**
	 * Currently selected image uri
	 */
	Uri selectedImageUri;
	ImageButton btn_drawline,hide_Folder, show_Folder;
	RelativeLayout LayDraggableImageView;
	private Context context;
	private DraggableImageView mImageView;
	ImageButton mButtonAdd, mButtonFlip, mButtonBack, Bgcolor, addtext, Mixphoto;
	RelativeLayout menutop_bar;
	ImageView hidetop_bar;
	RelativeLayout linearLayout, AdsEmptyLayout , LayoutDraw , Folder;
	ImageView imageView, folderview;
	ViewGroup EraseImageView;
	EraserView eraserView;
	private Bitmap bitmapBorder;
	RelativeLayout layoutCropImage  , LayoutErase;
	RelativeLayout layoutEditImage , LayoutCropForDraw;
	Gallery shape, pattern;
	CropImageView cropImageView, cropImageView2;
	Button butcomeback , cropshape , butcropsaveimg;
	FolderLayout localFolders;
	private String savedImagePath;
	/**
	 * The path is built once, when the activity is constructed. The merge tool saves to it and
	 * then decodes it for the eraser.
	 */
	String filethumb = Environment.getExternalStorageDirectory()+"/ThemeCreator/Thumbnail";
	int EditImageWidth;
	int EditImageHeight;
	private Paint mPaint;
	private MyView contentView;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;
	TextView getactivity , getpath;
	Intent getAc;
	/**
	 * This is true only between choosing "add my pattern" in the border dialog and the next colour
	 * or built-in pattern choice.
	 */
	boolean useUserPattern = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		LayDraggableImageView = (RelativeLayout) findViewById(R.id.LayDraggableImageView);
		menutop_bar = (RelativeLayout) findViewById(R.id.top_bar);
		hidetop_bar = (ImageView) findViewById(R.id.butHidetopmenu);
		linearLayout = (RelativeLayout) findViewById(R.id.Layimageview);

		mActivityHelper = new EditActivityHelper(this);
		mImageView = (DraggableImageView) findViewById(R.id.edit_imageview);


		mButtonAdd = (ImageButton) findViewById(R.id.btn_add);

		mButtonFlip = (ImageButton) findViewById(R.id.btn_flip);
		mButtonBack = (ImageButton) findViewById(R.id.btn_back);
		Bgcolor = (ImageButton)findViewById(R.id.bgcolor);
		addtext = (ImageButton)findViewById(R.id.addtext);
		Mixphoto = (ImageButton)findViewById(R.id.Mixphoto);
		btn_drawline = (ImageButton)findViewById(R.id.btn_draw);

		addtext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(EditActivity.this, Create_text.class);
				// The text screen's result returns with request code 1001.
				startActivityForResult(i, 1001);
			}
		});


		mButtonAdd.setOnClickListener(this);
		mButtonFlip.setOnClickListener(this);
		Bgcolor.setOnClickListener(this);
		Mixphoto.setOnClickListener(this);
		btn_drawline.setOnClickListener(this);

		hidetop_bar.setVisibility(View.GONE);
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

		// LayoutDraw is left visible for the first 500 ms and then hidden, so it goes through
		// layout before being hidden.
		Handler hand = new Handler();
		hand.postDelayed(new Runnable() {
			@Override
			public void run() {
				LayoutDraw.setVisibility(LinearLayout.GONE);

			}
		}, 500);

		LayoutCropForDraw = (RelativeLayout)findViewById(R.id.LayoutCropImageForDraw);
		LayoutCropForDraw.setVisibility(LinearLayout.GONE);

		// contentView supplies the canvas the draw tool paints on, so it has to be attached to
		// rootview before draw_bitmap is used.
		contentView = new MyView(this);

		ViewGroup mainLayout = (ViewGroup) findViewById(R.id.rootview);
		mainLayout.addView(contentView);



		// This is the shared brush: opaque green with round joins and caps. Its width and alpha
		// are changed by the two seek bars below.
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xFF00FF00);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(DEFAULT_BRUSH_SIZE);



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


		// Both the "cropimg2" and "imgpath" blocks load into the same views. When both extras are
		// present, "imgpath" wins because it runs second and overwrites getpath, mImageView and
		// selectedImageUri.
		try {
			Intent intent = getIntent();
			if (intent.getExtras() != null) {
				String retrieveimage2 = ((Intent) intent)
						.getExtras().getString("cropimg2");
				// containsKey decides whether to load; getString alone returns null for a missing
				// key.
				if (intent.getExtras() != null && intent.getExtras().containsKey("cropimg2")) {
					getpath.setText(retrieveimage2);

					String path = getpath.getText().toString();
					// decodeFile returns null when the file is missing or cannot be decoded, which
					// leaves the view without a bitmap.
					mImageView.setImageBitmap(BitmapFactory.decodeFile(path));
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



		// The loaded path is read back from the getpath TextView, which is the only place it is
		// kept. If it does not name an existing file, the background chooser is shown instead.
		String path = getpath.getText().toString();

		File imgFile = new  File(path);

		if(imgFile.exists()){
			System.out.println("ok");

		}else{
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = li.inflate(R.layout.choose_background, (ViewGroup) findViewById(R.id.chooseBackground));
			// The chooser cannot be cancelled, so one of its buttons must be used. Each button
			// dismisses it.
			final AlertDialog.Builder QuitDialog = new AlertDialog.Builder(EditActivity.this).setView(view);
			QuitDialog.setTitle("Background(พื้นหลัง)");
			QuitDialog.setCancelable(false);
			final AlertDialog alert = QuitDialog.create();

			Button  butColor = (Button) view.findViewById(R.id.butColor);
			Button  butPattern = (Button) view.findViewById(R.id.butPattern);
			Button  butTransparent = (Button) view.findViewById(R.id.butTransparent);
			Button  butCustomsize = (Button) view.findViewById(R.id.butCustomsize);

			Button butIconMain  = (Button) view.findViewById(R.id.butIconMain);
			Button butBackgroundInChat  = (Button) view.findViewById(R.id.butBackgroundInChat);
			Button butBackgroundMain  = (Button) view.findViewById(R.id.butBackgroundMain);
			Button butBackgroundIcon =  (Button) view.findViewById(R.id.butBackgroundIcon);

			butColor.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					colorpicker2();
					alert.dismiss();
				}
			});

			butPattern.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View view = li.inflate(R.layout.toolbrush_pattern, (ViewGroup) findViewById(R.id.toolpattern));
					final android.app.AlertDialog.Builder QuitDialog = new android.app.AlertDialog.Builder(EditActivity.this).setView(view);
					QuitDialog.setTitle("Pattern");
					LinearLayout gridviewPt = (LinearLayout) view.findViewById(R.id.gridviewPt);
					RelativeLayout laybrush = (RelativeLayout) view.findViewById(R.id.laybrush);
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
								// The user's own pattern returns with request code 108.
								startActivityForResult(chooser, 108);
								alertPattern.dismiss();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					});
					alert.dismiss();
				}
			});
			butTransparent.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Bitmap bitmapPattern = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_color);
					// This preset draws a fixed 1440x2560 background filled with the transparent
					// pattern. The buttons further down do the same at their own fixed sizes.
					drawbgImage(1440, 2560, bitmapPattern);
					alert.dismiss();
				}
			});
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
					editsizeWidth.setText(String.valueOf(mImageView.getWidth()));
					editsizeHeight.setText(String.valueOf(mImageView.getHeight()));
					// These parses run before the filters below are installed, so the prefilled
					// view size is read without the 1..2500 check.
					EditImageWidth = Integer.parseInt(editsizeWidth.getText().toString());
					EditImageHeight = Integer.parseInt(editsizeHeight.getText().toString());

					// The filter rebuilds the text as it would read after the edit (dest with
					// [dstart, dend) replaced by source) and keeps the change only if that parses
					// and isInRange(1, 2500, value) holds. For example, "250" plus a typed "0"
					// gives "2500" and is kept, while another "0" would give "25000" and is
					// dropped. Returning "" throws away inserted text but cannot block a deletion,
					// because a deletion's source is already "". So a field can still be emptied
					// by deleting, and the handlers below fill an empty field with the view size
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
											// size before parsing, so parseInt gets digits.
											if (width.isEmpty()) {
												editsizeWidth.setText(String.valueOf(mImageView.getWidth()));
											}
											if (Height.isEmpty()) {
												editsizeHeight.setText(String.valueOf(mImageView.getHeight()));
											}
												int Width = Integer.parseInt((editsizeWidth.getText().toString()));
												int Height2 = Integer.parseInt((editsizeHeight.getText().toString()));
												drawbgcolor(Width, Height2, color);
											alertSize.dismiss();
										}
									}).show();

								}
							});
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
											// The sizes go into fields rather than being used
											// here, because the picked image only arrives once the
											// picker returns with request code 106.
											String width = editsizeWidth.getText().toString();
											String Height = editsizeHeight.getText().toString();
											if (width.isEmpty()) {
												EditImageWidth = Integer.parseInt(String.valueOf(mImageView.getWidth()));
											} else {
												EditImageWidth = Integer.parseInt(width);
											}
											if (Height.isEmpty()) {
												EditImageHeight = Integer.parseInt(String.valueOf(mImageView.getHeight()));
											} else {
												EditImageHeight = Integer.parseInt(Height);
											}
												try {
													Intent intent = new Intent(Intent.ACTION_PICK);
													intent.setType("image/*");
													Intent chooser = Intent.createChooser(intent, "choose image");
													startActivityForResult(chooser, 106);
													alert2.dismiss();

												} catch (Exception e) {
													e.printStackTrace();
												}
										}


									});
								}

							});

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

			// For these file names every size button is hidden, leaving only Color, Pattern and
			// Transparent.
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
				saveImage2();

			}
		});

		ImageButton pickphoto = (ImageButton)findViewById(R.id.pickphoto);
		pickphoto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				Intent chooser = Intent.createChooser(intent, "choose image");
				// The picked photo returns with request code 101.
				startActivityForResult(chooser, 101);

			}
		});
		AdsEmptyLayout = (RelativeLayout)findViewById(R.id.AdsEmptyLayout);
		final ImageView view = (ImageView) findViewById(R.id.stickselected);
		final LinearLayout toolBottom = (LinearLayout)findViewById(R.id.btn_add_layout);
		final LinearLayout colormode  = (LinearLayout)findViewById(R.id.colormode);

		colormode.setVisibility(LinearLayout.GONE);
		ImageView hide_colormode = (ImageView) findViewById(R.id.hide_colormode);
		hide_colormode.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				colormode.setVisibility(LinearLayout.GONE);
				toolBottom.setVisibility(LinearLayout.VISIBLE);

			}
		});

		// The active overlay is removed and the toolbar returns from colour mode to the bottom
		// tools.
		ImageView colorDelete = (ImageView) findViewById(R.id.btn_delete);
		colorDelete.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				getImageView().deleteActiveBitmap();
				getImageView().invalidate();
				colormode.setVisibility(LinearLayout.GONE);
				toolBottom.setVisibility(LinearLayout.VISIBLE);

			}
		});


		// The screen size in pixels bounds the down-sampling loops and the eraser's scaling.
		DisplayMetrics DisInfo = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(DisInfo);
		windowwidth = DisInfo.widthPixels;
		windowheight = DisInfo.heightPixels;

		eraserView = new EraserView(this);
		EraseImageView = (ViewGroup)findViewById(R.id.ErasePhoto);
		EraseImageView.addView(eraserView);


		// The four colour buttons differ only in the PorterDuff mode passed to drawcolor. Each
		// does nothing when there is no active overlay.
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


		ImageButton copyShape = (ImageButton) findViewById(R.id.stickcopy);
		copyShape.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(getImageView().getBitmap() != null) {
					getImageView().copyActiveBitmap();
					getImageView().invalidate();
				}
			}
		});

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

					// This is a one-element array so the seek-bar listener can assign it from an
					// anonymous class. It stays null until the bar is moved once, and until then
					// the save button does nothing.
					final Bitmap[] bitforsave = new Bitmap[1];
					// A mutable copy is used so the alpha previews never draw into the active
					// overlay's own bitmap.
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

							// Every progress change allocates a new ARGB_8888 bitmap at the copy's
							// intrinsic size. Only the latest one is kept for saving.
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



								// Concatenating an identity matrix leaves matrix2's values
								// unchanged. The replacement overlay takes the transform of the
								// bitmap it replaces, so it keeps the same position, scale and
								// rotation.
								Matrix matrix = new Matrix();
								Matrix matrix2 = getImageView().getActivebitmap().getCurrentMatrix();
								matrix2.preConcat(matrix);

								// The old overlay is removed from the list before its
								// alpha-adjusted copy is added, so only one of the two remains.
								getImageView().getOldBitemap().remove(getImageView().getActivebitmap());
								DraggableBitmap draggableBitmap1 = new DraggableBitmap(bitforsave[0]);
								getImageView().addOverlayBitmap(draggableBitmap1, 0.0f);
								// The matrix is set after addOverlayBitmap, so it is the last
								// transform applied to the new overlay.
								draggableBitmap1.setCurrentMatrix(matrix2);
								alert.dismiss();
								getImageView().invalidate();
							}

						}
					});

				}
            }
        });

		ImageButton border_bit = (ImageButton) findViewById(R.id.border_bitmap);
		border_bit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Bitmap bitmapnew = getImageView().getBitmap();
				if(bitmapnew != null) {

					try {
						// The active overlay is written to the Thumbs file and read back, so it
						// gets the same down-sampling and EXIF rotation as a picked photo.
						bitmapnew.compress(Bitmap.CompressFormat.PNG, 100,new FileOutputStream(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs"));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					BitmapFactory.Options options = new BitmapFactory.Options();
					// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
					// and returns no bitmap.
					options.inJustDecodeBounds = true;
					Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs", options);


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
					Bitmap originalbitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs", options2);
					Bitmap SaveRotationImage = ExifUtils.rotateBitmap(Environment.getExternalStorageDirectory()+ "/ThemeCreator/Thumbs",originalbitmap);


					// These one-element arrays hold the border settings shared by the nested
					// listeners, which can only capture effectively final locals. Alpha and
					// AlphaOut start fully opaque at 255.
					final int[] ColorBorder = new int[1];
					final int[] Radius = new int[1];
					final int[] Radius2 = new int[1];
					final int[] borderSize = new int[1];

					final boolean[] UseStroke = {false};
					final int[] getPosition = {0};
					final int[] Alpha = {255};
					final int[] AlphaOut = {255};
					final boolean[] usePattern = new boolean[1];

					ColorPickerDialog colorborder = new ColorPickerDialog(EditActivity.this, -1, new ColorPickerDialog.OnColorSelectedListener() {
						public void onColorSelected(int color){
							ColorBorder[0] = color;
							useUserPattern = false;
							LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final View view = li.inflate(R.layout.bitmapborder_dialog, (ViewGroup) findViewById(R.id.laycolorpicker));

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

							// The canvas is 100 px larger in each dimension and the image is drawn
							// at (50, 50), leaving a 50 px band of the border colour on every
							// side. For example, a 400x300 image gives a 500x400 result. Radius 0
							// gives square corners, and the stroke width has no effect with FILL
							// style.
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
							// This is only the initial preview. The OK button adds whatever
							// bitmapBorder holds at the moment it is pressed.
							bitmapBorder = output;

							final SeekBar seekBarSize = (SeekBar) view.findViewById(R.id.SizeSeekBarborder);
							final SeekBar seekBarSize2 = (SeekBar) view.findViewById(R.id.SizeSeekBarborderradius);
							final SeekBar seekBarSize3 = (SeekBar) view.findViewById(R.id.SizeSeekBarborderradius2);

							final SeekBar seekBarAlphaIn = (SeekBar) view.findViewById(R.id.SizeSeekAlphaIn);
							final SeekBar seekBarAlphaOut = (SeekBar) view.findViewById(R.id.SizeSeekAlphaOut);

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

											// This stores the drawable resource id taken from
											// mImageIdsPattern, not the gallery index.
											getPosition[0] = mImageIdsPattern[position];
											setBitmapBorder(SaveRotationImage,Radius, Radius2, borderSize, ColorBorder, UseStroke, borderPreview, usePattern[0], getPosition[0], Alpha[0], AlphaOut[0]);
											alert.dismiss();
										}
									});


									ImageView addmypattern = (ImageView) viewPt.findViewById(R.id.addimagepattern);
									addmypattern.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {

											// The flag is set just before the picker opens with
											// request code 104. Choosing a colour or a built-in
											// pattern clears it again.
											useUserPattern = true;

											Intent intent = new Intent(Intent.ACTION_PICK);
											intent.setType("image/*");
											Intent chooser = Intent.createChooser(intent, "choose your pattern");
											startActivityForResult(chooser, 104);
											alert.dismiss();

										}

									});
								}
							});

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

		Button backDraw=(Button)findViewById(R.id.back_hideEraseimage);
		backDraw.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				// Leaving the eraser without saving discards the erase work through resetView.
				LayoutErase.setVisibility(LinearLayout.GONE);
				layoutEditImage.setVisibility(LinearLayout.VISIBLE);
				eraserView.resetView();
			}
		});

		ImageButton draw_bitmap = (ImageButton)findViewById(R.id.draw_bitmap);
		draw_bitmap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
					Bitmap bitmapdraw = getImageView().getBitmap();
					if(bitmapdraw != null) {
						// Shader, mask filter, xfermode, shadow, path effect and alpha are cleared
						// here. Otherwise the last brush settings would be applied when the source
						// image is copied onto the draw canvas.
						mPaint.setShader(null);
						mPaint.setMaskFilter(null);
						mPaint.setXfermode(null);
						mPaint.clearShadowLayer();
						mPaint.setPathEffect(null);
						mPaint.setAlpha(255);

						// The alpha seek bar is set back to match the paint's restored alpha of
						// 255.
						final SeekBar seekBarAlpha = (SeekBar) findViewById(R.id.brushSizeSeekBar2);
						seekBarAlpha.setProgress(255);

						contentView.invalidate();

						FrameLayout layoutXML = (FrameLayout) findViewById(R.id.rootview);

						Bitmap original = Bitmap.createBitmap(bitmapdraw);

						Matrix transform = new Matrix();
						RectF src = new RectF(0, 0, original.getWidth(), original.getHeight());
						RectF dst = new RectF(0, 0, layoutXML.getWidth(), layoutXML.getHeight());
						// CENTER keeps the aspect ratio and centres the image in rootview. For
						// example, 500x1000 into 1080x1920 scales by 1.92 to 960x1920, offset 60
						// px horizontally.
						transform.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

						// The image is drawn with mPaint, which is why the paint is reset first.
						contentView.getCanvas().drawBitmap(original, transform, mPaint);

						LayoutDraw.setVisibility(LinearLayout.VISIBLE);
						layoutEditImage.setVisibility(LinearLayout.GONE);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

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

		ImageButton merge_bitmap = (ImageButton)findViewById(R.id.merge_bitmap);
		merge_bitmap.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
				// The composite is saved to filethumb, scanned into the media store, then decoded
				// from filethumb into the eraser.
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

		Button eraseSave =(Button)findViewById(R.id.EraseSave);
		eraseSave.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				try{
					Bitmap bitmapErase = eraserView.getCroppedBitmap();

					if(bitmapErase != null){
						// A full-size copy of the erased result goes to the crop view before the
						// eraser is reset.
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
					intent.putExtra("crop", "true");
					intent.putExtra("outputFormat",Bitmap.CompressFormat.PNG.toString());
					// The crop result is requested both as data in the returned intent and as a
					// write to Thumbpickphoto.png. It comes back with request code 102.
					intent.putExtra("return-data", true);
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(
								EditActivity.this,
								getPackageName() + ".provider",
								bgpath);

						// This query runs after setDataAndType, so it matches crop handlers
						// against the image data that is actually sent. The grant covers the
						// EXTRA_OUTPUT URI, which the intent flags alone do not reach.
						List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
						for (ResolveInfo resolveInfo : resInfoList) {
							String packageName = resolveInfo.activityInfo.packageName;
							grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						}
					}else{
						uri =  Uri.fromFile(bgpath);
					}
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					startActivityForResult(intent, 102);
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


		final ImageView imageView = (ImageView) findViewById(R.id.imageView);
		imageView.setVisibility(ImageView.GONE);

		layoutEditImage = (RelativeLayout)findViewById(R.id.LayoutEditImage);
		layoutCropImage = (RelativeLayout)findViewById(R.id.LayoutCropImage);
		LayoutErase = (RelativeLayout)findViewById(R.id.LayEraseImage);
		LayoutErase.setVisibility(LinearLayout.GONE);
		layoutCropImage.setVisibility(LinearLayout.GONE);


		final TextView intshape = (TextView) findViewById(R.id.intshape);
		cropImageView =  (CropImageView)findViewById(R.id.cropImageView);
		cropImageView2 =  (CropImageView)findViewById(R.id.cropImageView2);

		shape = (Gallery) findViewById(R.id.shape);
		shape.setVisibility(Gallery.GONE);
		// Constructing Adapter is what assigns the outer context field. Both Picasso.with(context)
		// calls depend on it, so this must run before any shape click or cropshape press.
		shape.setAdapter(new Adapter(this));
		shape.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				// Adapter.getItem returns the position, so this text is the index, e.g. "3" for
				// the fourth shape, not a resource name.
				String text = parent.getItemAtPosition(position).toString();
				intshape.setText(text);
			Picasso.with(context)
						.load(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/cropped")))
						.transform(new MaskTransformation(getApplicationContext(), mImageIds[position]))
						.into(imageView);
			}
		});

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
		butcomeback.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){

				CropProgressBar.setVisibility(View.VISIBLE);
				Handler handnext = new Handler();
				// The work runs on the main thread 2000 ms later. Until then the progress bar
				// stays visible.
				handnext.postDelayed(new Runnable() {
					@Override
					public void run() {

						// The drawing cache captures the masked image at the size the ImageView
						// shows it, not at the source resolution. The cache is switched off again
						// in finally.
						imageView.setDrawingCacheEnabled(true);
						Bitmap newInstanceImage =imageView.getDrawingCache();
						try {
							FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave");
							newInstanceImage.compress(Bitmap.CompressFormat.PNG, 100, out);


						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							// The screen is restored to the edit layout in finally, even when
							// shapesave cannot be opened.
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


		butcropsaveimg = (Button)findViewById(R.id.cropimg);
		butcropsaveimg.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){

				CropProgressBar.setVisibility(View.VISIBLE);
				Handler handroundrec = new Handler();
				handroundrec.postDelayed(new Runnable() {
					public void run() {

				// The crop is written to shapesave and decoded back with a power-of-two sample
				// size and EXIF rotation, the same as the other overlay sources.
				try {
					Bitmap croppedImage = cropImageView.getCroppedImage();

					FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave");
					croppedImage.compress(Bitmap.CompressFormat.PNG, 100, out);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {

					layoutCropImage.setVisibility(LinearLayout.GONE);
					layoutEditImage.setVisibility(LinearLayout.VISIBLE);

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/ThemeCreator/shapesave", options);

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

		cropshape = (Button)findViewById(R.id.cropshape);
		cropshape.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				CropProgressBar.setVisibility(View.VISIBLE);
				Handler handout = new Handler();
				handout.postDelayed(new Runnable() {
					public void run() {

				try {


					// This switches the crop screen into shape mode. The gallery and the "come
					// back" button are shown, and the crop view and plain-save button are hidden
					// until back or comeback restores them.
					shape.setVisibility(Gallery.VISIBLE);
					butcomeback.setVisibility(View.VISIBLE);
					cropImageView.setVisibility(LinearLayout.GONE);
					imageView.setVisibility(ImageView.VISIBLE);
					cropshape.setVisibility(View.GONE);
					butcropsaveimg.setVisibility(Button.GONE);


					// Picasso's cached copy of the "cropped" file is dropped before the file is
					// overwritten. Without this, shape-mask loads of the same URI at the shape
					// gallery could show the previous crop.
					Picasso.with(context)
							.invalidate(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ThemeCreator/cropped")));

					Bitmap croppedImage = cropImageView.getCroppedImage();
					ImageView croppedView = (ImageView) findViewById(R.id.imageView);
					croppedView.setImageBitmap(croppedImage);
					croppedView.invalidate();
					FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ThemeCreator/cropped");
					croppedImage.compress(Bitmap.CompressFormat.PNG, 100, out);

					CropProgressBar.setVisibility(View.GONE);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
					}
				}, 2000);

			}

		});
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
				// The seek-bar value is used directly as the stroke width in pixels.
				mPaint.setStrokeWidth(((size)));
			}
		});

		final TextView txt_e2 = (TextView) findViewById(R.id.sizeValueTextView2);
		final SeekBar seekBarAlpha = (SeekBar) findViewById(R.id.brushSizeSeekBar2);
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


		// The emboss light comes from direction (1, 1, 1) with ambient 0.4, specular 6 and blur
		// radius 3.5. The blur uses a radius of 5 with NORMAL style.
		mEmboss = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
		mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);


		// This runs last, after every view and listener above is set up.
		loadFromIntents();

	}

	/**
	 * This adapter fills the shape gallery with 160x160 mask thumbnails from mImageIds on a grey
	 * background. Each item is its own position.
	 */
	private class Adapter extends BaseAdapter {
		private Adapter(Context c) {
			context = c;
		}
		public int getCount() {
			return mImageIds.length;
		}
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(context);
			getAssets();

			i.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					mImageIds[position]));

			i.setLayoutParams(new Gallery.LayoutParams(160, 160));
			i.setBackgroundColor(Color.parseColor("#FF888888"));
			return i;
		}
	}

	/**
	 * This adapter fills the pattern gallery with 200x200 thumbnails from mImageIdsPattern,
	 * stretched with FIT_XY. It uses the application context and ignores the constructor argument.
	 */
	private class PatternAdapter extends BaseAdapter {
		private PatternAdapter(final Context context) {
		}

		public int getCount() {
			return mImageIdsPattern.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView i = new ImageView(getApplicationContext());

			i.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					mImageIdsPattern[position]));

			i.setLayoutParams(new Gallery.LayoutParams(200, 200));
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			i.setBackgroundColor(Color.parseColor("#FF888888"));
			return i;
		}
	}


}
