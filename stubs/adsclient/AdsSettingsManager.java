// Stand-in for the ads SDK's settings manager (ads are not served here): initialisation finishes at once.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsinternal.AdapterCallback;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object initLock = new Object();
    public final Object serviceLock = new Object();
    public final Object requestConfiguration = new Object();
    public final List<OnInitializationCompleteListener> pendingListeners = new ArrayList<>();
    public final Service service = new Service();
    public boolean initializing;
    public boolean initialized;

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public void initializationStatus() {
    }

    public void connect(Context context) throws RemoteException {
    }

    // Marks initialisation done and calls back every queued listener on this thread.
    public void startInitialization(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (initLock) {
            initialized = true;
            initializing = false;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners)
            listener.onInitializationComplete();
    }

    public static final class Service {
        public void setInitCallback(InitCallback callback) {
        }

        public void setAdapterFactory(AdapterCallback factory) {
        }
    }
}
