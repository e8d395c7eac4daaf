// Stand-in for the alhazmy13 ImageFilter library (not served here): each filter a simple pixel transform.
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Every filter here is a Java per-pixel formula or 3x3 kernel with fixed strength, where the
 * library runs its filters in native code.
 */
public class ImageFilter
{
    public enum Filter
    {
        GRAY, RELIEF, AVERAGE_BLUR, OIL, NEON, PIXELATE, TV, INVERT, BLOCK, OLD, SHARPEN, LIGHT, LOMO, HDR,
        GAUSSIAN_BLUR, SOFT_GLOW, SKETCH, MOTION_BLUR, GOTHAM
    }

    private static final float[] BOX = {1, 1, 1, 1, 1, 1, 1, 1, 1}, GAUSS = {1, 2, 1, 2, 4, 2, 1, 2, 1},
            MOTION = {1, 0, 0, 0, 1, 0, 0, 0, 1}, SHARP = {0, -1, 0, -1, 5, -1, 0, -1, 0},
            EMBOSS = {-1, -1, 0, -1, 0, 1, 0, 1, 1}, EDGE = {-1, -1, -1, -1, 8, -1, -1, -1, -1};

    // A new bitmap: src with the filter applied (null for a null src).
    public static Bitmap applyFilter(Bitmap src, Filter filter)
    {
        if (src == null)
            return null;
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h], o = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        float[] m = null, k = new float[3];
        switch (filter)
        {
            case AVERAGE_BLUR: m = BOX; break;
            case MOTION_BLUR: m = MOTION; break;
            case SHARPEN: m = SHARP; break;
            case RELIEF: m = EMBOSS; break;
            case NEON: case SKETCH: m = EDGE; break;
            case GAUSSIAN_BLUR: case OIL: case SOFT_GLOW: m = GAUSS; break;
        }
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
            {
                int c = filter == Filter.PIXELATE ? p[(y - y % 8) * w + x - x % 8] : p[y * w + x];
                float r = Color.red(c), g = Color.green(c), b = Color.blue(c), l = .3f * r + .59f * g + .11f * b;
                // distance from the centre: 0 there, 1 at the corners
                float d = (float) (Math.hypot(x - w / 2f, y - h / 2f) / Math.hypot(w / 2f, h / 2f));
                if (m != null)
                    conv(p, w, h, x, y, m, k);
                switch (filter)
                {
                    case GRAY: r = g = b = l; break;
                    case INVERT: r = 255 - r; g = 255 - g; b = 255 - b; break;
                    case BLOCK: r = g = b = l > 128 ? 255 : 0; break;
                    case OLD: r = l + 40; g = l + 20; b = l - 20; break;
                    case LIGHT: r += 40; g += 40; b += 40; break;
                    case HDR: r = (r - 128) * 1.4f + 128; g = (g - 128) * 1.4f + 128; b = (b - 128) * 1.4f + 128; break;
                    case LOMO:
                        float v = 1 - .8f * d * d;
                        r = ((r - 128) * 1.3f + 128) * v; g = ((g - 128) * 1.3f + 128) * v; b = ((b - 128) * 1.3f + 128) * v;
                        break;
                    case GOTHAM: r = (r + l) / 2 * .9f; g = (g + l) / 2; b = (b + l) / 2 * 1.15f + 10; break;
                    case TV: if (y % 3 == 0) { r *= .5f; g *= .5f; b *= .5f; } break;
                    case RELIEF: r = g = b = .3f * k[0] + .59f * k[1] + .11f * k[2] + 128; break;
                    case NEON: r = k[0] * 2; g = k[1] * 2; b = k[2] * 2; break;
                    case SKETCH: r = g = b = 255 - (.3f * k[0] + .59f * k[1] + .11f * k[2]); break;
                    case OIL: r = Math.round(k[0] / 51) * 51; g = Math.round(k[1] / 51) * 51; b = Math.round(k[2] / 51) * 51; break;
                    case SOFT_GLOW: // screen blend of the image and its blur
                        r = 255 - (255 - r) * (255 - k[0]) / 255; g = 255 - (255 - g) * (255 - k[1]) / 255;
                        b = 255 - (255 - b) * (255 - k[2]) / 255;
                        break;
                    case AVERAGE_BLUR: case GAUSSIAN_BLUR: case MOTION_BLUR: case SHARPEN: r = k[0]; g = k[1]; b = k[2]; break;
                }
                o[y * w + x] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
            }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(o, 0, w, 0, 0, w, h);
        return out;
    }

    // The 3x3 kernel m over the pixel's neighbourhood (edges repeat), divided by its sum when not 0.
    private static void conv(int[] p, int w, int h, int x, int y, float[] m, float[] k)
    {
        float sum = 0;
        k[0] = k[1] = k[2] = 0;
        for (int i = 0; i < 9; i++)
        {
            int c = p[Math.min(h - 1, Math.max(0, y + i / 3 - 1)) * w + Math.min(w - 1, Math.max(0, x + i % 3 - 1))];
            k[0] += m[i] * Color.red(c);
            k[1] += m[i] * Color.green(c);
            k[2] += m[i] * Color.blue(c);
            sum += m[i];
        }
        if (sum != 0)
            for (int i = 0; i < 3; i++)
                k[i] /= sum;
    }

    private static int clamp(float v)
    {
        return (int) Math.max(0, Math.min(255, v));
    }
}
