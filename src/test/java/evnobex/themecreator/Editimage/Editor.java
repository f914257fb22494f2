package evnobex.themecreator.Editimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import evnobex.themecreator.Device;
import evnobex.themecreator.Editimage.activities.EditActivity;
import evnobex.themecreator.Editimage.model.DraggableBitmap;
import evnobex.themecreator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The steps the editor's tests share (a line's test too): open it as the user does, answer its pickers, look at files. */
public final class Editor {
    private Editor() {
    }

    /** The launcher's editor button, then the editor it starts. */
    static EditActivity open() throws Exception {
        Activity menu = Robolectric.buildActivity(Device.launcher()).setup().get();
        menu.findViewById(R.id.openEditor).performClick();
        return Device.next(menu);
    }

    /** The editor opened from the launcher on a background of one colour (1440x2560). */
    static EditActivity openOn(int color) throws Exception {
        EditActivity editor = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.butColor).performClick();
        pickColor(color);
        idle(600);
        return editor;
    }

    /** A stamp of one colour, as StampChooseActivity hands it back: the editor's newest overlay. */
    static DraggableBitmap stamp(EditActivity editor, int width, int height, int color) {
        editor.findViewById(R.id.btn_add).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        EditActivity.StampBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        EditActivity.StampBitmap.eraseColor(color);
        shadowOf(editor).receiveResult(started, -3, null);
        List<DraggableBitmap> overlays = editor.getImageView().getOverlayList();
        return overlays.get(overlays.size() - 1);
    }

    /** Draws view as it is now. */
    static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static Bitmap read(String path) {
        return BitmapFactory.decodeFile(file(path).getPath());
    }

    /** A picture of one colour on the device, as a photo the user could pick. */
    static File picture(String path, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = file(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the colour picker that is open with color, as typed into its field. */
    public static void pickColor(int color) {
        idle(0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) picker.findViewById(R.id.edittextcolor)).setText(String.format("#%08x", color));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** Answers the picture chooser activity opened with requestCode: the user picks picture. */
    static void pick(Activity activity, int requestCode, File picture) {
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, chooser.requestCode);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger that goes down at the first point, through the others, and up at the last. */
    static void swipe(View view, float... xy) {
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, i * 10, action, xy[2 * i], xy[2 * i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Writes the screen to target/screenshots/name.png, to look at. */
    static void screenshot(Activity activity, String name) throws Exception {
        idle(50);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir"), name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
