// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package ads;

/** An ad request; it carries nothing here. */
public final class AdRequestConfig {
    public AdRequestConfig(Builder builder) {
    }

    public static final class Builder {
    }
}
