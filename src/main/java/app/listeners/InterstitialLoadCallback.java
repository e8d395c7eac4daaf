/*
 * Receives the outcome of an interstitial ad load for the view activity. It stores the ad in the
 * activity's interstitialAd field, or null on failure, so the activity can tell when no ad is
 * ready. On success it attaches an InterstitialShowCallback, which loads the next ad once this one
 * is dismissed.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ViewActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("EditActivity", adError.message);
        // Clearing the field means a previously loaded ad is never reused after a failed reload.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("EditActivity", "onAdLoaded");
        this.activity.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }

    public InterstitialLoadCallback(ViewActivity viewActivity) {
        this.activity = viewActivity;
    }
}
