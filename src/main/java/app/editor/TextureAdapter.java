/*
 * Lists texture image URLs, first restoring the list cached under "textureList". When online, it
 * refreshes that list with a POST to the texture URL resource. TextureLoadListener replaces the
 * list in place, notifies the adapter and rewrites the cache, while failures only print through
 * TextureErrorListener. Rows reuse the color item layout and show each URL through Glide; no click
 * handling is set here.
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

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class TextureAdapter extends RecyclerView.Adapter
{
    /**
     * Starts at -1, which matches no row position.
     */
    public int selectedIndex = -1;
    public final Activity activity;
    public List<String> textures = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final TextureViewHolder holder = (TextureViewHolder) viewHolder;
        final String url = textures.get(position);

        final RequestManager manager = Glide.with(holder.adapter.activity);
        // Loaded at 512 by 512 with a 20 percent thumbnail first, and without center-cropping.
        new RequestBuilder<>(manager.glide, manager, Drawable.class, manager.context)
                .load(url).thumbnail(0.2F).override(512, 512).into(holder.image);
    }

    public TextureAdapter(Activity activity)
    {
        this.activity = activity;

        try
        {
            // Any failure reading or casting the cached object falls back to an empty list.
            textures = (List<String>) PreferenceStore.getObject(activity, "textureList");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            textures = new ArrayList<>();
        }

        notifyDataSetChanged();

        // Offline, only the cached list is shown.
        if (AppUtils.isNetworkConnected(this.activity))
        {
            StringRequest request = new StringRequest(Request.Method.POST, this.activity.getString(R.string.url_texture),
                    new TextureLoadListener(this), new TextureErrorListener());
            final App app = App.getInstance();
            app.addToRequestQueue(request, "EditActivity");
        }
    }

    @Override
    public final int getItemCount()
    {
        return textures.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        // Reuses the color item layout, so the holder finds its image under the imgColor id.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        return new TextureViewHolder(view);
    }

    public final class TextureViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;
        // Owning adapter, used when binding
        final TextureAdapter adapter = TextureAdapter.this;

        public TextureViewHolder(View view)
        {
            super(view);
            image = view.findViewById(R.id.imgColor);
        }
    }
}
