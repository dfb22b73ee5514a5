// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adinit;

/** Told when the ads client has finished initializing. */
public interface InitListener {
    void onInitialized();
}
