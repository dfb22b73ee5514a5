// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consentinfo;

import android.app.Activity;

import consent.ConsentParams;
import consent.FailureListener;
import consent.SuccessListener;

/**
 * One consent update: consent is not required here, so afterwards ads may be requested and the
 * success listener is told. It never fails here, so the failure listener is kept and not told.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final SuccessListener listener;
    public final FailureListener failureListener;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, ConsentParams params, SuccessListener listener,
                             FailureListener failureListener) {
        this.updater = updater;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        synchronized (updater.state.lock) {
            updater.state.updateRequested = false;
            updater.state.canRequest = true;
        }
        listener.onUpdateSuccess();
    }
}
