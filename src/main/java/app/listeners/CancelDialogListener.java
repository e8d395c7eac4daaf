package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

/**
 * Cancel button of the image options dialog; only dismisses.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = EditActivity.DEFAULT_FLAG;
        dialogInterface.dismiss();
    }
}
