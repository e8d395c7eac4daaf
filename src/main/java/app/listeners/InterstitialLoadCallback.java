package app.listeners;

import android.util.Log;

import adload.AdCallback;
import ads.AdError;
import com.quarorio.babyshowerinvitationmaker.activities.ViewActivity;
import interstitial.InterstitialAd;

/**
 * Keeps the loaded interstitial on the activity; a failed load sets it to null, so null means no
 * ad is ready.
 */
public final class InterstitialLoadCallback extends AdCallback {
    public final ViewActivity activity;

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        int n = ViewActivity.defaultCode;
        Log.i("EditActivity", adError.message);
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object object) {
        InterstitialAd interstitialAd = (InterstitialAd) object;
        this.activity.interstitialAd = interstitialAd;
        int n = ViewActivity.defaultCode;
        Log.i("EditActivity", "onAdLoaded");
        // Attached on every load, so each shown ad reloads the next one and runs any pending share
        // when closed.
        this.activity.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }

    public InterstitialLoadCallback(ViewActivity viewActivity) {
        this.activity = viewActivity;
    }
}
