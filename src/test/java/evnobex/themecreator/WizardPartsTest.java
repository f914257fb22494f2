/*
 * Runs the crop screen and the sticker chooser under Robolectric with native graphics, starting
 * each as a wizard would and then checking the files they write, the result codes they answer with
 * and the screen they go back to. cropIntent saves a 400x300 picture on the device folder and
 * builds the intent, and start launches Crop with or without a calling activity. Both screens read
 * static fields (Crop.CROP_IMAGE, StickerChooser.setStickerpath and setResultBitmap), so each test
 * sets the ones it checks before the screen is built.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.theartofdev.edmodo.cropper.CropImageView;

import evnobex.themecreator.Editimage.common.SaveToStorageUtil;
import evnobex.themecreator.cropimage.Crop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Crop and StickerChooser, started as the theme wizards start them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WizardPartsTest {
    private File sdcard;

    @Before
    public void setUp() {
        // A fresh device folder for each test, which every path below is built on.
        sdcard = Device.prepare();
    }

    /** A 400x300 picture in the gallery, and the intent a wizard's sendimageData builds for it. */
    private Intent cropIntent(String out, String width, String height, String ratioX, String ratioY) {
        String picture = SaveToStorageUtil.save(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888),
                RuntimeEnvironment.getApplication(), sdcard + "/DCIM/photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Crop.class);
        intent.putExtra("image", Uri.fromFile(new File(picture)).toString());
        intent.putExtra("pathimg", out);
        intent.putExtra("imgwidth", width);
        intent.putExtra("imgheight", height);
        // Without ratioX and ratioY the extras are left out entirely, as a background crop sends
        // them.
        if (ratioX != null) {
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
        }
        intent.putExtra("getac", Menu.class.getName());
        return intent;
    }

    /** Starts Crop as startActivityForResult (forResult) or plain startActivity would. */
    private static Crop start(Intent intent, boolean forResult) {
        ActivityController<Crop> controller = Robolectric.buildActivity(Crop.class, intent);
        if (forResult) {
            // A calling activity is what marks the start as for a result; without it the shadow
            // reports none, as after plain startActivity.
            shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), Menu.class));
        }
        // setup runs create, start and resume, so the views and the loaded picture exist before
        // the test clicks anything.
        return controller.setup().get();
    }

    private static float windowRatio(Activity crop) {
        Bitmap window = ((CropImageView) crop.findViewById(R.id.cropImageView)).getCroppedImage();
        // The float cast keeps the fraction; integer division would turn 3:4 into 0.
        return window.getWidth() / (float) window.getHeight();
    }

    private static void assertImage(String path, int firstByte, int width, int height) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            // The first byte tells the format: 0xFF opens a JPEG and 0x89 a PNG.
            assertEquals(firstByte, in.read());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read, so decodeFile returns no bitmap but fills outWidth and
        // outHeight.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    @Test
    public void aBackgroundCropWithoutRatioKeepsItsShapeAndAnswersCropImage() throws Exception {
        // Brownbackground.sendimageData: 472x800 to main.jpg, request 7777
        String out = sdcard + "/ThemeCreator/Brown/images/main.jpg";
        // The request code is a static field, so it is set here and it is also what the result
        // code is compared with.
        Crop.CROP_IMAGE = 7777;
        Crop crop = start(cropIntent(out, "472", "800", null, null), true);
        // 472/800 is 0.59, and the window may be off by up to 0.01 from it.
        assertEquals(472 / 800f, windowRatio(crop), 0.01f);
        crop.findViewById(R.id.cropSave).performClick();
        assertEquals(7777, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        assertImage(out, 0xFF, 472, 800);
    }

    @Test
    public void anIconCropStartedWithoutResultSavesThePngAndGoesBackToGetac() throws Exception {
        // BrownBgpickicon.sendimageData4: 210x258 held to 3:4, plain startActivity
        String out = sdcard + "/ThemeCreator/Brown/images/chatroom_icBig1.png";
        Crop crop = start(cropIntent(out, "210", "258", "3", "4"), false);
        assertEquals(3 / 4f, windowRatio(crop), 0.01f);
        crop.findViewById(R.id.cropSave).performClick();
        Intent back = shadowOf(crop).getNextStartedActivity();
        assertEquals(Menu.class.getName(), back.getComponent().getClassName());
        // The flags must be exactly these two, with no other bits set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        assertTrue(crop.isFinishing());
        assertImage(out, 0x89, 210, 258);
    }

    @Test
    public void aCancelledCropWritesNothing() {
        String out = sdcard + "/ThemeCreator/Brown/images/chatroom_input_bg.png";
        Crop.CROP_IMAGE = 6666;
        Crop crop = start(cropIntent(out, "720", "112", "288", "45"), true);
        crop.findViewById(R.id.cropCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        // without a result, back goes to the getac screen, still without a write
        crop = start(cropIntent(out, "720", "112", "288", "45"), false);
        crop.onBackPressed();
        assertEquals(Menu.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // Neither the cancel nor the back press may have written the output file.
        assertFalse(new File(out).exists());
    }

    @Test
    public void aTappedStickerIsSavedAsPngAndAnswered() throws Exception {
        File stickers = new File(sdcard, "Android/data/jp.naver.line.android/stickers/1234");
        SaveToStorageUtil.save(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888),
                RuntimeEnvironment.getApplication(), stickers + "/5678.jpg");
        // A file that is not a picture sits beside the sticker, and the count of 1 below shows it
        // is left out of the grid.
        new FileWriter(new File(stickers, "meta")).append("not a picture").close();
        StickerChooser.setStickerpath = sdcard + "/ThemeCreator/Brown/images/gnb_ic_friends_normal.png";
        StickerChooser chooser = Robolectric.buildActivity(StickerChooser.class).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.stickerGrid);
        assertEquals(1, grid.getAdapter().getCount());
        // The click is made with a view that the adapter builds for position 0, as a tap on the
        // first tile would be.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(8888, shadowOf(chooser).getResultCode());
        assertNotNull(StickerChooser.setResultBitmap);
        // The sticker came from a .jpg but must be written as a PNG (0x89) at its own 60x40 size.
        assertImage(StickerChooser.setStickerpath, 0x89, 60, 40);
    }

    @Test
    public void anEmptyStickerFolderSaysSoAndLeavesNoStaleChoice() {
        // A leftover bitmap is set first, so the null below shows that the chooser clears it when
        // it finds no stickers; this test creates no sticker folder.
        StickerChooser.setResultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        StickerChooser chooser = Robolectric.buildActivity(StickerChooser.class).setup().get();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.stickerEmpty).getVisibility());
        assertNull(StickerChooser.setResultBitmap);
    }
}
