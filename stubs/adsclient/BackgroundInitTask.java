// Stand-in for the ads SDK's background initialisation task.
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BackgroundInitTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;

    public BackgroundInitTask(AdsSettingsManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
