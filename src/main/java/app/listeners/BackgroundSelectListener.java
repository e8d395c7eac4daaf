/*
 * Handles a pick from the texture picker. It records the index in the texture adapter, then has
 * Glide load that texture as a Bitmap into an EditTextTextureTarget built for the activity and the
 * text field. The adapter's selectedIndex is written before the load, so the list lookup and any
 * later reader use the same pick.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.EditText;

import app.editor.TextureAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import app.picker.OptionPicker;

public final class BackgroundSelectListener implements OptionPicker.IndexCallback {
    public final EditActivity activity;
    public final TextureAdapter backgroundState;
    public final EditText textField;

    @Override
    public final void onItemSelected(int n) {
        EditActivity editActivity = this.activity;
        TextureAdapter textureAdapter2 = this.backgroundState;
        EditText editText = this.textField;
        // n is used directly as the index into textures.
        textureAdapter2.selectedIndex = n;
        RequestManager requestManager = Glide.with(editActivity.activity);
        // Loads the selected texture as a bitmap and applies it to the text field
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                .apply(RequestManager.DECODE_TYPE_BITMAP).load(textureAdapter2.textures.get(textureAdapter2.selectedIndex));
        // Glide loads asynchronously, so the target receives the bitmap after this method has
        // returned.
        requestBuilder.into(new EditTextTextureTarget(editActivity, editText), requestBuilder);
    }

    public BackgroundSelectListener(EditActivity editActivity, TextureAdapter textureAdapter, EditText editText) {
        this.activity = editActivity;
        this.backgroundState = textureAdapter;
        this.textField = editText;
    }
}
