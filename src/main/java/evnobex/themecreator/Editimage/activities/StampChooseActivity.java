package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.StickerChooser;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The editor's sticker chooser: the stickers the messenger app keeps, as StickerChooser lists them.
 * A tap hands the sticker to EditActivity through EditActivity.StampBitmap and finishes with
 * result -3.
 */
public class StampChooseActivity extends StickerChooser {

    @Override
    protected void chosen(File file) {
        EditActivity.StampBitmap = BitmapFactory.decodeFile(file.getPath());
        setResult(-3);
        finish();
    }
}
