/*
 * Dialog button handler that removes the invitation's photo. It clears the stored bytes, shows the
 * add_image placeholder in the photo view, and asks the activity to update the photo's click
 * listener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class DeleteImageListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public DeleteImageListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EditActivity editActivity = this.activity;
        editActivity.invitation.photoBytes = null;
        editActivity.photoView.setImageResource(R.drawable.add_image);
        // Runs last, after photoBytes is null and the placeholder is shown.
        editActivity.updatePhotoClickListener();
    }
}
