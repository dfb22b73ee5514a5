// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adsinternal;

import android.util.Log;

/** The ads client's log. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
