/*
 * Handles a choice in the edit activity's image options list, where the item index n picks the
 * action. Index 0 opens the schedule dialog. Index 1 copies the photo's image matrix into the
 * invitation and starts TemplateActivity for a result. Any other index only dismisses. The dialog
 * is always dismissed first.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import com.quarorio.babyshowerinvitationmaker.activities.TemplateActivity;
import app.model.CardData;

public final class EditImageDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public EditImageDialogListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EditActivity editActivity = this.activity;
        dialogInterface.dismiss();
        if (n != 0) {
            if (n == 1) {
                ImageView photoView = editActivity.photoView;
                if (photoView != null) {
                    CardData cardData = editActivity.invitation;
                    // Matrix.getValues writes nine values, so cardData.matrixValues must hold at
                    // least nine entries.
                    photoView.getImageMatrix().getValues(cardData.matrixValues);
                }
                Intent intent = new Intent(editActivity.activity, TemplateActivity.class);
                intent.putExtra("pickIntent", true);
                // The result returns to the activity's onActivityResult with request code 2, and
                // the intent carries pickIntent set to true.
                editActivity.activity.startActivityForResult(intent, 2);
                return;
            }
            return;
        }
        editActivity.showScheduleDialog(-1, false);
    }
}
