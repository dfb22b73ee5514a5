// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestConfig;

/** A full-screen (interstitial) ad: every load gives a blank one, and show closes it at once. */
public final class FullScreenAd {
    public ContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequestConfig request, LoadCallback callback) {
        callback.onAdLoaded(new FullScreenAd());
    }

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        // The callback is read when the post runs, as callers set it right after show.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdDismissed();
            }
        });
    }
}
