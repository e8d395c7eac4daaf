/*
 * Opens EditActivity for the card at the stored gallery position.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class OpenEditClickListener implements View.OnClickListener
{
    public final GalleryAdapter owner;
    public final int position;

    @Override
    public final void onClick(View v)
    {

        Intent intent = new Intent(owner.activity, EditActivity.class);
        // Sent under the "galleryIndex" extra, the same key OpenViewClickListener uses, so both
        // screens read the index the same way.
        intent.putExtra("galleryIndex", position);
        owner.activity.startActivity(intent);
    }

    public OpenEditClickListener(GalleryAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }
}
