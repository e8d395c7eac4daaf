/*
 * Dialog button handler that sets the edit activity's replacingImage flag, starts the image
 * picker, and then dismisses the dialog. Setting the flag before pickImage is called means it is
 * already true when the pick begins.
 */
package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class ChangeImageListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public ChangeImageListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EditActivity editActivity = this.activity;
        editActivity.replacingImage = true;
        editActivity.pickImage();
        dialogInterface.dismiss();
    }
}
