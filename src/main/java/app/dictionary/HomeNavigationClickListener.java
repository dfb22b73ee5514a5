/*
 * Moves from MainActivity to HomeActivity, first showing the stored full-screen ad if one has
 * loaded. With an ad, navigation waits for the ad's dismissal; without one, HomeActivity starts
 * and MainActivity finishes at once.
 */
package app.dictionary;

import android.content.Intent;
import android.view.View;

import interstitial.FullScreenAd;

import com.ws.korean.keyboard.myapplication.HomeActivity;
import com.ws.korean.keyboard.myapplication.MainActivity;

public final class HomeNavigationClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HomeNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FullScreenAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The dismissal callback is set after show, so the home screen opens only once the ad
            // closes.
            interstitialAd.setContentCallback(new interstitial.ContentCallback() {
                @Override
                public final void onAdDismissed() {
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    activity.finish();
                }
            });
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
    }
}
