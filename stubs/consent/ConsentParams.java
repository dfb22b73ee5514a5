// Stand-in for the ad service's consent SDK: a plain stand-in, not the SDK.
package consent;

/** Parameters of a consent update. */
public final class ConsentParams {
    public final boolean tagUnderAge;

    public ConsentParams(Builder builder) {
        tagUnderAge = builder.tagUnderAge;
    }

    public static final class Builder {
        public boolean tagUnderAge;
    }
}
