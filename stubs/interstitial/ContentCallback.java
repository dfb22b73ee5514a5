// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package interstitial;

/**
 * The full-screen ad's content callback: onAdDismissed when the ad is dismissed, onAdFailedToShow
 * when it fails to show.
 */
public abstract class ContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }
}
