// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consent;

/** Told when a consent update succeeds. */
public interface SuccessListener {
    void onUpdateSuccess();
}
