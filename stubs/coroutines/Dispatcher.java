// Stand-in for the coroutine runtime's dispatcher: something that runs a block somewhere for a context.
package coroutines;

import coroutinecontext.ExecutionContext;

public abstract class Dispatcher {
    public abstract void dispatch(ExecutionContext context, Runnable block);
}
