// Stand-in for the ads SDK's queued initialisation task: the same work as the background one.
package adsclient;

import android.content.Context;

import l3.b_2;

public final class QueuedInitTask extends BackgroundInitTask {
    public QueuedInitTask(AdsSettingsManager manager, Context context, b_2 listener) {
        super(manager, context, listener);
    }
}
