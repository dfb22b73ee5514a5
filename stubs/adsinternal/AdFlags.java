// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adsinternal;

import android.content.Context;

import adclient.AdConfig;

/** Flag names of the ads client; initialize puts their defaults into AdConfig. */
public final class AdFlags {
    public static final String initOnBackgroundThread = "init_on_bg_thread";

    public static void initialize(Context context) {
        AdConfig.instance.flags.putIfAbsent(initOnBackgroundThread, false);
    }
}
