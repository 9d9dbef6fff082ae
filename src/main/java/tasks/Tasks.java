/*
 * Static helpers that build already-finished tasks and wait for one. await returns at once if the
 * task is complete; otherwise it attaches a LatchWaiter as both success and failure listener and
 * blocks until one fires. Either way, getResultOrThrow returns the result or throws
 * ExecutionException wrapping the task's exception.
 */
package tasks;

import common.Checks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <ResultT> ResultT await(Task<ResultT> task) throws ExecutionException, InterruptedException {
        Checks.checkNotNull(task, "Task must not be null");
        if (task.isComplete()) {
            return (ResultT) getResultOrThrow(task);
        }
        LatchWaiter latchWaiter = new LatchWaiter(null);
        // Only one of the two forwarders fires for a given outcome, because each filters on
        // isSuccessful, so the latch counts down once.
        attachWaiter(task, latchWaiter);
        latchWaiter.await();
        return (ResultT) getResultOrThrow(task);
    }

    public static Task forException(Exception exc) {
        TaskImpl taskImpl = new TaskImpl();
        taskImpl.setException(exc);
        return taskImpl;
    }

    public static Task forResult(Object obj) {
        TaskImpl taskImpl = new TaskImpl();
        taskImpl.setResult(obj);
        return taskImpl;
    }

    private static Object getResultOrThrow(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    private static void attachWaiter(Task task, SuccessFailureListener successFailureListener) {
        Executor executor = TaskExecutors.DIRECT_EXECUTOR;
        task.addOnSuccessListener(executor, successFailureListener);
        task.addOnFailureListener(executor, successFailureListener);
    }
}
