/*
 * Runs its work only when an animation ends without being cancelled. A non-zero i0 on the bar is
 * reset to 0, the menu is cleared and the value is passed to k; then A is called with the stored
 * fields and whether a value was pending.
 */
package b5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

//A listener for menu animation
public final class d_2 extends AnimatorListenerAdapter {
    /**
     * Set on cancel; Android still calls onAnimationEnd after a cancel, and this flag makes that
     * call do nothing.
     */
    public boolean a;
    public final BottomAppBar e;
    public final ActionMenuView b;
    public final int c;
    public final boolean d;
    public d_2(BottomAppBar e, ActionMenuView b,
                                 int c, boolean d) {
        this.e = e;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        a = true;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        if (!a) {
            final int pendingMenu = e.i0;
            final boolean newMenuAnimation = pendingMenu != 0;
            //inflate the pending menu, if any, before laying out the menu view
            if (pendingMenu != 0) {
                e.i0 = 0;
                e.getMenu().clear();
                e.k(pendingMenu);
            }
            e.A(b, c, d, newMenuAnimation);
        }
    }
}
