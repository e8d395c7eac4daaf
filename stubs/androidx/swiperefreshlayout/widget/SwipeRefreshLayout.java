// Stand-in for AndroidX SwipeRefreshLayout (not served here): a FrameLayout where pulling down its list, while that
// is at the top, calls onRefresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    OnRefreshListener listener;
    boolean refreshing;
    float downY = Float.NaN;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return pulled(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        pulled(e);
        return true;
    }

    // True once a touch has moved down 64dp from where it went down with the list at the top; that refreshes.
    boolean pulled(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) downY = e.getY();
        else if (action != MotionEvent.ACTION_MOVE) downY = Float.NaN;
        else if (e.getY() - downY > 64 * getResources().getDisplayMetrics().density && getChildAt(0).getScrollY() == 0) {
            downY = Float.NaN;
            if (!refreshing && listener != null) {
                refreshing = true;
                listener.onRefresh();
            }
            return true;
        }
        return false;
    }
}
