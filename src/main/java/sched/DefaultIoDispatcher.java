package sched;

import coroutinecontext.ExecutionContext;
import coroutines.Dispatcher;

public final class DefaultIoDispatcher extends Dispatcher {
    public static final DefaultIoDispatcher instance;

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // Ignores the context and queues each block on the shared scheduler in blocking mode.
        SharedScheduler.instance.scheduler.dispatch(block, SchedulerConfig.blockingContext, false);
    }


    static {
        DefaultIoDispatcher ioDis = new DefaultIoDispatcher();
        instance = ioDis;
    }

}
