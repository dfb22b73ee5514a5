// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.content.Context;

/** Finishes initialization on the background executor. */
public class BackgroundInitTask implements Runnable {
    public final MobileAdsSettings settings;
    public final Context context;

    public BackgroundInitTask(MobileAdsSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initializeNow(context);
    }
}
