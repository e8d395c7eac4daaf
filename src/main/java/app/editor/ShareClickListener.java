/*
 * Shares one saved card: on tap it decodes the card's stored image bytes into a bitmap and starts
 * a CardShareTask with the gallery activity.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.listeners.CardShareTask;
import app.model.CardData;

import com.quarorio.babyshowerinvitationmaker.activities.GalleryActivity;

public final class ShareClickListener implements View.OnClickListener
{
    public final GalleryAdapter owner;
    public final CardData item;

    @Override
    public final void onClick(View v)
    {
        // This cast requires the adapter to have been built with a GalleryActivity.
        final GalleryActivity activity = (GalleryActivity) owner.activity;
        final byte[] bytes = item.imageBytes;
        // Null bytes pass a null bitmap to the task.
        final Bitmap raw = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        new CardShareTask(activity, raw).execute();
    }

    public ShareClickListener(GalleryAdapter owner, CardData item)
    {
        this.owner = owner;
        this.item = item;
    }
}
