// Stand-in for the ads SDK's flags: nothing to load; background initialisation is off.
package adsinternal;

import android.content.Context;

public final class AdsFlags {
    public static final InitFlags useBackgroundInit = new InitFlags(false);

    public static void load(Context context) {
    }
}
