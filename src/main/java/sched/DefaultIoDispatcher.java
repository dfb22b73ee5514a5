/*
 * Singleton coroutine dispatcher that ignores the coroutine context and hands every block to the
 * shared scheduler under the blocking task context; IoDispatcher builds on it.
 */
package sched;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultIoDispatcher extends CoroutineDispatcher {
    public static final DefaultIoDispatcher instance;

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        SharedScheduler.instance.scheduler.dispatch(block, SchedulerConfig.blockingContext, false);
    }


    static {
        instance = new DefaultIoDispatcher();
    }

}
