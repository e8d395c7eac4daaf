// Stand-in for the AdMob load error (ads are not served here): its message.
package com.google.android.gms.ads;

public class LoadAdError {
    public String message;
}
