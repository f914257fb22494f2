package evnobex.themecreator.Editimage.common;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media scanner about a saved image, so galleries show it.
 */
public class ImageScannerAdapter {
    private final Context context;

    public ImageScannerAdapter(Context context) {
        this.context = context;
    }

    public void scanImage(String path) {
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
}
