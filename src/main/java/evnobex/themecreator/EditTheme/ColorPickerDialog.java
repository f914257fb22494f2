/*
 * Shows an alert dialog for choosing a color with a touch picker, a grid of preset swatches, a hex
 * text field and an opacity seek bar, and reports the chosen color to a caller-supplied listener
 * when OK is pressed. The controls stay in sync through the hex text. The seek bar, picker touches
 * and swatch clicks each write a string into the EditText, and its TextWatcher parses that string
 * back into the picker color, the preview and the seek bar's gradient. The fields alpha and
 * newColor carry the last opacity and the last composed string between these handlers.
 */
package evnobex.themecreator.EditTheme;

import evnobex.themecreator.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ColorPickerDialog extends AlertDialog {
    private int Transparent = 0;
    /**
     * Last seek bar progress, reused by the picker touch handler so that a newly touched hue keeps
     * the chosen opacity.
     */
    private int alpha = 100;
    /**
     * Written by setColorAlpha as a side effect; the listeners read it right after calling that
     * method.
     */
    private String newColor;
    private final OnColorSelectedListener onColorSelectedListener;

    private ImageView bgcolorview;
    private EditText editTextcolor;
    private ColorPicker colorPickerView;
    private SeekBar seekbar;

    private ViewGroup mBrushColors;

    private int selectedcolor;
    /**
     * Swatch colors, laid out eight per row by createBrushPanelContent; the entries without an
     * alpha byte parse as opaque, as Color.parseColor does for six-digit codes.
     */
    private static int[] COLORS = new int[]{
            Color.parseColor("#FF000000"),//1
            Color.parseColor("#FF808080"),//1
            Color.parseColor("#FFC0C0C0"),//1
            Color.parseColor("#FFFFFFFF"),//1

            Color.parseColor("#FF800000"),//2
            Color.parseColor("#FFFF0000"),//2
            Color.parseColor("#FF404040"),//2
            Color.parseColor("#FFFF8080"),//2

            Color.parseColor("#FF008000"),//3
            Color.parseColor("#FF00FF00"),//3
            Color.parseColor("#FF80FF80"),//3
            Color.parseColor("#FF000080"),//3
            Color.parseColor("#FF0000FF"),//3
            Color.parseColor("#FF8080FF"),//3

            Color.parseColor("#FF808000"),//4
            Color.parseColor("#FFFFFF00"),//4
            Color.parseColor("#FFFFFF80"),//4

            Color.parseColor("#FF804000"),//5
            Color.parseColor("#FFFF8000"),//5
            Color.parseColor("#FFFFCC80"),//5

            Color.parseColor("#FF800040"),//6
            Color.parseColor("#FFFF0080"),//6
            Color.parseColor("#FFFF80CC"),//6

            Color.parseColor("#FF400080"),//7
            Color.parseColor("#FF8000FF"),//7
            Color.parseColor("#FFCC80FF"),//7

            Color.parseColor("#FF402000"),//8
            Color.parseColor("#FFCCAA80"),//8
            Color.parseColor("#2dc3d1"),//8
            Color.parseColor("#fc6d68")

    };

    public ColorPickerDialog(Context context, int color, OnColorSelectedListener onColorSelectedListener) {
        super(context);

        this.onColorSelectedListener = onColorSelectedListener;

        // Keeps the keyboard hidden when the dialog opens; the focus listener below changes the
        // mode once the hex field is focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_color_picker, null);

        colorPickerView = (ColorPicker) view.findViewById(R.id.ColorPicker);
        colorPickerView.setColor(color);

        bgcolorview = (ImageView) view.findViewById(R.id.colorview);
        bgcolorview.setBackgroundColor(Color.WHITE);

        mBrushColors = (ViewGroup) view.findViewById(R.id.brush_colors);
        // Safe to call from the constructor because field initializers, including mButtonClick,
        // run right after super(context).
        createBrushPanelContent();

        editTextcolor = (EditText) view.findViewById(R.id.edittextcolor);
        editTextcolor.setText("#ffffffff");

        seekbar = (SeekBar) view.findViewById(R.id.seekbar);
        // The bar's background fades from color 0, fully transparent, to the current color, so its
        // position reads as opacity; it starts at white to match the preview.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, Color.WHITE});
        seekbar.setBackground(gradient);
        seekbar.setProgress(255);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // บอกโปรแกรมว่าถ้ามีค่าการเปลี่ยนแปลง
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alpha = progress;
                String getcolor = String.valueOf("#" + Integer.toHexString(colorPickerView.getColor()));
                // Integer.toHexString of an opaque color gives eight digits starting with ff, e.g.
                // 0xFF2DC3D1 gives "#ff2dc3d1", and removing "#ff" leaves the six RGB digits for
                // setColorAlpha.
                String newgetcolor = getcolor.replace("#ff", "").trim();
                setColorAlpha(progress, "#" + newgetcolor);//เพิ่มค่าความทึบไว้ด้านหน้า
                // Setting the text fires the TextWatcher below, which pushes the same color back
                // into the picker and the preview.
                editTextcolor.setText(newColor);
                bgcolorview.setBackgroundColor(Color.parseColor(editTextcolor.getText().toString()));
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, colorPickerView.getColor()});
                seekbar.setBackground(gradient);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //หลังจากเอานิ้วกดออกมาแล้ว
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //ถ้าหากมีการแตะเลือกสี
        colorPickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, colorPickerView.getColor()});
                seekbar.setBackground(gradient);
                seekbar.setProgress(seekbar.getProgress());
                selectedcolor = colorPickerView.getColor();
                String getcolor = String.valueOf("#" + Integer.toHexString(colorPickerView.getColor()));
                String newgetcolor = getcolor.replace("#ff", "").trim();
                // Uses the opacity last set on the seek bar rather than the picker's own alpha.
                setColorAlpha(alpha, "#" + newgetcolor);//เพิ่มค่าความทึบไว้ด้านหน้า
                editTextcolor.setText(newColor);
                bgcolorview.setBackgroundColor(Color.parseColor(newColor));

                // Returning false lets the event continue to the picker's own touch handling.
                return false;
            }
        });
        editTextcolor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Color.parseColor throws on partial input such as "#12" while the user types;
                    // the catch leaves the picker and preview at their previous color until the
                    // text parses again.
                    colorPickerView.setColor(Color.parseColor(editTextcolor.getText().toString()));
                    colorPickerView.invalidate();
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, colorPickerView.getColor()});
                    seekbar.setBackground(gradient);
                    bgcolorview.setBackgroundColor(Color.parseColor(editTextcolor.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        editTextcolor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Lets the keyboard show only once the hex field takes focus.
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });

        // Both buttons share one listener, which tells them apart by the button id.
        setButton(DialogInterface.BUTTON_POSITIVE,context.getString(android.R.string.ok), onClickListener);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), onClickListener);
        setView(view);
    }

    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int button) {
            switch (button) {
                case BUTTON_POSITIVE:
                    // Reads the hex text, not the picker, so the reported color carries the
                    // opacity prefix; Color.parseColor throws if the text is not a valid color.
                    int getcolor = Color.parseColor(editTextcolor.getText().toString());
                    onColorSelectedListener.onColorSelected(getcolor);
                    break;
                case BUTTON_NEGATIVE:
                    // No button clicked
                    dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Builds "#AARRGGBB" from a percentage: alpha 50 gives 0.5 * 255 = 127.5, truncated to 127,
     * hex "7f", so "#2dc3d1" becomes "#7f2dc3d1"; alpha 5 gives 12, hex "c", which is padded to
     * "#0c" so the alpha keeps two digits. The result is stored in newColor as well as returned.
     */
    public String setColorAlpha(int alpha, String baseColor) {//alpha=0-100,baseColor = ColorCode 6 ตัว ไม่ใส่ alpha
        double colortrans = alpha / (double) 100;
        String hexcolor = baseColor.replace("#", "");
        StringBuilder strb = new StringBuilder(hexcolor);
        int colortpr1 = (int) (colortrans * 255);
        if (Integer.toHexString(colortpr1).length() == 1) {
            strb.insert(0, ("#0" + Integer.toHexString(colortpr1)));
        } else {
            strb.insert(0, ("#" + Integer.toHexString(colortpr1)));
        }
        newColor=strb.toString();
        return strb.toString();
    }

    private void createBrushPanelContent() {
        TableRow row = null;

        for (int i = 0; i < COLORS.length; i++) {
            // Every eighth index starts a new TableRow, so the 30 swatches fill rows of 8, 8, 8
            // and 6; index 0 always creates the first row before row is used.
            if (i % 8 == 0) {
                mBrushColors.addView(row = new TableRow(getContext()), new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
            row.addView(createToolButton(row, R.drawable.ic_paint_splot, i));
        }
    }

    private ImageButton createToolButton(ViewGroup parent, int resId, int colorIndex) {
        // Inflated with attachToRoot false, so the caller adds it to the row itself.
        final ImageButton button = (ImageButton) getLayoutInflater().inflate(R.layout.button_paint_spot, parent, false);
        button.setImageResource(resId);
        button.setOnClickListener(mButtonClick);
        if (colorIndex != -1) {
            // The tag holds the index into COLORS that the click handler looks up, and the color
            // filter tints the splot drawable with that swatch.
            button.setTag(colorIndex);
            button.setColorFilter(COLORS[colorIndex]);
        }
        return button;
    }

    private View.OnClickListener mButtonClick = new View.OnClickListener() {
        public void onClick(View v) {
            colorPickerView.setColor(COLORS[(Integer) v.getTag()]);
            // Swatches are opaque, so the text is eight digits like "#ff808080"; setting it fires
            // the TextWatcher.
            editTextcolor.setText(String.valueOf("#" + Integer.toHexString(colorPickerView.getColor())));
            colorPickerView.invalidate();
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, Color.parseColor(editTextcolor.getText().toString())});
            seekbar.setBackground(gradient);
            bgcolorview.setBackgroundColor(Color.parseColor(editTextcolor.getText().toString()));
            // Resets opacity to full for the new swatch; if the bar was at another value this
            // fires onProgressChanged, which rewrites the text through setColorAlpha.
            seekbar.setProgress(255);
        }
    };

    /**
     * Callback given the final ARGB int when the user presses OK.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
