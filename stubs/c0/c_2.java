// Stand-in for the core library's permission request helper (not served here).
package c0;

import android.app.Activity;

public final class c_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
