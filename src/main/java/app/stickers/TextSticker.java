/*
 * Lays its text out in a StaticLayout whose width and height become the sticker's size, and draws
 * it with one TextPaint that takes the colour, texture and font. The setters change only the
 * paint, so callers must run refreshText after them for the size to follow.
 */
package app.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

// A text sticker: the text laid out with its paint (colour or texture, font), sized to the text.
public class TextSticker extends BaseSticker
{
    public String text = "";
    public int textColor = android.R.color.black; // a colour resource id
    public String fontPath;
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap textBitmap; // the texture, when one is set
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private final Context context;
    private StaticLayout layout;

    public TextSticker(Context context)
    {
        this.context = context;
        // 32 scaled by display density, so 64 pixels at density 2.
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
        setColorRes(textColor);
        // Built here so that getWidth and getHeight, which read layout, never see null.
        refreshText();
    }

    public void setColorRes(int res)
    {
        textColor = res;
        // Dropping the shader matters: while a shader is set, the paint fills from the texture
        // instead of the colour.
        textBitmap = null;
        paint.setShader(null);
        paint.setColor(context.getColor(res));
    }

    public void setTexture(Bitmap bitmap)
    {
        // textColor and the paint colour are kept; the repeating shader tiles the bitmap across
        // the text.
        textBitmap = bitmap;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setFontPath(String path)
    {
        fontPath = path;
        // A null or empty path keeps the typeface already set.
        if (!TextUtils.isEmpty(path))
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
    }

    // Lays the text out again; the sticker's size follows it.
    public void refreshText()
    {
        String s = text == null ? "" : text;
        // The layout is exactly as wide as the widest line, rounded up, so each paragraph stays
        // one line. Text measuring 37.4 pixels gets width 38, and empty text still gets width 1.
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(s, paint));
        layout = StaticLayout.Builder.obtain(s, 0, s.length(), paint, Math.max(1, width))
                .setAlignment(alignment).build();
    }

    /**
     * Alignment only shows between lines of different widths; the layout is rebuilt with the
     * current alignment.
     */
    public void applyAlignment()
    {
        refreshText();
    }

    @Override
    public int getWidth()
    {
        return layout.getWidth();
    }

    @Override
    public int getHeight()
    {
        return layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas)
    {
        layout.draw(canvas);
    }
}
