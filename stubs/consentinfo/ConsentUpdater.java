// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consentinfo;

import java.util.concurrent.Executor;

/** Runs consent updates of one ConsentState; its executor runs each at once on the calling thread. */
public final class ConsentUpdater {
    public final ConsentState state;
    public final Executor executor = Runnable::run;

    public ConsentUpdater(ConsentState state) {
        this.state = state;
    }
}
