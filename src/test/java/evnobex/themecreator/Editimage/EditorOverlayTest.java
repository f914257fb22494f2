/*
 * Drives a full EditActivity under Robolectric with native graphics to check each way an overlay
 * reaches the picture. The ways covered are a picked photo through the in-app crop or shape
 * screens, a stamp from the sticker chooser, and a folder file sent through an external crop app.
 * The last test moves the selected overlay by touch. Every check reads the image view's overlay
 * list, so the first thing added is always at index 0.
 */
package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Editimage.activities.StampChooseActivity;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.Editimage.model.DraggableBitmap;
import evnobex.themecreator.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Putting pictures on the background: a photo (cropped, or cut to a shape), a stamp; moving them by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOverlayTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    /**
     * The list is the live one held by the view, as EditorToolsTest relies on, so it also shows
     * overlays added after it is fetched.
     */
    private static List<DraggableBitmap> overlays(EditActivity editor) {
        return editor.getImageView().getOverlayList();
    }

    @Test
    public void photoCropped() throws Exception {
        EditActivity editor = Editor.openOn(Color.WHITE);
        editor.findViewById(R.id.pickphoto).performClick();
        // The 400x300 red photo is handed back as the pick's result, and the editor must then show
        // its crop layout.
        Editor.pick(editor, 101, Editor.picture("DCIM/photo.png", 400, 300, Color.RED));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LayoutCropImage).getVisibility());
        editor.findViewById(R.id.cropimg).performClick();
        Editor.idle(2000);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LayoutEditImage).getVisibility());
        // the crop window (80 % of the photo, 320x240), decoded at half size to fit the screen
        Bitmap photo = overlays(editor).get(0).getBitmap();
        assertEquals(160, photo.getWidth());
        assertEquals(120, photo.getHeight());
        // (720, 1280) is the middle of the 1440x2560 saved picture, where the overlay lands. It
        // reads red there rather than the white base.
        assertEquals(Color.RED, new evnobex.themecreator.Editimage.activities.helper.EditActivityHelper(editor)
                .saveCurrentBitmap().getPixel(720, 1280));
    }

    @Test
    public void photoCutToShape() throws Exception {
        EditActivity editor = Editor.openOn(Color.WHITE);
        editor.findViewById(R.id.pickphoto).performClick();
        Editor.pick(editor, 101, Editor.picture("DCIM/photo.png", 400, 300, Color.RED));
        editor.findViewById(R.id.cropshape).performClick();
        Editor.idle(2000);
        ImageView preview = (ImageView) editor.findViewById(R.id.imageView);
        Drawable cropped = preview.getDrawable();
        // the circle, s1
        ((Gallery) editor.findViewById(R.id.shape)).performItemClick(null, 9, 9);
        // The shape cut finishes later, so this polls until the preview's drawable differs from
        // the plain crop. It gives up after 200 rounds of 20 ms sleep plus idling.
        for (int i = 0; i < 200 && (preview.getDrawable() == null || preview.getDrawable() == cropped); i++) {
            Thread.sleep(20);
            Editor.idle(100);
        }
        editor.findViewById(R.id.comeback).performClick();
        Editor.idle(2000);
        Bitmap shape = overlays(editor).get(0).getBitmap();
        assertEquals(Color.RED, shape.getPixel(shape.getWidth() / 2, shape.getHeight() / 2));
        // the photo fills the width; a corner of it lies outside the circle
        int w = shape.getWidth();
        // A 4:3 photo filling width w is 3w/4 high, so its top edge is at h/2 - 3w/8. With w = 400
        // the point is (10, h/2 - 140), just inside the photo's top-left corner, which the circle
        // masks off.
        assertEquals(0, Color.alpha(shape.getPixel(w / 40, shape.getHeight() / 2 - w * 3 / 8 + w / 40)));
    }

    @Test
    public void stampFromTheStickerFolder() throws Exception {
        // The sticker file must exist before the chooser opens so that grid item 0 is this 50x50
        // picture; (25, 25) below is its centre.
        Editor.picture("Android/data/jp.naver.line.android/stickers/7/1.png", 50, 50, Color.MAGENTA);
        EditActivity editor = Editor.openOn(Color.WHITE);
        editor.findViewById(R.id.btn_add).performClick();
        StampChooseActivity stamps = Device.nextForResult(editor);
        ((GridView) stamps.findViewById(R.id.stickerGrid)).performItemClick(null, 0, 0);
        Device.returnResult(editor, stamps);
        assertEquals(Color.MAGENTA, overlays(editor).get(0).getBitmap().getPixel(25, 25));
    }

    @Test
    public void pictureFromTheFolderThroughTheCropApp() throws Exception {
        EditActivity editor = Editor.openOn(Color.WHITE);
        editor.OnFileClicked(Editor.picture("DCIM/photo.png", 40, 30, Color.RED));
        editor.findViewById(R.id.folderview).performClick();
        // Opening a folder file does not add it directly but starts the system crop action for a
        // result.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // the crop app writes Thumbpickphoto.png
        Editor.picture("ThemeCreator/Thumbpickphoto.png", 20, 30, Color.RED);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // (10, 15) is the centre of the 20x30 file the crop app left.
        assertEquals(Color.RED, overlays(editor).get(0).getBitmap().getPixel(10, 15));
        // a second crop cancelled adds nothing, not the last one again
        editor.findViewById(R.id.folderview).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, overlays(editor).size());
    }

    /** Two fingers at (x0, y0) and (x1, y1). */
    private static void fingers(View view, int action, float x0, float y0, float x1, float y1) {
        // The two pointers need distinct ids (0 by default, and 1). The other obtain arguments are
        // zero meta, button, device, edge, source and flags, with precision 1.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void touchSelectsDragsScalesAndTurns() throws Exception {
        EditActivity editor = Editor.openOn(Color.WHITE);
        DraggableBitmap stamp = Editor.stamp(editor, 200, 200, Color.RED);
        DraggableImageView view = editor.getImageView();
        assertEquals(null, view.getBitmap());
        // The drag starts on the view's centre, where the new stamp lies, so the down event
        // selects it and the move carries it 20 screen pixels right.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        Editor.swipe(view, cx, cy, cx + 20, cy, cx + 20, cy);
        assertSame(stamp.getBitmap(), view.getBitmap());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.colormode).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.btn_add_layout).getVisibility());
        Editor.screenshot(editor, "editor_selected");
        float[] centre = {100, 100};
        stamp.getCurrentMatrix().mapPoints(centre);
        // The picture is 2560 high, so a 20-pixel screen drag moves the overlay 20 / screenScale
        // picture pixels. With a view 1280 high the scale is 0.5 and the stamp's centre goes from
        // 720 to 760.
        float screenScale = view.getHeight() / 2560f;
        assertEquals(720 + 20 / screenScale, centre[0], 1);

        cx += 20;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 10, cy, 0));
        // The second finger goes down as pointer index 1, giving a horizontal pair 20 apart around
        // the first finger.
        fingers(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 10, cy, cx + 10, cy);
        // The pair turns vertical and 40 apart: twice the span and a quarter turn. The overlay's x
        // unit vector must therefore map to (0, 2).
        fingers(view, MotionEvent.ACTION_MOVE, cx, cy - 20, cx, cy + 20);
        float[] side = {1, 0};
        stamp.getCurrentMatrix().mapVectors(side);
        assertEquals(0, side[0], 0.01);
        assertEquals(2, side[1], 0.01);

        // A tap at (2, 2) misses the overlay, so it clears the selection and brings back the
        // add-button layout.
        Editor.swipe(view, 2, 2, 2, 2);
        assertEquals(null, view.getBitmap());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btn_add_layout).getVisibility());
    }
}
