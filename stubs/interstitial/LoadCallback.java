// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package interstitial;

import ads.AdLoadError;

/** Told how a full-screen ad load ended. */
public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailed(AdLoadError error);
}
