// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.os.RemoteException;

import adsinternal.NativeAdListenerWrapper;
import nativead.LoadedNativeAd;

/** Builds a native ad loader; every load hands the added listener a blank ad. */
public final class AdLoaderBuilderStub {
    public NativeAdListenerWrapper listener;

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public AdLoaderService buildLoader() throws RemoteException {
        return request -> {
            if (listener != null) {
                listener.listener.onLoaded(new LoadedNativeAd());
            }
        };
    }
}
