/*
 * Rebuilds the editor's stickers from the saved invitation, adding all image items first and then
 * all text items. Each sticker is added to the sticker view before its flip flags and matrix are
 * restored from the saved values. While reading text items it also turns canSaveDirectly on if any
 * text looks like a time, a date or a venue line, and at the end it dismisses the activity's
 * progress dialog.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import app.model.ImageItemData;
import app.model.TextItemData;
import app.stickers.ImageSticker;
import app.stickers.TextSticker;
import app.util.AppUtils;

//Runnable to load invitation data on Edit Activity
public final class EditDataLoader implements Runnable
{
    public final EditActivity activity;

    public EditDataLoader(EditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The activity's list is the invitation's own list, not a copy; a null or empty list skips
        // the image loop.
        activity.imageStickers = activity.invitation.imageItems;
        if (activity.imageStickers != null && !activity.imageStickers.isEmpty())
        {
            for (int index = 0; index < activity.imageStickers.size(); index++)
            {
                //loop through all the image items of invitation
                final ImageItemData imageItem = activity.imageStickers.get(index);
                //convert the bytes to bitmap objects
                final Drawable imageDrawable = imageItem.bitmapBytes == null ? null :
                        new BitmapDrawable(App.getInstance().getResources(),
                                BitmapFactory.decodeByteArray(imageItem.bitmapBytes, 0,
                                        imageItem.bitmapBytes.length));

                //create new sticker instances using these bitmap objects
                final ImageSticker imageSticker = new ImageSticker(imageDrawable);
                // Missing bytes give a null drawable, and bytes that BitmapFactory cannot decode
                // give a BitmapDrawable with no bitmap; either way the sticker is still added.
                activity.stickerView.addSticker(imageSticker);
                //update their flip properties
                if (imageItem.flippedVertically)
                    imageSticker.flippedVertically = true;
                // Flip flags are only ever set to true here, never cleared.
                if (imageItem.flippedHorizontally)
                    imageSticker.flippedHorizontally = true;

                //update their matrix values
                imageSticker.matrix.set(new Matrix());
                // The matrix is reset and then overwritten with the saved values after addSticker,
                // so whatever placement the sticker had is replaced; setValues needs at least nine
                // floats.
                imageSticker.matrix.setValues(imageItem.matrixValues);
            }
        }

        activity.textStickers = activity.invitation.textItems;
        if (activity.textStickers != null && !activity.textStickers.isEmpty())
        {
            for (int index = 0; index < activity.textStickers.size(); index++)
            {
                final TextItemData textItem = activity.textStickers.get(index);
                final TextSticker textSticker = new TextSticker(activity.activity);

                // Any "hh:mm a" or "dd MMM, yyyy" text, or text containing "Venue : ", turns it on.
                activity.canSaveDirectly |= AppUtils.isValidDate("hh:mm a", textItem.text) ||
                        AppUtils.isValidDate("dd MMM, yyyy", textItem.text) ||
                        textItem.text.contains("Venue : ");

                textSticker.text = textItem.text;
                textSticker.setColorRes(textItem.color);

                // Texture bytes that fail to decode are skipped, leaving the sticker without a
                // texture.
                if (textItem.bitmapBytes != null)
                {
                    Bitmap textureBitmap =
                            BitmapFactory.decodeByteArray(textItem.bitmapBytes, 0,
                                    textItem.bitmapBytes.length);
                    if (textureBitmap != null)
                        textSticker.setTexture(textureBitmap);
                }

                textSticker.refreshText();
                textSticker.setFontPath(textItem.fontPath);
                // Every restored text sticker is centered, including a venue line that was
                // left-aligned when edited in bottom mode.
                textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                textSticker.applyAlignment();

                activity.stickerView.addSticker(textSticker);

                if (textItem.flippedHorizontally)
                    textSticker.flippedHorizontally = true;

                if (textItem.flippedVertically)
                    textSticker.flippedVertically = true;

                textSticker.matrix.set(new Matrix());
                textSticker.matrix.setValues(textItem.matrixValues);
            }
        }

        activity.progressDialog.dismiss();
    }
}
