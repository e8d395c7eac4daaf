// Stand-in for AndroidX RecyclerView (not served here): a LinearLayout showing a view for every item of its adapter,
// scrolled by a drag along its orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item gets its own view at once and no view is ever reused, unlike RecyclerView, which
 * binds only the visible items and recycles views as they scroll away.
 */
public class RecyclerView extends LinearLayout {
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        // Rebuilds the attached RecyclerView's items.
        public final void notifyDataSetChanged() {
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
    final int touchSlop;
    int content; // length of the items along the orientation
    float downAt, lastAt;
    boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // The items take their own length along the orientation; the view keeps the size its parent gives.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean horizontal = getOrientation() == HORIZONTAL;
        super.onMeasure(horizontal ? free : widthSpec, horizontal ? heightSpec : free);
        content = horizontal ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthSpec), resolveSize(getMeasuredHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollAlong(0);
    }

    // Scrolls by delta along the orientation, never past either end; false when that moves nothing.
    boolean scrollAlong(float delta) {
        boolean horizontal = getOrientation() == HORIZONTAL;
        int from = horizontal ? getScrollX() : getScrollY();
        int to = (int) Math.max(0, Math.min(from + delta, content - (horizontal ? getWidth() : getHeight())));
        if (horizontal) scrollTo(to, 0); else scrollTo(0, to);
        return to != from;
    }

    // A drag past the touch slop that can move the list scrolls it, and the parents stop taking the touch.
    boolean drag(MotionEvent e) {
        float at = getOrientation() == HORIZONTAL ? e.getX() : e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downAt = lastAt = at;
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && (dragging || Math.abs(at - downAt) > touchSlop)) {
            if (scrollAlong(lastAt - at) && !dragging) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            lastAt = at;
        }
        return dragging;
    }

    /**
     * Ignored here, so the LinearLayout's orientation lays the items out in one row or column,
     * where RecyclerView hands its layout to the manager.
     */
    public void setLayoutManager(GridLayoutManager manager) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.view == this) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        fill();
    }

    void fill() {
        // Drops and recreates every item view here, where RecyclerView rebinds its existing
        // holders.
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    boolean dispatchItemTouch(MotionEvent e) {
        for (OnItemTouchListener l : touchListeners)
            if (l.onInterceptTouchEvent(this, e)) return true;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e) || dispatchItemTouch(e);
    }

    // Events no item took come here; the down was already seen by onInterceptTouchEvent.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && !drag(e)) dispatchItemTouch(e);
        return true;
    }

    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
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
