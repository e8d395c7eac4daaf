/*
 * Drives a bottom sheet's shape drawable from a running float animation: each frame copies the
 * animated value into the drawable state's interpolation.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapedDrawable;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final BottomSheetBehavior sheet;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        final float m = (Float) animator.getAnimatedValue();
        final ShapedDrawable drawable = sheet.materialShapeDrawable;
        // Skipped while the sheet has no shape drawable.
        if (drawable != null)
        {
            final ShapedDrawable.DrawableState state = drawable.state;
            // Only a changed value marks the drawable dirty and requests a redraw, so frames that
            // repeat the same value cost nothing.
            if (state.interpolation != m)
            {
                state.interpolation = m;
                drawable.dirty = true;
                drawable.invalidateSelf();
            }
        }
    }

    public SheetAnimationListener(BottomSheetBehavior sheet)
    {
        this.sheet = sheet;
    }
}
