/*
 * Receives a texture bitmap loaded by Glide, keeps it as the activity's previewBitmap, and applies
 * it to whichever of date, time or venue is checked. The preview view then paints with a repeating
 * BitmapShader, and the matching sticker gets the bitmap through setTexture. The checked button is
 * read when the bitmap arrives, and if none of the three is checked, only previewBitmap changes.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class TextureApplyTarget extends SimpleTarget<Bitmap>
{
    public final EditActivity activity;
    public final RadioGroup styleGroup;
    public final TextView timeView;
    public final TextView dateView;
    public final TextInputEditText venueView;

    public TextureApplyTarget(EditActivity activity, RadioGroup styleGroup, TextView timeView, TextView dateView, TextInputEditText venueView)
    {
        super();
        this.activity = activity;
        this.styleGroup = styleGroup;
        this.timeView = timeView;
        this.dateView = dateView;
        this.venueView = venueView;
    }

    @Override
    public void onResourceReady(Bitmap resource)
    {
        // REPEAT on both axes below tiles the texture over text larger than the bitmap.
        activity.previewBitmap = resource;

        //apply selected texture to selected text element
        final BitmapShader bitmapShader = new BitmapShader(activity.previewBitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        switch (styleGroup.getCheckedRadioButtonId())
        {
            case R.id.rbDate ->
            {
                dateView.getPaint().setShader(bitmapShader);
                // Setting the same text again forces the view to redraw with the new shader.
                dateView.setText(dateView.getText());
                // The sticker gets the bitmap itself, not the shader.
                activity.dateSticker.setTexture(activity.previewBitmap);
            }
            case R.id.rbTime ->
            {
                timeView.getPaint().setShader(bitmapShader);
                timeView.setText(timeView.getText());
                activity.timeSticker.setTexture(activity.previewBitmap);
            }
            case R.id.rbVenue ->
            {
                venueView.getPaint().setShader(bitmapShader);
                venueView.setText(venueView.getText());
                activity.venueSticker.setTexture(activity.previewBitmap);
            }
        }
    }
}
