/*
 * Reacts when a shown interstitial ad is closed. It resets the shared ResourceLists.sequence
 * counter to 0 and requests a new interstitial with a fresh InterstitialLoadCallback. If the view
 * activity had asked to share, it clears that request, takes the invitation view's bitmap, and
 * hands it to ShareImageTask, which writes it to cache and opens a share chooser.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import app.util.ResourceLists;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        ResourceLists.sequence = 0;
        ViewActivity viewActivity = this.owner.activity;
        // Preload the next interstitial once the current one is closed
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(viewActivity, viewActivity.activity.getString(R.string.admob_interstitial), adRequest, new InterstitialLoadCallback(viewActivity));
        if (viewActivity.shareRequested) {
            // The flag is cleared before the drawable check, so a card that has not loaded yet
            // does not cause a share on a later dismissal.
            viewActivity.shareRequested = false;
            // invitationView must hold a BitmapDrawable here, or the cast fails; before the card
            // has loaded there is nothing to share.
            if (viewActivity.invitationView.getDrawable() == null) return;
            Bitmap bitmap = ((BitmapDrawable) viewActivity.invitationView.getDrawable()).getBitmap();
            new ShareImageTask(viewActivity, bitmap).execute(new Void[0]);
        }
    }

    public InterstitialShowCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }
}
