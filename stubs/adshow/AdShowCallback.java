// Stand-in for the AdMob full-screen content callback.
package adshow;

public abstract class AdShowCallback {
    public abstract void onAdDismissed();
}
