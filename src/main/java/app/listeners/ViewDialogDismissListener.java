/*
 * Dialog button handler that only dismisses its dialog, whichever button index n is.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ViewDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
