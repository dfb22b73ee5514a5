/*
 * Base of scheduled work: a submission time plus the tracker whose taskMode marks blocking work.
 * The no-argument form uses time 0 and the non-blocking context.
 */
package sched;

public abstract class Task implements Runnable {
    public long submissionTime;
    public TaskTracker taskContext;

    public Task() {
        this(0L, SchedulerConfig.nonBlockingContext);
    }

    public Task(long submissionTime, TaskTracker taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
