/*
 * Carries a task mode that is fixed at construction. afterTask is a hook that does nothing here,
 * and the class is left open to subclassing.
 */
package sched;

/**
 * The context a task runs in: its mode (0 non-blocking, 1 blocking) and what runs after it.
 */
public class TaskTracker {
    private final int taskMode;

    public TaskTracker(int taskMode) {
        this.taskMode = taskMode;
    }

    public int taskMode() {
        return taskMode;
    }

    public void afterTask() {
        // Nothing to do after a task in the shared contexts.
    }
}
