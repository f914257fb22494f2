package evnobex.themecreator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device under Robolectric. Surefire runs in target/device (pom.xml), so the code's relative
 * "./sdcard/..." paths and Environment.getExternalStorageDirectory() both reach target/device/sdcard.
 */
public final class Device {
    private Device() {
    }

    /** Empties external storage (but for Pictures/) and grants the runtime permissions, as a user would on a new device. */
    public static File prepare() {
        File sdcard = new File("sdcard").getAbsoluteFile();
        delete(sdcard);
        new File(sdcard, "Pictures").mkdirs(); // a new phone has its public Pictures/ folder
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        return sdcard;
    }

    /** The activity the manifest declares as MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.size() != 1) {
            throw new IllegalStateException("launcher activities: " + found.size());
        }
        return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    /** Starts, as the system would, the activity that {@code from} has just started, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts, as the system would, the activity that {@code from} has just started for a result, with
     * {@code from} as its calling activity, and returns it. {@link #returnResult} hands its answer back.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextForResult(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get()).setCallingActivity(from.getComponentName());
        return controller.setup().get();
    }

    /** Hands the result that {@code child} finished with to {@code parent}, which started it for that result. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
