/*
 * Shows each text in ResourceLists.quotes as a row label. Count and content both come from that
 * one shared list, so every bound position lies within its current size.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceLists;

import com.quarorio.babyshowerinvitationmaker.R;

public final class QuoteAdapter extends RecyclerView.Adapter
{
    @Override
    public final int getItemCount()
    {
        return ResourceLists.quotes.size();
    }

    /**
     * Sets the quote at the row position as the label text.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((ViewHolder) holder).label.setText(ResourceLists.quotes.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quote, parent, false);
        return new ViewHolder(view);
    }

    public final static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView label;

        public ViewHolder(View view)
        {
            super(view);
            label = view.findViewById(R.id.txtQuote);
        }
    }
}
