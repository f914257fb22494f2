/*
 * Opens the editor from the launcher with no picture and answers its background chooser in each
 * way it offers: a colour, a built-in tile, the user's own picture as a pattern, transparent size
 * presets and a custom size. Each choice is checked through the file the editor writes at
 * ThemeCreator/Thumbnail on device storage, by its size and its pixels.
 */
package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Gallery;

import androidx.appcompat.app.AlertDialog;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Choosing what to start from when the editor opens with no picture (from the launcher). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorBackgroundTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    /** The background chooser the editor opens with. */
    private static Dialog chooser() {
        // This is the latest dialog, so it is only the chooser when called right after the editor
        // opens and before any other dialog appears.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void colour() throws Exception {
        EditActivity editor = Editor.open();
        chooser().findViewById(R.id.butColor).performClick();
        Editor.pickColor(Color.RED);
        Bitmap background = Editor.read("ThemeCreator/Thumbnail");
        // Picking a colour gives a 1440x2560 background. It is red both in the written file and in
        // the editor's raw bitmap.
        assertEquals(1440, background.getWidth());
        assertEquals(2560, background.getHeight());
        assertEquals(Color.RED, background.getPixel(700, 1300));
        assertEquals(Color.RED, editor.getRawBitmap().getPixel(0, 0));
        // 600 ms of posted work runs before the screenshot is taken.
        Editor.idle(600);
        Editor.screenshot(editor, "editor");
    }

    @Test
    public void patternAndOwnPattern() throws Exception {
        Editor.open();
        chooser().findViewById(R.id.butPattern).performClick();
        Gallery patterns = (Gallery) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pattern);
        // Item 0 is patt1. Tiling starts at the origin, so the background's top-left pixel equals
        // the tile's.
        patterns.performItemClick(null, 0, 0);
        Bitmap tile = BitmapFactory.decodeResource(patterns.getResources(), R.drawable.patt1);
        Bitmap background = Editor.read("ThemeCreator/Thumbnail");
        assertEquals(1440, background.getWidth());
        assertEquals(tile.getPixel(0, 0), background.getPixel(0, 0));

        // A second editor is opened in the same test, and chooser now returns its new dialog.
        EditActivity editor = Editor.open();
        chooser().findViewById(R.id.butPattern).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.addimagepattern).performClick();
        // Editor.pick checks request code 108 and answers with a 40x40 green PNG. Pixel (1000,
        // 2000) lies far from the origin, so the picture must repeat across the whole background.
        Editor.pick(editor, 108, Editor.picture("DCIM/green.png", 40, 40, Color.GREEN));
        assertEquals(Color.GREEN, Editor.read("ThemeCreator/Thumbnail").getPixel(1000, 2000));
    }

    @Test
    public void transparentAndSizePresets() throws Exception {
        // Each row holds the button id, the expected width and the expected height.
        int[][] presets = {{R.id.butTransparent, 1440, 2560}, {R.id.butIconMain, 256, 256},
                {R.id.butBackgroundInChat, 607, 1038}, {R.id.butBackgroundMain, 500, 840}, {R.id.butBackgroundIcon, 362, 290}};
        for (int[] preset : presets) {
            Editor.open();
            chooser().findViewById(preset[0]).performClick();
            Bitmap background = Editor.read("ThemeCreator/Thumbnail");
            assertEquals(preset[1], background.getWidth());
            assertEquals(preset[2], background.getHeight());
            // The centre pixel having alpha 0 shows the background is transparent.
            assertEquals(0, Color.alpha(background.getPixel(preset[1] / 2, preset[2] / 2)));
        }
    }

    @Test
    public void customSizeTakesOneTo2500() throws Exception {
        Editor.open();
        chooser().findViewById(R.id.butCustomsize).performClick();
        android.app.AlertDialog size = ShadowAlertDialog.getLatestAlertDialog();
        EditText width = (EditText) size.findViewById(R.id.editsizeWidth);
        EditText height = (EditText) size.findViewById(R.id.editsizeHeight);
        width.getText().clear();
        width.getText().append("300");
        // Typing 0 after 300 would make 3000, which is over 2500, so the field stays at 300.
        width.getText().append("0");
        assertEquals("300", width.getText().toString());
        height.getText().clear();
        height.getText().append("2500");
        // Butsetsize applies the size, the chooser's positive button confirms it, and a colour
        // picker then asks for the fill.
        size.findViewById(R.id.Butsetsize).performClick();
        ((AlertDialog) chooser()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.pickColor(Color.BLUE);
        Bitmap background = Editor.read("ThemeCreator/Thumbnail");
        assertEquals(300, background.getWidth());
        assertEquals(2500, background.getHeight());
        // (150, 1250) is the centre of the 300x2500 background.
        assertEquals(Color.BLUE, background.getPixel(150, 1250));
    }
}
