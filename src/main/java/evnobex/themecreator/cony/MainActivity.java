package evnobex.themecreator.cony;

import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * First screen of the Cony line. Next opens Main2Activity, whose prev button and conyBgpickicon's
 * home button come back here.
 */
public class MainActivity extends AppCompatActivity {
    static final int MY_PERMISSIONS_REQUEST = 102;

    /**
     * The size each screen makes its files: file name pattern, width and height. A width of 0
     * means the height is the largest the file may have, and its width follows the aspect ratio.
     * The first pattern that matches counts. Chat bubbles (.9.png) are not listed: they are kept
     * as they are.
     */
    static final String[][] IMAGE_SIZES = {
            {"(main|chatroom_bg_pattern|splash_img|pass)\\.jpg", "472", "800"},
            {"(chatroom_input_bg|header_bg_pattern|gnb_bg_pattern)\\.png", "720", "112"},
            {"(chatroom_icBig|chatroom_attach_ic_camera)[12]\\.png", "362", "290"},
            {"chatroom_option_ic_freecall_normal[12]\\.png", "267", "90"},
            {"gnb_ic_(friends|chats|timeline|more|linenews)_\\w+\\.png", "0", "170"},
            {"chatroom_(option|attach)_ic_\\w+\\.png", "0", "100"},
            {"password_ic_\\w+\\.png", "0", "116"},
            {"gnb_ic_\\w+\\.png", "0", "82"},
            {"chatroom_ic_(camera|photo|stickers)2\\.png", "0", "72"},
            {"chatroom_ic_\\w+\\.png", "0", "52"},
            {"bgpassnumber\\.png", "0", "200"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The next screens write their images under ThemeCreator/Cony on external storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST);
        }

        ImageButton Butnext = (ImageButton) findViewById(R.id.Butnext);
        Butnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Main2Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Before a theme is packed: brings every image in ThemeCreator/<line>/images, for all lines,
     * to the size its screen makes it (IMAGE_SIZES), as an edited or downloaded file may have
     * another. Files that are not listed, or don't decode, are left as they are.
     */
    public static void ScanAll_Img_sizeBeforsave(Context context) {
        File[] lines = new File(Environment.getExternalStorageDirectory(), "ThemeCreator").listFiles();
        if (lines == null) {
            return;
        }
        for (File line : lines) {
            File[] images = new File(line, "images").listFiles();
            if (images == null) {
                continue;
            }
            for (File image : images) {
                for (String[] size : IMAGE_SIZES) {
                    if (image.getName().matches(size[0])) {
                        fitSize(context, image, Integer.parseInt(size[1]), Integer.parseInt(size[2]));
                        break;
                    }
                }
            }
        }
    }

    private static void fitSize(Context context, File image, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null || (width > 0 ? bitmap.getWidth() == width && bitmap.getHeight() == height : bitmap.getHeight() <= height)) {
            return;
        }
        if (width == 0) {
            width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        }
        SaveToStorageUtil.save(Bitmap.createScaledBitmap(bitmap, width, height, true), context, image.getPath());
    }
}
