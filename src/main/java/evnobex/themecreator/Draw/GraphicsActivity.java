package evnobex.themecreator.Draw;

import android.app.Activity;

/**
 * The superclass of the paint screen (EasyPaint): a plain Activity, which overrides only
 * Activity's own methods.
 */
public class GraphicsActivity extends Activity {
}
