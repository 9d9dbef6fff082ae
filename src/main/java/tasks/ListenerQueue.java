/*
 * Holds pending completion listeners and hands each to a finished task once. enqueue creates the
 * deque on first use. drain polls listeners one at a time under the lock and calls each outside
 * it. The draining flag makes a concurrent drain return at once, while the running loop still
 * picks up listeners enqueued in the meantime.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {
    private Queue queue;
    private boolean draining;
    private final Object lock = new Object();

    public final void enqueue(CompletionListener completionListener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            queue.add(completionListener);
        }
    }

    public final void drain(Task task) {
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        // Listeners are notified outside the lock, one at a time.
        while (true) {
            CompletionListener completionListener;
            synchronized (lock) {
                completionListener = (CompletionListener) queue.poll();
                if (completionListener == null) {
                    draining = false;
                    return;
                }
            }
            completionListener.onComplete(task);
        }
    }
}
