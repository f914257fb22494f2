package evnobex.themecreator.EditTheme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch colour field for ColorPickerDialog: hue runs left to right; the top half fades from white
 * to the full hue, the bottom half from the full hue to black. A touch picks the colour under the
 * finger on DOWN and MOVE. Colours are always opaque; the dialog adds its own alpha.
 */
public class ColorPicker extends View {
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    private int color = Color.WHITE;
    private final Paint huePaint = new Paint();
    private final Paint whitePaint = new Paint();
    private final Paint blackPaint = new Paint();
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3);
    }

    public void setColor(int color) {
        this.color = color | 0xFF000000;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        whitePaint.setShader(new LinearGradient(0, 0, 0, h / 2f, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        blackPaint.setShader(new LinearGradient(0, h / 2f, 0, h, 0, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight() / 2f, whitePaint);
        canvas.drawRect(0, getHeight() / 2f, getWidth(), getHeight(), blackPaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float y = hsv[2] < 1 ? getHeight() * (1 - hsv[2] / 2) : getHeight() * hsv[1] / 2;
        marker.setColor(hsv[2] > 0.6f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(getWidth() * hsv[0] / 360, y, 12, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = Math.max(0, Math.min(1, event.getX() / Math.max(1, getWidth())));
            float y = Math.max(0, Math.min(1, event.getY() / Math.max(1, getHeight())));
            float[] hsv = {Math.min(359.9f, 360 * x), Math.min(1, y * 2), Math.min(1, (1 - y) * 2)};
            color = Color.HSVToColor(hsv);
            invalidate();
        }
        return true;
    }
}
