// Stand-in for AppCompat's AlertDialog (not served here): builds and shows a platform AlertDialog from its params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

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
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public Builder d(int title) {
            a.e = a.a.getText(title);
            return this;
        }

        public Builder c(int text, DialogInterface.OnClickListener listener) {
            a.h = a.a.getText(text);
            a.i = listener;
            return this;
        }

        public Builder b(int text, DialogInterface.OnClickListener listener) {
            a.j = a.a.getText(text);
            a.k = listener;
            return this;
        }

        // Creates the dialog.
        public AlertDialog a() {
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(a.a)
                    .setTitle(a.e).setMessage(a.g).setCancelable(a.n).setView(a.s);
            if (a.c != 0) b.setIcon(a.c);
            if (a.h != null) b.setPositiveButton(a.h, a.i);
            if (a.j != null) b.setNegativeButton(a.j, a.k);
            if (a.l != null) b.setNeutralButton(a.l, a.m);
            if (a.p != null) b.setItems(a.p, a.r);
            return new AlertDialog(b.create());
        }

        // Creates and shows the dialog.
        public AlertDialog e() {
            AlertDialog d = a();
            d.show();
            return d;
        }
    }
}
