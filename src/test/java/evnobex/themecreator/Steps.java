package evnobex.themecreator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import evnobex.themecreator.Editimage.common.SaveToStorageUtil;

import java.io.File;
import java.net.BindException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import themeserver.ThemeServer;

/**
 * The steps a user takes through a theme line's screens, for the lines' tests: the wizard's walk
 * from the launcher, a slot's dialogs, the gallery, and the child screens (Crop, StickerChooser,
 * the download screens, the editor) with their results handed back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Steps {
    protected File sdcard, photo;
    private HttpsServer server;
    private ConnectivityManager connectivity;
    private NetworkInfo network;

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
    static final Work UNREACHABLE_DOWNLOAD = child -> {
        TextView status = (TextView) child.findViewById(R.id.downloadStatus);
        String unreachable = child.getString(R.string.server_unreachable);
        for (int i = 0; i < 500 && !unreachable.equals(status.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(unreachable, status.getText().toString());
        child.onBackPressed();
    };

    /** The line's button on the launcher. */
    private final int openLine;

    protected Steps(int openLine) {
        this.openLine = openLine;
    }

    @Before
    public void prepareDevice() {
        sdcard = Device.prepare();
        photo = picture("DCIM/photo.png", 380, 300, Color.BLUE);
        // offline unless a test says otherwise: online, the brown and black first pages fetch
        // version.txt and color.zip in the background
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        online(false);
    }

    protected void online(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    protected void startServer() throws Exception {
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

    protected File picture(String path, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new File(SaveToStorageUtil.save(bitmap, RuntimeEnvironment.getApplication(), sdcard + "/" + path));
    }

    /** The launcher and the line's screens 1 to n, each opened by the previous one's next button. */
    protected Activity[] walk(int n) throws Exception {
        int[] next = {openLine, R.id.Butnext, R.id.Butnext3, R.id.Butprev4, R.id.nextpage};
        Activity[] screens = new Activity[n + 1];
        screens[0] = Robolectric.buildActivity(Device.launcher()).setup().get();
        for (int i = 0; i < n; i++) {
            screens[i].findViewById(next[i]).performClick();
            screens[i + 1] = Device.next(screens[i]);
        }
        return screens;
    }

    protected static Intent assertOpens(Activity from, int button, Class<?> to) {
        from.findViewById(button).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Presses a button of the dialog on top. */
    protected static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a slot and answers its dialog. */
    protected static void tap(Activity screen, int slot, int button) {
        View view = screen.findViewById(slot);
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            // a slot that reacts to a touch (onTouch) rather than a click
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        press(button);
    }

    /** Answers the gallery chooser the screen opened with the picture's file:// Uri, or cancels it (null). */
    protected static void pick(Activity screen, File picture) {
        Intent chooser = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picture == null ? null : new Intent().setData(Uri.fromFile(picture)));
    }

    /** Starts the child the screen opened for a result, works it and hands its result back. */
    protected static void child(Activity screen, Work work) throws Exception {
        Activity child = Device.nextForResult(screen);
        work.on(child);
        Device.returnResult(screen, child);
    }

    /**
     * A slot whose dialog offers download (unless downloaded is null), gallery with Crop, and Edit:
     * the editor opens the slot's file, saves it and starts the screen again (getac).
     */
    protected void downloadGalleryEdit(Activity screen, int slot, File file, String downloaded, String cropped) throws Exception {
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

    protected static Bitmap shown(Activity screen, int slot) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(slot)).getDrawable()).getBitmap();
    }

    /** The slot shows the file, which has the size given as "WxH". */
    protected static void assertShows(Activity screen, int slot, File file, String size) {
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(size, saved.getWidth() + "x" + saved.getHeight());
        assertTrue(saved.sameAs(shown(screen, slot)));
    }

    /**
     * An icon slot of screens 2 and 3 through its choices, each with the size it makes: a sticker
     * the messenger app keeps, a gallery picture cropped and not cropped, a download.
     */
    protected void iconChoices(Activity screen, int slot, File icon, String... sizes) throws Exception {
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
}
