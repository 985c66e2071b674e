/*
 * Requests runtime permissions on behalf of a colr_start activity and reports the outcome to a
 * PermissionCallback. Each request takes a new code from a static counter and parks its callback
 * in pendingCallbacks. onPermissionResult receives either synthetic all-granted results, when
 * nothing is missing, or the results the activity passes on. It removes the callback and invokes
 * it once with the overall verdict and the denied names.
 */
package color.clrapp.ganeshacolor;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runtime permission helper: keeps the callback of each request under its request code
 * until the results come back.
 */
public final class PermissionRequester {

    public interface PermissionCallback {
        void onResult(boolean allGranted, ArrayList<String> denied);
    }

    public static final SparseArray<PermissionCallback> pendingCallbacks = new SparseArray<>();
    public static int nextRequestCode = 1000;

    public static void requestPermissions(colr_start activity, String[] permissions, PermissionCallback callback) {
        // Pre-increment, so the first request uses 1001. The counter and map are static and shared
        // across activities.
        int requestCode = ++nextRequestCode;
        pendingCallbacks.put(requestCode, callback);

        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        // The callback fires synchronously, before requestPermissions returns, and no system
        // dialog appears.
        if (allGranted) {
            int[] results = new int[permissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            onPermissionResult(requestCode, permissions, results);
            return;
        }

        ActivityCompat.requestPermissions(
                activity,
                permissions,
                requestCode
        );
    }

    public static void onPermissionResult(int requestCode,
                                          String[] permissions,
                                          int[] grantResults) {
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        // A code that is unknown or already answered is ignored, so a callback runs at most once.
        if (callback == null) {
            return;
        }
        pendingCallbacks.remove(requestCode);

        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // When permissions is null or its length differs from grantResults, the denied list stays
        // empty.
        if (permissions != null && permissions.length == grantResults.length) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
        }

        // The verdict comes from grantResults alone, independent of whether the name lists were
        // filled.
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        callback.onResult(allGranted, denied);
    }
}
