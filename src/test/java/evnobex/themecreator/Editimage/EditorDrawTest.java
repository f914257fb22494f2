/*
 * Opens an editor on a white background, switches it to the draw layout and keeps the canvas
 * view's drawing bitmap. Each test reads pixels straight from what the brushes commit to that
 * bitmap. Buttons are found by their visible text through a recursive search of the window's
 * views. A stroke is a four-point horizontal swipe from x 20 to 200. The tests cover the brushes,
 * the eraser and colour picking, text on a fresh device, and a picture added to the drawing, saved
 * to Pictures and used as an overlay.
 */
package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The draw screen: brushes on its canvas, a picture put into it, and the drawing saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorDrawTest {

    private EditActivity editor;
    private Bitmap drawing;
    private View canvas;

    @Before
    public void setUp() throws Exception {
        Device.prepare();
        editor = Editor.openOn(Color.WHITE);
        editor.findViewById(R.id.btn_draw).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LayoutDraw).getVisibility());
        canvas = editor.findViewById(R.id.CanvasId);
        // The bitmap is fetched once, so each test relies on the canvas drawing into this same
        // bitmap.
        drawing = ((EditActivity.MyView) canvas).getBitmap();
    }

    /** The draw screen's button with this name. */
    private boolean press(ViewGroup group, String name) {
        // The search is depth-first. The first Button whose text equals name exactly is clicked,
        // and its performClick result is returned. A true from a child group stops the search.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && name.equals(((Button) child).getText().toString())) {
                return child.performClick();
            } else if (child instanceof ViewGroup && press((ViewGroup) child, name)) {
                return true;
            }
        }
        return false;
    }

    private void press(String name) {
        // The assertion makes a missing or renamed button fail at the press, not later at a pixel
        // check.
        assertTrue(press((ViewGroup) editor.getWindow().getDecorView(), name));
    }

    /** A stroke across the canvas at height y. */
    private void stroke(float y) {
        // Down at x 20, moves at 80 and 140, and up at 200, all at height y.
        Editor.swipe(canvas, 20, y, 80, y, 140, y, 200, y);
    }

    @Test
    public void brushesEraserAndPickedColour() throws Exception {
        press("Colour");
        Editor.pickColor(Color.BLUE);
        press("Pen");
        stroke(40);
        assertEquals(Color.BLUE, drawing.getPixel(100, 40));
        // Twenty pixels below the pen line stays fully transparent.
        assertEquals(0, drawing.getPixel(100, 60));

        press("Blur");
        // Blur and Glow each open a dialog that must be confirmed with OK before drawing.
        ShadowDialog.getLatestDialog().findViewById(R.id.OK).performClick();
        stroke(80);
        // Twelve pixels below the blur line, alpha must be partial: neither 0 nor 255.
        int blurred = Color.alpha(drawing.getPixel(100, 92));
        assertTrue(blurred > 0 && blurred < 255);

        press("Emboss");
        stroke(120);
        assertNotEquals(Color.BLUE, drawing.getPixel(100, 118));

        press("Glow");
        ShadowDialog.getLatestDialog().findViewById(R.id.OK).performClick();
        stroke(160);
        int glow = drawing.getPixel(100, 172);
        // With a blue brush, a glow pixel 12 px below the line must still be more red than blue.
        assertTrue(Color.alpha(glow) > 0 && Color.red(glow) > Color.blue(glow));

        press("Pattern");
        ((Gallery) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pattern)).performItemClick(null, 0, 0);
        stroke(200);
        Bitmap tile = BitmapFactory.decodeResource(editor.getResources(), R.drawable.patt1);
        // The expected pixel is taken modulo 32, the tile size this test assumes for patt1.
        assertEquals(tile.getPixel(100 % 32, 200 % 32), drawing.getPixel(100, 200));

        press("Eraser");
        // The eraser passes over the first pen line at y 40 and clears it.
        stroke(40);
        assertEquals(0, drawing.getPixel(100, 40));

        press("Pick colour");
        // A tap at (100, 200) on the pattern stroke picks that pixel's colour. The next pen stroke
        // at y 240 must carry that colour.
        Editor.swipe(canvas, 100, 200, 100, 200);
        press("Pen");
        stroke(240);
        assertEquals(tile.getPixel(100 % 32, 200 % 32), drawing.getPixel(100, 240));
    }

    @Test
    public void textOnAFreshDevice() {
        // The spot where the text will appear is empty before Text is pressed.
        assertEquals(0, drawing.getPixel(200, 150));
        press("Text");
        int red = 0;
        // Counts exactly red pixels with x from 100 and y from 50 to 199. More than 1000 shows
        // that red text was drawn there.
        for (int x = 100; x < drawing.getWidth(); x++) {
            for (int y = 50; y < 200; y++) {
                red += drawing.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(String.valueOf(red), red > 1000);
        // the brush draws on as it did before the text
        stroke(240);
        // After the text, the pen still draws opaque green.
        assertEquals(0xFF00FF00, drawing.getPixel(100, 240));
    }

    @Test
    public void imageIntoTheDrawingThenSaved() throws Exception {
        press("Image");
        // Editor.pick checks request code 103 and answers with a 100x100 yellow picture, which
        // first opens the crop layout.
        Editor.pick(editor, 103, Editor.picture("DCIM/sun.png", 100, 100, Color.YELLOW));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LayoutCropImageForDraw).getVisibility());
        press("Add");
        assertEquals(Color.YELLOW, drawing.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));

        // Exactly one file must appear under Pictures, yellow at its centre.
        press("Save to Pictures");
        File[] pictures = Editor.file("Pictures").listFiles();
        assertEquals(1, pictures.length);
        Bitmap saved = BitmapFactory.decodeFile(pictures[0].getPath());
        assertEquals(Color.YELLOW, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        press("Use drawing");
        // After cropimg, two seconds of posted work run before the overlay list is read.
        editor.findViewById(R.id.cropimg).performClick();
        Editor.idle(2000);
        Bitmap overlay = editor.getImageView().getOverlayList().get(0).getBitmap();
        assertEquals(Color.YELLOW, overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2));
    }
}
