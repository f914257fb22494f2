package evnobex.themecreator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/**
 * A theme line's wizard pages 2 to 5 from the launcher: the way through them and each page's slot
 * through its choices. Each line's test class names its line, so these run on that line's screens.
 */
public abstract class Wizard extends Steps {
    private final String folder;
    private final int placeholder;
    /** The line's first page, pages 2 and 3, the background page and the bar page. */
    private final Class<?>[] screens;
    protected File images;

    protected Wizard(int openLine, String folder, int placeholder, Class<?>... screens) {
        super(openLine);
        this.folder = folder;
        this.placeholder = placeholder;
        this.screens = screens;
    }

    @Before
    public void setUpLine() {
        images = new File(sdcard, "ThemeCreator/" + folder + "/images");
    }

    @Test
    public void wizardGoesForwardBackHomeAndReloads() throws Exception {
        Activity[] s = walk(5);
        assertOpens(s[2], R.id.Butprev, screens[0]);
        assertOpens(s[3], R.id.Butprev2, screens[1]);
        assertOpens(s[4], R.id.prevpage, screens[2]);
        assertOpens(s[5], R.id.Butprev, screens[3]);
        assertOpens(s[5], R.id.gohome, screens[0]);
        // reload restarts the screen; with SINGLE_TOP it would only get onNewIntent and reread nothing
        for (int i = 4; i <= 5; i++) {
            Intent reload = assertOpens(s[i], R.id.Butreload, screens[i - 1]);
            assertEquals(0, reload.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    @Test
    public void screen2IconFromStickerGalleryAndDownload() throws Exception {
        Activity page2 = walk(2)[2];
        int slot = R.id.add11;
        File icon = new File(images, "chatroom_option_ic_invite_normal.png");
        Drawable shown = ((ImageView) page2.findViewById(slot)).getDrawable();
        // a pick cancelled in the gallery, one that can't be read, one cancelled in Crop, and a
        // download with the theme server down (the screen says so, the user goes back) leave the
        // slot as it was
        tap(page2, slot, BUTTON_NEGATIVE);
        pick(page2, null);
        tap(page2, slot, BUTTON_NEGATIVE);
        pick(page2, new File(sdcard, "DCIM/gone.png"));
        press(BUTTON_NEGATIVE);
        tap(page2, slot, BUTTON_NEGATIVE);
        pick(page2, photo);
        press(BUTTON_POSITIVE);
        child(page2, CANCEL_CROP);
        tap(page2, slot, BUTTON_NEUTRAL);
        child(page2, UNREACHABLE_DOWNLOAD);
        assertSame(shown, ((ImageView) page2.findViewById(slot)).getDrawable());
        assertFalse(icon.exists());

        iconChoices(page2, slot, icon, "150x100", "100x100", "126x100", "100x100");
        // a tall picture, not cropped, is brought down to the slot's height
        tap(page2, slot, BUTTON_NEGATIVE);
        pick(page2, picture("DCIM/tall.png", 200, 380, Color.GREEN));
        press(BUTTON_NEGATIVE);
        assertShows(page2, slot, icon, "52x100");
        // the photo library's icon takes a picture as well
        tap(page2, R.id.add21, BUTTON_NEGATIVE);
        pick(page2, photo);
        press(BUTTON_NEGATIVE);
        assertShows(page2, R.id.add21, new File(images, "chatroom_attach_ic_photo.png"), "126x100");
    }

    @Test
    public void screen3PasscodeInputBarAndBubble() throws Exception {
        Activity page3 = walk(3)[3];
        // a sticker is made 100 high, the other choices 116
        iconChoices(page3, R.id.pass1, new File(images, "password_ic_01_on.png"), "150x100", "116x116", "146x116", "116x116");
        tap(page3, R.id.pass1, BUTTON_NEGATIVE);
        pick(page3, picture("DCIM/tall.png", 200, 380, Color.GREEN));
        press(BUTTON_NEGATIVE);
        assertShows(page3, R.id.pass1, new File(images, "password_ic_01_on.png"), "61x116");
        tap(page3, R.id.pass1, BUTTON_NEGATIVE);
        pick(page3, new File(sdcard, "DCIM/gone.png"));
        press(BUTTON_NEGATIVE);
        assertShows(page3, R.id.pass1, new File(images, "password_ic_01_on.png"), "61x116");

        // the input bar has no download
        downloadGalleryEdit(page3, R.id.chatinputtext, new File(images, "chatroom_input_bg.png"), null, "720x112");

        // a bubble: downloaded, copied as it is from the gallery, deleted
        File bubble = new File(images, "chatroom_balloon_rec_normal.9.png");
        tap(page3, R.id.chat1, BUTTON_NEGATIVE);
        child(page3, FIRST_DOWNLOAD);
        assertShows(page3, R.id.chat1, bubble, "120x80");
        tap(page3, R.id.chat1, BUTTON_NEUTRAL);
        pick(page3, photo);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(bubble.toPath()));
        assertShows(page3, R.id.chat1, bubble, "380x300");
        tap(page3, R.id.chat1, BUTTON_POSITIVE);
        press(BUTTON_POSITIVE);
        assertFalse(bubble.exists());
        assertTrue(BitmapFactory.decodeResource(page3.getResources(), placeholder).sameAs(shown(page3, R.id.chat1)));
    }

    @Test
    public void screen4BackgroundFromDownloadGalleryAndEdit() throws Exception {
        startServer();
        downloadGalleryEdit(walk(4)[4], R.id.back1, new File(images, "main.jpg"), "240x400", "472x800");
    }

    @Test
    public void screen5BarFromDownloadGalleryAndEdit() throws Exception {
        startServer();
        Activity page5 = walk(5)[5];
        downloadGalleryEdit(page5, R.id.tabbar1, new File(images, "header_bg_pattern.png"), "300x60", "720x112");
        // the attach icon's tile offers the same choices
        tap(page5, R.id.Bgic1, BUTTON_NEGATIVE);
        pick(page5, photo);
        child(page5, SAVE_CROP);
        assertTrue(new File(images, "chatroom_attach_ic_camera1.png").isFile());
    }
}
