/*
 * Lists sticker image URLs for the editor. The constructor first restores the list cached under
 * "stickerList" so rows appear offline. If the device is online, it then queues a GET for the
 * sticker URL resource, whose StickerLoadListener replaces the list in place, refreshes the rows
 * and rewrites the cache. Each row loads its URL through Glide, and a tap hands the URL to
 * StickerClickListener.
 */
package app.editor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.PreferenceStore;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class StickerAdapter extends RecyclerView.Adapter
{
    public final Activity activity;
    /**
     * Replaced by the cached list in the constructor; StickerLoadListener later clears and refills
     * this same list object.
     */
    public List<String> stickers = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final StickerViewHolder holder = (StickerViewHolder) viewHolder;
        final String url = stickers.get(position);

        final RequestManager manager = Glide.with(holder.adapter.activity);
        new RequestBuilder<>(manager.glide, manager, Drawable.class, manager.context)
                .load(url).thumbnail(0.2F).centerCrop().into(holder.image);

        holder.image.setOnClickListener(new StickerClickListener(holder, url));
    }

    public StickerAdapter(EditActivity activity)
    {
        this.activity = activity;

        try
        {
            // Any failure reading or casting the cached object falls back to an empty list.
            stickers = (List<String>) PreferenceStore.getObject(activity, "stickerList");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            stickers = new ArrayList<>();
        }

        notifyDataSetChanged();

        // Without a connection no request is made and only the cached list is shown.
        if (AppUtils.isNetworkConnected(this.activity))
        {
            StringRequest request = new StringRequest(Request.Method.GET, this.activity.getString(R.string.url_sticker),
                    new StickerLoadListener(this), new ErrorLogListener());
            final App app = App.getInstance();
            // Queued under the "EditActivity" tag, the same tag TextureAdapter uses for its
            // request.
            app.addToRequestQueue(request, "EditActivity");
        }
    }

    @Override
    public final int getItemCount()
    {
        return stickers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(view);
    }

    /**
     * Inner rather than static so each holder can reach its adapter, and through it the activity,
     * from the click listener.
     */
    public final class StickerViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;
        // Owning adapter, reached by the click listener
        final StickerAdapter adapter = StickerAdapter.this;

        public StickerViewHolder(View view)
        {
            super(view);
            image = view.findViewById(R.id.iv_sticker);
        }
    }
}
