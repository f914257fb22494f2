/*
 * Tests the shared parts that the editor, paint and theme screens build on. It drives a colour
 * picker dialog and a crop view by touch, checks the file format that saving picks from the name,
 * EXIF rotation, URI-to-path lookup through a stub content provider, and folder browsing.
 * Device.prepare() returns the sdcard folder that the file tests write under.
 */
package evnobex.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.theartofdev.edmodo.cropper.CropImageView;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.Editimage.common.ExifUtils;
import evnobex.themecreator.Editimage.common.ImageFilePath;
import evnobex.themecreator.Editimage.common.SaveToStorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The pieces the editor, the paint screen and the theme lines share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedPiecesTest {
    private File sdcard;

    @Before
    public void setUp() {
        sdcard = Device.prepare();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void colorPickerDialogReturnsTheTouchedColourWithItsAlpha() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous listener hand the colour back to the test.
        final int[] chosen = new int[1];
        ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    public void onColorSelected(int color) {
                        chosen[0] = color;
                    }
                });
        dialog.show();
        // The dialog is laid out only after the main looper runs, so the picker has a real size
        // before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = dialog.findViewById(R.id.ColorPicker);
        // a third of the way across, half way down: full green
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f, picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 3f, picker.getHeight() / 2f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF00FF00, chosen[0]);
        // the alpha bar half way: the dialog's scale is 0-100
        SeekBar alpha = (SeekBar) dialog.findViewById(R.id.seekbar);
        alpha.setProgress(alpha.getMax() / 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alpha scale is 0 to 100, so half way is 50/100 of 255, which is 127.5. It is cut to
        // 127 (0x7F), while the hue stays full green.
        assertEquals(0x7F00FF00, chosen[0]);
    }

    @Test
    public void cropImageViewCutsThePictureToTheWindowTheUserDrags() {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        CropImageView crop = new CropImageView(RuntimeEnvironment.getApplication());
        // The 400x200 view shows the 200x100 picture at twice its size, so each view pixel is half
        // a picture pixel.
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 200);
        crop.setImageBitmap(picture);
        // The starting window covers 80% of each side (160x80), which leaves a picture margin of
        // 20 on the left and 10 at the top.
        assertEquals(160, crop.getCroppedImage().getWidth());
        assertEquals(80, crop.getCroppedImage().getHeight());
        // the window's left edge (picture x 20, view x 40) dragged to view x 220 (picture x 110)
        touch(crop, MotionEvent.ACTION_DOWN, 40, 100);
        touch(crop, MotionEvent.ACTION_MOVE, 220, 100);
        touch(crop, MotionEvent.ACTION_UP, 220, 100);
        Bitmap cut = crop.getCroppedImage();
        // The right edge stays at picture x 180, so the window is 180 - 110 = 70 wide. Its first
        // column, x 110, lies in the blue half.
        assertEquals(70, cut.getWidth());
        assertEquals(80, cut.getHeight());
        assertEquals(Color.BLUE, cut.getPixel(0, 0));
        // held to 1:1, a drag of the bottom-right corner keeps the window square
        crop.setAspectRatio(1, 1);
        touch(crop, MotionEvent.ACTION_DOWN, 280, 180);
        touch(crop, MotionEvent.ACTION_MOVE, 240, 150);
        cut = crop.getCroppedImage();
        // No up event follows this move, so the crop is read while the drag is still held.
        assertEquals(cut.getWidth(), cut.getHeight());
        assertEquals(60, cut.getWidth());
    }

    @Test
    public void savedFilesTakeTheirFormatFromTheNameAndPhotosTurnUpright() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        String jpg = SaveToStorageUtil.save(bitmap, RuntimeEnvironment.getApplication(), sdcard + "/new/main.jpg");
        String png = SaveToStorageUtil.save(bitmap, RuntimeEnvironment.getApplication(), sdcard + "/ThemeCreator/Thumbnail");
        // The .jpg name gives a JPEG, which starts with byte 0xFF. The nameless "Thumbnail" gives
        // a PNG, which starts with byte 0x89.
        assertEquals(0xFF, firstByte(jpg));
        assertEquals(0x89, firstByte(png));
        ExifInterface exif = new ExifInterface(jpg);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // With a 90-degree EXIF orientation the 20x10 bitmap comes back turned, so its height is
        // the old width, 20.
        assertEquals(20, ExifUtils.rotateBitmap(jpg, bitmap).getHeight());
        // A null path skips rotation and returns the very same bitmap.
        assertEquals(bitmap, ExifUtils.rotateBitmap(null, bitmap));
    }

    private static int firstByte(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read();
        }
    }

    @Test
    public void imageFilePathResolvesFileAndContentUris() {
        Robolectric.setupContentProvider(Images.class, "images.test");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("/sdcard/a.png", ImageFilePath.getPath(activity, Uri.parse("file:///sdcard/a.png")));
        assertEquals("/sdcard/Pictures/b.png", ImageFilePath.getPath(activity, Uri.parse("content://images.test/b")));
        // A content URI with no matching row yields null, as does a scheme that is neither file
        // nor content.
        assertNull(ImageFilePath.getPath(activity, Uri.parse("content://images.test/missing")));
        assertNull(ImageFilePath.getPath(activity, Uri.parse("https://example.com/c.png")));
    }

    /** A gallery's provider: one picture, b, with its file in the _data column. */
    public static class Images extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // Only path /b returns a row. Any other path gets an empty cursor with the _data
            // column, which is how "missing" resolves to null.
            if (uri.getPath().equals("/b")) {
                cursor.addRow(new Object[]{"/sdcard/Pictures/b.png"});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * ContentProvider's abstract write methods must be present, but the lookup uses only
         * query, so these do nothing.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void folderLayoutOpensAFolderInPlaceAndHandsOnAFile() throws Exception {
        File stickers = new File(sdcard, "android/data/jp.naver.line.android/stickers/pack");
        stickers.mkdirs();
        new File(stickers, "1.png").createNewFile();
        final List<File> clicked = new ArrayList<>();
        FolderLayout folders = new FolderLayout(RuntimeEnvironment.getApplication(), null);
        folders.setIFolderItemListener(new IFolderItemListener() {
            public void OnCannotFileRead(File file) {
            }

            public void OnFileClicked(File file) {
                clicked.add(file);
            }
        });
        // The relative "./sdcard" path reaches the same folder as sdcard. This is why the clicked
        // file is compared in canonical form below.
        folders.setDir("./sdcard/android/data/jp.naver.line.android/stickers");
        ListView list = (ListView) folders.findViewById(R.id.list);
        // Folders are listed with a trailing slash. Clicking one opens it in the same list, so no
        // file callback fires.
        assertEquals("pack/", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(clicked.isEmpty());
        // Inside the pack the file is the third item, and clicking it passes its File to
        // OnFileClicked.
        assertEquals("1.png", list.getAdapter().getItem(2));
        list.performItemClick(null, 2, 2);
        assertEquals(new File(stickers, "1.png").getCanonicalFile(), clicked.get(0).getCanonicalFile());
    }
}
