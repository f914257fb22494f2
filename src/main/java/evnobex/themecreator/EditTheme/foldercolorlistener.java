/*
 * Callback receiving the color file picked in Folderthemecolor's list.
 */
package evnobex.themecreator.EditTheme;

import java.io.File;

public interface foldercolorlistener {
    void OnListColorClicked(File file);
}
