/*
 * Holds constants the schedulers share: a non-blocking context of mode 0, a blocking context of
 * mode 1, and the worker cap of 2097150.
 */
package sched;

public final class SchedulerConfig {
    public static final TaskTracker nonBlockingContext = new TaskTracker(0);
    public static final TaskTracker blockingContext = new TaskTracker(1);
    // The most workers a scheduler may have. Large, so the IO limit is what binds blocking tasks.
    public static final int maxPoolSize = (1 << 21) - 2;

    private SchedulerConfig() {
    }
}
