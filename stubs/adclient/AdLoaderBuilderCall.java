// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.content.Context;

import adsinternal.AdapterCreator;

/** Makes the builder of a native ad loader for one ad unit. */
public final class AdLoaderBuilderCall {
    public final String adUnitId;

    public AdLoaderBuilderCall(ClientApi clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object call(Context context, boolean unused) {
        return new AdLoaderBuilderStub();
    }
}
