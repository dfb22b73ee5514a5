// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

/** The manager's initialization listener; it belongs to one MobileAdsSettings. */
public final class InitCompleteListener {
    public final MobileAdsSettings settings;

    public InitCompleteListener(MobileAdsSettings settings) {
        this.settings = settings;
    }
}
