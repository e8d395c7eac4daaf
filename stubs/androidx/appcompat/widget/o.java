// Stand-in for AppCompat's permission check helper (not served here).
package androidx.appcompat.widget;

import android.content.Context;

public final class o {
    public static int d(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
