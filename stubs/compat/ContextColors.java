// Stand-in for the core library's colour lookup (not served here).
package compat;

import android.content.Context;

public final class ContextColors {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
