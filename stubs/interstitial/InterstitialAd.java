// Stand-in for the AdMob interstitial (ads are not served here): loads at once, and a show is dismissed at once.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdCallback;
import ads.AdRequest;
import adshow.AdShowCallback;

public final class InterstitialAd {
    public AdShowCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(AdShowCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        contentCallback.onAdDismissed();
    }
}
