// Stand-in for material's MaterialShapeDrawable: its state's interpolation and the dirty flag.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapedDrawable extends Drawable {
    public final DrawableState state = new DrawableState();
    public boolean dirty;

    /**
     * These three overrides draw nothing and ignore alpha and the colour filter, unlike
     * MaterialShapeDrawable, which paints its shape with them.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class DrawableState {
        public float interpolation = 1f;
    }
}
