// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consentinfo;

import android.app.Activity;

import consent.ConsentParams;
import consent.SuccessListener;

/** One consent update: consent is not required here, so afterwards ads may be requested. */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, ConsentParams params, SuccessListener listener) {
        this.updater = updater;
    }

    @Override
    public void run() {
        synchronized (updater.state.lock) {
            updater.state.updateRequested = false;
            updater.state.canRequest = true;
        }
    }
}
