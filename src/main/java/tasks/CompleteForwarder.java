/*
 * Adapts an OnCompleteListener to the queue's CompletionListener. onComplete ignores whether the
 * task succeeded and, when a listener exists, hands a CompleteNotifier to the executor. The static
 * getters give CompleteNotifier the listener and the lock it synchronizes on.
 */
package tasks;

import java.util.concurrent.Executor;

final class CompleteForwarder implements CompletionListener {
    private final Object lock = new Object();
    private final Executor executor;
    private final OnCompleteListener listener;

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteNotifier(this, task));
    }

    public CompleteForwarder(Executor executor, OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    static OnCompleteListener getListener(CompleteForwarder completeForwarder) {
        return completeForwarder.listener;
    }

    static Object getLock(CompleteForwarder completeForwarder) {
        return completeForwarder.lock;
    }
}
