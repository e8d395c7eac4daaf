/*
 * Shows template images from a list of URLs and routes a tap to TemplateClickListener with that
 * URL. The constructor only stores the activity, so rows appear once a caller fills templates and
 * notifies the adapter.
 */
package app.editor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quarorio.babyshowerinvitationmaker.R;

import java.util.ArrayList;
import java.util.List;

public final class TemplateAdapter extends RecyclerView.Adapter
{
    /**
     * The click listener casts this to TemplateActivity, so taps work only when it is one.
     */
    public final Activity activity;
    public List<String> templates = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
        final String url = templates.get(position);

        final RequestManager manager = Glide.with(holder.adapter.activity);
        // Center-cropped to 256 by 314, with a 30 percent thumbnail shown while the full request
        // loads.
        new RequestBuilder<>(manager.glide, manager, Drawable.class, manager.context)
                .load(url).thumbnail(0.3F).centerCrop().override(256, 314).into(holder.image);

        // The listener keeps the holder, through which it reaches the adapter's activity.
        holder.image.setOnClickListener(new TemplateClickListener(holder, url));
    }

    public TemplateAdapter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final int getItemCount()
    {
        return templates.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template, parent, false);
        return new TemplateViewHolder(view);
    }

    /**
     * Inner so each holder carries a reference to its adapter.
     */
    public final class TemplateViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;
        // Owning adapter, reached by the click listener
        final TemplateAdapter adapter = TemplateAdapter.this;

        public TemplateViewHolder(View view)
        {
            super(view);
            image = view.findViewById(R.id.iv_template);
        }
    }
}
