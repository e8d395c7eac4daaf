package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

/**
 * Creates a new SaveInvitationTask per click, because an AsyncTask instance can be executed only once.
 */
public final class ConfirmExportListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public ConfirmExportListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EditActivity editActivity = this.activity;
        editActivity.new SaveInvitationTask().execute(new Void[0]);
    }
}
