/*
 * Checks the scheduler from outside: which threads run blocks of the shared IoDispatcher.instance
 * and of a new SchedulerDispatcher, how many run at once, whether idle workers are reused, and how
 * RunnableTask and WorkQueue behave when driven directly. threadOf runs one block through any
 * runner and returns its thread name once the block has finished. Five-second latch timeouts keep
 * a stalled scheduler from hanging a test, and the 100 ms waits mark where something is expected
 * not to happen.
 */
package sched;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import kotlin.coroutines.EmptyCoroutineContext;

public class SchedTest {
    private static String threadOf(java.util.function.Consumer<Runnable> runner) throws Exception {
        AtomicReference<String> name = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        runner.accept(() -> { name.set(Thread.currentThread().getName()); done.countDown(); });
        // Waiting first means the block has finished and set the name; a block that never runs
        // fails here instead of returning null.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return name.get();
    }

    @Test
    public void ioRunsBlocksOnSharedWorkers() throws Exception {
        assertTrue(threadOf(IoDispatcher.instance::execute).startsWith("DefaultDispatcher-worker-"));
        assertTrue(threadOf(r -> IoDispatcher.instance.dispatch(EmptyCoroutineContext.INSTANCE, r))
                .startsWith("DefaultDispatcher-worker-"));
    }

    @Test
    public void ioRunsAtMostParallelismAtOnce() throws Exception {
        // E.g. 64 on an 8-core machine and 128 on a 128-core one; the loop below submits limit + 1
        // blocks, one more than may run together.
        int limit = Math.max(64, Runtime.getRuntime().availableProcessors());
        CountDownLatch started = new CountDownLatch(limit + 1), release = new CountDownLatch(1),
                done = new CountDownLatch(limit + 1);
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
        for (int i = 0; i <= limit; i++) {
            IoDispatcher.instance.execute(() -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                started.countDown();
                try {
                    // Each block holds its worker until release opens, so started blocks stay
                    // counted in running.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertFalse(started.await(100, TimeUnit.MILLISECONDS));
        // Exactly one block still waits, e.g. 65 submitted with a limit of 64, so exactly limit
        // ran together, and the peak checked below must match.
        assertEquals(1, started.getCount());
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(limit, most.get());
    }

    @Test
    public void ioReusesIdleWorkers() throws Exception {
        long before = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("DefaultDispatcher-worker-")).count();
        // Each threadOf call waits for its block to finish, so an idle worker exists at every
        // submit and few new threads should appear.
        for (int i = 0; i < 300; i++) {
            threadOf(IoDispatcher.instance::execute);
        }
        long after = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("DefaultDispatcher-worker-")).count();
        assertTrue(after - before + " new workers", after - before < 20);
    }

    @Test(expected = IllegalStateException.class)
    public void ioCloseThrows() {
        IoDispatcher.instance.close();
    }

    @Test
    public void schedulerDispatcherRunsOnNamedWorkers() throws Exception {
        SchedulerDispatcher d = new SchedulerDispatcher(1, 2, TimeUnit.SECONDS.toNanos(1), "TestPool");
        assertTrue(threadOf(r -> d.dispatch(EmptyCoroutineContext.INSTANCE, r)).startsWith("TestPool-worker-"));
    }

    @Test
    public void schedulerDispatcherQueuesBlocksPastMaxPoolSize() throws Exception {
        SchedulerDispatcher d = new SchedulerDispatcher(1, 2, TimeUnit.SECONDS.toNanos(1), "x");
        CountDownLatch started = new CountDownLatch(3), release = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            d.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                started.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        }
        assertFalse(started.await(100, TimeUnit.MILLISECONDS));
        // One of the three blocks still waits, so with these arguments at most two ran at once and
        // the third was queued, not dropped.
        assertEquals(1, started.getCount());
        release.countDown();
        assertTrue(started.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void runnableTaskCallsAfterTaskWhenBlockThrows() {
        AtomicInteger after = new AtomicInteger();
        TaskTracker ctx = new TaskTracker(0) {
            @Override
            public void afterTask() {
                after.incrementAndGet();
            }
        };
        RunnableTask task = new RunnableTask(() -> { throw new IllegalStateException(); }, 0, ctx);
        // The block's exception must reach run's caller, and afterTask must still have run exactly
        // once.
        assertThrows(IllegalStateException.class, task::run);
        assertEquals(1, after.get());
    }

    @Test
    public void workQueueAddsPollsCountsAndRemoves() {
        WorkQueue q = new WorkQueue();
        Task[] t = new Task[128];
        for (int i = 0; i < 128; i++) {
            // Even indices get the blocking context, so 64 of the 128 tasks are blocking.
            t[i] = new RunnableTask(() -> { }, i,
                    i % 2 == 0 ? SchedulerConfig.blockingContext : SchedulerConfig.nonBlockingContext);
        }
        for (int i = 0; i < 127; i++) {
            assertNull(q.add(t[i]));
        }
        // The first 127 adds return null, meaning the task was kept; the 128th hands that same
        // task back.
        assertSame(t[127], q.add(t[127]));
        assertEquals(64, WorkQueue.blockingTasksInBufferUpdater.get(q));
        assertSame(t[0], q.poll());
        assertSame(t[1], q.poll());
        assertEquals(63, WorkQueue.blockingTasksInBufferUpdater.get(q));
        // The boolean must match the task's kind: t[2] is blocking, so asking for a non-blocking
        // task gives null and leaves it queued.
        assertNull(q.removeAt(2, false));
        assertSame(t[2], q.removeAt(2, true));
        assertNull(q.removeAt(3, true));
        assertSame(t[3], q.removeAt(3, false));
        // Taking out t[0] and t[2], both blocking, leaves 64 - 2 = 62.
        assertEquals(62, WorkQueue.blockingTasksInBufferUpdater.get(q));
        // The next poll gives t[4], past the removed t[2] and t[3].
        assertSame(t[4], q.poll());
    }
}
