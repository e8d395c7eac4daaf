/*
 * Moves and scales the shown image through its image matrix. A ScaleGestureDetector handles
 * pinches, and onTouchEvent tracks the last point to pan with one finger and to tell a tap from a
 * drag. Each change copies the current image matrix into a scratch Matrix, changes it and sets it
 * back.
 */
package com.quarorio.babyshowerinvitationmaker.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

// The template's photo slot: a one-finger drag pans the image, a pinch zooms it, a tap clicks.
public class ZoomImageView extends ImageView
{
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaler;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean moved;

    public ZoomImageView(Context context)
    {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Without the MATRIX scale type the view ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                // Starting from the view's own matrix keeps earlier pans and scales; scaling about
                // the pinch centre keeps that point fixed.
                matrix.set(getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        scaler.onTouchEvent(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                // moved starts false on each new gesture; only a gesture that never pans or
                // pinches ends in a click.
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger marks the gesture as moved, so lifting fingers after a pinch
                // does not click.
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Panning goes on from the finger that stays.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // Resetting the last point to that finger stops the next move from jumping by the
                // distance between the fingers.
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                // Panning needs exactly one finger, and the first pan needs the offset from the
                // down point to pass the touch slop. With a slop of 8, a move of (5, 5) is 7.07
                // and is ignored, while (6, 6) is 8.49 and pans the full (6, 6). After that, every
                // move pans.
                if (event.getPointerCount() == 1 && (moved || Math.hypot(dx, dy) > touchSlop))
                {
                    moved = true;
                    matrix.set(getImageMatrix());
                    matrix.postTranslate(dx, dy);
                    setImageMatrix(matrix);
                    // The last point advances only after a pan, so small moves before the slop add
                    // up from the down point.
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved)
                    performClick();
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }
}
