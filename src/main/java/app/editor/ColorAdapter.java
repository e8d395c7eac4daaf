/*
 * Shows one solid color swatch per entry in ResourceLists.colorResIds. That same array supplies
 * both the item count and each bound color, so positions always index inside it. Each row is
 * inflated from the color item layout, and its ImageView is cached in the holder.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceLists;

import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.R;

import androidx.core.content.ContextCompat;

public final class ColorAdapter extends RecyclerView.Adapter
{
    /**
     * Starts at -1, which matches no row position.
     */
    public int selectedIndex = -1;

    @Override
    public final int getItemCount()
    {
        return ResourceLists.colorResIds.length;
    }

    /**
     * Resource ids are resolved to ARGB values through the application context from
     * App.getInstance(), not through the row's own context.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((ViewHolder) holder).swatch.setBackgroundColor(
                ContextCompat.getColor(App.getInstance(), ResourceLists.colorResIds[position]));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        return new ViewHolder(view);
    }

    public final static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView swatch;

        public ViewHolder(View view)
        {
            super(view);
            swatch = view.findViewById(R.id.imgColor);
        }
    }
}
