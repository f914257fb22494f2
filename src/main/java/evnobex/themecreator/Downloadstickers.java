package evnobex.themecreator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads a sticker for a theme slot (extras imgpath and imgheight, a height in pixels as a
 * String), saves it as a PNG scaled to that height, and answers 9999.
 */
public class Downloadstickers extends Downloadweb {

    @Override
    protected String kind() {
        return "stickers";
    }

    @Override
    protected int resultCode() {
        return 9999;
    }

    @Override
    protected void save(byte[] image, File path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        int height = Integer.parseInt(getIntent().getStringExtra("imgheight"));
        int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        FileOutputStream out = new FileOutputStream(path);
        Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
