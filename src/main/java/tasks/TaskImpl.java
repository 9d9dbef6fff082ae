/*
 * Implements Task with completed, result and exception guarded by one lock, plus a ListenerQueue
 * of forwarders. Each setter marks the task complete under the lock and then drains the queue
 * outside it, so forwarding never runs while the lock is held. Each add method enqueues a
 * forwarder and drains at once if the task is already complete, so listeners added late still
 * fire.
 */
package tasks;

import com.google.android.play.core.tasks.RuntimeExecutionException;

import common.Checks;

import java.util.concurrent.Executor;

final class TaskImpl<ResultT> extends Task<ResultT> {
    private final ListenerQueue listeners = new ListenerQueue();
    /**
     * Becomes true on the first successful set call and is never cleared.
     */
    private boolean completed;
    private Object result;
    private Exception exception;
    private final Object lock = new Object();

    private final void checkComplete() {
        Checks.checkState(completed, "Task is not yet complete");
    }

    private final void checkNotComplete() {
        Checks.checkState(!completed, "Task is already complete");
    }

    private final void notifyIfComplete() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        // The drain runs outside the lock, so forwarders do not hold the task lock while
        // dispatching.
        listeners.drain(this);
    }

    @Override
    public final Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> onCompleteListener) {
        // Complete listeners always run on the main thread. Enqueue comes before the completion
        // check. A completion racing in between then still drains this listener, so it cannot be
        // missed.
        listeners.enqueue(new CompleteForwarder(TaskExecutors.MAIN_THREAD, onCompleteListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        // Failure and success listeners use the caller's executor, unlike complete listeners.
        listeners.enqueue(new FailureForwarder(executor, onFailureListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> onSuccessListener) {
        listeners.enqueue(new SuccessForwarder(executor, onSuccessListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final ResultT getResult() {
        // Fails through checkComplete if the task is unfinished. A stored exception is rethrown
        // wrapped in RuntimeExecutionException instead of returning the result.
        synchronized (lock) {
            checkComplete();
            Exception exc = this.exception;
            if (exc != null) {
                throw new RuntimeExecutionException(exc);
            }
            return (ResultT) this.result;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful = false;
        synchronized (lock) {
            // A task counts as successful only when it is complete and has no stored exception.
            if (completed && exception == null) {
                successful = true;
            }
        }
        return successful;
    }

    public final void setException(Exception exc) {
        synchronized (lock) {
            // checkNotComplete makes a second completion fail; the try variants below return false
            // instead.
            checkNotComplete();
            completed = true;
            exception = exc;
        }
        listeners.drain(this);
    }

    public final void setResult(Object obj) {
        synchronized (lock) {
            checkNotComplete();
            completed = true;
            result = obj;
        }
        listeners.drain(this);
    }

    public final boolean trySetException(Exception exc) {
        synchronized (lock) {
            // Returns false without changing the stored result or exception when the task is
            // already complete.
            if (completed) {
                return false;
            }
            completed = true;
            exception = exc;
        }
        listeners.drain(this);
        return true;
    }

    public final boolean trySetResult(Object obj) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = obj;
        }
        listeners.drain(this);
        return true;
    }
}
