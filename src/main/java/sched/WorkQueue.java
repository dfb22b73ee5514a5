/*
 * Fixed-size ring buffer of tasks. add writes at producerIndex; consumers claim slots by advancing
 * consumerIndex with compare-and-set. add reads and then increments producerIndex without
 * compare-and-set, so it assumes a single adding thread. blockingTasksInBuffer counts buffered
 * tasks whose tracker reports taskMode 1: add raises it, and poll or removeAt lowers it when they
 * take such a task. lastScheduledTask has an updater, but none of these methods reads or writes
 * it.
 */
package sched;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater =
            AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    // Ring buffer of 128 slots, indexes are masked with 127
    public final AtomicReferenceArray<Task> buffer = new AtomicReferenceArray(128);

    public final Task add(Task task) {
        // A non-null return means the task was refused and stays with the caller; null means it
        // was stored. The check stops at 127, so at most 127 of the 128 slots hold tasks at once.
        if (size() == 127) {
            return task;
        }
        // The count rises before the slot is written, so for a moment it can exceed the blocking
        // tasks actually in the buffer.
        if (task.taskContext.taskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int index = producerIndexUpdater.get(this) & 127;
        // A consumer may have advanced consumerIndex without yet clearing this slot, so the
        // producer spins until the slot is empty.
        while (buffer.get(index) != null) {
            Thread.yield();
        }
        buffer.lazySet(index, task);
        // The index advances only after the slot is written, so a consumer that sees the new index
        // reads a filled slot.
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final int size() {
        // The difference of the two indexes; for example, producer 130 and consumer 5 give 125
        // queued tasks.
        return producerIndexUpdater.get(this) - consumerIndexUpdater.get(this);
    }

    public final Task poll() {
        while (true) {
            int consumer = consumerIndexUpdater.get(this);
            // Equal indexes mean the queue is empty.
            if (consumer - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = 127 & consumer;
            // Only the thread whose compare-and-set succeeds owns the slot; the others retry. A
            // slot already emptied by removeAt yields null, and the loop moves on to the next
            // index.
            if (consumerIndexUpdater.compareAndSet(this, consumer, consumer + 1)) {
                Task task = buffer.getAndSet(slot, null);
                if (task != null) {
                    if (task.taskContext.taskMode() == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            }
        }
    }

    /**
     * Takes the task at a raw index, masked to a slot (index 130 maps to slot 2), but only if its
     * blocking mode matches blockingOnly. consumerIndex is not moved, so poll later finds the
     * emptied slot null and skips it.
     */
    public final Task removeAt(int index, boolean blockingOnly) {
        int slot = 127 & index;
        Task task = buffer.get(slot);
        if (task != null) {
            if ((task.taskContext.taskMode() == 1) != (blockingOnly)) {
                return null;
            }
            // The compare-and-set ensures that only one of poll and removeAt gets a given task.
            if (buffer.compareAndSet(slot, task, null)) {
                // After the mode check, blockingOnly true means the task is blocking, so the count
                // is lowered only then.
                if (blockingOnly) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
        return null;
    }
}
