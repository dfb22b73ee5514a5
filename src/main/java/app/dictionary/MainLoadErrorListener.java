/*
 * Runs when the consent form flow ends. It logs the error if one arrived, then starts mobile ads
 * only if the consent information now allows ad requests.
 */
package app.dictionary;

import android.util.Log;

import consent.ConsentDialog;
import consent.ConsentError;

import com.ws.korean.keyboard.myapplication.MainActivity;

public final class MainLoadErrorListener implements ConsentDialog.DismissListener {

    public final MainActivity activity;

    public MainLoadErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadError(ConsentError loadAndShowError) {
        // A null error means there is nothing to log; the ad check runs either way.
        if (loadAndShowError != null) {
            Log.w("ContentValues", String.format("%s: %s", loadAndShowError.code, loadAndShowError.message));
        }
        if (activity.consentInformation.canRequestAds()) {
            activity.initializeMobileAds();
        }
    }
}
