/*
 * Covers the colour-mode toolbar that acts on the selected overlay (flip, tint, copy, glow,
 * delete, alpha, border, erase, draw) and the merge of all overlays into the base. Every test
 * opens on a white picture, adds stamps, selects the one in the middle with a tap and clicks
 * toolbar buttons. Results are read from the view's live overlay list and from the saved
 * composite.
 */
package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Editimage.activities.helper.EditActivityHelper;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.Editimage.model.DraggableBitmap;
import evnobex.themecreator.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The tools for the selected overlay (the colour-mode toolbar), and merging the layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    private EditActivity editor;
    private DraggableImageView view;
    private List<DraggableBitmap> overlays;

    @Before
    public void setUp() throws Exception {
        Device.prepare();
        editor = Editor.openOn(Color.WHITE);
        view = editor.getImageView();
        // This is the view's own list, so assertions on its size see every add and delete the
        // tools make.
        overlays = view.getOverlayList();
    }

    /** A tap on the middle of the picture, where new overlays go. */
    private void select() {
        Editor.swipe(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** The picture as it would be saved: the base with the overlays on it. */
    private Bitmap picture() {
        return new EditActivityHelper(editor).saveCurrentBitmap();
    }

    @Test
    public void flipTintCopyGlowDelete() throws Exception {
        // This stamp is 200x100, centred on (720, 1280), so it covers x 620 to 820 and y 1230 to
        // 1330.
        DraggableBitmap stamp = Editor.stamp(editor, 200, 100, Color.RED);
        stamp.getBitmap().eraseColor(Color.BLUE);
        // The zero pixels are fully transparent and fill the left 100x100, leaving only the right
        // half blue.
        stamp.getBitmap().setPixels(new int[100 * 100], 0, 100, 0, 0, 100, 100);
        // left half clear, right half blue; the overlay sits at (620, 1230) on the picture
        select();
        click(R.id.btn_flip);
        // After the flip the blue is on the left. At picture x 650 (overlay x 30) it shows, and at
        // x 790 (overlay x 170) only the white base shows.
        assertEquals(Color.BLUE, picture().getPixel(650, 1280));
        assertEquals(Color.WHITE, picture().getPixel(790, 1280));
        click(R.id.color2);
        Editor.pickColor(Color.GREEN);
        // The tint recolours only the opaque half, and the transparent half still shows white.
        assertEquals(Color.GREEN, picture().getPixel(650, 1280));
        assertEquals(Color.WHITE, picture().getPixel(790, 1280));
        click(R.id.stickcopy);
        assertEquals(2, overlays.size());
        click(R.id.grow_bitmap);
        Editor.pickColor(Color.YELLOW);
        Bitmap glowing = view.getBitmap();
        // The glow widens the 200-pixel bitmap to 260, and (240, 80) lies in the added margin,
        // where the yellow halo must be.
        assertEquals(260, glowing.getWidth());
        int halo = glowing.getPixel(240, 80);
        assertTrue(Color.alpha(halo) > 0 && Color.red(halo) > 200 && Color.blue(halo) < 50);
        click(R.id.btn_delete);
        assertEquals(1, overlays.size());
        // Deleting also clears the selection, which hides the toolbar.
        assertEquals(View.GONE, editor.findViewById(R.id.colormode).getVisibility());
    }

    @Test
    public void alphaAndBorder() throws Exception {
        Editor.stamp(editor, 200, 100, Color.RED);
        select();
        click(R.id.alpha_bitmap);
        View alpha = ShadowDialog.getLatestDialog().findViewById(R.id.layalpha);
        ((SeekBar) alpha.findViewById(R.id.seekbaralpha)).setProgress(128);
        alpha.findViewById(R.id.saveAlpha).performClick();
        assertEquals(1, overlays.size());
        // Progress 128 gives the overlay's own pixels alpha 128, give or take 1, and the list
        // still holds one overlay.
        assertEquals(128, Color.alpha(overlays.get(0).getBitmap().getPixel(100, 50)), 1);
        // Half-transparent red over white keeps the red channel at 255 but no longer equals white.
        assertEquals(Color.red(picture().getPixel(720, 1280)), 255);
        assertNotEquals(Color.WHITE, picture().getPixel(720, 1280));

        select();
        click(R.id.border_bitmap);
        Editor.pickColor(Color.BLUE);
        View border = ShadowDialog.getLatestDialog().findViewById(R.id.laycolorpicker);
        ((SeekBar) border.findViewById(R.id.SizeSeekBarborder)).setProgress(10);
        border.findViewById(R.id.saveborder).performClick();
        Bitmap framed = overlays.get(1).getBitmap();
        // A 10-pixel blue border adds 10 on each side: 200 becomes 220. The framed bitmap sits
        // second in the list.
        assertEquals(220, framed.getWidth());
        assertEquals(Color.BLUE, framed.getPixel(3, 60));
        // (110, 60) is the old (100, 50) shifted by the border, so it still carries the half-alpha
        // red.
        assertEquals(128, Color.red(framed.getPixel(110, 60)), 1);
    }

    /** Traces a square round (x, y) on the eraser and answers its In/Out question. */
    private void cut(float x, float y, int inOrOut) {
        View eraser = ((android.view.ViewGroup) editor.findViewById(R.id.ErasePhoto)).getChildAt(0);
        // The 14 points run along the square's sides in quarter steps, with side i / 4 and step i
        // % 4. For example, i = 5 is side 1 at t = 0.25, the point (x + 50, y - 25). The last two
        // points start side 4 and stop short of the first corner.
        float[] trace = new float[28];
        float[][] corners = {{-50, -50}, {50, -50}, {50, 50}, {-50, 50}};
        for (int i = 0; i < 14; i++) {
            float[] from = corners[(i / 4) % 4], to = corners[(i / 4 + 1) % 4];
            float t = (i % 4) / 4f;
            trace[2 * i] = x + from[0] + (to[0] - from[0]) * t;
            trace[2 * i + 1] = y + from[1] + (to[1] - from[1]) * t;
        }
        Editor.swipe(eraser, trace);
        // The eraser asks whether to keep the inside or the outside of the trace. The chosen
        // button answers, and the two clicks after the idle save and apply the result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(inOrOut).performClick();
        Editor.idle(0);
        click(R.id.EraseSave);
        click(R.id.cropimg);
        Editor.idle(2000);
    }

    @Test
    public void eraseInAndOut() throws Exception {
        Editor.stamp(editor, 200, 200, Color.RED);
        select();
        click(R.id.erase_bitmap);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LayEraseImage).getVisibility());
        // the eraser shows the overlay 320x320; the square is 100x100 round its middle
        cut(160, 160, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, overlays.size());
        Bitmap in = overlays.get(0).getBitmap();
        assertEquals(Color.RED, in.getPixel(in.getWidth() / 2, in.getHeight() / 2));
        assertEquals(0, Color.alpha(in.getPixel(2, 2)));

        Editor.stamp(editor, 200, 200, Color.RED);
        // Removing index 0 drops the first erased overlay, so the fresh stamp is the only one and
        // the tap selects it.
        overlays.remove(0);
        select();
        click(R.id.erase_bitmap);
        cut(160, 160, DialogInterface.BUTTON_POSITIVE);
        Bitmap out = overlays.get(0).getBitmap();
        assertEquals(0, Color.alpha(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
        // The positive button keeps the outside. The centre is now clear, while (w/8, h/8) lies
        // outside the square (100 of 320 around the middle) and stays red.
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 8, out.getHeight() / 8));
    }

    @Test
    public void drawOntoTheOverlay() throws Exception {
        Editor.stamp(editor, 200, 200, Color.RED);
        select();
        click(R.id.draw_bitmap);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LayoutDraw).getVisibility());
        View canvas = editor.findViewById(R.id.CanvasId);
        Editor.swipe(canvas, 10, 150, 60, 150, 110, 150, 160, 150);
        editor.saveDraw(canvas);
        click(R.id.cropimg);
        Editor.idle(2000);
        assertEquals(1, overlays.size());
        Bitmap drawn = overlays.get(0).getBitmap();
        boolean red = false, green = false;
        // Every pixel is scanned, so the test needs only that some red stamp and some green stroke
        // survive, not where they land.
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                red |= drawn.getPixel(x, y) == Color.RED;
                green |= drawn.getPixel(x, y) == Color.GREEN;
            }
        }
        assertTrue(red && green);
    }

    @Test
    public void mergeLayers() throws Exception {
        Editor.stamp(editor, 200, 100, Color.RED);
        Editor.stamp(editor, 100, 100, Color.BLUE);
        click(R.id.Mixphoto);
        // The negative button confirms the merge, which empties the overlay list into the base
        // bitmap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Editor.idle(0);
        assertEquals(0, overlays.size());
        // The blue 100x100 is added last and lies on top in the middle. At x 640 only the red,
        // which spans 620 to 820, covers it, since the blue spans 670 to 770.
        assertEquals(Color.BLUE, editor.getRawBitmap().getPixel(720, 1280));
        assertEquals(Color.RED, editor.getRawBitmap().getPixel(640, 1280));
    }
}
