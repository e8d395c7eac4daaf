/*
 * Handles a tap on a filter preview. It decodes the invitation's stored image bytes, applies the
 * filter chosen by position, and loads the result into the activity's invitation view through
 * Glide. Each tap also counts toward showing the interstitial ad.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.util.ResourceLists;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import net.alhazmy13.imagefilter.ImageFilter;

public final class FilterClickListener implements View.OnClickListener
{
    public final FilterAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v)
    {
        final ViewActivity activity = (ViewActivity) adapter.activity;
        // Looked up in the adapter's array, so the null entry at index 0 loads the decoded image
        // unfiltered.
        final ImageFilter.Filter filter = adapter.filters[position];
        final byte[] bytes = activity.invitation.imageBytes;
        // Decoded from the saved bytes on each tap rather than taken from the adapter's preview
        // bitmap. Null bytes give a null bitmap.
        final Bitmap raw = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        final RequestManager manager = Glide.with(activity.activity);
        final RequestBuilder builder;
        if (filter == null)
            builder = new RequestBuilder<>(manager.glide, manager, Drawable.class, manager.context).load(raw);
        else
            builder = new RequestBuilder<>(manager.glide, manager, Drawable.class, manager.context)
                    .load(ImageFilter.applyFilter(raw, filter));
        // Shows a 20 percent thumbnail first, then the center-cropped full result.
        builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.PREVIEW)).thumbnail(0.2F).centerCrop()
                .into(activity.invitationView);

        // Show the interstitial ad once the shared counter passes two
        final int sequence = ++ResourceLists.sequence;
        // Pre-increment makes the test see the count including this tap. The counter is a static
        // in ResourceLists, so it is shared with any other code that bumps it.
        if (sequence > 2)
        {
            final InterstitialAd ad = activity.interstitialAd;
            if (ad != null)
                ad.show(activity.activity);
        }
    }

    public FilterClickListener(FilterAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
