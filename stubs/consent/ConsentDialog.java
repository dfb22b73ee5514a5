// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consent;

import android.app.Activity;

/** The consent form. */
public final class ConsentDialog {
    /** Consent is not required here, so no form shows and the listener is told at once, with no error. */
    public static void loadAndShowIfRequired(Activity activity, DismissListener listener) {
        listener.onLoadError(null);
    }

    /** Told when the form is dismissed; the error is null when nothing went wrong. */
    public interface DismissListener {
        void onLoadError(ConsentError error);
    }
}
