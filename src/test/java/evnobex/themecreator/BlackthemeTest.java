package evnobex.themecreator;

import evnobex.themecreator.black.Blacktheme;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu -> black theme: the first page of the black wizard (ThemePage); its downloads come from the theme-updates host. */
@RunWith(RobolectricTestRunner.class)
public class BlackthemeTest extends ThemePage {

    public BlackthemeTest() {
        super(R.id.openBlacktheme, Blacktheme.class, "black", "34afc5b4-f330-40bc-a2ea-fae94207847a", R.id.blacksave,
                "https://theme-updates.example/theme/master/", "22");
    }
}
