/*
 * Holds a sticker's drawable, view matrix, offsets and flip flags. draw maps the content through
 * the matrix, while getCorners and contains convert points between sticker and view coordinates.
 * Subclasses change what is drawn and its size by overriding drawContent, getWidth and getHeight.
 */
package app.stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

// A sticker of the editor: content drawn through its matrix, flipped as set.
public abstract class BaseSticker
{
    public Matrix matrix = new Matrix();
    public Drawable drawable;
    public float offsetX, offsetY;
    public boolean flippedHorizontally, flippedVertically;

    public void setDrawable(Drawable drawable)
    {
        this.drawable = drawable;
    }

    /**
     * Zero when no drawable is set, so contains then holds only at the sticker's origin.
     */
    public int getWidth()
    {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getHeight()
    {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas)
    {
        // save and restore keep the matrix and the flip off the canvas for whatever is drawn next.
        canvas.save();
        canvas.concat(matrix);
        // Scaling by -1 about the content centre mirrors it within its own box: with width 100, x
        // 10 lands on x 90.
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    protected void drawContent(Canvas canvas)
    {
        if (drawable != null)
        {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }

    // The four corners in view coordinates (x, y pairs, clockwise from top-left).
    public float[] getCorners()
    {
        // Before mapping, the corners are (0,0), (w,0), (w,h), (0,h).
        float[] p = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    // Whether the view point (x, y) lies on the sticker.
    public boolean contains(float x, float y)
    {
        // A point is inside when the inverse matrix maps it into 0..width by 0..height, edges
        // included. With a translate of (100, 50) and a 40 by 20 sticker, (120, 60) maps to (20,
        // 10) and is inside. A matrix that cannot be inverted, such as a zero scale, gives false.
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        if (!matrix.invert(inverse))
            return false;
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
