/*
 * Builds one process-wide instance eagerly, when the class loads. It gets at least two core
 * workers even on a single processor, the shared worker cap, and a 60-second keep-alive passed in
 * nanoseconds.
 */
package sched;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * The one scheduler the default dispatchers share.
 */
public final class SharedScheduler extends SchedulerDispatcher {
    public static final SharedScheduler instance = new SharedScheduler();

    private SharedScheduler() {
        super(Math.max(2, SystemPropsKt.getAVAILABLE_PROCESSORS()), SchedulerConfig.maxPoolSize,
                TimeUnit.SECONDS.toNanos(60), "DefaultDispatcher");
    }
}
