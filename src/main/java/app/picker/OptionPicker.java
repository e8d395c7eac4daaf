/*
 * Turns a tap on a RecyclerView item into its adapter position: the gesture detector decides what
 * counts as a tap, and onInterceptTouchEvent hands that position to the IndexCallback.
 */
package app.picker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Item-touch listener of an option list: a single tap on an item reports its position.
public final class OptionPicker implements RecyclerView.OnItemTouchListener {
    public interface IndexCallback {
        void onItemSelected(int position);
    }

    public final IndexCallback callback;
    public final GestureDetector detector;

    public OptionPicker(Context context, IndexCallback callback) {
        this.callback = callback;
        // Because onSingleTapUp returns true, the detector's onTouchEvent reports true for the
        // lift that ends a tap, and false for the down event and for drags.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Events outside every child never reach the detector; returning true intercepts the lift,
        // so the child gets a cancel instead of it.
        if (child != null && detector.onTouchEvent(e)) {
            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a child that is
            // being removed, and that value is passed on as is.
            callback.onItemSelected(rv.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }
}
