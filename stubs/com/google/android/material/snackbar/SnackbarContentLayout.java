// Stand-in for Material's SnackbarContentLayout (not served here): the snackbar's message and its action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message and hidden action are built in code; Material's class inflates them from XML.
 */
public class SnackbarContentLayout extends LinearLayout {
    final Button action;

    SnackbarContentLayout(Context context, CharSequence text) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(context);
        action.setVisibility(GONE);
        addView(action);
    }

    public Button getActionView() {
        return action;
    }
}
