/*
 * Opens the launcher screen and clicks each of its seven buttons in turn, checking that every one
 * starts its own activity.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import evnobex.themecreator.Draw.EasyPaint;
import evnobex.themecreator.EditTheme.themecolor;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.brown.Browntheme;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    @Test
    public void launcherButtonsOpenTheirScreens() throws Exception {
        // The launcher activity must be Menu before it is built and clicked through.
        assertEquals(Menu.class, Device.launcher());
        Activity menu = Robolectric.buildActivity(Device.launcher()).setup().get();
        // A LinkedHashMap keeps the buttons in insertion order, so a failure points at the first
        // button that misroutes.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.openThemecolor, themecolor.class);
        screens.put(R.id.openEasyPaint, EasyPaint.class);
        screens.put(R.id.openEditor, EditActivity.class);
        screens.put(R.id.openCony, evnobex.themecreator.cony.MainActivity.class);
        screens.put(R.id.openWhite, evnobex.themecreator.white.Whitetheme.class);
        screens.put(R.id.openBrowntheme, Browntheme.class);
        screens.put(R.id.openBlacktheme, evnobex.themecreator.black.Blacktheme.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            menu.findViewById(screen.getKey()).performClick();
            // getNextStartedActivity takes each intent off the queue, so every round sees only the
            // intent its own click started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), started.getComponent().getClassName());
        }
    }
}
