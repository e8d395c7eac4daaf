// Stand-in for the ads SDK's queued initialisation task: the same work as the background one.
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class QueuedInitTask extends BackgroundInitTask {
    public QueuedInitTask(AdsSettingsManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
