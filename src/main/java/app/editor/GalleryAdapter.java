/*
 * Shows saved cards as thumbnails, each with edit and share buttons. Binding loads the card's
 * image bytes through Glide and wires three listeners that carry this adapter plus the row's
 * position or card. Tapping the image opens the viewer, the edit button opens the editor, and
 * share hands the card to a share task.
 */
package app.editor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CardData;

import com.bumptech.glide.Glide;
import com.quarorio.babyshowerinvitationmaker.R;

import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter
{
    public final Activity activity;
    /**
     * Stored as passed, so getItemCount and binding read the caller's own list object.
     */
    public final List<CardData> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        final CardData item = items.get(position);

        Glide.with(activity).load(item.imageBytes).thumbnail(0.2F).centerCrop().into(holder.thumb);

        // The position is fixed when the listener is made; the view and edit screens receive it as
        // galleryIndex.
        holder.thumb.setOnClickListener(new OpenViewClickListener(this, position));
        holder.editButton.setOnClickListener(new OpenEditClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
    }

    public GalleryAdapter(Activity activity, List<CardData> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    public final static class GalleryViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView thumb, editButton, shareButton;

        public GalleryViewHolder(View view)
        {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            editButton = view.findViewById(R.id.iv_edit);
            shareButton = view.findViewById(R.id.iv_share);
        }
    }
}
