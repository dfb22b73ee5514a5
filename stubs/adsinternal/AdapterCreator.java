// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adsinternal;

/** Makes mediation adapters; there are none here. */
public final class AdapterCreator {
}
