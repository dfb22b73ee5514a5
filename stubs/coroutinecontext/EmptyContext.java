// Stand-in for the coroutine runtime's empty context: the one context that holds nothing.
package coroutinecontext;

public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext instance = new EmptyContext();

    private EmptyContext() {
    }
}
