// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consentinfo;

import android.content.Context;

/** Gives the consent state for a context. */
public final class ConsentPlatform {
    public final ConsentState state = new ConsentState();

    public static ConsentPlatform forContext(Context context) {
        return new ConsentPlatform();
    }

    public ConsentState getConsentState() {
        return state;
    }
}
