// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.content.Context;

/** Finishes initialization on the worker executor. */
public final class WorkerInitTask implements Runnable {
    public final MobileAdsSettings settings;
    public final Context context;

    public WorkerInitTask(MobileAdsSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initializeNow(context);
    }
}
