/*
 * Copies the text from a schedule dialog's venue, time and date inputs onto the activity's
 * matching text stickers when the dialog's button is clicked, then dismisses the dialog. With
 * bottomMode set, only the sticker for selectedRow is updated and pushed back with replace();
 * otherwise each non-empty input is pushed with addSticker(). Every applied input also sets the
 * activity's canSaveDirectly flag, and an empty input leaves its sticker and the flag as they
 * were.
 */
package app.listeners;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class ApplyTextClickListener implements View.OnClickListener
{
    public final EditActivity activity;
    public final boolean bottomMode;
    /**
     * Row index used only in bottom mode: 0 is venue, 1 is time, 2 is date; any other value
     * updates nothing, but the dialog is still dismissed.
     */
    public final int selectedRow;
    public final TextInputEditText venueInput;
    public final TextView timeInput;
    public final TextView dateInput;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ApplyTextClickListener(EditActivity activity,
                                  boolean bottomMode,
                                  int selectedRow,
                                  TextInputEditText venueInput,
                                  TextView timeInput,
                                  TextView dateInput,
                                  androidx.appcompat.app.AlertDialog dialog)
    {
        this.activity = activity;
        this.bottomMode = bottomMode;
        this.selectedRow = selectedRow;
        this.venueInput = venueInput;
        this.timeInput = timeInput;
        this.dateInput = dateInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (bottomMode)
        {
            switch (selectedRow)
            {
                case 0:
                {
                    // TextUtils.isEmpty is true for both null and zero-length text, so clearing
                    // the field keeps the sticker's previous text.
                    if (!TextUtils.isEmpty(venueInput.getText()))
                    {
                        // The "Venue : " prefix is what EditDataLoader and StickerActionListener
                        // look for to recognize this sticker, so dropping it would make a double
                        // tap open the plain text dialog instead of the venue row.
                        activity.venueSticker.text = "Venue : " + venueInput.getText().toString();
                        activity.venueSticker.refreshText();
                        // Venue is left-aligned when replaced here but centered when added in the
                        // other branch.
                        activity.venueSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
                        activity.venueSticker.applyAlignment();
                        // Bottom mode pushes the updated sticker with replace() rather than with
                        // addSticker() as the other branch does.
                        activity.stickerView.replace(activity.venueSticker);
                        activity.canSaveDirectly = true;
                    }

                    break;
                }

                case 1:
                {
                    if (!TextUtils.isEmpty(timeInput.getText()))
                    {
                        // Stored without a prefix; a double tap routes it back to row 1 only if
                        // the text parses as "hh:mm a".
                        activity.timeSticker.text = timeInput.getText().toString();
                        activity.timeSticker.refreshText();
                        activity.timeSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                        activity.timeSticker.applyAlignment();
                        activity.stickerView.replace(activity.timeSticker);
                        activity.canSaveDirectly = true;
                    }

                    break;
                }

                case 2:
                {
                    if (!TextUtils.isEmpty(dateInput.getText()))
                    {
                        // Likewise, a double tap routes it back to row 2 only if the text parses
                        // as "dd MMM, yyyy".
                        activity.dateSticker.text = dateInput.getText().toString();
                        activity.dateSticker.refreshText();
                        activity.dateSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                        activity.dateSticker.applyAlignment();
                        activity.stickerView.replace(activity.dateSticker);
                        activity.canSaveDirectly = true;
                    }

                    break;
                }
            }
        }
        else
        {
            if (!TextUtils.isEmpty(venueInput.getText()))
            {
                activity.venueSticker.text = "Venue : " + venueInput.getText().toString();
                activity.venueSticker.refreshText();
                activity.venueSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                activity.venueSticker.applyAlignment();
                // Each non-empty input is added through addSticker(), in the order venue, date, time.
                activity.stickerView.addSticker(activity.venueSticker);
                activity.canSaveDirectly = true;
            }

            if (!TextUtils.isEmpty(dateInput.getText()))
            {
                activity.dateSticker.text = dateInput.getText().toString();
                activity.dateSticker.refreshText();
                activity.dateSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                activity.dateSticker.applyAlignment();
                activity.stickerView.addSticker(activity.dateSticker);
                activity.canSaveDirectly = true;
            }

            if (!TextUtils.isEmpty(timeInput.getText()))
            {
                activity.timeSticker.text = timeInput.getText().toString();
                activity.timeSticker.refreshText();
                activity.timeSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                activity.timeSticker.applyAlignment();
                activity.stickerView.addSticker(activity.timeSticker);
                activity.canSaveDirectly = true;
            }
        }

        // Runs after either branch, including when every input was empty.
        dialog.dismiss();
    }
}
