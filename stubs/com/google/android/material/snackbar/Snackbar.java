// Stand-in for Material's Snackbar (not served here): a message bar added at the bottom of the given view's frame.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;

    public final FrameLayout view;  // the bar; child 0 is its SnackbarContentLayout
    public boolean hasAction;
    final ViewGroup parent;
    final int duration;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable timeout = () -> dispatchDismiss(2);

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.addView(new SnackbarContentLayout(parent.getContext(), text));
    }

    // The view itself when it is a FrameLayout, else its nearest FrameLayout parent.
    public static Snackbar make(View view, CharSequence text, int duration) {
        while (!(view instanceof FrameLayout) && view.getParent() instanceof View) view = (View) view.getParent();
        // Unlike Material, which prefers a CoordinatorLayout or the content frame further up, this
        // takes the first FrameLayout, which may be a small inner frame.
        return new Snackbar((ViewGroup) view, text, duration);
    }

    // Shows the bar; unless indefinite, hides it after its duration.
    public void show() {
        // Unlike Material, nothing queues bars, so several can show at once, and none slides in.
        if (view.getParent() == null)
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        handler.removeCallbacks(timeout);
        if (duration != LENGTH_INDEFINITE) handler.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : 2750);
    }

    // Dismisses the bar; event is the reason (1 action, 2 timeout, 3 manual).
    public void dispatchDismiss(int event) {
        handler.removeCallbacks(timeout);
        parent.removeView(view);
    }
}
