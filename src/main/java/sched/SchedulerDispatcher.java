package sched;

import coroutinecontext.ExecutionContext;
import coroutines.ExecutorDispatcher;

public class SchedulerDispatcher extends ExecutorDispatcher {
    public TaskScheduler scheduler;



    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        scheduler=new TaskScheduler(corePoolSize, maxPoolSize,idleWorkerKeepAliveNs, schedulerName);
    }


    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        // The context argument is ignored. Every block is queued on this scheduler as a
        // non-blocking task.
        scheduler.dispatch(block, SchedulerConfig.nonBlockingContext, false);
    }
}
