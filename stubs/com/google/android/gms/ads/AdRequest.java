// Stand-in for the AdMob ad request (ads are not served here): built from an empty Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
