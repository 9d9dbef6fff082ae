/*
 * Runs on the forwarder's executor and passes the task's exception to its OnFailureListener while
 * holding the forwarder's lock, skipping a null listener.
 */
package tasks;

final class FailureNotifier implements Runnable {
    final FailureForwarder forwarder;
    final Task task;

    @Override
    public final void run() {
        synchronized (FailureForwarder.getLock(forwarder)) {
            if (FailureForwarder.getListener(forwarder) != null) {
                FailureForwarder.getListener(forwarder).onFailure(task.getException());
            }
        }
    }

    FailureNotifier(FailureForwarder failureForwarder, Task task) {
        this.forwarder = failureForwarder;
        this.task = task;
    }
}
