// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package ads;

/** Why an ad failed to load; loads never fail here. */
public final class AdLoadError {
}
