package evnobex.themecreator.Editimage.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picked or taken photo no larger than it needs to be for the screen.
 */
public class CameraBitmapUtils {

    /**
     * Decodes uri, halving its size while both sides stay at least as large as the screen's. With
     * rotate set, the result is also turned upright by the file's EXIF orientation (camera photos).
     */
    public static Bitmap downSampleBitmap(Uri uri, Activity activity, boolean rotate) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, activity, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + uri);
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int sample = 1;
        while (options.outWidth / (sample * 2) >= screen.widthPixels
                && options.outHeight / (sample * 2) >= screen.heightPixels) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(uri, activity, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + uri);
        }
        return rotate ? ExifUtils.rotateBitmap(ImageFilePath.getPath(activity, uri), bitmap) : bitmap;
    }

    private static Bitmap decode(Uri uri, Activity activity, BitmapFactory.Options options) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open: " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
