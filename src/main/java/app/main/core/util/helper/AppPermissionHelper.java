/*
 * Single shared helper that asks for external storage write access only when it is not granted
 * yet. The caller's request code comes back in the activity's permission result callback.
 */
package app.main.core.util.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for the storage permission that downloads need, when it is not granted yet.
 */
public class AppPermissionHelper {
    public static final AppPermissionHelper INSTANCE = new AppPermissionHelper();

    public void request(Activity activity, int requestCode) {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }
}
