package b5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

//clears the bar's reference to the running animator once it ends
public final class a_2 extends AnimatorListenerAdapter {
    public final BottomAppBar a;
    public a_2(BottomAppBar a) {
        this.a = a;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }
    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so d0 is cleared however the
     * animation stops.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        a.d0 = null;
    }
}
