/*
 * Lets the user type a line of text and style it in a StrokedTextView with a font, a solid or
 * gradient fill, a tiled pattern, a solid or gradient stroke, a shadow and bold. It then saves the
 * rendered view as a PNG and finishes with result code 1002. onCreate wires every control, and
 * each listener pushes one setting into the text view and asks it to redraw. The menu buttons
 * share the flagbuton toggle to decide whether a settings panel opens or everything closes. An
 * image picked from the device goes through startActivityForResult, onActivityResult and
 * ResizeBitmapFromUri before it becomes a repeating BitmapShader. Its URI is kept so the pattern
 * can be resized later.
 */
package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.Editimage.common.ImageFilePath;
import evnobex.themecreator.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The fields below hold state that must outlive a single listener call. Examples are the panel
 * toggle, the stroke mode, the pattern sizes and the last picked image, which several anonymous
 * listeners created in onCreate read and write on the main thread.
 */
public class Create_text extends AppCompatActivity {

    StrokedTextView strokedTextView;
    EditText editText;
    RelativeLayout layedittext, laysetStyle;
    /**
     * A second reference to the same StrokedTextView, assigned in onCreate, so invalidating
     * through view or through strokedTextView redraws one object. The exception is inside
     * listeners whose own View parameter is also named view and hides this field; there the code
     * writes Create_text.this.view to reach it.
     */
    View view;
    Gallery font_style_ga;
    int width, height;

    /**
     * The URI returned by the last successful image pick. The pattern-size seek bar decodes the
     * image again from it at each change. It stays null until a pick comes back with RESULT_OK and
     * data, and while it is null, moving that seek bar changes nothing.
     */
    Uri Uripattern;
    /**
     * Request code passed to startActivityForResult when picking a pattern image. onActivityResult
     * handles only results that carry this code and ignores any other.
     */
    static final int PICKIMG_TEXTPATTERN = 100;

    boolean USESTROKEGRA;
    /**
     * Size bound in pixels handed to ResizeBitmapFromUri for a picked image. Its seek bar stores
     * progress directly but replaces 0 with 50, so the value stays at 1 or more. That is required,
     * because the halving loop in ResizeBitmapFromUri only ends once both sides drop below this
     * bound.
     */
    int patternsize = 100;
    /**
     * Side length in pixels of the square tile cut from a bundled pattern drawable. Its seek bar
     * keeps it at 1 or more the same way, turning a progress of 0 into 50, because
     * createScaledBitmap needs positive dimensions.
     */
    int PTsize = 100;
    /**
     * Drawable id of the last bundled pattern tapped in the pattern gallery. It is 0 until the
     * first tap. The tile-size seek bar reads it to rebuild the shader from the same drawable at a
     * new size.
     */
    int PatternId;

    /**
     * Bold toggle state shared by both bold radio buttons. 1 means the next tap turns bold on,
     * as it must at first, bold being off.
     */
    int textbold = 1;
    /**
     * Selects which stroke mode the stroke-width seek bar switches on and off. Picking a solid
     * stroke colour sets it true. Opening the stroke gradient panel sets it false, which is also
     * the starting value, so before any solid colour is picked the width bar drives the gradient
     * stroke.
     */
    boolean USESTROKE = false;
    /**
     * One toggle shared by every menu button's touch listener; each release reads it, then flips
     * it between 0 and 1. Trace from 0: tapping font shows the font panel and sets 1. Tapping
     * stroke next sees 1, shows the stroke panel and sets 0. Tapping stroke again sees 0, hides
     * every panel and sets 1.
     */
    int flagbuton = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since they look up views inside this layout
        // and would return null without it.
        setContentView(R.layout.activity_create_text);
        // Loads a banner ad into the adView from the layout using a default request; nothing else
        // in this class depends on it.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Runs the activity full screen, hiding the status bar, so the editing area gets the whole
        // display height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Screen metrics in pixels, read once here. widthPixels becomes the maximum of both
        // gradient-width seek bars and the starting width given to text and stroke gradients. The
        // anonymous listeners below capture this local because it is effectively final.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final ImageView Arrowleft = (ImageView) findViewById(R.id.ArrowLeft);
        // The scroll hint arrows start as if the menu sits at its left edge: there is more to the
        // right, so only the right arrow shows.
        Arrowleft.setVisibility(View.GONE);
        final ImageView Arrowright = (ImageView) findViewById(R.id.ArrowRight);
        Arrowright.setVisibility(View.VISIBLE);
        final HorizontalScrollView scrollbarMenu = (HorizontalScrollView) findViewById(R.id.scrollbarMenu);
        // Re-evaluates the hint arrows after every scroll. canScrollHorizontally(-1) is false at
        // the left edge, so the right arrow shows there and hides once scrolled.
        // canScrollHorizontally(1) is false at the right edge, so the left arrow shows only when
        // the end is reached.
        scrollbarMenu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (!scrollbarMenu.canScrollHorizontally(-1)) {
                        Arrowright.setVisibility(View.VISIBLE);
                    } else {
                        Arrowright.setVisibility(View.INVISIBLE);
                    }
                }
                if (!scrollbarMenu.canScrollHorizontally(1)) {
                    Arrowleft.setVisibility(View.VISIBLE);
                } else {
                    Arrowleft.setVisibility(View.INVISIBLE);
                }

            }
        });

        // setScrollX sets an absolute position, not an offset. Repeated taps therefore leave the
        // menu at 150 pixels rather than moving it further each time.
        Arrowright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //ตรวจสอบเป็น Android version ที่ 4 ปัาว่ามีmenuเหลือ
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                    //Scroll ไป 150 x
                    scrollbarMenu.setScrollX(150);

                }

            }
        });


        strokedTextView = (StrokedTextView) findViewById(R.id.stroketextview);
        // Forces software rendering for this view, so its custom paint effects are drawn through
        // the software pipeline rather than the hardware one.
        strokedTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Starting look: black text with white stroke and shadow colours. These colours are set
        // here, but the stroke and shadow are switched on only later through their own controls.
        strokedTextView.setTextcolor(Color.BLACK);
        strokedTextView.setStrokecolor(Color.WHITE);
        strokedTextView.setShadowColor(Color.WHITE);
        view = strokedTextView;


        //editText
        editText = (EditText) findViewById(R.id.edittext);

        //button
        Button button = (Button) findViewById(R.id.butsetText);


        //layout editText
        layedittext = (RelativeLayout) findViewById(R.id.layedittext);
        // The style panel starts hidden, so the first screen shows only the text entry area until
        // the set-text button is pressed.
        laysetStyle = (RelativeLayout) findViewById(R.id.laysetStyle);
        laysetStyle.setVisibility(View.GONE);

        // Copies the typed text into the styled view and swaps the entry panel for the style
        // panel. A long press on the text view swaps them back.
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Hide the soft keyboard
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is dismissed through the focused view's window token when that view
                // is an EditText. Otherwise the window's soft input mode is set to always hidden,
                // because there is no token to pass.
                View v = getCurrentFocus();
                if (v != null && v.getWindowToken() != null && EditText.class.isAssignableFrom(v.getClass())) {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }

                // An empty entry still produces something to style: the view shows the placeholder
                // "Text". Either branch then shows the style panel.
                if (editText.getText().length() <= 0) {
                    strokedTextView.setText("Text");

                    layedittext.setVisibility(View.GONE);
                    laysetStyle.setVisibility(View.VISIBLE);

                } else {
                    strokedTextView.setText(editText.getText().toString());
                    layedittext.setVisibility(View.GONE);
                    laysetStyle.setVisibility(View.VISIBLE);

                }


            }
        });



        final SeekBar seekBar = (SeekBar) findViewById(R.id.seekBarsize);
        // Progress feeds the text size directly and redraws. A progress of 0 passes size 0, and
        // the shown code applies no lower bound to it.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                strokedTextView.setTextSize(i);
                view.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // After the thumb is released, the size label is reset to its two-line caption.
                TextView textView = (TextView) findViewById(R.id.textSize);
                textView.setText("Text\nsize");
            }
        });

        //strokedTextView
        strokedTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Reopens the text entry panel and hides the style panel so the text can be edited
                // again.
                layedittext.setVisibility(View.VISIBLE);
                laysetStyle.setVisibility(View.GONE);

                // Returning false leaves the long press unconsumed, so the View may still deliver
                // a normal click when the finger lifts.
                return false;
            }
        });

        //font_style_ga
        font_style_ga = (Gallery) findViewById(R.id.font_style_ga);
        // The font gallery lists every asset path in fontstyle_drawable. The gallery position
        // equals the array index, which the click listener below relies on.
        font_style_ga.setAdapter(new FontStyleAdapter(this));

        // สไตล์ฟ้อน gallery
        font_style_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the chosen asset path and loads the same asset as the view's typeface.
                // Create_text.this.view is needed here because the listener's own view parameter
                // is the tapped gallery item.
                FONT = fontstyle_drawable[i];
                strokedTextView.settypeface(Typeface.createFromAsset(getAssets(), fontstyle_drawable[i]));
                strokedTextView.invalidate();
                Create_text.this.view.invalidate();

            }
        });

        // All settings panels start hidden. The font panel keeps the visibility the layout gives
        // it. Each menu button then decides which single panel is shown, based on flagbuton.
        final LinearLayout gridviewPt = (LinearLayout) findViewById(R.id.gridviewPt);
        gridviewPt.setVisibility(LinearLayout.GONE);
        final LinearLayout layseekstroke = (LinearLayout) findViewById(R.id.layseekstroke);
        layseekstroke.setVisibility(LinearLayout.GONE);
        final LinearLayout layfont = (LinearLayout) findViewById(R.id.layfont);
        final LinearLayout layShadow = (LinearLayout) findViewById(R.id.layShadow);
        layShadow.setVisibility(LinearLayout.GONE);
        final LinearLayout layseekpickpattern = (LinearLayout) findViewById(R.id.layseekpickpattern);
        layseekpickpattern.setVisibility(LinearLayout.GONE);
        final LinearLayout laysettextBold = (LinearLayout) findViewById(R.id.laysettextBold);
        laysettextBold.setVisibility(LinearLayout.GONE);

        final RelativeLayout layTextGradient = (RelativeLayout) findViewById(R.id.layTextGradient);
        layTextGradient.setVisibility(LinearLayout.GONE);

        final RelativeLayout layStrokeGradient = (RelativeLayout) findViewById(R.id.layStrokeGradient);
        layStrokeGradient.setVisibility(LinearLayout.GONE);
        final ImageView setTextFont = (ImageView) findViewById(R.id.setTextFont);

        setTextFont.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on ACTION_UP, so one tap toggles once. When the shared flag is 1,
                // every panel, the font panel included, is hidden and the flag becomes 0. When it
                // is 0, only the font panel is shown and the flag becomes 1.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (flagbuton == 1) {
                        layfont.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {
                        layfont.setVisibility(LinearLayout.VISIBLE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                // Returning true consumes every touch event on this button, so the View's own
                // touch handling, which is what fires click listeners, does not run for it.
                return true;
            }
        });

        setTextFont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                font_style_ga.setVisibility(View.VISIBLE);
                font_style_ga.setVisibility(View.GONE);

            }
        });


        final Gallery pattern = (Gallery) findViewById(R.id.pattern);
        pattern.setAdapter(new PatternAdapter(this));
        // เมื่อกดpatternจะเรียก BitmapShader ที่มี bitmap และ resize bitmap ก่อน
        pattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Switching to a bundled pattern turns pattern fill on and gradient fill off
                // before the shader is built. The drawable is then scaled to a PTsize square and
                // tiled in both directions. With PTsize 100, each repeat of the pattern is 100 by
                // 100 pixels.
                strokedTextView.booUsepattern();
                strokedTextView.UnUseGradient();
                PatternId = mImageIdsPattern[i];
                Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), mImageIdsPattern[i]);

                Bitmap bmresult = Bitmap.createScaledBitmap(bitmap_bg, PTsize, PTsize, true);

                BitmapShader shader = new BitmapShader(bmresult, Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                // Hands the new shader to the text view. The pattern is then drawn with REPEAT
                // tiling, so any text larger than one tile shows the tile again edge to edge.
                strokedTextView.getBitmapShader(shader);
                strokedTextView.invalidate();

                // Here view is the tapped gallery item, because the listener parameter hides the
                // field. The text view itself was already invalidated by the call just before.
                view.invalidate();

            }
        });
// SB sizepatternntext
        SeekBar seekBarsizePt = (SeekBar) findViewById(R.id.seekbarPtsize);
        seekBarsizePt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Rebuilds the tile from the last tapped bundled drawable at the new size. A
                // progress of 0 becomes 50, so dragging to the far left gives 50-pixel tiles. The
                // null check skips all shader work when the stored id yields no bitmap.
                Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), PatternId);
                if (i <= 0)
                    i = 50;

                PTsize = i;
                if (bitmap_bg != null) {
                    Bitmap bmresult = Bitmap.createScaledBitmap(bitmap_bg, PTsize, PTsize, true);

                    BitmapShader shader = new BitmapShader(bmresult, Shader.TileMode.REPEAT,
                            Shader.TileMode.REPEAT);
                    strokedTextView.getBitmapShader(shader);
                    strokedTextView.invalidate();
                    view.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ImageView setTextPattern = (ImageView) findViewById(R.id.setTextPattern);

        setTextPattern.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Same shared toggle as the font button. With the flag at 1 every panel
                    // closes. With 0 only the bundled pattern gallery panel opens. The flag flips
                    // on every release either way.
                    if (flagbuton == 1) {
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {
                        gridviewPt.setVisibility(LinearLayout.VISIBLE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                return true;

            }
        });


        // ตั้งค่าสีให้ข้อความและส่งค่าสีไปยัง StrokedTextView
        final ImageView setTextColor = (ImageView) findViewById(R.id.setTextColor);
        setTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the colour picker starting at white. Choosing a colour turns pattern and
                // gradient fill off first, so the plain text colour is what gets drawn.
                new ColorPickerDialog(Create_text.this, Color.WHITE,
                        new ColorPickerDialog.OnColorSelectedListener() {


                            public void onColorSelected(int ccolor) {

                                strokedTextView.UnUsepattern();
                                strokedTextView.UnUseGradient();
                                strokedTextView.setTextcolor(ccolor);

                                // Queues one more invalidate on this thread's looper about a
                                // millisecond later. The view is then redrawn again after the
                                // current callback has finished, in addition to the immediate
                                // invalidate in that delayed task.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();
                                        view.invalidate();

                                    }
                                }, 1);

                            }
                        }).show();

            }
        });

// Seekbar stroke
        final ImageView setStroke = (ImageView) findViewById(R.id.setStroke);

        final ImageView setTextShadow = (ImageView) findViewById(R.id.setTextShadow);

        final SeekBar seekBarStrokeWidth = (SeekBar) findViewById(R.id.seekbarStroke);
        seekBarStrokeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // The width is always stored and the view redrawn. The branch below then switches
                // the stroke in the current mode on or off: a progress of 0 turns it off, and
                // anything above 0 turns it on.
                strokedTextView.setStrokeWidth(i);
                strokedTextView.invalidate();
                view.invalidate();

                // USESTROKE picks the mode. True means the solid stroke chosen through the stroke
                // colour picker. False, the default, means the gradient stroke, so moving the bar
                // before choosing a solid colour enables the gradient stroke.
                if (USESTROKE == true) {

                    if (i <= 0) {

                        strokedTextView.UnUseStroke();

                    } else {

                        strokedTextView.booUseStroke();
                    }
                } else {
                    if (i <= 0) {


                        strokedTextView.UnUseStrokeGradient();

                    } else {

                        strokedTextView.booUseStrokeGradient();
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After the thumb is released, one extra delayed redraw is queued so the final
                // width is painted after the last progress callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        strokedTextView.invalidate();
                    }
                }, 1);
            }
        });

        final ImageView strokecolor = (ImageView) findViewById(R.id.strokecolor);
        strokecolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {

                            public void onColorSelected(int ccolor) {
                                // A solid stroke colour replaces the gradient stroke: gradient
                                // off, colour set, solid stroke on. The swatch then shows the
                                // colour, and USESTROKE becomes true so later width changes toggle
                                // the solid stroke.
                                strokedTextView.UnUseStrokeGradient();
                                strokedTextView.setStrokeColor(ccolor);
                                strokedTextView.booUseStroke();
                                strokedTextView.invalidate();
                                view.invalidate();

                                strokecolor.setBackgroundColor(ccolor);
                                USESTROKE = true;
                            }
                        }).show();
            }
        });
        //สี Stroke Gradient

        final ImageView setstrokegradient = (ImageView) findViewById(R.id.setstrokegradient);
        setstrokegradient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Switches to the gradient stroke and gives it the full screen width as its
                // starting span. It clears USESTROKE so the width bar now toggles the gradient,
                // and swaps the width panel for the gradient colour panel.
                strokedTextView.booUseStrokeGradient();

                USESTROKE = false;
                strokedTextView.getStrokegrawidth(displayMetrics.widthPixels);
                layStrokeGradient.setVisibility(RelativeLayout.VISIBLE);
                layseekstroke.setVisibility(LinearLayout.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        strokedTextView.invalidate();

                    }
                }, 1);

            }
        });


        setStroke.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Redraws the text view on every touch event on this button, down and move
                // included, not only on release.
                strokedTextView.invalidate();
                Create_text.this.view.invalidate();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // For this button the panels are chosen the other way round. When the flag is
                    // 1 the stroke width panel opens with all others hidden. When it is 0 every
                    // panel closes. The flag flips on each release.
                    if (flagbuton == 1) {
                        layseekstroke.setVisibility(LinearLayout.VISIBLE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                return true;

            }
        });


        setTextShadow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (flagbuton == 1) {
                        // Opening the shadow panel also turns the shadow on. With the flag at 0
                        // every panel closes, and the shadow setting is left as it was.
                        strokedTextView.booUseShadow();
                        layShadow.setVisibility(LinearLayout.VISIBLE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {
                        layShadow.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                return true;
            }
        });


        ImageView setPickPattern = (ImageView) findViewById(R.id.setPickPattern);

        setPickPattern.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    if (flagbuton == 1) {
                        // With the flag at 1 the panel for picking an image pattern and sizing it
                        // opens. With 0 every panel closes. The shared flag flips on each release.
                        layseekpickpattern.setVisibility(LinearLayout.VISIBLE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                return true;
            }

        });

        ImageView pickpattern = (ImageView) findViewById(R.id.pickpattern);

        pickpattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pattern mode is set and gradient fill cleared before the picker opens. They stay
                // set even if the user cancels the picker.
                strokedTextView.UnUseGradient();
                strokedTextView.booUsepattern();
                // Asks for any image through a chooser. The result comes back to onActivityResult
                // under PICKIMG_TEXTPATTERN.
                Intent in = new Intent(Intent.ACTION_PICK);
                in.setType("image/*");
                Intent intent = Intent.createChooser(in, "choose image");
                startActivityForResult(intent, PICKIMG_TEXTPATTERN);
            }
        });


        SeekBar seekbarpatternsize = (SeekBar) findViewById(R.id.seekbarpatternsize);
        seekbarpatternsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                          @Override
                                                          public void onProgressChanged(SeekBar seekBar, int position, boolean b) {

                                                              // Stores the new bound, with 0 replaced by 50 so
                                                              // ResizeBitmapFromUri always gets a positive size.
                                                              // The image is decoded from Uripattern again on
                                                              // every progress change, and nothing happens until
                                                              // an image has been picked.
                                                              patternsize = position;
                                                              if (position <= 0)
                                                                  patternsize = 50;
                                                              if (Uripattern != null) {

                                                                  // Decodes the picked image again at the new bound
                                                                  // and wraps it in a repeating shader. Larger bounds
                                                                  // give larger tiles, up to the next power-of-two
                                                                  // reduction step.
                                                                  Bitmap bitmap_bg = ResizeBitmapFromUri(Uripattern, patternsize);
                                                                  BitmapShader shader = new BitmapShader(bitmap_bg, Shader.TileMode.REPEAT,
                                                                          Shader.TileMode.REPEAT);
                                                                  strokedTextView.getBitmapShader(shader);
                                                                  strokedTextView.invalidate();
                                                                  view.invalidate();


                                                              }
                                                          }

                                                          @Override
                                                          public void onStartTrackingTouch(SeekBar seekBar) {

                                                          }

                                                          @Override
                                                          public void onStopTrackingTouch(SeekBar seekBar) {

                                                          }
                                                      }
        );


        ImageView setTextBold = (ImageView) findViewById(R.id.setTextBold);

        setTextBold.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {


                    // With the flag at 1 the bold options panel opens and the rest close. With 0
                    // everything closes. The flag flips on each release.
                    if (flagbuton == 1) {
                        laysettextBold.setVisibility(LinearLayout.VISIBLE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {

                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        layTextGradient.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                return true;
            }

        });


        ImageView setTextGradient = (ImageView) findViewById(R.id.setTextGradient);

        setTextGradient.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // Opening the gradient panel turns pattern fill off first, so the gradient is
                    // what gets drawn. Gradient fill itself is switched on only when a colour or
                    // seek bar in that panel is used.
                    if (flagbuton == 1) {

                        strokedTextView.UnUsepattern();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                strokedTextView.invalidate();

                            }
                        }, 1);
                        Create_text.this.view.invalidate();
                        layTextGradient.setVisibility(RelativeLayout.VISIBLE);

                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 0;
                    } else {

                        // With the flag at 0 every panel, the gradient one included, is hidden.
                        // Gradient and pattern settings are left untouched.
                        layTextGradient.setVisibility(RelativeLayout.GONE);
                        laysettextBold.setVisibility(LinearLayout.GONE);
                        layseekstroke.setVisibility(LinearLayout.GONE);
                        layShadow.setVisibility(LinearLayout.GONE);
                        gridviewPt.setVisibility(LinearLayout.GONE);
                        layfont.setVisibility(LinearLayout.GONE);
                        layseekpickpattern.setVisibility(LinearLayout.GONE);
                        layStrokeGradient.setVisibility(LinearLayout.GONE);
                        flagbuton = 1;
                    }
                }
                return true;
            }

        });

        final RadioButton radioboldall = (RadioButton) findViewById(R.id.radioboldall);
        final RadioButton radioboldtextonly = (RadioButton) findViewById(R.id.radioboldtextonly);

        // Because onTouch returns true, the RadioButton's own click handling never runs. Its
        // checked state changes only through the setChecked calls here, and it is kept in step
        // with the bold state through textbold.
        radioboldall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {


                    if (textbold == 1) {

                        radioboldall.setChecked(true);
                        strokedTextView.booUseBold();
                        strokedTextView.invalidate();
                        Create_text.this.view.invalidate();
                        textbold = 0;
                    } else {

                        radioboldall.setChecked(false);
                        strokedTextView.UnUseBold();
                        strokedTextView.invalidate();
                        Create_text.this.view.invalidate();
                        textbold = 1;
                    }
                }

                return true;

            }
        });

        // Same toggle pattern for the text-only bold option. It turns stroke bold on or off
        // through UseStrokeBold and UnUseStrokeBold, sharing the textbold counter with the other
        // radio button.
        radioboldtextonly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    if (textbold == 1) {
                        radioboldtextonly.setChecked(true);
                        strokedTextView.UseStrokeBold();
                        strokedTextView.invalidate();
                        Create_text.this.view.invalidate();
                        textbold = 0;
                    } else {
                        radioboldtextonly.setChecked(false);
                        strokedTextView.UnUseStrokeBold();
                        strokedTextView.invalidate();
                        Create_text.this.view.invalidate();
                        textbold = 1;

                    }

                }
                return true;
            }
        });

        final ImageView shadowcolor = (ImageView) findViewById(R.id.shadowcolor);
        shadowcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {

                            public void onColorSelected(int ccolor) {
                                // Sets the shadow colour and paints the swatch with it. Whether
                                // the shadow is drawn at all is decided elsewhere, by the shadow
                                // panel button and the radius seek bar.
                                strokedTextView.setShadowColor(ccolor);

                                strokedTextView.invalidate();
                                view.invalidate();

                                shadowcolor.setBackgroundColor(ccolor);
                            }
                        }).show();
            }
        });
        ///////////////////////////////////////// Shadow offset ///////////////////////////////
        final int[] shawdowX = {0};
        // Single-element arrays let the anonymous touch listeners change the offsets, since Java
        // only lets them capture effectively final locals. X and Y each start at 0 and are shared
        // by the two arrows on their axis.
        final int[] shawdowY = {0};

        ImageView arrowleft = (ImageView) findViewById(R.id.arrowleft);
        ImageView arrowright = (ImageView) findViewById(R.id.arrowright);
        ImageView arrowdown = (ImageView) findViewById(R.id.arrowdown);
        ImageView arrowup = (ImageView) findViewById(R.id.arrowup);

        arrowright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Only move events (and button-press events) change the offset, so a tap with no
                // movement leaves it alone. The value passed is the counter before the increment.
                // At 101 the call passes 101, the counter reaches 102 and steps back to 101, so
                // positive offsets never exceed 101.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (MotionEvent.ACTION_MOVE != MotionEvent.ACTION_BUTTON_PRESS) {
                            strokedTextView.setShadowX(shawdowX[0]++);
                            strokedTextView.invalidate();
                            if (shawdowX[0] > 101) {
                                shawdowX[0] -= 1;
                            }
                            strokedTextView.invalidate();

                        }
                        // falls through
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        strokedTextView.setShadowX(shawdowX[0]++);
                        if (shawdowX[0] > 101) {
                            shawdowX[0] -= 1;
                        }
                        strokedTextView.invalidate();


                }
                return true;


            }
        });
        arrowdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (MotionEvent.ACTION_MOVE != MotionEvent.ACTION_BUTTON_PRESS) {
                            // The down arrow raises Y with the same post-increment and step-back.
                            // Y values handed to the view therefore top out at 101.
                            strokedTextView.setShadowY(shawdowY[0]++);
                            if (shawdowY[0] > 101) {
                                shawdowY[0] -= 1;
                            }
                            strokedTextView.invalidate();

                        }
                        // falls through
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        strokedTextView.setShadowY(shawdowY[0]++);
                        if (shawdowY[0] > 101) {
                            shawdowY[0] -= 1;
                        }
                        strokedTextView.invalidate();


                }
                return true;
            }
        });
        arrowup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (MotionEvent.ACTION_MOVE != MotionEvent.ACTION_BUTTON_PRESS) {
                            // The up arrow lowers Y with a post-decrement. At -100 the call passes
                            // -100, the counter goes to -101 and is stepped back to -100, so the
                            // negative limit is -100.
                            strokedTextView.setShadowY(shawdowY[0]--);
                            if (shawdowY[0] < -100) {
                                shawdowY[0] += 1;
                            }
                            strokedTextView.invalidate();

                        }
                        // falls through
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        strokedTextView.setShadowY(shawdowY[0]--);
                        if (shawdowY[0] < -100) {
                            shawdowY[0] += 1;
                        }
                        strokedTextView.invalidate();


                }
                return true;


            }
        });
        arrowleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (MotionEvent.ACTION_MOVE != MotionEvent.ACTION_BUTTON_PRESS) {
                            // The left arrow lowers X with the same post-decrement and step-back,
                            // keeping X values passed to the view at -100 or above. Together with
                            // the right arrow, X stays within -100 to 101.
                            strokedTextView.setShadowX(shawdowX[0]--);
                            if (shawdowX[0] < -100) {
                                shawdowX[0] += 1;
                            }
                            strokedTextView.invalidate();

                        }
                        // falls through
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        strokedTextView.setShadowX(shawdowX[0]--);
                        if (shawdowX[0] < -100) {
                            shawdowX[0] += 1;
                        }
                        strokedTextView.invalidate();

                }
                return true;
            }
        });

        SeekBar seekBarShadow = (SeekBar) findViewById(R.id.seekbarShadow);
        seekBarShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // A radius of 0 turns the shadow off and any positive radius turns it on. The
                // radius is stored in both cases, so raising the bar again brings the shadow back
                // at the new size.
                if (i <= 0) {

                    strokedTextView.UnUseShadow();

                } else {

                    strokedTextView.booUseShadow();

                }

                strokedTextView.setShadowRadius(i);
                strokedTextView.invalidate();
                view.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        /////////////////////////////////////////Text Gradient /////////////////////////////////////////

        final ImageView Gra1 = (ImageView) findViewById(R.id.Gra1);
        Gra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Only the first gradient swatch resets the gradient span to the
                                // full screen width before enabling the gradient. The other
                                // swatches keep whatever span the width seek bar last set.
                                strokedTextView.getTextwidth(displayMetrics.widthPixels);
                                strokedTextView.booUseGradient();
                                Gra1.setBackgroundColor(ccolor);

                                strokedTextView.setGra1(ccolor);

                                // Each gradient colour is also written as the plain text colour.
                                // After that, the solid text colour is always the last gradient
                                // colour chosen, whichever swatch it was.
                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });


        final ImageView Gra2 = (ImageView) findViewById(R.id.Gra2);
        Gra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Enables gradient fill and stores the second stop. Its swatch
                                // shows the chosen colour, the text colour is overwritten the same
                                // way as for the first stop, and a delayed redraw is queued.
                                Gra2.setBackgroundColor(ccolor);
                                strokedTextView.booUseGradient();
                                strokedTextView.setGra2(ccolor);


                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });

        final ImageView Gra3 = (ImageView) findViewById(R.id.Gra3);
        Gra3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Third stop: same sequence as the other swatches. Gradient on,
                                // swatch painted, stop stored, text colour overwritten, immediate
                                // plus delayed redraw.
                                strokedTextView.booUseGradient();
                                Gra3.setBackgroundColor(ccolor);

                                strokedTextView.setGra3(ccolor);


                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });


        final ImageView Gra4 = (ImageView) findViewById(R.id.Gra4);
        Gra4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Fourth stop, following the same steps as the other swatches.
                                // Only the setter for this stop differs.
                                strokedTextView.booUseGradient();
                                Gra4.setBackgroundColor(ccolor);

                                strokedTextView.setGra4(ccolor);


                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });

        final ImageView Gra5 = (ImageView) findViewById(R.id.Gra5);
        Gra5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Fifth stop, same sequence; gradient fill is switched on each
                                // time, so any swatch is enough to enable it.
                                strokedTextView.booUseGradient();
                                Gra5.setBackgroundColor(ccolor);

                                strokedTextView.setGra5(ccolor);


                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });


        final ImageView Gra6 = (ImageView) findViewById(R.id.Gra6);
        Gra6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Sixth stop, handled exactly like the others apart from the
                                // setter.
                                strokedTextView.booUseGradient();
                                Gra6.setBackgroundColor(ccolor);

                                strokedTextView.setGra6(ccolor);


                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });
        final ImageView Gra7 = (ImageView) findViewById(R.id.Gra7);
        Gra7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Seventh and last text gradient stop, with the same sequence as
                                // the other six.
                                strokedTextView.booUseGradient();
                                Gra7.setBackgroundColor(ccolor);

                                strokedTextView.setGra7(ccolor);


                                strokedTextView.setTextcolor(ccolor);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);

                                view.invalidate();
                            }
                        }).show();
            }
        });

        ImageView hideStrokeGra = (ImageView) findViewById(R.id.hideStrokeGra);
        hideStrokeGra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the stroke gradient panel and returns to the stroke width panel. The
                // stroke mode and USESTROKE are left as they were.
                layStrokeGradient.setVisibility(RelativeLayout.GONE);
                layseekstroke.setVisibility(LinearLayout.VISIBLE);

            }
        });


        ///////////////////////////////////////////////////// StrokedGradient ///////////////////////////////////
        final ImageView StrokeGra1 = (ImageView) findViewById(R.id.StrokeGra1);
        StrokeGra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {

                                // Stroke gradient stops enable the gradient stroke and store their
                                // colour. Unlike the text gradient swatches, they do not change
                                // the plain text or stroke colour, and they leave USESTROKE
                                // unchanged.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra1.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra1(ccolor);



                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });


        final ImageView StrokeGra2 = (ImageView) findViewById(R.id.StrokeGra2);
        StrokeGra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Second stroke gradient stop. Gradient stroke on, swatch painted,
                                // stop stored, then immediate and delayed redraws.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra2.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra2(ccolor);




                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });

        final ImageView StrokeGra3 = (ImageView) findViewById(R.id.StrokeGra3);
        StrokeGra3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Third stroke gradient stop, using the same sequence as the
                                // others.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra3.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra3(ccolor);




                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });


        final ImageView StrokeGra4 = (ImageView) findViewById(R.id.StrokeGra4);
        StrokeGra4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Fourth stroke gradient stop, using the same sequence.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra4.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra4(ccolor);




                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });

        final ImageView StrokeGra5 = (ImageView) findViewById(R.id.StrokeGra5);
        StrokeGra5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Fifth stroke gradient stop, using the same sequence.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra5.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra5(ccolor);




                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });


        final ImageView StrokeGra6 = (ImageView) findViewById(R.id.StrokeGra6);
        StrokeGra6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Sixth stroke gradient stop, using the same sequence.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra6.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra6(ccolor);




                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });
        final ImageView StrokeGra7 = (ImageView) findViewById(R.id.StrokeGra7);
        StrokeGra7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ColorPickerDialog(Create_text.this, Color.WHITE,


                        new ColorPickerDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int ccolor) {
                                // Seventh stroke gradient stop, the last of the set, using the
                                // same sequence.
                                strokedTextView.booUseStrokeGradient();
                                StrokeGra7.setBackgroundColor(ccolor);

                                strokedTextView.setStrokeGra7(ccolor);




                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        strokedTextView.invalidate();

                                    }
                                }, 1);
                                view.invalidate();
                            }
                        }).show();
            }
        });



/////////////// seekbar_TextGra /////////

        final SeekBar seekBar_TextGra = (SeekBar) findViewById(R.id.seekbargradient);
        // The range runs from 0 to the screen width in pixels, so the gradient span can stretch
        // across the whole display. On a 1080-pixel-wide screen the bar goes from 0 to 1080.
        seekBar_TextGra.setMax(displayMetrics.widthPixels);
        seekBar_TextGra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Gradient fill is switched on first and then off again for a progress of 0, so a
                // zero span always ends with the gradient disabled. The span is passed on even
                // when it is 0.
                strokedTextView.booUseGradient();
                if (progress <= 0) {

                    strokedTextView.UnUseGradient();

                }

                strokedTextView.getTextwidth(progress);

                strokedTextView.invalidate();

                view.invalidate();

                // Shows the raw span value next to the bar, 0 included.
                TextView txtshadowx = (TextView) findViewById(R.id.valuetextgrasize);
                txtshadowx.setText(String.valueOf(progress));

            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        final SeekBar seekbargrarotate = (SeekBar) findViewById(R.id.seekbargrarotate);

        seekbargrarotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // A progress of 0 is replaced with 90 before use. The gradient is turned on with
                // that rotation, and the label shows 90 rather than 0.
                if (progress == 0)
                    progress = 90;


                strokedTextView.booUseGradient();
                strokedTextView.getrotate(progress);
                TextView txtshadowx = (TextView) findViewById(R.id.valuetextgrarotate);
                txtshadowx.setText(String.valueOf(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        /////////////// STROKE GRADIENT ///////////////////////////////////////////////////////////////
        final SeekBar seekBar_StrokeGra = (SeekBar) findViewById(R.id.seekbarStrokegradient);
        // Stroke gradient span, also capped at the screen width in pixels.
        seekBar_StrokeGra.setMax(displayMetrics.widthPixels);
        seekBar_StrokeGra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Enables the gradient stroke, then disables it for a zero span or enables it
                // again otherwise. The stroke gradient ends on for any positive span and off at 0.
                strokedTextView.booUseStrokeGradient();
                if (progress <= 0) {

                    strokedTextView.UnUseStrokeGradient();

                } else{
                    strokedTextView.booUseStrokeGradient();
                }

                strokedTextView.getStrokegrawidth(progress);

                strokedTextView.invalidate();

                view.invalidate();

            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        SeekBar seekbarRotateStrokegra = (SeekBar) findViewById(R.id.seekbarRotateStrokegra);

        seekbarRotateStrokegra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Turns the gradient stroke on and passes the raw progress as its rotation. Unlike
                // the text gradient rotation, 0 is passed as is.
                strokedTextView.booUseStrokeGradient();

                strokedTextView.getrotateStrokegra(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        ImageView savetext = (ImageView) findViewById(R.id.saveText);
        savetext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Enables the drawing cache so getDrawingCache returns a bitmap of the view as
                // currently rendered, including stroke, shadow, pattern and gradient effects.
                strokedTextView.setDrawingCacheEnabled(true);

                Bitmap bitmap =  strokedTextView.getDrawingCache();


                try {

                    // Writes to one fixed file under external storage, replacing whatever an
                    // earlier save left there. The file's directory must already exist for the
                    // stream to open.
                    FileOutputStream out = new FileOutputStream(
                            Environment.getExternalStorageDirectory()+ "/ThemeCreator/.thumb");
                    // PNG is lossless, so the quality argument is ignored, and the transparent
                    // areas around the text are kept.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }finally{
                    // Runs whether or not the write succeeded. The caller always receives result
                    // code 1002 with an empty intent and the activity finishes, even after an
                    // IOException.
                    Intent intent = new Intent();
                    setResult(1002, intent);
                    finish();
                }
            }
        });
    }


    // Gallery pattern
    private class PatternAdapter extends BaseAdapter {

        /**
         * The context argument is not kept; getView uses the activity's own resources and
         * application context instead.
         */
        private PatternAdapter(Context c) {
        }

        /**
         * One thumbnail per entry in mImageIdsPattern. The gallery position is the array index,
         * which the pattern click listener uses to find the same drawable again.
         */
        public int getCount() {
            return (mImageIdsPattern.length);
        }

        /**
         * The item is just its position. Callers that need the drawable look it up in
         * mImageIdsPattern by that index.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new 100 by 100 thumbnail for every call, decoding the drawable each time.
         * convertView is not reused, so scrolling back decodes again.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;


            imageView = new ImageView(
                    getApplicationContext()
            );
            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources()
                    , mImageIdsPattern[position]));
            // Thumbnail size 100x100

            imageView.setLayoutParams(new
                    Gallery.LayoutParams(100, 100));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // A grey background fills any transparent areas of the pattern, so they stay visible
            // against the gallery.
            imageView.setBackgroundColor(Color.parseColor("#FF888888"));

            return imageView;
        }

    }


    // These are the images for gallery
    private Integer[] mImageIdsPattern = {

            R.drawable.patt1,
            R.drawable.patt2,
            R.drawable.patt3,
            R.drawable.patt4,
            R.drawable.patt5,
            R.drawable.patt6,
            R.drawable.patt7,
            R.drawable.patt8,
            R.drawable.patt9,
            R.drawable.patt10,
            R.drawable.patt11,
            R.drawable.patt12,
            R.drawable.patt14,
            R.drawable.patt15,
            R.drawable.patt16,
            R.drawable.patt17,
            R.drawable.patt18,
            R.drawable.patt19,
            R.drawable.patt20,
            R.drawable.patt21,
            R.drawable.patt22,
            R.drawable.patt23,
            R.drawable.patt24,
            R.drawable.patt25,
            R.drawable.patt26,
            R.drawable.patt27,
            R.drawable.patt28,
            R.drawable.patt29,
            R.drawable.patt30,
            R.drawable.patt31,
            R.drawable.patt32,
            R.drawable.patt33,
            R.drawable.patt34,
            R.drawable.patt35,
            R.drawable.patt36,
            R.drawable.patt37,
            R.drawable.patt38,
            R.drawable.patt39,
            R.drawable.patt40,
            R.drawable.patt41,
            R.drawable.patt42,
            R.drawable.patt43,
            R.drawable.patt44,
            R.drawable.patt45,
            R.drawable.patt46,
            R.drawable.patt47,
            R.drawable.patt48,
            R.drawable.patt49,
            R.drawable.patt50,
            R.drawable.patt51,
            R.drawable.patt52,
            R.drawable.patt53,
            R.drawable.patt54,
            R.drawable.patt55,
            R.drawable.patt56,
            R.drawable.patt57,
            R.drawable.patt58,
            R.drawable.patt59,
            R.drawable.patt60,
            R.drawable.patt61,
            R.drawable.patt62,
            R.drawable.patt63,
            R.drawable.patt64,
            R.drawable.patt65,
            R.drawable.patt66,
            R.drawable.patt67,
            R.drawable.patt68,
            R.drawable.patt69,
            R.drawable.patt70,
            R.drawable.patt71,
            R.drawable.patt72,
            R.drawable.patt73,
            R.drawable.patt74,
            R.drawable.patt75,
            R.drawable.patt76,
            R.drawable.patt77,
            R.drawable.patt78,
            R.drawable.patt79,
            R.drawable.patt80,
            R.drawable.patt81,
            R.drawable.patt82,
            R.drawable.patt83,
            R.drawable.patt84,
            R.drawable.patt85,
            R.drawable.patt86,
            R.drawable.patt87,
            R.drawable.patt88,
            R.drawable.patt89,
            R.drawable.patt90,
            R.drawable.patt91,
            R.drawable.patt92,
            R.drawable.patt93,
            R.drawable.patt94,
            R.drawable.patt95,
            R.drawable.patt96,
            R.drawable.patt97,
            R.drawable.patt98,
            R.drawable.patt99,
            R.drawable.patt100,
            R.drawable.patt101,
            R.drawable.patt102,
            R.drawable.patt103,
            R.drawable.patt104,
            R.drawable.patt105,
            R.drawable.patt106,
            R.drawable.patt107,};


    /**
     * Handles only the pattern image pick. Other request codes, a cancelled pick or a result
     * without a URI leave the current pattern untouched.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case PICKIMG_TEXTPATTERN:
                if (resultCode == RESULT_OK) {
                    // Keeps the URI so the pattern-size seek bar can decode the same image again
                    // later. It is overwritten by each later successful pick.
                    Uripattern = imageReturnedIntent.getData();
                    if (Uripattern != null) {
                        // The picked image is reduced to fit patternsize and tiled. The redraw is
                        // posted, so it runs after this callback returns.
                        Bitmap bitmap_bg = ResizeBitmapFromUri(Uripattern, patternsize);
                        BitmapShader shader = new BitmapShader(bitmap_bg, Shader.TileMode.REPEAT,
                                Shader.TileMode.REPEAT);
                        strokedTextView.getBitmapShader(shader);


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                strokedTextView.invalidate();

                                view.invalidate();

                            }
                        }, 1);

                    }
                }
        }
    }

    /**
     * Decodes an image from a content URI at reduced size. The URI is resolved to a file path, the
     * image size is read without decoding pixels, and a power-of-two sample size is chosen so that
     * both sides fall below maxsize. The result is then rotated according to the file's EXIF data.
     */
    public Bitmap ResizeBitmapFromUri(Uri u, int maxsize) {

        String path = ImageFilePath.getPath(this, u);

        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled in; no pixel memory is
        // allocated for this pass.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);

        int w_tmp = o.outWidth, h_tmp = o.outHeight;
        int reduce = 1;

        // The loop halves both sides until each is below maxsize, using >= so a side equal to the
        // bound halves once more. Example: 1000 by 800 with maxsize 100 goes 500×400, 250×200,
        // 125×100, 62×50, ending with reduce 16. maxsize must be positive, because halving stops
        // at 0 and the loop would never end.
        while (w_tmp >= maxsize || h_tmp >= maxsize) {
            w_tmp /= 2;
            h_tmp /= 2;
            reduce *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A power-of-two inSampleSize lets the decoder skip pixels directly. Reduce 16 yields
        // roughly one sixteenth of each side, about 62 by 50 in the example.
        options.inSampleSize = reduce;

        Bitmap resize_tmp = BitmapFactory.decodeFile(path, options);

        // return rotate bitmap
        return ExifUtils.rotateBitmap(path, resize_tmp);
    }


    /**
     * Asset path of the font last chosen in the font gallery. It starts as one of the bundled
     * paths and is overwritten on each selection.
     */
    String FONT = "Font/40";

    /**
     * Feeds the font gallery. Each cell is a sample rendered in the font at the same index of
     * fontstyle_drawable, so the preview matches what a tap applies.
     */
    public class FontStyleAdapter extends BaseAdapter {

        Context ctx;

        /**
         * Keeps the activity as the context for creating TextViews and reading assets.
         */
        public FontStyleAdapter(Create_text create_text) {
            ctx = create_text;

        }

        public int getCount() {
            return fontstyle_drawable.length;
        }

        /**
         * No item object is supplied. The click listener works from the position alone and never
         * asks the adapter for an item.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Creates a new TextView each call showing Latin and Thai sample letters in white at size
         * 25. The typeface is loaded from the asset at this position, once for each call.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView txt = new TextView(ctx);
            String s = "Ab"+"ก"+"ข";
            txt.setText(s);
            String exten = fontstyle_drawable[position];

            txt.setTextSize(25);
            txt.setPadding(10, 10, 10, 10);
            txt.setTextColor(Color.WHITE);
            txt.setTypeface(Typeface.createFromAsset(ctx.getAssets(), exten));


            return txt;

        }

    }


    /**
     * Asset paths of the bundled fonts. The array order defines the gallery order, and both the
     * adapter and the click listener read the same index, so adding or removing a path shifts
     * every later position.
     */
    String fontstyle_drawable[] = {
            "Font/0heart",
            "Font/1",
            "Font/3",
            "Font/4",

            "Font/5",
            "Font/6",
            "Font/7",
            "Font/8",

            "Font/9",
            "Font/10",
            "Font/11",
            "Font/12",

            "Font/13",
            "Font/14",
            "Font/15",
            "Font/16",

            "Font/17",
            "Font/18",
            "Font/19",
            "Font/20",

            "Font/21",
            "Font/22",
            "Font/24",
            "Font/25",

            "Font/27",
            "Font/28",
            "Font/29",
            "Font/30",

            "Font/31",

            "Font/32",
            "Font/33",
            "Font/34",
            "Font/35",
            "Font/36",
            "Font/37",
            "Font/38",
            "Font/39",

            "Font/40",
            "Font/41",
            "Font/42",
            "Font/43",
            "Font/44",
            "Font/45",
            "Font/46",
            "Font/47",
            "Font/48",
            "Font/49",
            "Font/50",
            "Font/52",
            "Font/53",
            "Font/54",
            "Font/55",
            "Font/56",
            "Font/57",
            "Font/58",
            "Font/59",
            "Font/60",
            "Font/61",
            "Font/62",
            "Font/63",
            "Font/64",
            "Font/65",
            "Font/66",

            "Font/67",
            "Font/68",
            "Font/69",
            "Font/70",
            "Font/71",
            "Font/72",
            "Font/73",
            "Font/74",
            "Font/75",
            "Font/76",
            "Font/77",
            "Font/78",
            "Font/79",

            "Font/80",
            "Font/81",
            "Font/82",
            "Font/83",
            "Font/84",
            "Font/85",
            "Font/86",
            "Font/87",
            "Font/89",

            "Font/90",
            "Font/91",
            "Font/92"
            , "Font/93"
            , "Font/94"
            , "Font/95"
            , "Font/96"
            , "Font/97"
            , "Font/98"
            , "Font/99"
            , "Font/100"
            , "Font/101"
            , "Font/102"
            , "Font/103"
            , "Font/104"
            , "Font/105"
            , "Font/106"
            , "Font/107"
            , "Font/108"
            , "Font/109"
            , "Font/110"
            , "Font/111"
            , "Font/112"
            , "Font/113"
            , "Font/114"
            , "Font/115"
            , "Font/116"
            , "Font/117"
            , "Font/118"
            , "Font/119"
            , "Font/120"
            , "Font/121"
            , "Font/122"
            , "Font/123"
            , "Font/124"
            , "Font/125"
            , "Font/126"
            , "Font/127"
            , "Font/128"
            , "Font/129"
            , "Font/130"
            , "Font/131"
            , "Font/132"
            , "Font/133"
            , "Font/134"
            , "Font/135",
    };

}
