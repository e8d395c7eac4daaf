/*
 * Loads the texture at the picked index of fontList.textures as a Bitmap through Glide and hands
 * it to a new TextureApplyTarget, which applies it once loading finishes. Because the load is
 * asynchronous, the radio group is read when the bitmap arrives, not when the item was picked.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import app.editor.TextureAdapter;
import app.picker.OptionPicker;

//loads the selected texture as a bitmap and applies it to the selected text element
public final class FontPreviewLoader implements OptionPicker.IndexCallback
{
    public final EditActivity activity;
    public final TextureAdapter fontList;
    public final RadioGroup styleGroup;
    public final TextView timeView;
    public final TextView dateView;
    public final TextInputEditText venueView;
    
    public FontPreviewLoader(EditActivity activity,
                             TextureAdapter fontList,
                             RadioGroup styleGroup,
                             TextView timeView,
                             TextView dateView,
                             TextInputEditText venueView)
    {
        this.activity = activity;
        this.fontList = fontList;
        this.styleGroup = styleGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onItemSelected(final int index)
    {
        // Glide.with ties the request to the activity's lifecycle.
        final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity.activity);
        // The request is built directly with DECODE_TYPE_BITMAP so the result is decoded as a
        // Bitmap, which is the type TextureApplyTarget accepts.
        final com.bumptech.glide.RequestBuilder request = new com.bumptech.glide.RequestBuilder<>(requestManager.glide, requestManager,
                Bitmap.class, requestManager.context)
                .apply(com.bumptech.glide.RequestManager.DECODE_TYPE_BITMAP)
                .load(fontList.textures.get(index));
        request.into(new TextureApplyTarget(activity, styleGroup, timeView, dateView, venueView),
                request);
    }
}
