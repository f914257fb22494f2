package evnobex.themecreator.Editimage.activities.helper;

import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Editimage.custom.DraggableImageView;
import evnobex.themecreator.Editimage.model.DraggableBitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The editor's work on its picture: which bitmap is the base image, the base with its overlays
 * flattened into one bitmap, and flipping the selected overlay.
 */
public class EditActivityHelper {

    private final EditActivity activity;

    public EditActivityHelper(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Called once the activity shows the picture at uri: that picture becomes the base image that
     * saveCurrentBitmap starts from.
     */
    public void displayPreviewImage(Uri uri, EditActivity editActivity) {
        Drawable shown = editActivity.getImageView().getDrawable();
        editActivity.setRawBitmap(shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null);
    }

    /** The base image with every overlay drawn on it, at the base image's size. */
    public Bitmap saveCurrentBitmap() {
        Bitmap base = activity.getRawBitmap();
        DraggableImageView view = activity.getImageView();
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        Drawable shown = view.getDrawable();
        if (shown != null) {
            // overlays are placed in the shown drawable's units
            canvas.scale(base.getWidth() / (float) shown.getIntrinsicWidth(),
                    base.getHeight() / (float) shown.getIntrinsicHeight());
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        for (DraggableBitmap overlay : view.getOverlayList()) {
            canvas.drawBitmap(overlay.getBitmap(), overlay.getCurrentMatrix(), paint);
        }
        return result;
    }

    /** Mirrors the selected overlay left to right, in place. */
    public void flipActiveBitmap() {
        DraggableImageView view = activity.getImageView();
        DraggableBitmap selected = view.getActivebitmap();
        if (selected != null) {
            Matrix matrix = selected.getCurrentMatrix();
            matrix.preScale(-1, 1, selected.getBitmap().getWidth() / 2f, selected.getBitmap().getHeight() / 2f);
            view.invalidate();
        }
    }
}
