package sched;

import java.util.concurrent.TimeUnit;

import concurrent.SystemInfo;

/**
 * The one scheduler the default dispatchers share.
 */
public final class SharedScheduler extends SchedulerDispatcher {
    public static final SharedScheduler instance = new SharedScheduler();

    private SharedScheduler() {
        super(Math.max(2, SystemInfo.availableProcessors), SchedulerConfig.maxPoolSize,
                TimeUnit.SECONDS.toNanos(60), "DefaultDispatcher");
    }
}
