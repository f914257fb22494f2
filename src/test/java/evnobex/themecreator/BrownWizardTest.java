package evnobex.themecreator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import evnobex.themecreator.brown.Brown2;
import evnobex.themecreator.brown.Brown3;
import evnobex.themecreator.brown.BrownBgpickicon;
import evnobex.themecreator.brown.Brownbackground;
import evnobex.themecreator.brown.Browntheme;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The brown line's pages after the first, from the launcher: the way through them and each slot's choices. */
@RunWith(RobolectricTestRunner.class)
public class BrownWizardTest extends Wizard {
    private File images;

    public BrownWizardTest() {
        super(R.id.openBrowntheme);
    }

    @Before
    public void offline() {
        images = new File(sdcard, "ThemeCreator/Brown/images");
        // online, the first page fetches version.txt and color.zip in the background (BrownthemeTest)
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void wizardGoesForwardBackHomeAndReloads() throws Exception {
        Activity[] s = walk(5);
        assertOpens(s[2], R.id.Butprev, Browntheme.class);
        assertOpens(s[3], R.id.Butprev2, Brown2.class);
        assertOpens(s[4], R.id.prevpage, Brown3.class);
        assertOpens(s[5], R.id.Butprev, Brownbackground.class);
        assertOpens(s[5], R.id.gohome, Browntheme.class);
        assertOpens(s[4], R.id.Butreload, Brownbackground.class);
        assertOpens(s[5], R.id.Butreload, BrownBgpickicon.class);
    }

    @Test
    public void brown2IconFromStickerGalleryAndDownload() throws Exception {
        Activity brown2 = walk(2)[2];
        // a pick cancelled in the gallery leaves the slot as it was
        Drawable placeholder = ((ImageView) brown2.findViewById(R.id.add11)).getDrawable();
        tap(brown2, R.id.add11, BUTTON_NEGATIVE);
        pick(brown2, null);
        assertSame(placeholder, ((ImageView) brown2.findViewById(R.id.add11)).getDrawable());

        iconChoices(brown2, R.id.add11, new File(images, "chatroom_option_ic_invite_normal.png"), "150x100", "100x100", "126x100", "100x100");
    }

    @Test
    public void brown3PasscodeInputBarAndBubble() throws Exception {
        Activity brown3 = walk(3)[3];
        iconChoices(brown3, R.id.pass1, new File(images, "password_ic_01_on.png"), "150x100", "116x116", "146x116", "116x116");

        // the input bar has no download
        downloadGalleryEdit(brown3, R.id.chatinputtext, new File(images, "chatroom_input_bg.png"), null, "720x112");

        // a bubble: downloaded, copied as it is from the gallery, deleted
        File bubble = new File(images, "chatroom_balloon_rec_normal.9.png");
        tap(brown3, R.id.chat1, BUTTON_NEGATIVE);
        child(brown3, FIRST_DOWNLOAD);
        assertShows(brown3, R.id.chat1, bubble, "120x80");
        tap(brown3, R.id.chat1, BUTTON_NEUTRAL);
        pick(brown3, photo);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(bubble.toPath()));
        assertShows(brown3, R.id.chat1, bubble, "380x300");
        tap(brown3, R.id.chat1, BUTTON_POSITIVE);
        press(BUTTON_POSITIVE);
        assertFalse(bubble.exists());
        assertTrue(BitmapFactory.decodeResource(brown3.getResources(), R.drawable.addbrown).sameAs(shown(brown3, R.id.chat1)));
    }

    @Test
    public void backgroundFromDownloadGalleryAndEdit() throws Exception {
        startServer();
        downloadGalleryEdit(walk(4)[4], R.id.back1, new File(images, "main.jpg"), "240x400", "472x800");
    }

    @Test
    public void barFromDownloadGalleryAndEdit() throws Exception {
        startServer();
        downloadGalleryEdit(walk(5)[5], R.id.tabbar1, new File(images, "header_bg_pattern.png"), "300x60", "720x112");
    }
}
