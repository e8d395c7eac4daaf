package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import app.stickers.ImageSticker;
import app.stickers.TextSticker;

//Target to handle loaded drawable for sticker addition
public final class StickerDrawableTarget extends SimpleTarget<Drawable>
{
    public final EditActivity activity;
    public StickerDrawableTarget(EditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource)
    {
        //check for empty sticker view
        boolean isEmpty = activity.stickerView.getStickerCount() == 0;

        // With a non-text sticker selected, an ImageSticker gets the new drawable and other kinds
        // are left alone. An empty view, no selection or a selected TextSticker adds a new sticker
        // instead.
        if (!isEmpty && activity.stickerView.getCurrentSticker() != null
                && !(activity.stickerView.getCurrentSticker() instanceof TextSticker))
        {
            if (activity.stickerView.getCurrentSticker() instanceof ImageSticker)
            {
                //replace selected sticker's image with the selected one
                activity.stickerView.getCurrentSticker().setDrawable(resource);
                // Redraw so the replaced drawable shows.
                activity.stickerView.invalidate();
            }
        }
        else
        {
            //add the selected one as image sticker to the sticker view
            final ImageSticker imageSticker = new ImageSticker(resource);
            activity.stickerView.addSticker(imageSticker);
        }
    }
}
