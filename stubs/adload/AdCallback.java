// Stand-in for the AdMob interstitial load callback.
package adload;

import ads.AdError;

public abstract class AdCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
