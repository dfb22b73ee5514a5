// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

/** Holds the one ClientApi. */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final ClientApi clientApi = new ClientApi();
}
