// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import adinit.InitListener;

import java.util.ArrayList;
import java.util.List;

/** Initialization state of the ads client: queues listeners and tells them when initializeNow ends. */
public final class MobileAdsSettings {
    private static final MobileAdsSettings instance = new MobileAdsSettings();

    public final Object listenerLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> pendingListeners = new ArrayList<>();
    public SettingManager manager;

    public static MobileAdsSettings getInstance() {
        return instance;
    }

    public boolean getInitializationStatus() {
        synchronized (listenerLock) {
            return initialized;
        }
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new SettingManager();
        }
    }

    public void initializeNow(Context context) {
        List<InitListener> listeners;
        synchronized (listenerLock) {
            initialized = true;
            initializing = false;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (InitListener listener : listeners) {
            listener.onInitialized();
        }
    }
}
