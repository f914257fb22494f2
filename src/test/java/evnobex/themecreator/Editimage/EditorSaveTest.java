/*
 * Checks where the editor writes its picture when saving. If opened with an "imgpath" extra, it
 * overwrites that file at the file's own size and then restarts the class named in "getac" with
 * CLEAR_TOP. Without an extra, it writes a new PNG at full 1440 width into Pictures and starts
 * nothing.
 */
package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Menu;
import evnobex.themecreator.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Saving the picture: over the theme file the editor was opened on, or as a new file in Pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    @Test
    public void themeFileWrittenAndTheThemeScreenStartedAgain() throws Exception {
        File main = Editor.picture("ThemeCreator/Brown/images/main.jpg", 500, 840, Color.WHITE);
        // as a theme line starts it: the file to edit, and its own class to come back to
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("imgpath", main.getAbsolutePath()).putExtra("getac", Menu.class.getName());
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // The base keeps the file's 500 width, which is why the save below is read back at 840
        // high, not at screen size.
        assertEquals(500, editor.getRawBitmap().getWidth());
        Editor.stamp(editor, 100, 100, Color.RED);
        editor.findViewById(R.id.capturescreen).performClick();
        Editor.idle(2000);

        Bitmap saved = BitmapFactory.decodeFile(main.getPath());
        assertEquals(840, saved.getHeight());
        int middle = saved.getPixel(250, 420);
        // The file is a JPEG, so the red stamp in the middle is checked by channel ranges rather
        // than an exact colour.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(Menu.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP must be set so the restart returns to the existing theme screen instead of
        // stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void noFileNamedSavesIntoPictures() throws Exception {
        EditActivity editor = Editor.openOn(Color.GREEN);
        editor.findViewById(R.id.capturescreen).performClick();
        Editor.idle(2000);
        File[] pictures = Editor.file("Pictures").listFiles();
        // Pictures starts empty here, so exactly one file means one save produced exactly one
        // picture.
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(pictures[0].getPath());
        assertEquals(1440, saved.getWidth());
        // (700, 1300) lies inside the picture and away from any overlay, so it must show the green
        // base.
        assertEquals(Color.GREEN, saved.getPixel(700, 1300));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
