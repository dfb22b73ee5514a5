// Stand-in for the coroutine runtime's limited view of a dispatcher: runs blocks through the wrapped
// dispatcher, at most `parallelism` at a time; the rest wait in a queue for a running one to finish.
package concurrent;

import java.util.ArrayDeque;

import coroutinecontext.ExecutionContext;
import coroutines.Dispatcher;

public final class LimitedDispatcher extends Dispatcher {
    private final Dispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        synchronized (this) {
            if (running >= parallelism) {
                queue.add(block);
                return;
            }
            running++;
        }
        start(context, block);
    }

    private void start(ExecutionContext context, Runnable block) {
        dispatcher.dispatch(context, () -> {
            try {
                block.run();
            } finally {
                next(context);
            }
        });
    }

    // A finished block hands its slot to the next waiting one, or gives the slot up.
    private void next(ExecutionContext context) {
        Runnable block;
        synchronized (this) {
            block = queue.poll();
            if (block == null) {
                running--;
            }
        }
        if (block != null) {
            start(context, block);
        }
    }
}
