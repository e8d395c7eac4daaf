package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

//callback that needs no action when it fires
public final class AdsInitializationListener implements OnInitializationCompleteListener
{
    /**
     * The body is empty, so firing this has no side effects.
     */
    @Override
    public void onInitializationComplete()
    {
    }
}
