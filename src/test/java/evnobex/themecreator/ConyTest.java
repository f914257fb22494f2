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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpsServer;

import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.cony.Background;
import evnobex.themecreator.cony.Main2Activity;
import evnobex.themecreator.cony.Main3Activity;
import evnobex.themecreator.cony.MainActivity;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import themeserver.ThemeServer;

/**
 * The Cony line from the launcher: MainActivity, Main2Activity, Main3Activity, Background and
 * conyBgpickicon, each slot's choices through the screens they start, and ScanAll_Img_sizeBeforsave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConyTest {
    private File sdcard, images, photo;
    private HttpsServer server;

    /** What the user does in a child screen. */
    interface Work {
        void on(Activity child) throws Exception;
    }

    static final Work SAVE_CROP = child -> child.findViewById(R.id.cropSave).performClick();
    static final Work CANCEL_CROP = child -> child.findViewById(R.id.cropCancel).performClick();
    static final Work FIRST_STICKER = child -> {
        GridView grid = (GridView) child.findViewById(R.id.stickerGrid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
    };
    static final Work FIRST_DOWNLOAD = child -> {
        LinearLayout list = (LinearLayout) child.findViewById(R.id.downloadList);
        for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.getChildAt(0).performClick();
    };

    @Before
    public void setUp() {
        sdcard = Device.prepare();
        images = new File(sdcard, "ThemeCreator/Cony/images");
        photo = picture("DCIM/photo.png", 380, 300, Color.BLUE);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void startServer() throws Exception {
        // another build on this machine may hold port 443 for a moment
        for (int tries = 0; server == null; tries++) {
            try {
                server = ThemeServer.start(new File(System.getProperty("themeserver.dir")));
            } catch (BindException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    private File picture(String path, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new File(SaveToStorageUtil.save(bitmap, RuntimeEnvironment.getApplication(), sdcard + "/" + path));
    }

    /** The launcher and the line's screens 1 to n, each opened by the previous one's next button. */
    private static Activity[] walk(int n) throws Exception {
        int[] next = {R.id.openCony, R.id.Butnext, R.id.Butnext3, R.id.Butprev4, R.id.nextpage};
        Activity[] screens = new Activity[n + 1];
        screens[0] = Robolectric.buildActivity(Device.launcher()).setup().get();
        for (int i = 0; i < n; i++) {
            screens[i].findViewById(next[i]).performClick();
            screens[i + 1] = Device.next(screens[i]);
        }
        return screens;
    }

    private static Intent assertOpens(Activity from, int button, Class<?> to) {
        from.findViewById(button).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Presses a button of the dialog on top. */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a slot and answers its dialog. */
    private static void tap(Activity screen, int slot, int button) {
        screen.findViewById(slot).performClick();
        press(button);
    }

    /** Answers the gallery chooser the screen opened with the picture's file:// Uri, or cancels it (null). */
    private static void pick(Activity screen, File picture) {
        Intent chooser = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picture == null ? null : new Intent().setData(Uri.fromFile(picture)));
    }

    /** Starts the child the screen opened for a result, works it and hands its result back. */
    private static void child(Activity screen, Work work) throws Exception {
        Activity child = Device.nextForResult(screen);
        work.on(child);
        Device.returnResult(screen, child);
    }

    /**
     * A slot whose dialog offers download (unless downloaded is null), gallery with Crop, and Edit:
     * the editor opens the slot's file, saves it and starts the screen again (getac).
     */
    private void downloadGalleryEdit(Activity screen, int slot, File file, String downloaded, String cropped) throws Exception {
        if (downloaded != null) {
            tap(screen, slot, BUTTON_POSITIVE);
            child(screen, FIRST_DOWNLOAD);
            assertShows(screen, slot, file, downloaded);
        }
        tap(screen, slot, BUTTON_NEGATIVE);
        pick(screen, photo);
        child(screen, SAVE_CROP);
        assertShows(screen, slot, file, cropped);

        file.setLastModified(0);
        tap(screen, slot, BUTTON_NEUTRAL);
        Activity editor = Device.next(screen);
        editor.findViewById(R.id.capturescreen).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity back = Device.next(editor);
        assertSame(screen.getClass(), back.getClass());
        assertTrue(file.lastModified() > 0);
        assertShows(back, slot, file, cropped);
    }

    private static Bitmap shown(Activity screen, int slot) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(slot)).getDrawable()).getBitmap();
    }

    /** The slot shows the file, which has the size given as "WxH". */
    private static void assertShows(Activity screen, int slot, File file, String size) {
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(size, saved.getWidth() + "x" + saved.getHeight());
        assertTrue(saved.sameAs(shown(screen, slot)));
    }

    /**
     * An icon slot of screens 2 and 3 through its choices, each with the size it makes: a sticker
     * the messenger app keeps, a gallery picture cropped and not cropped, a download.
     */
    private void iconChoices(Activity screen, int slot, File icon, String... sizes) throws Exception {
        picture("Android/data/jp.naver.line.android/stickers/1234/5678.png", 300, 200, Color.RED);
        tap(screen, slot, BUTTON_POSITIVE);
        child(screen, FIRST_STICKER);
        assertShows(screen, slot, icon, sizes[0]);

        tap(screen, slot, BUTTON_NEGATIVE);
        pick(screen, photo);
        press(BUTTON_POSITIVE);
        child(screen, SAVE_CROP);
        assertShows(screen, slot, icon, sizes[1]);

        tap(screen, slot, BUTTON_NEGATIVE);
        pick(screen, photo);
        press(BUTTON_NEGATIVE);
        assertShows(screen, slot, icon, sizes[2]);

        startServer();
        tap(screen, slot, BUTTON_NEUTRAL);
        child(screen, FIRST_DOWNLOAD);
        assertShows(screen, slot, icon, sizes[3]);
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
