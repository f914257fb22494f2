/*
 * Opens the text tool from an editor on a white background. It then changes the text, font,
 * pattern, colour, gradient, stroke, shadow and bold one after another, and after each change
 * checks that the preview draws differently. When saved, the text screen finishes and its result
 * is handed back to the editor. The editor's first overlay must match the last preview snapshot.
 */
package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.SeekBar;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.Create_text;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text put on the picture: typed and styled in Create_text, then handed back as an overlay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateTextTest {

    private Create_text text;
    private View preview;
    /**
     * Holds the preview as last looked at. changed compares against it and then replaces it.
     */
    private Bitmap before;

    @Before
    public void setUp() {
        Device.prepare();
    }

    /** Remembers the preview as it is drawn now. */
    private void look() {
        // Idling lets posted redraws land before the snapshot is taken.
        Editor.idle(50);
        before = Editor.snapshot(preview);
    }

    /** The preview is drawn otherwise than when last looked at. */
    private void changed(String what) {
        Editor.idle(50);
        assertFalse(what, Editor.snapshot(preview).sameAs(before));
        // A fresh snapshot means each change is measured against the previous step alone.
        look();
    }

    private void tap(int gallery, int position) {
        Gallery cells = (Gallery) text.findViewById(gallery);
        // The item click passes a real cell view built by the adapter for that position, not null.
        cells.performItemClick(cells.getAdapter().getView(position, null, cells), position, position);
    }

    private void touchUp(int id) {
        // These controls are driven by a bare ACTION_UP event, not by performClick.
        text.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void styledTextBecomesAnOverlay() throws Exception {
        EditActivity editor = Editor.openOn(Color.WHITE);
        editor.findViewById(R.id.addtext).performClick();
        text = Device.nextForResult(editor);
        preview = text.findViewById(R.id.stroketextview);
        look();
        ((EditText) text.findViewById(R.id.edittext)).setText("Hi");
        text.findViewById(R.id.butsetText).performClick();
        changed("text");
        tap(R.id.font_style_ga, 5);
        changed("font");
        tap(R.id.pattern, 3);
        changed("pattern");
        text.findViewById(R.id.setTextColor).performClick();
        Editor.pickColor(Color.RED);
        changed("colour");
        text.findViewById(R.id.Gra1).performClick();
        Editor.pickColor(Color.YELLOW);
        changed("gradient");
        ((SeekBar) text.findViewById(R.id.seekbarStroke)).setProgress(8);
        text.findViewById(R.id.strokecolor).performClick();
        Editor.pickColor(Color.BLUE);
        changed("stroke");
        // Two touch-ups on the shadow control come before one check, so the change is judged after
        // both of them.
        touchUp(R.id.setTextShadow);
        touchUp(R.id.setTextShadow);
        changed("shadow");
        touchUp(R.id.radioboldall);
        changed("bold");
        Editor.screenshot(text, "create_text");

        text.findViewById(R.id.saveText).performClick();
        assertTrue(text.isFinishing());
        // The result is delivered only after saveText has finished the screen.
        Device.returnResult(editor, text);
        Bitmap overlay = editor.getImageView().getOverlayList().get(0).getBitmap();
        assertEquals(before.getWidth(), overlay.getWidth());
        // The overlay must have the snapshot's width and be pixel-identical to the last preview.
        assertTrue(overlay.sameAs(before));
    }
}
