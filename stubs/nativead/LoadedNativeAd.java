// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package nativead;

/** A loaded native ad; blank here. */
public final class LoadedNativeAd {
    public interface OnLoadedListener {
        void onLoaded(LoadedNativeAd nativeAd);
    }
}
