/*
 * Exercises a theme line's first page, opened from the launcher by Steps.walk(1), against the
 * sdcard tree that Steps.prepareDevice builds; JUnit runs that superclass @Before first, so sdcard
 * is already set when setUp derives the data, images, list and messenger folders from it. Each
 * subclass supplies the screen class, line name, messenger theme id, apply button and server
 * strings, which name the files and fields checked. Fixture helpers lay down files before open(),
 * dialog helpers idle the main looper so dialogs settle, and unzip, asset and text read results
 * back as Latin-1 strings so text and binary entries compare alike.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Menu -> the brown or black theme: the line's first page, its version boxes, applying and the saved
 * themes. The two lines' first pages differ in their names, folder, messenger theme, version and
 * theme server; each line's test class names them.
 */
public abstract class ThemePage extends Steps {
    /**
     * screen is the line's first-page class, whose public static <line>_version field holds the
     * version the page knows; save is the id of its apply button.
     */
    private final Class<? extends Activity> screen;
    private final String line, messengerId, server, served;
    private final int save;
    private Context app;
    /**
     * data is the app's folder holding version.txt and colors, images holds the tab icons, list
     * the saved theme zips, and messenger the messenger app's theme folder for messengerId.
     */
    private File data, images, messenger, list;

    /**
     * line is the line's name and version key; the theme server serves its version as served, and
     * its check-version download comes from server; save is the apply button.
     */
    protected ThemePage(int openLine, Class<? extends Activity> screen, String line, String messengerId, int save,
            String server, String served) {
        super(openLine);
        this.screen = screen;
        this.line = line;
        this.messengerId = messengerId;
        this.save = save;
        this.server = server;
        this.served = served;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = new File(sdcard, "Android/data/evnobex.themecreator");
        images = new File(sdcard, "ThemeCreator/" + folder() + "/images");
        list = new File(sdcard, "ThemeCreator/listtheme");
        messenger = new File(sdcard, "Android/data/jp.naver.line.android/theme/" + messengerId);
        // a new process: no version known yet
        version().set(null, null);
    }

    private String folder() {
        // Capitalises only the first letter, so a line named brown uses the folder Brown; the rest
        // of the name is kept as given.
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }

    /** The screen's static <line>_version. */
    private Field version() throws Exception {
        // getField finds only public fields, so a screen without a public <line>_version makes
        // this throw NoSuchFieldException; callers pass a null target, which works only because
        // the field is static.
        return screen.getField(line + "_version");
    }

    /** The messenger app with the line's theme installed at version, and version.txt naming the line's current version. */
    private void installed(String version, String current) throws Exception {
        // The version in the themefile name and the one written for line in version.txt are the
        // two numbers the old-version toast names, for example 20 and 21.
        messenger.mkdirs();
        write(new File(messenger, "themefile." + version), "the messenger's own theme");
        write(new File(data, "version.txt"), "white=23\n" + line + "=" + current + "\n");
    }

    /** A tab icon made before. */
    private void image(String name) throws Exception {
        // Writes a 10x10 green picture into the line's images folder, so apply finds a tab icon
        // file there.
        picture("ThemeCreator/" + folder() + "/images/" + name, 10, 10, Color.GREEN);
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    private Activity open() throws Exception {
        // Clearing toasts keeps each open's toast checks to that launch alone, since tests open
        // the page several times; walk(1) starts a fresh launcher each time.
        ShadowToast.reset();
        return walk(1)[1];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // Idling first lets a dialog shown by a posted task appear before the latest one is read.
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the view with the id in the dialog that is showing. */
    private static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** The entries of a zip, with their text. */
    private static Map<String, String> unzip(File zip) throws Exception {
        // Entries are keyed by name in a HashMap, so a repeated name keeps only the last entry's
        // text.
        Map<String, String> entries = new HashMap<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                try (InputStream in = file.getInputStream(entry)) {
                    entries.put(entry.getName(), text(in));
                }
            }
        }
        return entries;
    }

    private String asset(String name) throws Exception {
        // Read through text so bundled theme assets compare equal with the strings unzip produces.
        try (InputStream in = app.getAssets().open(name)) {
            return text(in);
        }
    }

    private static String text(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        // ISO-8859-1 maps each byte to one character, so binary entries such as PNGs survive and
        // compare as strings.
        return out.toString("ISO-8859-1");
    }

    /** The theme was written into the messenger's theme file, and its theme settings opened. */
    private void assertApplied(Activity page, String version, String themeJson) throws Exception {
        // Read from the file for the version being applied; if apply wrote another version,
        // ZipFile finds no file and throws.
        Map<String, String> theme = unzip(new File(messenger, "themefile." + version));
        assertEquals(themeJson, theme.get("theme.json"));
        // Both lines' themes carry the bg9brown asset under this name, compared byte for byte.
        assertEquals(asset("bg9brown"), theme.get("images/gnb_num_bg.9.png"));
        assertTrue(theme.containsKey("images/gnb_ic_friends_normal.png"));
        assertTrue(theme.containsKey("images/gnb_ic_more_normal.png"));
        // Apply must end by opening the messenger's theme settings with a VIEW intent;
        // getNextStartedActivity consumes it, so a later check sees the next start.
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, settings.getAction());
        assertEquals("line://nv/themeSettings", settings.getDataString());
    }

    @Test
    public void theStartFetchesVersionAndColoursOrSaysItIsOffline() throws Exception {
        // Offline, the Steps default, and with no version.txt yet, opening the page shows the
        // no_connection toast.
        open();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.no_connection)));

        online(true);
        startServer();
        open();
        File zip = new File(data, "colors/color.zip");
        long size = new File(System.getProperty("themeserver.dir"), "files/color.zip").length();
        // Waits up to 500 rounds of 20 ms, about 10 s, for the background download to reach the
        // served file's length, idling the looper each round so its callbacks run.
        for (int i = 0; i < 500 && zip.length() != size; i++) {
            Thread.sleep(20);
            idle();
        }
        // The fetched version.txt gives Menu.Check_Version the served value for this line, and the
        // colour zip unpacks into 13 files.
        assertEquals(served, Menu.Check_Version(line));
        assertEquals(13, new File(data, "colors/color").list().length);
        // once version.txt is there, an offline start says nothing
        online(false);
        open();
        assertFalse(ShadowToast.showedToast(app.getString(R.string.no_connection)));
    }

    @Test
    public void theVersionBoxesAreExclusiveKeptPerLineAndCheckedAgainstTheMessenger() throws Exception {
        // No messenger theme folder exists yet, so the first open names the line in the
        // theme_not_installed toast.
        Activity page = open();
        // the messenger has no theme of the line yet
        assertTrue(ShadowToast.showedToast(app.getString(R.string.theme_not_installed, line)));
        CheckBox current = (CheckBox) page.findViewById(R.id.CheckBox1_Use_Current_version);
        CheckBox old = (CheckBox) page.findViewById(R.id.CheckBox2_Use_Old_version);
        assertTrue(current.isChecked() && !old.isChecked() && Menu.UseLine_Curent_Version);
        // After two clicks the old box is still checked, the current box cleared and the shared
        // Menu flag false, so a repeated click does not undo the choice.
        old.performClick();
        old.performClick();
        assertTrue(!current.isChecked() && old.isChecked() && !Menu.UseLine_Curent_Version);

        // its theme file is older than the current version: only the current-version box warns
        installed("20", "21");
        page = open();
        // The old box is still checked on a new open, so the choice outlives the page; with the
        // installed file older than version.txt, no toast appears.
        assertTrue(((CheckBox) page.findViewById(R.id.CheckBox2_Use_Old_version)).isChecked());
        assertEquals(0, ShadowToast.shownToastCount());
        page.findViewById(R.id.CheckBox1_Use_Current_version).performClick();
        assertTrue(Menu.UseLine_Curent_Version);
        // Reopening with the current box chosen warns with the line and both numbers: 20 from
        // themefile.20 and 21 from version.txt.
        open();
        assertEquals(app.getString(R.string.theme_other_version, line, "20", "21"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachChoiceFillsATabIconSlot() throws Exception {
        Activity page = open();
        // Sizes in iconChoices' order: the 300x200 sticker scales by 128/300 to 128x85, the crop
        // gives 170x170, the uncropped 380x300 photo scales by 128/380 to 128x101, and the
        // download gives 170x170.
        File icon = new File(images, "gnb_ic_friends_normal.png");
        // a pick cancelled in the gallery leaves the slot as it was
        Drawable placeholder = ((ImageView) page.findViewById(R.id.add1)).getDrawable();
        tap(page, R.id.add1, DialogInterface.BUTTON_NEGATIVE);
        pick(page, null);
        // assertSame checks the very Drawable object, so even redrawing the same placeholder would
        // fail.
        assertSame(placeholder, ((ImageView) page.findViewById(R.id.add1)).getDrawable());
        // fitted into 128 wide and 170 high, or cropped to 170x170
        iconChoices(page, R.id.add1, icon, "128x85", "170x170", "128x101", "170x170");
    }

    @Test
    public void applyWithAPresetOrASavedColour() throws Exception {
        installed("21", "21");
        image("gnb_ic_friends_normal.png");
        // a downloaded colour file comes before the bundled one
        write(new File(data, "colors/color/browntheme"), "{\"background\":\"#111111\"}");
        // A saved colour under Mythemecolor appears in the apply dialog's list, whose first row
        // the second apply uses, confirmed with BUTTON_NEGATIVE.
        write(new File(sdcard, "ThemeCreator/Mythemecolor/mine"), "{\"background\":\"#222222\"}");
        Activity page = open();
        page.findViewById(save).performClick();
        tapInDialog(R.id.Themebrown);
        assertApplied(page, "21", "{\"background\":\"#111111\"}");

        page.findViewById(save).performClick();
        ListView saved = (ListView) dialog().findViewById(R.id.list);
        saved.performItemClick(null, 0, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertApplied(page, "21", "{\"background\":\"#222222\"}");
    }

    @Test
    public void withTheOldVersionBoxTheThemeReplacesTheMessengersFile() throws Exception {
        // The installed file is version 19 while version.txt says 21; with the old box the theme
        // goes into themefile.19 and no themefile.21 is created.
        installed("19", "21");
        image("gnb_ic_friends_normal.png");
        Activity page = open();
        page.findViewById(R.id.CheckBox2_Use_Old_version).performClick();
        page.findViewById(save).performClick();
        tapInDialog(R.id.Themeblack);
        assertApplied(page, "19", asset("blacktheme"));
        assertFalse(new File(messenger, "themefile.21").exists());
    }

    @Test
    public void withNoVersionKnownApplyAsksToCheckItFirst() throws Exception {
        // The messenger folder exists but is empty, there is no version.txt, and setUp cleared the
        // screen's version, so the page has no version to apply to.
        messenger.mkdirs();
        image("gnb_ic_friends_normal.png");
        write(new File(sdcard, "ThemeCreator/Mythemecolor/mine"), "{\"background\":\"#222222\"}");
        Activity page = open();
        page.findViewById(save).performClick();
        ((ListView) dialog().findViewById(R.id.list)).performItemClick(null, 0, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Neither the saved-colour path nor the preset path writes anything; each ends in the
        // pls_checkversion dialog.
        assertEquals(0, messenger.list().length);
        assertEquals(app.getString(R.string.pls_checkversion), shadowOf(dialog()).getTitle());
        dialog().dismiss();

        page.findViewById(save).performClick();
        tapInDialog(R.id.Themebrown);
        assertEquals(0, messenger.list().length);
        AlertDialog check = dialog();
        assertEquals(app.getString(R.string.pls_checkversion), shadowOf(check).getTitle());

        // Check: the system's DownloadManager fetches version.txt and says when it is done
        online(true);
        press(DialogInterface.BUTTON_POSITIVE);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager only records the request, so the test writes the file at its
        // destination and broadcasts completion with id 0 itself; after idling, the version field
        // reads 21.
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(server + "version.txt", shadowOf(request).getUri().toString());
        write(new File(shadowOf(request).getDestination().getPath()), line + "=21\n");
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();
        assertEquals("21", version().get(null));

        page.findViewById(save).performClick();
        tapInDialog(R.id.Themebrown);
        assertApplied(page, "21", asset("browntheme"));
    }

    /** The save icon's name dialog: types the name and taps OK. */
    private static void name(String name) {
        // The name field is the first child of the dialog's custom view, and BUTTON_NEGATIVE is
        // the button that confirms the name.
        AlertDialog dialog = dialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
        press(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void saveToTheListUnderANameAndATakenName() throws Exception {
        Activity page = open();
        // The saved list starts empty because nothing is under ThemeCreator/listtheme yet.
        shadowOf(page).clickMenuItem(R.id.viewtheme);
        ListView themes = (ListView) page.findViewById(R.id.Listtheme).findViewById(R.id.list);
        assertEquals(0, themes.getCount());

        // a downloaded colour file comes before the bundled one
        write(new File(data, "colors/color/browntheme"), "{\"background\":\"#111111\"}");
        page.findViewById(R.id.saveTosdacard).performClick();
        name("mine");
        tapInDialog(R.id.Themebrown2);
        assertEquals("{\"background\":\"#111111\"}", unzip(new File(list, "mine.zip")).get("theme.json"));

        // taken: Edit asks for another name, Replace overwrites
        page.findViewById(R.id.saveTosdacard).performClick();
        name("mine");
        // The taken-name check runs before the colour dialog, so its title is read straight after
        // the name.
        assertEquals(app.getString(R.string.namealreadyexists), shadowOf(dialog()).getTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        name("other");
        tapInDialog(R.id.Themeblack2);
        assertEquals(asset("blacktheme"), unzip(new File(list, "other.zip")).get("theme.json"));

        shadowOf(page).clickMenuItem(R.id.savethemetosdcard);
        name("mine");
        press(DialogInterface.BUTTON_NEUTRAL);
        tapInDialog(R.id.Themeblack2);
        assertEquals(asset("blacktheme"), unzip(new File(list, "mine.zip")).get("theme.json"));

        shadowOf(page).clickMenuItem(R.id.viewtheme);
        // Replacing mine overwrote its zip instead of adding a file, so only mine and other are
        // listed.
        assertEquals(2, themes.getCount());
    }

    /** Taps the saved theme in the list, then the button with the text in its dialog. */
    private static void listed(Activity page, String button) {
        // Always taps the list's first row, then matches a button by its shown text, so callers
        // pass the localised string; a text with no match clicks nothing.
        shadowOf(page).clickMenuItem(R.id.viewtheme);
        ListView themes = (ListView) page.findViewById(R.id.Listtheme).findViewById(R.id.list);
        themes.performItemClick(null, 0, 0);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog().findViewById(R.id.layout_listviewtheme)).getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((Button) buttons.getChildAt(i)).getText().toString().equals(button)) {
                buttons.getChildAt(i).performClick();
            }
        }
        idle();
    }

    @Test
    public void aSavedThemeIsSharedUsedEditedAndDeleted() throws Exception {
        installed("21", "21");
        File saved = new File(list, "saved.zip");
        // Builds a saved theme zip by hand: a theme.json and one chats icon holding the photo's
        // PNG bytes.
        saved.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(saved))) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            zip.write("{\"background\":\"#333333\"}".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("images/gnb_ic_chats_normal.png"));
            zip.write(Files.readAllBytes(photo.toPath()));
        }
        Activity page = open();

        listed(page, app.getString(R.string.share));
        // Share opens a chooser; the wrapped ACTION_SEND intent carries the zip itself as its
        // stream.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(saved.getPath(), share.<android.net.Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());

        listed(page, app.getString(R.string.use));
        // Use copies the saved zip byte for byte over the messenger's themefile.21.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(new File(messenger, "themefile.21").toPath()));
        assertEquals("line://nv/themeSettings", shadowOf(page).getNextStartedActivity().getDataString());

        listed(page, app.getString(R.string.edit));
        // Edit unpacks theme.json into the line's folder, the parent of images, and the icons into
        // images, then opens the line's page again.
        assertEquals("{\"background\":\"#333333\"}", new String(Files.readAllBytes(new File(images.getParentFile(), "theme.json").toPath()), "UTF-8"));
        assertTrue(new File(images, "gnb_ic_chats_normal.png").isFile());
        assertEquals(screen.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        listed(page, app.getString(R.string.delete));
        // Delete asks first; BUTTON_NEGATIVE confirms, after which the file and its list row are
        // gone.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(saved.exists());
        assertEquals(0, ((ListView) page.findViewById(R.id.Listtheme).findViewById(R.id.list)).getCount());
    }

    @Test
    public void theMenuClearsImagesFindsImagesAndOpensTheHelpPages() throws Exception {
        image("gnb_ic_friends_normal.png");
        Activity page = open();
        // Clearing all images removes the images folder itself and leaves the page open.
        shadowOf(page).clickMenuItem(R.id.clearallimg);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(images.exists());
        assertFalse(page.isFinishing());

        shadowOf(page).clickMenuItem(R.id.downloadimg);
        assertEquals("http://google.com/search?tbm=isch", shadowOf(page).getNextStartedActivity().getDataString());
        shadowOf(page).clickMenuItem(R.id.howtouse);
        // Both help items open a screen with the howtotext view, told apart only by its text:
        // howto_text for howtouse, howtouse_text for check_version.
        Activity howto = Device.next(page);
        assertEquals(app.getString(R.string.howto_text), ((TextView) howto.findViewById(R.id.howtotext)).getText().toString());
        shadowOf(page).clickMenuItem(R.id.check_version);
        Activity howtouse = Device.next(page);
        assertEquals(app.getString(R.string.howtouse_text), ((TextView) howtouse.findViewById(R.id.howtotext)).getText().toString());
    }
}
