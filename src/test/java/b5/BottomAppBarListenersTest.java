/*
 * Calls a_2, b_2, c_2 and d_2 directly against a BottomAppBar whose k, x and A are overridden,
 * with no layout or real animation running. k and A append to log, so call order and arguments can
 * be compared as one string, and x gives 40 pixels per mode.
 */
package b5;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BottomAppBarListenersTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final StringBuilder log = new StringBuilder();
    final BottomAppBar bar = new BottomAppBar(ctx) {
        @Override
        public void k(int menuRes) {
            // Logs "k", the menu resource and a space.
            log.append("k").append(menuRes).append(' ');
        }

        @Override
        public float x(int mode) {
            // Mode 2 gives 80, the translation the fab test expects.
            return mode * 40f;
        }

        @Override
        public void A(ActionMenuView v, int mode, boolean attached, boolean newMenu) {
            // Logs whether the view is the test's menu, then the mode and both flags, with no
            // separators: "Atrue1truetrue" means the menu, mode 1, true, true.
            log.append("A").append(v == menu).append(mode).append(attached).append(newMenu);
        }
    };
    /**
     * Declared after bar but set before any test calls A, because field initializers finish before
     * a test method runs.
     */
    final ActionMenuView menu = new ActionMenuView(ctx, null);

    @Test
    public void animatorsClearedOnEnd() {
        bar.d0 = new ValueAnimator();
        bar.e0 = new ValueAnimator();
        // Each listener must null its own animator field when that animation ends.
        new a_2(bar).onAnimationEnd(bar.d0);
        new c_2(bar).onAnimationEnd(bar.e0);
        assertNull(bar.d0);
        assertNull(bar.e0);
    }

    @Test
    public void fabMovedAndShown() {
        FloatingActionButton fab = new FloatingActionButton(ctx);
        // Starts invisible, so the test shows that b_2.a makes the fab visible as well as moving
        // it.
        fab.setVisibility(View.INVISIBLE);
        new b_2(bar, 2).a(fab);
        assertEquals(80f, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void pendingMenuApplied() {
        bar.getMenu().add("old");
        // A pending menu resource of 7 must be applied through k(7) and reset to 0, and the old
        // item must be removed.
        bar.i0 = 7;
        new d_2(bar, menu, 1, true).onAnimationEnd(null);
        assertEquals("k7 Atrue1truetrue", log.toString());
        assertEquals(0, bar.i0);
        assertEquals(0, bar.getMenu().size());

        log.setLength(0);
        // With nothing pending, k is not called, and A gets mode 0 and two false flags.
        new d_2(bar, menu, 0, false).onAnimationEnd(null);
        assertEquals("Atrue0falsefalse", log.toString());

        log.setLength(0);
        d_2 cancelled = new d_2(bar, menu, 0, false);
        // A cancel before the end must make the end do nothing.
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals("", log.toString());
    }
}
