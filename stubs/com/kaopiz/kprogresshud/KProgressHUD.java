// Stand-in for KProgressHUD (not served here): a small dialog with a spinner and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A plain Dialog holding a padded column; KProgressHUD draws a dark rounded box with its own
 * spinner, and sets dim through setDimAmount rather than a field.
 */
public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    public final Dialog dialog;
    public float dimAmount;         // behind the dialog
    final LinearLayout box;
    final TextView label;
    ProgressBar spinner;

    public KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        label = new TextView(context);
        label.setVisibility(View.GONE);
        box.addView(label);
        dialog.setContentView(box);
    }

    // An indeterminate ProgressBar above the label.
    public KProgressHUD setStyle(Style style) {
        if (spinner == null) box.addView(spinner = new ProgressBar(dialog.getContext()), 0);
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.getWindow().setDimAmount(dimAmount);
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
