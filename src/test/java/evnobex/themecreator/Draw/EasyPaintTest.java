/*
 * Tests the paint screen through its own UI. It is opened from the launcher's button, buttons are
 * clicked by their visible text, and the canvas view is fed synthetic touch events. Pixels are
 * read from the canvas's committed bitmap. Most tests draw one horizontal line from (40, 100) to
 * (200, 100) and check pixels on it and beside it. Saving is checked on disk under Pictures. A
 * shared-image intent is checked to become the background that is drawn beneath the strokes.
 */
package evnobex.themecreator.Draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import evnobex.themecreator.Device;
import evnobex.themecreator.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The paint screen, opened from the launcher's Paint button. Its default brush is green, 10 px wide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EasyPaintTest {
    private File sdcard;

    @Before
    public void setUp() {
        // Save writes under this directory's Pictures folder, and the shared picture is created
        // here too.
        sdcard = Device.prepare();
    }

    private static EasyPaint open() throws Exception {
        // The launcher is fully set up first. The click must happen before Device.next is handed
        // the menu that started the screen.
        Activity menu = Robolectric.buildActivity(Device.launcher()).setup().get();
        menu.findViewById(R.id.openEasyPaint).performClick();
        return Device.next(menu);
    }

    private static void click(Activity paint, String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on text containing the word. The first view
        // found in tree order is clicked, and an empty result throws IndexOutOfBoundsException.
        paint.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling runs the dialogs and posted work the click causes before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger from (x0, y0) to (x1, y1); returns the canvas's committed strokes. */
    private static Bitmap stroke(Activity paint, float x0, float y0, float x1, float y1) {
        View canvas = paint.findViewById(R.id.CanvasId);
        // A down, a move to the midpoint, a move to the end and an up, all stamped at time 0.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
        // mBitmap holds only the committed strokes, not any background drawn by the view.
        return ((EasyPaint.MyView) canvas).mBitmap;
    }

    private static Bitmap line(Activity paint) {
        return stroke(paint, 40, 100, 200, 100);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void plainBrushDropsTheGlowAndDrawsTheColourAlongTheFinger() throws Exception {
        EasyPaint paint = open();
        // Glow is switched on and its dialog dismissed first, so that choosing Brush afterwards
        // has a glow to remove.
        click(paint, "Glow");
        dialog().dismiss();
        click(paint, "Brush");
        Bitmap drawn = line(paint);
        assertEquals(Color.GREEN, drawn.getPixel(120, 100));
        assertEquals(Color.GREEN, drawn.getPixel(199, 100));
        // With a 10 px brush centred on y 100 the stroke covers about 95 to 105. y 110 lies just
        // outside it and must stay fully transparent, with no glow.
        assertEquals(0, drawn.getPixel(120, 110));
        assertEquals(0, drawn.getPixel(120, 140));
    }

    @Test
    public void blurSoftensTheStrokeByTheSliderRadius() throws Exception {
        EasyPaint paint = open();
        click(paint, "Blur");
        ((SeekBar) dialog().findViewById(R.id.brushSizeSeekBar)).setProgress(9);
        Bitmap drawn = line(paint);
        // Blur leaves the centre partly transparent and spreads alpha to y 108, three pixels past
        // the brush edge. Red stays 0 because the brush is green.
        assertTrue(Color.alpha(drawn.getPixel(120, 100)) < 255);
        assertTrue(Color.alpha(drawn.getPixel(120, 108)) > 0);
        assertEquals(0, Color.red(drawn.getPixel(120, 108)));
    }

    @Test
    public void embossShadesTheStrokeFromTheLight() throws Exception {
        EasyPaint paint = open();
        ((SeekBar) paint.findViewById(R.id.brushSizeSeekBar)).setProgress(30);
        click(paint, "Emboss");
        Bitmap drawn = line(paint);
        assertTrue(drawn.getPixel(120, 90) != drawn.getPixel(120, 110));
    }

    @Test
    public void glowShinesRedAroundTheStroke() throws Exception {
        EasyPaint paint = open();
        click(paint, "Glow");
        dialog().dismiss();
        Bitmap drawn = line(paint);
        assertEquals(Color.GREEN, drawn.getPixel(120, 100));
        // Ten pixels below the centre lies past the green stroke, so this pixel can only come from
        // the glow. It must have some alpha, some red and no green.
        int glow = drawn.getPixel(120, 110);
        assertTrue(Color.alpha(glow) > 0 && Color.red(glow) > 0 && Color.green(glow) == 0);
    }

    @Test
    public void patternBrushPaintsWithTheChosenTile() throws Exception {
        EasyPaint paint = open();
        click(paint, "Pattern");
        AlertDialog dialog = dialog();
        // butPt1 shows the grid of built-in tiles.
        dialog.findViewById(R.id.butPt1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gridviewPt).getVisibility());
        // the 13th tile is patt14: there is no patt13
        AdapterView<?> gallery = (AdapterView<?>) dialog.findViewById(R.id.pattern);
        // Position 12 selects the 13th tile, and picking it closes the dialog.
        gallery.performItemClick(null, 12, 12);
        assertFalse(dialog.isShowing());
        Bitmap tile = BitmapFactory.decodeResource(paint.getResources(), R.drawable.patt14);
        // The tile repeats from the canvas origin, so the pixel at (120, 100) equals the tile
        // pixel at those coordinates taken modulo the tile size.
        assertEquals(tile.getPixel(120 % tile.getWidth(), 100 % tile.getHeight()), line(paint).getPixel(120, 100));
    }

    @Test
    public void eraserClearsOnlyWhereItPasses() throws Exception {
        EasyPaint paint = open();
        line(paint);
        click(paint, "Eraser");
        // A vertical eraser stroke at x 120 from y 60 to 140 crosses the green line.
        Bitmap drawn = stroke(paint, 120, 60, 120, 140);
        assertEquals(0, drawn.getPixel(120, 100));
        // (60, 100) lies on the line but far from the eraser, so it stays green.
        assertEquals(Color.GREEN, drawn.getPixel(60, 100));
    }

    @Test
    public void widthAndAlphaSlidersSetTheBrush() throws Exception {
        EasyPaint paint = open();
        ((SeekBar) paint.findViewById(R.id.brushSizeSeekBar)).setProgress(40);
        ((SeekBar) paint.findViewById(R.id.brushSizeSeekBar2)).setProgress(128);
        // Each slider echoes its value into the text view beside it.
        assertEquals("40", ((TextView) paint.findViewById(R.id.sizeValueTextView)).getText().toString());
        assertEquals("128", ((TextView) paint.findViewById(R.id.sizeValueTextView2)).getText().toString());
        // y 118 is 18 px from the centre, inside the half-width of 20. There the alpha slider
        // gives alpha 128 while green stays at full strength.
        int edge = line(paint).getPixel(120, 118);
        assertEquals(128, Color.alpha(edge));
        assertEquals(255, Color.green(edge));
    }

    @Test
    public void chosenColourPaintsTheNextStroke() throws Exception {
        EasyPaint paint = open();
        click(paint, "Colour");
        AlertDialog picker = dialog();
        ViewGroup palette = (ViewGroup) picker.findViewById(R.id.brush_colors);
        ((ViewGroup) palette.getChildAt(0)).getChildAt(5).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the OK button posts before the next stroke.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, line(paint).getPixel(120, 100));
    }

    @Test
    public void saveWritesTheDrawingAsAPngUnderPictures() throws Exception {
        EasyPaint paint = open();
        line(paint);
        click(paint, "Save");
        File[] saved = new File(sdcard, "Pictures").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is written, and it has a .png name.
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(Color.GREEN, png.getPixel(120, 100));
        // The PNG keeps transparency, so a pixel off the line reads 0.
        assertEquals(0, png.getPixel(120, 140));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // with no Pictures folder nothing is written, and nothing says Saved
        ShadowToast.reset();
        // The file is deleted before the folder, because a directory is only removed when it is
        // empty.
        saved[0].delete();
        new File(sdcard, "Pictures").delete();
        click(paint, "Save");
        // Without the folder there is no toast at all, not even a failure message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric's own MediaStore.Images.Media shadow answers getBitmap with a blank bitmap: this empty one lets the platform's code decode. */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformMedia {
    }

    @Test
    @Config(shadows = PlatformMedia.class)
    public void aSharedPictureBecomesTheBackgroundUnderTheStrokes() throws Exception {
        // An 8x8 PNG filled with solid blue, offered as a shared stream.
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File file = new File(sdcard, "blue.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // setPackage limits resolution to this app, so the first match shows that the manifest
        // sends shared images to EasyPaint.
        send.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(EasyPaint.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(send, 0).get(0).activityInfo.name);
        EasyPaint paint = Robolectric.buildActivity(EasyPaint.class, send).setup().get();
        line(paint);
        click(paint, "Eraser");
        // The eraser clears the strokes at the crossing, which lets the background show through
        // there.
        stroke(paint, 120, 60, 120, 140);
        View canvas = paint.findViewById(R.id.CanvasId);
        // The whole view is drawn here instead of reading mBitmap, because the background only
        // appears in the view's own drawing.
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        assertEquals(Color.BLUE, shown.getPixel(120, 100));
        assertEquals(Color.GREEN, shown.getPixel(60, 100));
        // A blue bottom-right corner shows that the 8x8 picture covers the whole canvas.
        assertEquals(Color.BLUE, shown.getPixel(canvas.getWidth() - 1, canvas.getHeight() - 1));
    }
}
