package androidx.emoji2.text;

import com.quarorio.babyshowerinvitationmaker.activities.MainActivity;

// App lambda: kind 1 ends the double-back window of a MainActivity.
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) ((MainActivity) target).exitPending = false;
    }
}
