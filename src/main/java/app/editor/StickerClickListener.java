/*
 * On tap, loads the sticker at the stored URL as a Drawable through Glide and delivers it to a
 * StickerDrawableTarget bound to the editor activity, passing the builder along with the target.
 */
package app.editor;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.listeners.StickerDrawableTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class StickerClickListener implements View.OnClickListener
{
    public final StickerAdapter.StickerViewHolder owner;
    public final String url;

    @Override
    public final void onClick(View v)
    {
        // This cast requires the adapter to have been built with an EditActivity.
        final EditActivity activity = (EditActivity) owner.adapter.activity;
        final RequestManager manager = Glide.with(activity.activity);
        // Sized to 512 by 512 before delivery, independent of the small preview shown in the list.
        final RequestBuilder builder = new RequestBuilder<>(manager.glide, manager, Drawable.class,
                manager.context).load(url).override(512, 512);
        builder.into(new StickerDrawableTarget(activity), builder);
    }

    public StickerClickListener(StickerAdapter.StickerViewHolder owner, String url)
    {
        this.owner = owner;
        this.url = url;
    }
}
