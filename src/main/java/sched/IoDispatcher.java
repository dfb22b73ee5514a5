package sched;

import androidx.activity.p_2;

import java.util.concurrent.Executor;

import concurrent.LimitedDispatcher;
import concurrent.SystemInfo;
import coroutinecontext.EmptyContext;
import coroutinecontext.ExecutionContext;
import coroutines.Dispatcher;
import coroutines.ExecutorDispatcher;

/**
 * Executor view of the IO dispatcher. Both execute and dispatch forward to the static dispatcher
 * chosen when the class loads.
 */
public final class IoDispatcher extends ExecutorDispatcher implements Executor {

    public static final IoDispatcher instance = new IoDispatcher();


    public static final Dispatcher dispatcher;

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void close() {
        // The instance is shared and static, so close always throws instead of shutting anything
        // down.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public void execute(Runnable command) {
        dispatch(EmptyContext.instance, command);
    }


    static {
        Dispatcher ioDispatcher = DefaultIoDispatcher.instance;
        int processors = SystemInfo.availableProcessors;
        // Parallelism comes from a system property and defaults to at least 64
        int parallelism = p_2.g("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 0, 0, 12);
        p_2.a(parallelism);
        // Only wrap the unlimited dispatcher when the limit is below the pool size
        if (parallelism < SchedulerConfig.maxPoolSize) {
            p_2.a(parallelism);
            // Caps how many blocking tasks run at once. At or above the pool size, the unlimited
            // dispatcher is used as it is.
            ioDispatcher = new LimitedDispatcher(ioDispatcher, parallelism);
        }
        dispatcher = ioDispatcher;
    }
}
