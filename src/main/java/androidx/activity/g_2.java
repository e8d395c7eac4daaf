package androidx.activity;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

// App lambda: kind 1 ends a single tap on the photo slot of an EditActivity (resets the tap count).
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) ((EditActivity) target).selectedIndex = 0;
    }
}
