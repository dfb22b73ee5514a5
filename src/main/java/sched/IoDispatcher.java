/*
 * Singleton IO dispatcher that is also a plain Executor: both dispatch and execute forward to a
 * dispatcher chosen once in the static initializer. That dispatcher is DefaultIoDispatcher,
 * wrapped in a LimitedDispatcher when the configured parallelism is below the scheduler's maximum
 * pool size. close always throws, so the shared instance cannot be closed.
 */
package sched;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {

    public static final IoDispatcher instance = new IoDispatcher();


    public static final CoroutineDispatcher dispatcher;

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public Executor getExecutor() {
        return this;
    }

    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public void execute(Runnable command) {
        // An Executor caller has no coroutine context, so the empty context stands in for one.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }


    static {
        CoroutineDispatcher ioDispatcher = DefaultIoDispatcher.instance;
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // Parallelism comes from a system property and defaults to at least 64
        int parallelism = SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 1, Integer.MAX_VALUE);
        LimitedDispatcherKt.checkParallelism(parallelism);
        // Only wrap the unlimited dispatcher when the limit is below the pool size
        if (parallelism < SchedulerConfig.maxPoolSize) {
            LimitedDispatcherKt.checkParallelism(parallelism);
            ioDispatcher = new LimitedDispatcher(ioDispatcher, parallelism);
        }
        dispatcher = ioDispatcher;
    }
}
