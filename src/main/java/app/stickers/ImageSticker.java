/*
 * Sets the drawable at construction and draws it through BaseSticker's default content.
 */
package app.stickers;

import android.graphics.drawable.Drawable;

// A picture sticker: draws its drawable.
public class ImageSticker extends BaseSticker
{
    public ImageSticker(Drawable drawable)
    {
        this.drawable = drawable;
    }
}
