/*
 * Runs on the forwarder's executor and calls the forwarder's OnCompleteListener with the task
 * while holding the forwarder's lock, skipping a null listener.
 */
package tasks;

final class CompleteNotifier implements Runnable {
    final CompleteForwarder forwarder;
    final Task task;

    @Override
    public final void run() {
        synchronized (CompleteForwarder.getLock(forwarder)) {
            if (CompleteForwarder.getListener(forwarder) != null) {
                CompleteForwarder.getListener(forwarder).onComplete(task);
            }
        }
    }

    CompleteNotifier(CompleteForwarder completeForwarder, Task task) {
        this.forwarder = completeForwarder;
        this.task = task;
    }
}
