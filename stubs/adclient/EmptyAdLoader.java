// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import ads.AdRequestConfig;

/** The fallback loader: it loads nothing. */
public final class EmptyAdLoader implements AdLoaderService {
    public EmptyAdLoader(EmptyLoaderBuilder builder) {
    }

    @Override
    public void load(AdRequestConfig request) {
    }
}
