/*
 * Lists filter previews of one source bitmap. Each row shows the source run through the filter at
 * the same index in filters, and tapping a row hands that index to FilterClickListener, which
 * applies the filter to the full invitation image. The filter array length sets the item count, so
 * adding a filter adds a row.
 */
package app.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;

import net.alhazmy13.imagefilter.ImageFilter;

public final class FilterAdapter extends RecyclerView.Adapter
{
    public final Activity activity;
    /**
     * Index 0 is null and stands for no filter. The order here is the row order, and
     * FilterClickListener reads it by the same position.
     */
    public final ImageFilter.Filter[] filters = new ImageFilter.Filter[]{
            null,
            ImageFilter.Filter.GRAY,
            ImageFilter.Filter.RELIEF,
            ImageFilter.Filter.AVERAGE_BLUR,
            ImageFilter.Filter.OIL,
            ImageFilter.Filter.NEON,
            ImageFilter.Filter.PIXELATE,
            ImageFilter.Filter.TV,
            ImageFilter.Filter.INVERT,
            ImageFilter.Filter.BLOCK,
            ImageFilter.Filter.OLD,
            ImageFilter.Filter.SHARPEN,
            ImageFilter.Filter.LIGHT,
            ImageFilter.Filter.LOMO,
            ImageFilter.Filter.HDR,
            ImageFilter.Filter.GAUSSIAN_BLUR,
            ImageFilter.Filter.SOFT_GLOW,
            ImageFilter.Filter.SKETCH,
            ImageFilter.Filter.MOTION_BLUR,
            ImageFilter.Filter.GOTHAM
    };

    public final Bitmap source;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // When source is null nothing is set, so the row gets no thumbnail or click handler beyond
        // what a recycled holder already carried.
        final Bitmap bitmap = this.source;
        if (bitmap != null)
        {
            Bitmap current;
            // Position 0 reuses the source bitmap itself instead of passing the null entry to
            // applyFilter.
            if (position == 0)
                current = bitmap;
            else
                current = ImageFilter.applyFilter(bitmap, filters[position]);

            holder.thumb.setImageBitmap(current);
            holder.thumb.setOnClickListener(new FilterClickListener(this, position));
        }
    }

    /**
     * Takes a ViewActivity, which FilterClickListener later casts activity back to.
     */
    public FilterAdapter(ViewActivity activity, Bitmap source)
    {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final int getItemCount()
    {
        return filters.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_effect, parent, false);
        return new FilterViewHolder(view);
    }

    public final static class FilterViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView thumb;

        public FilterViewHolder(View view)
        {
            super(view);
            thumb = view.findViewById(R.id.iv_filter);
        }
    }
}
