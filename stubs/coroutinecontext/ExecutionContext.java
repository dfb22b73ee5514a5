// Stand-in for the coroutine runtime's context type: what a dispatcher is handed beside each block.
package coroutinecontext;

public interface ExecutionContext {
}
