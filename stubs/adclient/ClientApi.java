// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

/** The ads client's entry point; it holds nothing here. */
public final class ClientApi {
}
