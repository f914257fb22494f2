package evnobex.themecreator.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

import evnobex.themecreator.Editimage.common.CameraBitmapUtils;
import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.R;

/**
 * Crops a picked picture for a theme slot. The String extras: "image" (the picture's Uri),
 * "pathimg" (the file to write), "imgwidth" and "imgheight" (the size written), optional "ratioX"
 * and "ratioY" (the crop window's shape), and "getac" (the caller's class name).
 * Without a ratio the window is held to imgwidth:imgheight, so the scaled crop is not stretched.
 * Save writes the crop at imgwidth x imgheight (JPEG for a .jpg path, else PNG). Started for a
 * result, it answers CROP_IMAGE (RESULT_CANCELED on cancel); started without one, it goes back to
 * the getac screen, as the editor does.
 */
public class Crop extends Activity {
    /** The result code of a saved crop; callers set it before each start (7777, or 6666). */
    public static int CROP_IMAGE = 7777;
    CropImageView cropImageView;
    String pathimg, getac;
    int imgwidth, imgheight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Bundle extras = getIntent().getExtras();
        pathimg = extras.getString("pathimg");
        getac = extras.getString("getac");
        imgwidth = Integer.parseInt(extras.getString("imgwidth"));
        imgheight = Integer.parseInt(extras.getString("imgheight"));
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        try {
            cropImageView.setImageBitmap(CameraBitmapUtils.downSampleBitmap(Uri.parse(extras.getString("image")), this, true));
        } catch (IOException e) {
            e.printStackTrace();
            done(false);
            return;
        }
        if (extras.getString("ratioX") != null && extras.getString("ratioY") != null) {
            cropImageView.setAspectRatio(Integer.parseInt(extras.getString("ratioX")),
                    Integer.parseInt(extras.getString("ratioY")));
        } else {
            cropImageView.setAspectRatio(imgwidth, imgheight);
        }
        ((Button) findViewById(R.id.cropSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap cropped = Bitmap.createScaledBitmap(cropImageView.getCroppedImage(), imgwidth, imgheight, true);
                done(SaveToStorageUtil.save(cropped, Crop.this, pathimg) != null);
            }
        });
        ((Button) findViewById(R.id.cropCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        done(false);
    }

    /** Answers the caller, or goes back to the getac screen when nobody waits for a result. */
    private void done(boolean saved) {
        if (getCallingActivity() != null) {
            setResult(saved ? CROP_IMAGE : RESULT_CANCELED);
        } else if (getac != null) {
            try {
                Intent inte = new Intent(this, Class.forName(getac));
                inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(inte);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
