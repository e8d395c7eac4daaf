package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;

/**
 * Dialog button handler that only dismisses; the button index is ignored.
 */
public final class ViewDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = ViewActivity.defaultCode;
        dialogInterface.dismiss();
    }
}
