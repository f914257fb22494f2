package evnobex.themecreator;

import java.io.File;

/**
 * Receives a saved theme tapped in Listalltheme; folders are never passed.
 */
public interface ListallthemeFolderItemListener {
    void OnListFileClicked(File file);
}
