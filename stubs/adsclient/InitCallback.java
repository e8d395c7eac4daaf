// Stand-in for the ads SDK's initialisation callback (initialisation finishes at once, so it is never called).
package adsclient;

public final class InitCallback {
    public InitCallback(AdsSettingsManager manager) {
    }
}
