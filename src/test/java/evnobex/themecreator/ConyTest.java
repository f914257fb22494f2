/*
 * Runs the inherited Wizard tests on the Cony line and adds three checks. The first page asks for
 * the storage permission when it is denied. Filling an empty slot through the editor's colour
 * picker writes a blue main.jpg. ScanAll_Img_sizeBeforsave resizes every line's images by
 * IMAGE_SIZES.
 */
package evnobex.themecreator;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import evnobex.themecreator.Editimage.Editor;
import evnobex.themecreator.cony.Background;
import evnobex.themecreator.cony.Main2Activity;
import evnobex.themecreator.cony.Main3Activity;
import evnobex.themecreator.cony.MainActivity;
import evnobex.themecreator.cony.conyBgpickicon;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Cony line from the launcher: the wizard's pages (Wizard), the storage permission the first
 * page asks for, and ScanAll_Img_sizeBeforsave.
 */
@RunWith(RobolectricTestRunner.class)
public class ConyTest extends Wizard {

    public ConyTest() {
        super(R.id.openCony, "Cony", R.drawable.adds,
                MainActivity.class, Main2Activity.class, Main3Activity.class, Background.class, conyBgpickicon.class);
    }

    @Test
    public void theFirstPageAsksForStorage() throws Exception {
        // MainActivity requests WRITE_EXTERNAL_STORAGE only when its check fails, so the grant is
        // withdrawn before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(walk(1)[1]).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void editOnASlotNeverFilledStartsFromTheBackgroundChooser() throws Exception {
        Activity page4 = walk(4)[4];
        tap(page4, R.id.back1, BUTTON_NEUTRAL);
        Activity editor = Device.next(page4);
        ShadowDialog.getLatestDialog().findViewById(R.id.butColor).performClick();
        Editor.pickColor(Color.BLUE);
        // idleFor advances the main looper's clock and runs tasks posted with delays up to that
        // time, so the pick and the capture finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.capturescreen).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        File main = new File(images, "main.jpg");
        assertShows(Device.next(editor), R.id.back1, main, "500x840");
        // (250, 420) is the centre of the 500x840 picture; JPEG shifts the channels a little, so
        // ranges are checked, not exact values.
        int pixel = BitmapFactory.decodeFile(main.getPath()).getPixel(250, 420); // blue, as JPEG keeps it
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16 && Color.green(pixel) < 16);
    }

    @Test
    public void scanAllBringsEveryLinesImagesToTheirScreensSizes() {
        // This first call must not fail before any of the files below exist.
        MainActivity.ScanAll_Img_sizeBeforsave(RuntimeEnvironment.getApplication());
        File[] files = {
                picture("ThemeCreator/Brown/images/main.jpg", 240, 400, Color.GREEN),
                picture("ThemeCreator/Cony/images/password_ic_01_on.png", 300, 240, Color.RED),
                picture("ThemeCreator/Cony/images/chatroom_ic_add2.png", 40, 40, Color.RED),
                picture("ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png", 300, 300, Color.RED),
        };
        MainActivity.ScanAll_Img_sizeBeforsave(RuntimeEnvironment.getApplication());
        // main.jpg is forced to 472x800 even on the Brown line; password_ic_01_on.png has a limit
        // of 116, giving 300*116/240 = 145 wide; chatroom_ic_add2.png is 40 high, within its limit
        // of 52, so it stays; the .9.png matches no pattern.
        String[] sizes = {"472x800", "145x116", "40x40", "300x300"};
        for (int i = 0; i < files.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(files[i].getPath());
            assertEquals(files[i].getName(), sizes[i], bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
