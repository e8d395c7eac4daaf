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

public class KProgressHUD {
    public final Dialog a;
    public float b;                 // dim amount behind the dialog
    final LinearLayout box;
    final TextView label;
    ProgressBar spinner;

    public KProgressHUD(Context context) {
        a = new Dialog(context);
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        label = new TextView(context);
        label.setVisibility(View.GONE);
        box.addView(label);
        a.setContentView(box);
    }

    // Spinner style: an indeterminate ProgressBar above the label.
    public KProgressHUD c() {
        if (spinner == null) box.addView(spinner = new ProgressBar(a.getContext()), 0);
        return this;
    }

    public KProgressHUD b(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public void d() {
        a.getWindow().setDimAmount(b);
        a.show();
    }

    public void a() {
        if (a.isShowing()) a.dismiss();
    }
}
