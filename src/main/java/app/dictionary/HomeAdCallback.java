/*
 * Stores the loaded full-screen ad in HomeActivity.interstitialAd, or sets that field to null when
 * loading fails, so readers can test for null before showing.
 */
package app.dictionary;

import ads.AdLoadError;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

import com.ws.korean.keyboard.myapplication.HomeActivity;

public final class HomeAdCallback extends LoadCallback {

    public final HomeActivity activity;

    public HomeAdCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        activity.interstitialAd = (FullScreenAd) interstitialAd;
    }

    @Override
    public final void onAdFailed(AdLoadError adError) {
        activity.interstitialAd = null;
    }
}
