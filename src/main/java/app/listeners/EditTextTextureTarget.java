package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.bumptech.glide.request.target.CustomTarget;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

//Target to handle loaded texture
public final class EditTextTextureTarget extends CustomTarget<Bitmap>
{
    public final EditActivity activity;
    public final EditText textInput;

    public EditTextTextureTarget(EditActivity activity,
                                 EditText textInput)
    {
        this.activity = activity;
        this.textInput = textInput;
    }
    /**
     * The bitmap is tiled with REPEAT in both directions across the text.
     */
    @Override
    public void onResourceReady(Bitmap resource)
    {
        // Replaces any preview bitmap the activity already held.
        activity.previewBitmap = resource;
        //set the selected texture as paint shader for selected text box
        final BitmapShader bitmapShader = new BitmapShader(activity.previewBitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        textInput.getPaint().setShader(bitmapShader);
        //send an explicit invalidation signal to the view to refresh its display
        textInput.setText(textInput.getText());
    }
    @Override
    public void onLoadCleared(Drawable placeholder)
    {
        //nothing to clear
    }
}
