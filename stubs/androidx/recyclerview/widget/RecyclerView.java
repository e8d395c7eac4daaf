// Stand-in for AndroidX RecyclerView (not served here): a LinearLayout showing a view for every item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract int a();

        public abstract void d(ViewHolder holder, int position);

        public abstract ViewHolder e(RecyclerView parent);

        // notifyDataSetChanged: rebuilds the attached RecyclerView's items.
        public final void c() {
            if (view != null) view.fill();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    Adapter adapter;
    final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager manager) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.view == this) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        fill();
    }

    void fill() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.a(); i++) {
            ViewHolder holder = adapter.e(this);
            adapter.d(holder, i);
            addView(holder.itemView);
        }
    }

    public void h(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    boolean dispatchItemTouch(MotionEvent e) {
        for (OnItemTouchListener l : touchListeners)
            if (l.onInterceptTouchEvent(this, e)) return true;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dispatchItemTouch(e);
    }

    // Events no item took come here; the down was already seen by onInterceptTouchEvent.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) dispatchItemTouch(e);
        return true;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (c.getVisibility() == VISIBLE && x >= c.getLeft() + tx && x <= c.getRight() + tx
                    && y >= c.getTop() + ty && y <= c.getBottom() + ty) return c;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }
}
