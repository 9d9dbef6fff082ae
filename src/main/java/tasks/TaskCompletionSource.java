/*
 * Producer side of a task: the set methods complete the wrapped TaskImpl once, the try variants
 * return false if it is already complete, and getTask gives consumers its read view.
 */
package tasks;

public final class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public final void setException(Exception exc) {
        task.setException(exc);
    }

    public final void setResult(Object obj) {
        task.setResult(obj);
    }

    public final boolean trySetException(Exception exc) {
        return task.trySetException(exc);
    }

    public final boolean trySetResult(Object obj) {
        return task.trySetResult(obj);
    }

    public final Task getTask() {
        return task;
    }
}
