package evnobex.themecreator.Editimage.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One overlay of the editor: a bitmap and the matrix that places it on the base image, in the base
 * image's own pixels (moved, scaled and rotated by touch in DraggableImageView).
 */
public class DraggableBitmap {

    private Bitmap bitmap;
    private Matrix currentMatrix = new Matrix();

    public DraggableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Matrix getCurrentMatrix() {
        return currentMatrix;
    }

    public void setCurrentMatrix(Matrix matrix) {
        currentMatrix = matrix;
    }
}
