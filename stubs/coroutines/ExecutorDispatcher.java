// Stand-in for the coroutine runtime's closeable dispatcher: a dispatcher that can be closed.
package coroutines;

public abstract class ExecutorDispatcher extends Dispatcher implements AutoCloseable {
    @Override
    public void close() {
        // Holds nothing of its own to release; a subclass that owns threads overrides this.
    }
}
