/*
 * Coroutine dispatcher that owns its own TaskScheduler, built from the constructor's pool sizes,
 * keep-alive time and name. Every dispatch goes to that scheduler as a non-blocking task. Its
 * Executor wraps dispatch with an empty context. close does nothing, so the scheduler is not shut
 * down through this class.
 */
package sched;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public TaskScheduler scheduler;



    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        scheduler=new TaskScheduler(corePoolSize, maxPoolSize,idleWorkerKeepAliveNs, schedulerName);
    }


    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        scheduler.dispatch(block, SchedulerConfig.nonBlockingContext, false);
    }

    @Override
    public Executor getExecutor() {
        return block -> dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public void close() {
    }
}
