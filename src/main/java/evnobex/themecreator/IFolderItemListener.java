package evnobex.themecreator;

import java.io.File;

/**
 * Receives what is tapped in FolderLayout: a file, or a folder that can't be read.
 */
public interface IFolderItemListener {
    void OnCannotFileRead(File file);

    void OnFileClicked(File file);
}
