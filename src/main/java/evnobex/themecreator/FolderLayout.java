package evnobex.themecreator;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

/**
 * A folder browser (FolderBrowser): a tapped file goes to IFolderItemListener.OnFileClicked, and a
 * folder that can't be read to OnCannotFileRead.
 */
public class FolderLayout extends FolderBrowser {
    IFolderItemListener folderListener;

    public FolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIFolderItemListener(IFolderItemListener folderItemListener) {
        this.folderListener = folderItemListener;
    }

    @Override
    void fileClicked(File file) {
        if (folderListener != null) {
            folderListener.OnFileClicked(file);
        }
    }

    @Override
    void cannotRead(File folder) {
        if (folderListener != null) {
            folderListener.OnCannotFileRead(folder);
        }
    }
}
