/*
 * Task that wraps a Runnable with its submission time and tracker. run calls afterTask in a
 * finally block, so the tracker is told of each completion even when the block throws.
 */
package sched;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask extends Task {
    public final Runnable block;

    @Override
    public void run() {
        try {
            block.run();
        } finally {
            taskContext.afterTask();
        }
    }

    public String toString() {
        return "Task[" + DebugStringsKt.getClassSimpleName(block) + '@' + DebugStringsKt.getHexAddress(block) + ", " + submissionTime + ", " + taskContext + ']';
    }

    public RunnableTask(Runnable block, long submissionTime, TaskTracker taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }
}
