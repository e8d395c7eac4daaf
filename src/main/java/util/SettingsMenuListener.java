/*
 * Maps the clicked position of the settings list to one intent and starts it from the held
 * context. The intents are a share chooser with the web store link, the market page of this
 * package, and a market search by publisher.
 */
package util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quarorio.babyshowerinvitationmaker.R;

/**
 * Home settings list: 0 shares the app's store link, 1 opens its store page to rate it, 2 the
 * publisher's other apps.
 */
public final class SettingsMenuListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SettingsMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        String pkg = context.getPackageName();
        Intent intent;
        if (n == 0) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + pkg);
            // The chooser makes the system ask which app shares the plain text.
            intent = Intent.createChooser(intent, context.getString(R.string.share_app));
        } else if (n == 1) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        } else if (n == 2) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Quarorio"));
        } else {
            // Any other position starts nothing.
            return;
        }
        context.startActivity(intent);
    }
}
