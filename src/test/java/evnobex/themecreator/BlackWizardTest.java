/*
 * Runs the inherited Wizard tests on the black line under Robolectric; this subclass only supplies
 * the line's settings.
 */
package evnobex.themecreator;

import evnobex.themecreator.black.Black2;
import evnobex.themecreator.black.Black3;
import evnobex.themecreator.black.Blackbackground;
import evnobex.themecreator.black.Blackbgpickicon;
import evnobex.themecreator.black.Blacktheme;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The black line's pages after the first, from the launcher (Wizard). */
@RunWith(RobolectricTestRunner.class)
public class BlackWizardTest extends Wizard {

    /**
     * Passes the menu button that opens the line, its name "Black", its drawable and its five page
     * classes.
     */
    public BlackWizardTest() {
        super(R.id.openBlacktheme, "Black", R.drawable.addblack,
                Blacktheme.class, Black2.class, Black3.class, Blackbackground.class, Blackbgpickicon.class);
    }
}
