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
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import evnobex.themecreator.white.White2;
import evnobex.themecreator.white.White3;
import evnobex.themecreator.white.Whitebackground;
import evnobex.themecreator.white.Whitetheme;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The White line from the launcher: Whitetheme, White2, White3, Whitebackground and
 * WhiteBgpickicon (whose slots react to a touch), each slot's choices through the screens they start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteTest extends Wizard {
    private File images;

    public WhiteTest() {
        super(R.id.openWhite);
    }

    @Before
    public void setUp() {
        images = new File(sdcard, "ThemeCreator/White/images");
    }

    @Test
    public void wizardGoesForwardBackAndReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity[] s = walk(5);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(s[1]).getLastRequestedPermission().requestedPermissions);
        assertOpens(s[2], R.id.Butprev, Whitetheme.class);
        assertOpens(s[3], R.id.Butprev2, White2.class);
        assertOpens(s[4], R.id.prevpage, White3.class);
        assertOpens(s[5], R.id.Butprev, Whitebackground.class);
        assertOpens(s[5], R.id.gohome, Whitetheme.class);
        // reload restarts the screen; with SINGLE_TOP it would only get onNewIntent and reread nothing
        for (int i = 4; i <= 5; i++) {
            Intent reload = assertOpens(s[i], R.id.Butreload, s[i].getClass());
            assertEquals(0, reload.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    @Test
    public void screen2IconFromStickerGalleryAndDownload() throws Exception {
        Activity white2 = walk(2)[2];
        int slot = R.id.add11;
        File icon = new File(images, "chatroom_option_ic_invite_normal.png");
        Drawable placeholder = ((ImageView) white2.findViewById(slot)).getDrawable();
        // a pick cancelled in the gallery, and one cancelled in Crop, leave the slot as it was
        tap(white2, slot, BUTTON_NEGATIVE);
        pick(white2, null);
        tap(white2, slot, BUTTON_NEGATIVE);
        pick(white2, photo);
        press(BUTTON_POSITIVE);
        child(white2, CANCEL_CROP);
        assertSame(placeholder, ((ImageView) white2.findViewById(slot)).getDrawable());
        assertFalse(icon.exists());

        iconChoices(white2, slot, icon, "150x100", "100x100", "126x100", "100x100");
    }

    @Test
    public void screen3IconInputBarAndBubbles() throws Exception {
        Activity white3 = walk(3)[3];
        iconChoices(white3, R.id.Invite, new File(images, "gnb_ic_contacts.png"), "123x82", "82x82", "103x82", "82x82");

        // the input bar has no download
        downloadGalleryEdit(white3, R.id.chatinputtext, new File(images, "chatroom_input_bg.png"), null, "720x112");

        // a bubble: downloaded, copied as it is from the gallery, deleted
        File bubble = new File(images, "chatroom_balloon_rec_normal.9.png");
        tap(white3, R.id.chat1, BUTTON_NEGATIVE);
        child(white3, FIRST_DOWNLOAD);
        assertShows(white3, R.id.chat1, bubble, "120x80");
        tap(white3, R.id.chat1, BUTTON_NEUTRAL);
        pick(white3, photo);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(bubble.toPath()));
        assertShows(white3, R.id.chat1, bubble, "380x300");
        tap(white3, R.id.chat1, BUTTON_POSITIVE);
        press(BUTTON_POSITIVE);
        assertFalse(bubble.exists());
        assertTrue(BitmapFactory.decodeResource(white3.getResources(), R.drawable.addwhite).sameAs(shown(white3, R.id.chat1)));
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
}
