// Stand-in for the flying-sticker library's StickerView (not served here): only the members this app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.stickers.BaseSticker;

// Draws its children, then the stickers; a touch selects the top-most sticker under it and drags it.
public class StickerView extends FrameLayout
{
    // Sticker action listener: told when a sticker is double-tapped (it is then the current one).
    public interface OnStickerOperationListener
    {
        void onStickerDoubleTapped(BaseSticker sticker);
    }

    public BaseSticker handlingSticker; // current sticker, framed while set
    public boolean locked; // touches go to the children only
    /**
     * Never read in this stub; in the library it keeps a moved sticker within the view's bounds.
     */
    public boolean constrained;
    public OnStickerOperationListener onStickerOperationListener;
    private final List<BaseSticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragging;
    private BaseSticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context)
    {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        framePaint.setColor(Color.GRAY);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    // Adds the sticker centred in the view (scaled down to fit) and makes it current.
    public void addSticker(BaseSticker sticker)
    {
        float w = getWidth(), h = getHeight();
        sticker.matrix.reset();
        // With no size yet the sticker stays at the origin unscaled, whereas the library waits for
        // layout before placing it.
        if (w > 0 && h > 0)
        {
            float scale = Math.min(1f, Math.min(w / sticker.getWidth(), h / sticker.getHeight()));
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((w - sticker.getWidth() * scale) / 2, (h - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    // Puts the sticker in place of the current one, keeping its matrix; adds it when none is current.
    public void replace(BaseSticker sticker)
    {
        if (handlingSticker == null)
        {
            addSticker(sticker);
            return;
        }
        if (handlingSticker != sticker)
        {
            sticker.matrix.set(handlingSticker.matrix);
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
    }

    public BaseSticker getCurrentSticker()
    {
        return handlingSticker;
    }

    public List<BaseSticker> getStickersList()
    {
        return stickers;
    }

    public int getStickerCount()
    {
        return stickers.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        for (BaseSticker sticker : stickers)
            sticker.draw(canvas);
        if (handlingSticker != null)
        {
            float[] c = handlingSticker.getCorners();
            for (int i = 0; i < 8; i += 2)
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (locked)
            return super.dispatchTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = null;
                for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--)
                    if (stickers.get(i).contains(x, y))
                        handlingSticker = stickers.get(i);
                dragging = handlingSticker != null;
                boolean doubleTap = handlingSticker != null && handlingSticker == lastTapped
                        && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
                lastTapped = doubleTap ? null : handlingSticker;
                lastTapTime = event.getEventTime();
                if (doubleTap && onStickerOperationListener != null)
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                lastX = x;
                lastY = y;
                invalidate();
                break;
            // Only one-finger dragging here; the library's pinch zoom, rotation and corner icons
            // are absent.
            case MotionEvent.ACTION_MOVE:
                if (dragging)
                {
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging)
                {
                    dragging = false;
                    return true;
                }
        }
        return dragging || super.dispatchTouchEvent(event);
    }
}
