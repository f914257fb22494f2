/*
 * Callback receiving the color file picked in Folderthemecolor2's list.
 */
package evnobex.themecreator.EditTheme;

import java.io.File;

public interface foldercolorlistener2 {
    void OnListColorClicked2(File file);
}
