// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consent;

/** The consent form. */
public final class ConsentDialog {
    /** Told when the form is dismissed; the error is null when nothing went wrong. */
    public interface DismissListener {
        void onLoadError(ConsentError error);
    }
}
