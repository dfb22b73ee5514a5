// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package androidx.activity.result;

/** The full-screen ad's content callback: g() when the ad is dismissed, k() when it fails to show. */
public abstract class c_2 {
    public void g() {
    }

    public void k() {
    }
}
