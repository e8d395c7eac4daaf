/*
 * Keeps the viewer activity and, on any click of the dialog, builds a DeleteInvitationTask through
 * that activity instance and executes it; neither the constructor's int nor the clicked button
 * index is used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;

/**
 * "Yes" of the delete prompt: removes the shown card from the gallery through DeleteInvitationTask.
 */
public final class SaveConfirmListener implements DialogInterface.OnClickListener {
    public final ViewActivity activity;

    public SaveConfirmListener(ViewActivity viewActivity, int n) {
        this.activity = viewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        activity.new DeleteInvitationTask().execute();
    }
}
