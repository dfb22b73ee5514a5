// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

import android.content.Context;

/** Finishes initialization on the worker executor, as BackgroundInitTask does on the background one. */
public final class WorkerInitTask extends BackgroundInitTask {
    public WorkerInitTask(MobileAdsSettings settings, Context context) {
        super(settings, context);
    }
}
