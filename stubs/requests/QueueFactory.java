// Stand-in for Volley.newRequestQueue: a started queue with a disk cache and an HttpURLConnection network.
package requests;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import network.AnalyticsTracker;

public final class QueueFactory {
    public static AnalyticsTracker newQueue(Context context) {
        AnalyticsTracker queue = new AnalyticsTracker(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
