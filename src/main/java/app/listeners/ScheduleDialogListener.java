/*
 * On a click it closes the prompt and asks the editor to show its schedule dialog with -1 and
 * false; neither the clicked button index nor the constructor's int is used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

/**
 * "OK, sure" of the save prompt: opens the date, time and venue dialog, as the menu item does.
 */
public final class ScheduleDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public ScheduleDialogListener(EditActivity editActivity, int n) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Dismissing first leaves only the schedule dialog on screen, and the editor test reads
        // that dialog back as the latest alert.
        dialogInterface.dismiss();
        activity.showScheduleDialog(-1, false);
    }
}
