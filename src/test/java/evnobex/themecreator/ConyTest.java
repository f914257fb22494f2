package evnobex.themecreator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import evnobex.themecreator.cony.Background;
import evnobex.themecreator.cony.Main2Activity;
import evnobex.themecreator.cony.Main3Activity;
import evnobex.themecreator.cony.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Cony line from the launcher: MainActivity, Main2Activity, Main3Activity, Background and
 * conyBgpickicon, each slot's choices through the screens they start, and ScanAll_Img_sizeBeforsave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConyTest extends Wizard {
    private File images;

    public ConyTest() {
        super(R.id.openCony);
    }

    @Before
    public void setUp() {
        images = new File(sdcard, "ThemeCreator/Cony/images");
    }

    @Test
    public void wizardGoesForwardBackAndReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity[] s = walk(5);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(s[1]).getLastRequestedPermission().requestedPermissions);
        assertOpens(s[2], R.id.Butprev, MainActivity.class);
        assertOpens(s[3], R.id.Butprev2, Main2Activity.class);
        assertOpens(s[4], R.id.prevpage, Main3Activity.class);
        assertOpens(s[5], R.id.Butprev, Background.class);
        assertOpens(s[5], R.id.gohome, MainActivity.class);
        // reload restarts the screen; with SINGLE_TOP it would only get onNewIntent and reread nothing
        for (int i = 4; i <= 5; i++) {
            Intent reload = assertOpens(s[i], R.id.Butreload, s[i].getClass());
            assertEquals(0, reload.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    @Test
    public void screen2IconFromStickerGalleryAndDownload() throws Exception {
        Activity main2 = walk(2)[2];
        int slot = R.id.add11;
        File icon = new File(images, "chatroom_option_ic_invite_normal.png");
        Drawable placeholder = ((ImageView) main2.findViewById(slot)).getDrawable();
        // a pick cancelled in the gallery, and one cancelled in Crop, leave the slot as it was
        tap(main2, slot, BUTTON_NEGATIVE);
        pick(main2, null);
        tap(main2, slot, BUTTON_NEGATIVE);
        pick(main2, photo);
        press(BUTTON_POSITIVE);
        child(main2, CANCEL_CROP);
        assertSame(placeholder, ((ImageView) main2.findViewById(slot)).getDrawable());
        assertFalse(icon.exists());

        iconChoices(main2, slot, icon, "150x100", "100x100", "126x100", "100x100");
    }

    @Test
    public void screen3IconInputBarAndBubbles() throws Exception {
        Activity main3 = walk(3)[3];
        iconChoices(main3, R.id.Invite, new File(images, "gnb_ic_contacts.png"), "123x82", "82x82", "103x82", "82x82");

        // the input bar has no download
        downloadGalleryEdit(main3, R.id.chatinputtext, new File(images, "chatroom_input_bg.png"), null, "720x112");

        // a bubble: downloaded, copied as it is from the gallery, deleted
        File bubble = new File(images, "chatroom_balloon_rec_normal.9.png");
        tap(main3, R.id.chat1, BUTTON_NEGATIVE);
        child(main3, FIRST_DOWNLOAD);
        assertShows(main3, R.id.chat1, bubble, "120x80");
        tap(main3, R.id.chat1, BUTTON_NEUTRAL);
        pick(main3, photo);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(bubble.toPath()));
        assertShows(main3, R.id.chat1, bubble, "380x300");
        tap(main3, R.id.chat1, BUTTON_POSITIVE);
        press(BUTTON_POSITIVE);
        assertFalse(bubble.exists());
        assertTrue(BitmapFactory.decodeResource(main3.getResources(), R.drawable.adds).sameAs(shown(main3, R.id.chat1)));
    }

    @Test
    public void screen4BackgroundFromDownloadGalleryAndEdit() throws Exception {
        startServer();
        downloadGalleryEdit(walk(4)[4], R.id.back1, new File(images, "main.jpg"), "240x400", "472x800");
    }

    @Test
    public void screen5BarFromDownloadGalleryAndEdit() throws Exception {
        startServer();
        downloadGalleryEdit(walk(5)[5], R.id.tabbar1, new File(images, "header_bg_pattern.png"), "300x60", "720x112");
    }

    @Test
    public void scanAllBringsEveryLinesImagesToTheirScreensSizes() {
        MainActivity.ScanAll_Img_sizeBeforsave(RuntimeEnvironment.getApplication());
        File[] files = {
                picture("ThemeCreator/Brown/images/main.jpg", 240, 400, Color.GREEN),
                picture("ThemeCreator/Cony/images/password_ic_01_on.png", 300, 240, Color.RED),
                picture("ThemeCreator/Cony/images/chatroom_ic_add2.png", 40, 40, Color.RED),
                picture("ThemeCreator/White/images/chatroom_balloon_rec_normal.9.png", 300, 300, Color.RED),
        };
        MainActivity.ScanAll_Img_sizeBeforsave(RuntimeEnvironment.getApplication());
        String[] sizes = {"472x800", "145x116", "40x40", "300x300"};
        for (int i = 0; i < files.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(files[i].getPath());
            assertEquals(files[i].getName(), sizes[i], bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
