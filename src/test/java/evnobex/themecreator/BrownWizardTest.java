/*
 * Runs the inherited Wizard tests on the brown line under Robolectric; this subclass only supplies
 * the line's settings.
 */
package evnobex.themecreator;

import evnobex.themecreator.brown.Brown2;
import evnobex.themecreator.brown.Brown3;
import evnobex.themecreator.brown.BrownBgpickicon;
import evnobex.themecreator.brown.Brownbackground;
import evnobex.themecreator.brown.Browntheme;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brown line's pages after the first, from the launcher (Wizard). */
@RunWith(RobolectricTestRunner.class)
public class BrownWizardTest extends Wizard {

    /**
     * Passes the menu button that opens the line, its name "Brown", its drawable and its five page
     * classes.
     */
    public BrownWizardTest() {
        super(R.id.openBrowntheme, "Brown", R.drawable.addbrown,
                Browntheme.class, Brown2.class, Brown3.class, Brownbackground.class, BrownBgpickicon.class);
    }
}
