/*
 * Drives the colour-theme editor from the launcher under Robolectric. openEdit reaches an Edit
 * screen, row reads one list entry back as "name #RRGGBB", and recolour changes one entry through
 * the picker dialog. The tests check the rows a built-in theme shows, that a colour file on
 * storage supplies the list, the JSON a save writes, and that a blank name writes nothing.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import evnobex.themecreator.EditTheme.Edit;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Menu -> colour themes -> Edit: pick a colour theme, recolour it and save it for the theme lines. */
@RunWith(RobolectricTestRunner.class)
public class ColorThemesTest {
    /**
     * External storage root; Device.prepare empties it before each test, so no file from one test
     * reaches the next.
     */
    private File sdcard;

    @Before
    public void setUp() {
        sdcard = Device.prepare();
    }

    /**
     * Device.next takes the activity the last click started, so each click here must start the
     * next screen or the step fails.
     */
    private Edit openEdit(int theme) throws Exception {
        Activity menu = Robolectric.buildActivity(Device.launcher()).setup().get();
        menu.findViewById(R.id.openThemecolor).performClick();
        Activity themes = Device.next(menu);
        themes.findViewById(theme).performClick();
        return Device.next(themes);
    }

    private static String row(Edit edit, int i) {
        ViewGroup row = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.colorlist)).getChildAt(i);
        // The swatch colour is ARGB; the mask drops alpha so %06X prints six digits, e.g.
        // 0xFF8B5A2B gives #8B5A2B.
        int swatch = ((ColorDrawable) row.findViewById(R.id.colorswatch).getBackground()).getColor();
        return ((TextView) row.findViewById(R.id.colorname)).getText() + String.format(" #%06X", swatch & 0xFFFFFF);
    }

    @Test
    public void pickingAColourThemeShowsItsColoursInEdit() throws Exception {
        // a fresh device: ThemeCreator/ doesn't exist yet
        Edit edit = openEdit(R.id.Themebrown);
        assertEquals(4, ((ViewGroup) edit.findViewById(R.id.colorlist)).getChildCount());
        assertEquals("background #8B5A2B", row(edit, 0));
        assertEquals("text #FFFFFF", row(edit, 3));
    }

    @Test
    public void aDownloadedColourFileTakesPrecedenceOverTheAsset() throws Exception {
        // The file holds two keys and the list shows two rows, so the list comes from this file
        // alone.
        File override = new File(sdcard, "Android/data/evnobex.themecreator/colors/editcolor/minttheme2");
        override.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(override)) {
            out.write("{\"background\":\"#123456\",\"header\":\"#000000\"}".getBytes("UTF-8"));
        }
        Edit edit = openEdit(R.id.Thememint);
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.colorlist)).getChildCount());
        assertEquals("background #123456", row(edit, 0));
    }

    /** Opens the picker on row i, taps palette swatch n of its first row, and presses OK. */
    private static void recolour(Edit edit, int i, int n) {
        ((ViewGroup) edit.findViewById(R.id.colorlist)).getChildAt(i).performClick();
        // The row's click opened the picker, so the latest AlertDialog is that picker.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.brush_colors)).getChildAt(0)).getChildAt(n).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the clicks queued on the main looper, so the list shows the new colour
        // before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoChangedColoursAreSavedUnderTheTypedName() throws Exception {
        Edit edit = openEdit(R.id.Themeblack);
        recolour(edit, 0, 5); // palette 5: red
        recolour(edit, 2, 7); // palette 7: light red
        assertEquals("background #FF0000", row(edit, 0));
        ((EditText) edit.findViewById(R.id.nametheme)).setText("My red");
        edit.findViewById(R.id.savecolor).performClick();
        // The typed name, space included, becomes the file name; untouched header and text keep
        // the black theme's values, and a length of 4 shows no other key is written.
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(
                new File(sdcard, "ThemeCreator/Mythemecolor/My red").toPath()), "UTF-8"));
        assertEquals("#FF0000", saved.getString("background"));
        assertEquals("#171717", saved.getString("header"));
        assertEquals("#FF8080", saved.getString("tabbar"));
        assertEquals("#FFFFFF", saved.getString("text"));
        assertEquals(4, saved.length());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Edit edit = openEdit(R.id.Themewhite);
        ((EditText) edit.findViewById(R.id.nametheme)).setText("  ");
        edit.findViewById(R.id.savecolor).performClick();
        assertEquals(edit.getString(R.string.edit_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(sdcard, "ThemeCreator/Mythemecolor").exists());
    }
}
