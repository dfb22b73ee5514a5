// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consent;

/** A consent error: a code and a message. */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
