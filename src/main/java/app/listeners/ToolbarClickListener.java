/*
 * One click handler shared by two screens, chosen by kind. Kind 0 casts host to EditActivity and
 * treats two taps within 250 ms as a request for the image options dialog. Any other kind casts
 * host to ViewActivity and hides its effects panel. The cast follows kind alone, so kind must
 * match the activity passed in, or a ClassCastException is thrown.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;

public final class ToolbarClickListener
        implements View.OnClickListener {
    /**
     * 0 selects the edit-screen double-tap path; every other value selects the view-screen path.
     */
    public final int kind;
    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditActivity editActivity = (EditActivity) this.host;
                // Counts taps: a single tap is handled after a short delay, a second tap opens the image options
                int count = editActivity.selectedIndex + 1;
                editActivity.selectedIndex = count;
                if (count == 1) {
                    // After 250 ms the count resets, so a second tap must come before then to
                    // reach 2. Example: taps at 0 and 150 ms give counts 1 and 2 and open the
                    // dialog, while a tap at 300 ms starts over at 1.
                    new Handler().postDelayed(() -> editActivity.selectedIndex = 0, 250L);
                } else if (count == 2) {
                    // The count is reset before the dialog is built, so a third tap starts a new
                    // count.
                    editActivity.selectedIndex = 0;
                    AlertDialog.Builder builder = new AlertDialog.Builder(editActivity.activity);
                    builder.setTitle(R.string.choose_an_option);
                    String string2 = editActivity.getResources().getString(R.string.what_you_want_to_do_with_image);
                    // Message and cancelable are written straight into the builder's AlertParams,
                    // the same fields setMessage and setCancelable fill.
                    AlertController.AlertParams params = builder.P;
                    params.mMessage = string2;
                    params.mCancelable = true;
                    builder.setPositiveButton(R.string.change, new ChangeImageListener(editActivity));
                    builder.setNegativeButton(R.string.delete, new DeleteImageListener(editActivity));
                    CancelDialogListener cancelDialogListener = new CancelDialogListener();
                    AlertController.AlertParams cancelParams = builder.P;
                    // The neutral button is filled the same way: its text comes from the cancel
                    // string, and its handler is a CancelDialogListener that only dismisses.
                    cancelParams.mNeutralButtonText = cancelParams.mContext.getText(R.string.cancel);
                    builder.P.mNeutralButtonListener = cancelDialogListener;
                    builder.show();
                }
                return;
            }
            default: {
                ViewActivity viewActivity = (ViewActivity) this.host;
                // A visible effects panel is hidden; otherwise the click does nothing.
                if (viewActivity.effectsView.getVisibility() == View.VISIBLE) {
                    viewActivity.effectsView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    public ToolbarClickListener(AppCompatActivity appCompatActivity, int n) {
        this.kind = n;
        this.host = appCompatActivity;
    }
}
