package sched;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on worker threads named after the scheduler, at most maxPoolSize at once. Idle
 * workers leave after the keep-alive.
 */
public final class TaskScheduler {
    private final ThreadPoolExecutor workers;

    public TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        AtomicInteger count = new AtomicInteger();
        // Any worker may be held by a blocking task, so the pool grows to maxPoolSize before tasks
        // queue. A ThreadPoolExecutor only grows past its core size once its queue is full, so its
        // core size is maxPoolSize and corePoolSize is not passed on.
        workers = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread thread = new Thread(r, schedulerName + "-worker-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        workers.allowCoreThreadTimeOut(true);
    }

    public void dispatch(Runnable block, TaskTracker taskContext, boolean tailDispatch) {
        // Tasks run in the order they come, so tailDispatch changes nothing here.
        workers.execute(new RunnableTask(block, System.nanoTime(), taskContext));
    }
}
