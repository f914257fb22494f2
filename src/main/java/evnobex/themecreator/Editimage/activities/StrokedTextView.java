package evnobex.themecreator.Editimage.activities;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Create_text's preview: the text in its font, filled with a colour, a pattern or a gradient, with
 * an optional outline (a colour or a gradient of its own), shadow and bold. Every setter and switch
 * redraws it, and it takes the size of the text with its outline and shadow, so its drawing cache
 * is the finished text picture.
 */
public class StrokedTextView extends View {

    private String text = "Text";
    private float textSize;
    private Typeface typeface = Typeface.DEFAULT;
    private int textColor = Color.BLACK;
    private int strokeColor = Color.WHITE;
    private int shadowColor = Color.WHITE;
    private int strokeWidth;
    private int shadowRadius = 10;
    private int shadowX, shadowY;
    // the seven gradient colours, as the swatches in activity_create_text start
    private final int[] gradient = {Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF4B0082, 0xFF8000FF};
    private final int[] strokeGradient = gradient.clone();
    // a gradient's width in pixels (0: the view's width) and its turn in degrees
    private int textwidth, strokegrawidth, rotate, rotateStrokegra;
    private BitmapShader pattern;
    private boolean usePattern, useGradient, useStroke, useStrokeGradient, useShadow, useBold, useStrokeBold;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48, getResources().getDisplayMetrics());
    }

    private void changed() {
        requestLayout();
        invalidate();
    }

    public void setText(String text) { this.text = text; changed(); }

    /** The size in sp. */
    public void setTextSize(int size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        changed();
    }

    public void settypeface(Typeface typeface) { this.typeface = typeface; changed(); }
    public void setTextcolor(int color) { textColor = color; changed(); }
    public void setStrokecolor(int color) { strokeColor = color; changed(); }
    public void setStrokeColor(int color) { setStrokecolor(color); }
    public void setShadowColor(int color) { shadowColor = color; changed(); }
    public void setStrokeWidth(int width) { strokeWidth = width; changed(); }
    public void setShadowRadius(int radius) { shadowRadius = radius; changed(); }
    public void setShadowX(int x) { shadowX = x; changed(); }
    public void setShadowY(int y) { shadowY = y; changed(); }

    public void setGra1(int color) { gradient[0] = color; changed(); }
    public void setGra2(int color) { gradient[1] = color; changed(); }
    public void setGra3(int color) { gradient[2] = color; changed(); }
    public void setGra4(int color) { gradient[3] = color; changed(); }
    public void setGra5(int color) { gradient[4] = color; changed(); }
    public void setGra6(int color) { gradient[5] = color; changed(); }
    public void setGra7(int color) { gradient[6] = color; changed(); }
    public void setStrokeGra1(int color) { strokeGradient[0] = color; changed(); }
    public void setStrokeGra2(int color) { strokeGradient[1] = color; changed(); }
    public void setStrokeGra3(int color) { strokeGradient[2] = color; changed(); }
    public void setStrokeGra4(int color) { strokeGradient[3] = color; changed(); }
    public void setStrokeGra5(int color) { strokeGradient[4] = color; changed(); }
    public void setStrokeGra6(int color) { strokeGradient[5] = color; changed(); }
    public void setStrokeGra7(int color) { strokeGradient[6] = color; changed(); }

    /** The pattern the text is filled with while the pattern is on. */
    public void getBitmapShader(BitmapShader shader) { pattern = shader; changed(); }
    public void getTextwidth(int width) { textwidth = width; changed(); }
    public void getStrokegrawidth(int width) { strokegrawidth = width; changed(); }
    public void getrotate(int degrees) { rotate = degrees; changed(); }
    public void getrotateStrokegra(int degrees) { rotateStrokegra = degrees; changed(); }

    public void booUsepattern() { usePattern = true; changed(); }
    public void UnUsepattern() { usePattern = false; changed(); }
    public void booUseGradient() { useGradient = true; changed(); }
    public void UnUseGradient() { useGradient = false; changed(); }
    public void booUseStroke() { useStroke = true; changed(); }
    public void UnUseStroke() { useStroke = false; changed(); }
    public void booUseStrokeGradient() { useStrokeGradient = true; changed(); }
    public void UnUseStrokeGradient() { useStrokeGradient = false; changed(); }
    public void booUseShadow() { useShadow = true; changed(); }
    public void UnUseShadow() { useShadow = false; changed(); }
    /** Bold letters and outline. */
    public void booUseBold() { useBold = true; changed(); }
    public void UnUseBold() { useBold = false; changed(); }
    /** Heavier letters, the outline as it is. */
    public void UseStrokeBold() { useStrokeBold = true; changed(); }
    public void UnUseStrokeBold() { useStrokeBold = false; changed(); }

    private boolean outlined() {
        return (useStroke || useStrokeGradient) && strokeWidth > 0;
    }

    /** The room left around the text for its outline, bold and shadow. */
    private int margin() {
        int shadow = useShadow ? shadowRadius + Math.max(Math.abs(shadowX), Math.abs(shadowY)) : 0;
        return (int) Math.ceil(strokeWidth + textSize / 10 + shadow) + 2;
    }

    private Shader gradient(int[] colors, int width, int degrees) {
        float span = width > 0 ? width : Math.max(1, getWidth());
        LinearGradient shader = new LinearGradient(0, 0, span, 0, colors, null, Shader.TileMode.MIRROR);
        Matrix turn = new Matrix();
        turn.setRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        shader.setLocalMatrix(turn);
        return shader;
    }

    private void preparePaints() {
        for (Paint paint : new Paint[]{fill, outline}) {
            paint.setTypeface(typeface);
            paint.setTextSize(textSize);
            paint.setFakeBoldText(useBold);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.clearShadowLayer();
        }
        fill.setStyle(useStrokeBold ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        fill.setStrokeWidth(textSize / 20);
        fill.setColor(textColor);
        fill.setShader(usePattern && pattern != null ? pattern : useGradient ? gradient(gradient, textwidth, rotate) : null);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(strokeWidth);
        outline.setColor(strokeColor);
        outline.setShader(useStrokeGradient ? gradient(strokeGradient, strokegrawidth, rotateStrokegra) : null);
        if (useShadow && shadowRadius > 0) {
            (outlined() ? outline : fill).setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        preparePaints();
        float width = 0;
        String[] lines = text.split("\n");
        for (String line : lines) {
            width = Math.max(width, fill.measureText(line));
        }
        int margin = margin();
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + 2 * margin, widthMeasureSpec),
                resolveSize((int) Math.ceil(lines.length * fill.getFontSpacing()) + 2 * margin, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        preparePaints();
        int margin = margin();
        float y = margin - fill.ascent();
        for (String line : text.split("\n")) {
            if (outlined()) {
                canvas.drawText(line, margin, y, outline);
            }
            canvas.drawText(line, margin, y, fill);
            y += fill.getFontSpacing();
        }
    }
}
