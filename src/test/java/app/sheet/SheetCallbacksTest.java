/*
 * Robolectric tests of two sheet callbacks on a bare BottomSheetBehavior. SheetAnimationListener
 * must copy the animator's fraction into the shape drawable's interpolation, and
 * SheetStateClickListener must set a fixed state.
 */
package app.sheet;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shape.ShapedDrawable;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SheetCallbacksTest {
    final BottomSheetBehavior sheet = new BottomSheetBehavior();
    int invalidations;

    @Test
    public void animationStepSetsChangedInterpolation() {
        // Counts invalidateSelf calls instead of redrawing.
        sheet.materialShapeDrawable = new ShapedDrawable() {
            @Override
            public void invalidateSelf() {
                invalidations++;
            }
        };
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setInterpolator(null); // linear
        // With the linear interpolator, the animated fraction and value are both 0.25.
        anim.setCurrentFraction(0.25f);
        SheetAnimationListener l = new SheetAnimationListener(sheet);
        l.onAnimationUpdate(anim);
        assertEquals(0.25f, sheet.materialShapeDrawable.state.interpolation, 0f);
        assertTrue(sheet.materialShapeDrawable.dirty);
        assertEquals(1, invalidations);

        // Clearing dirty by hand shows whether the second update, at the same fraction, touches
        // the drawable; it must neither mark it nor invalidate again.
        sheet.materialShapeDrawable.dirty = false;
        l.onAnimationUpdate(anim);
        assertFalse(sheet.materialShapeDrawable.dirty);
        assertEquals(1, invalidations);
    }

    @Test
    public void commandSetsState() {
        // perform must return true and store 3, the value the listener was built with.
        assertTrue(new SheetStateClickListener(sheet, 3).perform(null));
        assertEquals(3, sheet.state);
    }
}
