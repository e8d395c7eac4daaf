/*
 * View click handler that sets the edit activity's replacingImage flag and opens the image picker.
 * These are the same steps ChangeImageListener takes from a dialog button, without a dialog to
 * dismiss.
 */
package app.listeners;

import android.view.View;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public SaveClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        editActivity.replacingImage = true;
        editActivity.pickImage();
    }
}
