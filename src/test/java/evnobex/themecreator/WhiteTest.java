/*
 * Runs the Wizard tests for the White line, passing its launcher button, name, a drawable and five
 * White screen classes to Wizard's constructor, and adds one check of the first page's storage
 * permission request.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import evnobex.themecreator.white.White2;
import evnobex.themecreator.white.White3;
import evnobex.themecreator.white.WhiteBgpickicon;
import evnobex.themecreator.white.Whitebackground;
import evnobex.themecreator.white.Whitetheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The White line from the launcher: the wizard's pages (Wizard) and the storage permission the first page asks for. */
@RunWith(RobolectricTestRunner.class)
public class WhiteTest extends Wizard {

    public WhiteTest() {
        super(R.id.openWhite, "White", R.drawable.addwhite,
                Whitetheme.class, White2.class, White3.class, Whitebackground.class, WhiteBgpickicon.class);
    }

    @Test
    public void theFirstPageAsksForStorage() throws Exception {
        // With WRITE_EXTERNAL_STORAGE denied, opening screen 1 through walk(1) must request
        // exactly that one permission; assertArrayEquals checks both count and order.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(walk(1)[1]).getLastRequestedPermission().requestedPermissions);
    }
}
