package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

/**
 * Dialog button handler that only dismisses; the index is ignored.
 */
public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = EditActivity.DEFAULT_FLAG;
        dialogInterface.dismiss();
    }
}
