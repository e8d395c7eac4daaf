/*
 * Lists every font file in the app's assets fonts folder and renders each row's label in its own
 * typeface. The constructor builds the path list once, and onBindViewHolder turns the path at the
 * row position into a Typeface.
 */
package app.editor;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.babyshowerinvitationmaker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FontAdapter extends RecyclerView.Adapter
{
    public final Activity activity;
    public ArrayList fonts = new ArrayList<>();
    /**
     * Starts at -1, which matches no row position.
     */
    public int selectedIndex = -1;

    public FontAdapter(Activity activity)
    {
        this.activity = activity;
        try
        {
            // AssetManager.list returns bare file names, so each is prefixed to form a path from
            // the assets root; for example, "a.ttf" becomes "fonts/a.ttf" for createFromAsset.
            fonts = new ArrayList<>(Arrays.asList(activity.getAssets().list("fonts")));
            for (int i = 0; i < fonts.size(); i++)
                fonts.set(i, "fonts/" + fonts.get(i));
        }
        catch (IOException e)
        {
            // A failed listing leaves an empty list, so the adapter shows zero rows instead of
            // throwing.
            e.printStackTrace();
            fonts = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount()
    {
        return fonts.size();
    }

    /**
     * A new Typeface is created from the asset on every bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((ViewHolder) holder).label.setTypeface(
                Typeface.createFromAsset(activity.getAssets(), (String) fonts.get(position)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);
        return new ViewHolder(view);
    }

    public final static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView label;

        public ViewHolder(View view)
        {
            super(view);
            label = view.findViewById(R.id.txtFont);
        }
    }
}
