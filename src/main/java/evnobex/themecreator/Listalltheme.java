package evnobex.themecreator;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

/**
 * Lists the saved themes (ThemeCreator/listtheme) as FolderBrowser lists a folder; a tapped file
 * goes to ListallthemeFolderItemListener.
 */
public class Listalltheme extends FolderBrowser {
    ListallthemeFolderItemListener folderListener;

    public Listalltheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIFolderItemListener(ListallthemeFolderItemListener folderItemListener) {
        this.folderListener = folderItemListener;
    }

    @Override
    void fileClicked(File file) {
        if (folderListener != null) {
            folderListener.OnListFileClicked(file);
        }
    }

    @Override
    void cannotRead(File folder) {
    }
}
