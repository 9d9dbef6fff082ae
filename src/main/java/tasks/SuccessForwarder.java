/*
 * Adapts an OnSuccessListener for the listener queue. onComplete acts only when the task succeeded
 * and a listener exists, then hands a SuccessNotifier to the executor; failed tasks are ignored.
 * The static getters expose the listener and lock to SuccessNotifier.
 */
package tasks;

import java.util.concurrent.Executor;

final class SuccessForwarder implements CompletionListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final OnSuccessListener listener;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessNotifier(this, task));
        }
    }

    public SuccessForwarder(Executor executor, OnSuccessListener onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    static OnSuccessListener getListener(SuccessForwarder successForwarder) {
        return successForwarder.listener;
    }

    static Object getLock(SuccessForwarder successForwarder) {
        return successForwarder.lock;
    }
}
