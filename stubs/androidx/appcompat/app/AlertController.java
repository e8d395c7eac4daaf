// Stand-in for AppCompat's AlertController (not served here): only the params holder its Builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
    public static final class AlertParams {
        public final Context a;
        public int c;                           // icon res id
        public CharSequence e;                  // title
        public CharSequence g;                  // message
        public CharSequence h, j, l;            // positive, negative, neutral button text
        public DialogInterface.OnClickListener i, k, m; // their listeners
        public boolean n = true;                // cancelable
        public CharSequence[] p;                // list items
        public DialogInterface.OnClickListener r; // item tap: gets the index
        public View s;                          // custom view

        AlertParams(Context context) {
            a = context;
        }
    }
}
