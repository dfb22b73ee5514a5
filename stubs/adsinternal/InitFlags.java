// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adsinternal;

import java.util.concurrent.atomic.AtomicReference;

/** Whether initialization may finish off the calling thread (off here). */
public final class InitFlags {
    public static final AtomicReference<Boolean> useBackgroundThread = new AtomicReference<>(false);
    public static final AtomicReference<Boolean> useWorkerThread = new AtomicReference<>(false);
}
