package evnobex.themecreator;

import evnobex.themecreator.brown.Browntheme;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu -> brown theme: the first page of the brown wizard (ThemePage). */
@RunWith(RobolectricTestRunner.class)
public class BrownthemeTest extends ThemePage {

    public BrownthemeTest() {
        super(R.id.openBrowntheme, Browntheme.class, "brown", "ec4a14ea-7437-407b-aee7-96b1cbbc1b4b", R.id.brownsave,
                "https://themes.example/theme/", "21");
    }
}
