/*
 * Checks both external-storage permissions for the main activity. On API 23 or later, if either
 * permission is missing, it starts the system request for both and reports false.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quarorio.babyshowerinvitationmaker.activities.MainActivity;

public final class PermissionHelper {
    public static boolean requestStoragePermissions(MainActivity context) {
        // Below this level the method reports true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // 72 is the request code passed back with the permission result
                ActivityCompat.requestPermissions(context, permissions, 72);
                // False means only that a request was started, and the answer arrives later with
                // code 72.
                return false;
            }
        }
        return true;
    }
}
