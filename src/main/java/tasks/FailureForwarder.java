/*
 * Adapts an OnFailureListener for the listener queue. onComplete acts only when the task is not
 * successful and a listener exists, then hands a FailureNotifier to the executor; successful tasks
 * are ignored. The static getters expose the listener and lock to FailureNotifier.
 */
package tasks;

import java.util.concurrent.Executor;

final class FailureForwarder implements CompletionListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final OnFailureListener listener;

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new FailureNotifier(this, task));
        }
    }

    public FailureForwarder(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    static OnFailureListener getListener(FailureForwarder failureForwarder) {
        return failureForwarder.listener;
    }

    static Object getLock(FailureForwarder failureForwarder) {
        return failureForwarder.lock;
    }
}
