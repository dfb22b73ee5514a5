// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.os.RemoteException;

import adsinternal.AdapterCreator;

/** The settings manager: it keeps what it is given. */
public final class SettingManager {
    public InitCompleteListener initializationListener;
    public AdapterCreator adapterCreator;

    public void setInitializationListener(InitCompleteListener listener) throws RemoteException {
        initializationListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        adapterCreator = creator;
    }
}
