// Stand-in for AppCompat's ActionMenuView (not served here): a plain row of menu item views.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
