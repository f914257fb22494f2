/*
 * Reads the EXIF orientation tag of the file at path and turns it into a Matrix, then draws the
 * bitmap through that matrix into a new bitmap. A null argument, an unreadable tag, or a normal or
 * unknown orientation returns the bitmap it was given.
 */
package evnobex.themecreator.Editimage.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

/**
 * Turns a decoded picture upright by the EXIF orientation stored in its file.
 */
public class ExifUtils {

    /** The bitmap rotated or mirrored as the file's EXIF says; the bitmap itself when there is nothing to do. */
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) {
            return bitmap;
        }
        int orientation;
        try {
            // A file with no orientation tag reads as ORIENTATION_NORMAL, so it falls to the
            // default branch.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            // Transpose is a 90-degree turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                // Transverse is a -90-degree turn followed by a horizontal mirror.
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        // createBitmap fits the output to the transformed bounds, so a quarter turn swaps the
        // sides: 400x300 becomes 300x400. Passing true filters the pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
