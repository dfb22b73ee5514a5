// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consentinfo;

/** Consent information: ads may be requested once an update has found consent given or not required. */
public final class ConsentState {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean canRequest;
    public final ConsentUpdater updater = new ConsentUpdater(this);

    public boolean canRequestAds() {
        synchronized (lock) {
            return canRequest;
        }
    }
}
