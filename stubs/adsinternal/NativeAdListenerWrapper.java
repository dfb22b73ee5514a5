// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adsinternal;

import nativead.LoadedNativeAd;

/** Wraps the listener a native ad loader tells. */
public final class NativeAdListenerWrapper {
    public final LoadedNativeAd.OnLoadedListener listener;

    public NativeAdListenerWrapper(LoadedNativeAd.OnLoadedListener listener) {
        this.listener = listener;
    }
}
