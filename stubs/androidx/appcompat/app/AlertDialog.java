// Stand-in for AppCompat's AlertDialog (not served here): builds and shows a platform AlertDialog from its params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Wraps a platform android.app.AlertDialog instead of being a dialog itself as AppCompat's is, so
 * only show and dismiss are reachable, and Robolectric's ShadowAlertDialog sees the platform
 * dialog.
 */
public class AlertDialog {
    final android.app.AlertDialog dialog;

    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(int title) {
            P.mTitle = P.mContext.getText(title);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(text);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(text);
            P.mNegativeButtonListener = listener;
            return this;
        }

        // Creates the dialog.
        public AlertDialog create() {
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(P.mContext)
                    .setTitle(P.mTitle).setMessage(P.mMessage).setCancelable(P.mCancelable).setView(P.mView);
            if (P.mIconId != 0) b.setIcon(P.mIconId);
            if (P.mPositiveButtonText != null) b.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) b.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            if (P.mNeutralButtonText != null) b.setNeutralButton(P.mNeutralButtonText, P.mNeutralButtonListener);
            if (P.mItems != null) b.setItems(P.mItems, P.mOnClickListener);
            return new AlertDialog(b.create());
        }

        // Creates and shows the dialog.
        public AlertDialog show() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
