// Stand-in for AppCompat's AlertController (not served here): only the params holder its Builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
    public static final class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText, mNegativeButtonText, mNeutralButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener, mNeutralButtonListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener; // item tap: gets the index
        public View mView;

        AlertParams(Context context) {
            mContext = context;
        }
    }
}
