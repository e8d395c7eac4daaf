package b5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

//clears the bar's reference to the running animator once it ends
public final class c_2 extends AnimatorListenerAdapter {
    public final BottomAppBar a;
    public c_2(BottomAppBar a) {
        this.a = a;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }
    /**
     * This also runs after a cancel, so e0 is cleared however the animation stops.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        a.e0 = null;
    }
}
