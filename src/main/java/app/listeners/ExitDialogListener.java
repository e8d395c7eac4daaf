/*
 * Dialog button handler that dismisses the dialog first and then finishes the edit activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public ExitDialogListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EditActivity editActivity = this.activity;
        dialogInterface.dismiss();
        editActivity.finish();
    }
}
