// Stand-in for the app's request queue: Volley's RequestQueue under the name the callers use.
package network;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

public class AnalyticsTracker extends RequestQueue {
    public AnalyticsTracker(Cache cache, Network network) {
        super(cache, network);
    }
}
