// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package ads;

import android.content.Context;

import adclient.AdLoaderService;

/** Loads native ads through the loader it was built with. */
public final class NativeAdLoader {
    public final AdLoaderService loader;

    public NativeAdLoader(Context context, AdLoaderService loader) {
        this.loader = loader;
    }

    public void load(AdRequestConfig request) {
        loader.load(request);
    }
}
