/*
 * Encodes a drawable's bitmap as PNG bytes, stores them in the invitation's photoBytes and then
 * calls updatePhotoClickListener on the activity.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import app.model.CardData;

import java.io.ByteArrayOutputStream;

//converts the Drawable to PNG bytes and stores them on the card data
public final class DrawableSaveRunnable implements Runnable
{
    public final EditActivity.EditSaveHandler owner;
    public final Drawable drawable;

    public DrawableSaveRunnable(EditActivity.EditSaveHandler owner, Drawable drawable)
    {
        this.owner = owner;
        this.drawable = drawable;
    }
    @Override
    public void run()
    {
        final CardData invitation = owner.activity.invitation;
        // The drawable must be a BitmapDrawable; any other type throws ClassCastException here.
        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        final byte[] bytes;
        if (bitmap == null)
        {
            // A drawable without a bitmap clears photoBytes to null instead of keeping the old
            // photo.
            bytes = null;
        }
        else
        {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        }
        invitation.photoBytes = bytes;
        owner.activity.updatePhotoClickListener();
    }
}
