package tasks;

/**
 * Runs on the forwarder's executor and calls the listener while holding the forwarder's lock.
 */
final class CompleteNotifier implements Runnable {
    final CompleteForwarder forwarder;
    final Task task;

    @Override
    public final void run() {
        synchronized (CompleteForwarder.getLock(forwarder)) {
            CompleteForwarder completeForwarder = forwarder;
            if (CompleteForwarder.getListener(completeForwarder) != null) {
                CompleteForwarder.getListener(completeForwarder).onComplete(task);
            }
        }
    }

    CompleteNotifier(CompleteForwarder completeForwarder, Task task) {
        this.forwarder = completeForwarder;
        this.task = task;
    }
}
