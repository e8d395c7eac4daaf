package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

/**
 * Starts a fresh SaveInvitationTask on each click, since one AsyncTask instance can be executed only once.
 */
public final class ConfirmSaveListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public ConfirmSaveListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EditActivity editActivity = this.activity;
        editActivity.new SaveInvitationTask().execute(new Void[0]);
    }
}
