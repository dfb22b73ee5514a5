// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import ads.AdRequestConfig;

/** What a NativeAdLoader loads through. */
public interface AdLoaderService {
    void load(AdRequestConfig request);
}
