/*
 * Wraps a ThreadPoolExecutor whose queue refuses a task unless a worker is idle, so the executor
 * starts extra daemon workers instead of queueing. Once the cap is reached, the rejection handler
 * puts overflow on the queue. dispatch stamps each task with its submission time and its context
 * before handing it to the executor.
 */
package sched;

import java.util.concurrent.LinkedTransferQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on worker threads named after the scheduler, at most maxPoolSize at once. Idle
 * workers beyond corePoolSize leave after the keep-alive.
 */
public final class TaskScheduler {
    private final ThreadPoolExecutor workers;

    public TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        AtomicInteger count = new AtomicInteger();
        // The queue takes a task only when an idle worker is waiting for it, so the pool grows to
        // maxPoolSize while every worker is busy; past that, the task waits in the queue.
        workers = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedTransferQueue<Runnable>() {
                    @Override
                    public boolean offer(Runnable task) {
                        // tryTransfer returns false when no worker is waiting, and the executor
                        // takes that as a full queue and answers by adding a worker.
                        return tryTransfer(task);
                    }
                }, r -> {
                    // Names count up per scheduler, so a scheduler named X gets X-worker-1,
                    // X-worker-2 and so on.
                    Thread thread = new Thread(r, schedulerName + "-worker-" + count.incrementAndGet());
                    // Daemon workers do not keep the JVM running once every other thread has
                    // ended.
                    thread.setDaemon(true);
                    return thread;
                }, (task, pool) -> pool.getQueue().add(task));
    }

    public void dispatch(Runnable block, TaskTracker taskContext, boolean tailDispatch) {
        // Tasks run in the order they come, so tailDispatch changes nothing here.
        workers.execute(new RunnableTask(block, System.nanoTime(), taskContext));
    }
}
