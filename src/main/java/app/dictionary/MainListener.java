package app.dictionary;

import consent.ConsentDialog;
import consent.SuccessListener;

import com.ws.korean.keyboard.myapplication.MainActivity;

/**
 * Told when the consent update succeeds: has the consent form shown where consent requires it, and
 * MainLoadErrorListener told when it closes.
 */
public final class MainListener implements SuccessListener {

    public final MainActivity activity;

    public MainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdateSuccess() {
        ConsentDialog.loadAndShowIfRequired(activity, new MainLoadErrorListener(activity));
    }
}
