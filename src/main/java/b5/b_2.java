package b5;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class b_2 extends FloatingActionButton.a_2 {
    public final BottomAppBar b;
    /**
     * Value passed to the bar's x() to get the translation. It is fixed when this object is built.
     */
    public final int a;

    public b_2(BottomAppBar b, int a) {
        this.b = b;
        this.a = a;
    }

    //moves the FAB to the translation the bar computes for the stored value
    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(b.x(a));

        // The callback passed here has an empty b(), so nothing follows this call.
        fab.n(new FloatingActionButton.a_2() {
            @Override
            public void b() {
            }
        }, true);
    }
}
