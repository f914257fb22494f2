/*
 * Runs the download helper and the download screens against a local HTTPS theme server, which is
 * started from the directory named by the "themeserver.dir" system property. Each test starts the
 * server in setUp and stops it in tearDown. Files the code writes under the prepared device
 * storage are compared byte for byte with the server's own files. A screen is opened with an
 * intent that carries the target image path, and then its first list entry is tapped. await lets
 * real background threads run while it pumps the main looper, so their posted results are
 * delivered.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import themeserver.ThemeServer;

/** Download_Helper and the six download screens against the theme server stand-in (stubs/themeserver). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsTest {
    /**
     * new File throws NullPointerException when the property is unset, so this class only loads in
     * a build that sets "themeserver.dir".
     */
    private static final File SERVER_DIR = new File(System.getProperty("themeserver.dir"));
    private File sdcard;
    private HttpsServer server;

    @Before
    public void setUp() throws Exception {
        // Every expected output path in these tests is resolved under the directory Device.prepare
        // returns.
        sdcard = Device.prepare();
        // another build on this machine may hold port 443 for a moment
        for (int tries = 0; server == null; tries++) {
            try {
                server = ThemeServer.start(SERVER_DIR);
            } catch (BindException e) {
                // Failures with tries 0 to 99 wait 100 ms and retry, and the failure with tries at
                // 100 is rethrown. That makes 101 attempts over roughly ten seconds. The loop ends
                // as soon as start returns a server.
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        // server stays null when every bind failed, and the offline test sets it to null after
        // stopping it itself, so a stopped server is never stopped twice.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void helperFetchesVersionAndUnpacksColorZip() throws Exception {
        // as Browntheme and Blacktheme start them, one from each host
        File data = new File(sdcard, "Android/data/evnobex.themecreator");
        // The helper is given the target directory and the file name, then executed with the URL.
        // Two helpers run at once, each against a different host.
        final Download_Helper version = new Download_Helper(RuntimeEnvironment.getApplication(), data.getAbsolutePath(), "version.txt");
        version.execute("https://themes.example/theme/version.txt");
        final Download_Helper colors = new Download_Helper(RuntimeEnvironment.getApplication(), new File(data, "colors").getAbsolutePath(), "color.zip");
        colors.execute("https://theme-updates.example/theme/master/color.zip");
        // Both AsyncTasks must reach FINISHED. await idles the main looper between checks so their
        // main-thread completion work runs.
        await(() -> version.getStatus() == AsyncTask.Status.FINISHED && colors.getStatus() == AsyncTask.Status.FINISHED);

        assertArrayEquals(Files.readAllBytes(new File(SERVER_DIR, "files/version.txt").toPath()),
                Files.readAllBytes(new File(data, "version.txt").toPath()));
        assertTrue(new File(data, "colors/color.zip").isFile());
        // The downloaded archive must end up unpacked into a color folder and an editcolor folder
        // with 13 entries each, next to the zip itself.
        assertEquals(13, new File(data, "colors/color").list().length);
        assertEquals(13, new File(data, "colors/editcolor").list().length);
        // The unpacked colour file is read as UTF-8 and must start with an opening brace followed
        // by a quote, as a JSON object does.
        assertTrue(new String(Files.readAllBytes(new File(data, "colors/color/browntheme").toPath()), "UTF-8").startsWith("{\""));
        assertTrue(new File(data, "colors/editcolor/blacktheme2").isFile());
    }

    @Test
    public void eachScreenSavesThePickedImageAndAnswersItsCode() throws Exception {
        String images = sdcard + "/ThemeCreator/Black/images/";
        // These static request codes are set before any screen opens, so the expected code in each
        // table row matches what that screen answers with.
        BackgroundIconweb.DownloadBg_setBg = 8888;
        BubbleReceiveweb.Download_BUBBLECHAT = 7777;
        BubbleSendweb.Download_BUBBLECHAT = 7777;
        // Each row holds the screen class, its folder on the server, the expected result code and
        // the file name it must save under images.
        Object[][] screens = {
                {Backgroundweb.class, "backgrounds", 100, "bg1.jpg"},
                {BackgroundIconweb.class, "bgicons", 8888, "bgic1.png"},
                {Headerbarweb.class, "headerbars", 8888, "bar1.png"},
                {BubbleReceiveweb.class, "bubblereceive", 7777, "chatroom_balloon_rec_normal.9.png"},
                {BubbleSendweb.class, "bubblesend", 7777, "chatroom_balloon_send_normal.9.png"},
        };
        for (Object[] screen : screens) {
            File path = new File(images + screen[3]);
            Activity activity = open(screen[0], path);
            // The expected image is the first line of the folder's list.txt on the server, because
            // open taps the first list entry.
            String first = new String(Files.readAllBytes(new File(SERVER_DIR, "files/" + screen[1] + "/list.txt").toPath()), "UTF-8").split("\n")[0];
            assertArrayEquals(Files.readAllBytes(new File(SERVER_DIR, "files/" + screen[1] + "/" + first).toPath()),
                    Files.readAllBytes(path.toPath()));
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(screen[0].toString(), screen[2], shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }

        // a sticker is scaled to the height its slot asks for
        File sticker = new File(images + "sticker.png");
        // The extras go in as key/value pairs: the sticker slot asks for a height of 82.
        Activity activity = open(Downloadstickers.class, sticker, "imgheight", "82");
        assertEquals(9999, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(sticker.getPath());
        assertEquals(82, saved.getHeight());
        // The width is checked as well, and must also be 82.
        assertEquals(82, saved.getWidth());
    }

    @Test
    public void offlineTheScreenTellsAndSavesNothing() throws Exception {
        // With the server stopped every request fails. Nulling it keeps tearDown from stopping it
        // again.
        server.stop(0);
        server = null;
        File path = new File(sdcard, "ThemeCreator/Black/images/bg1.jpg");
        Activity activity = open(Backgroundweb.class, path);
        String unreachable = activity.getString(R.string.server_unreachable);
        assertEquals(unreachable, ShadowToast.getTextOfLatestToast());
        // The same unreachable message must show both as a toast and in the screen's status text.
        assertEquals(unreachable, ((TextView) activity.findViewById(R.id.downloadStatus)).getText().toString());
        assertFalse(path.exists());
        // The screen stays open, since nothing was picked and no result was set.
        assertFalse(activity.isFinishing());

        // A failed download must leave no version.txt behind in the target directory.
        final Download_Helper version = new Download_Helper(activity, sdcard.getPath(), "version.txt");
        version.execute("https://themes.example/theme/version.txt");
        await(() -> version.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(new File(sdcard, "version.txt").exists());
    }

    /** Starts a screen as its callers do, waits for its list and taps the first image, if any. */
    @SuppressWarnings("unchecked")
    private static Activity open(Object screen, File path, String... extra) throws Exception {
        // The cast is unchecked because the screens come from Object[] rows.
        Class<? extends Activity> type = (Class<? extends Activity>) screen;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("imgpath", path.getAbsolutePath()).putExtra("getac", "evnobex.themecreator.black.Black3");
        // Extras are read two at a time as name and value. An odd count would throw at extra[i +
        // 1].
        for (int i = 0; i < extra.length; i += 2) {
            intent.putExtra(extra[i], extra[i + 1]);
        }
        // The reset makes sure the wait below reacts only to a toast from this screen.
        ShadowToast.reset();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        final LinearLayout list = (LinearLayout) activity.findViewById(R.id.downloadList);
        // Waiting stops when the list has a child or when any toast appears, which covers the
        // offline case that shows no list.
        await(() -> list.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        if (list.getChildCount() > 0) {
            list.getChildAt(0).performClick();
        }
        return activity;
    }

    /** Background threads run for real: let them work, running what they post to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round. There are at most 500 rounds of a 20 ms
        // sleep followed by idling the main looper, about ten seconds in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so the last round still counts before
        // "timed out" is reported.
        assertTrue("timed out", done.getAsBoolean());
    }
}
