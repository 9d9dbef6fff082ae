/*
 * Runs on the forwarder's executor and passes task.getResult() to its OnSuccessListener while
 * holding the forwarder's lock, skipping a null listener.
 */
package tasks;

final class SuccessNotifier implements Runnable {
    final SuccessForwarder forwarder;
    final Task task;

    @Override
    public final void run() {
        synchronized (SuccessForwarder.getLock(forwarder)) {
            if (SuccessForwarder.getListener(forwarder) != null) {
                SuccessForwarder.getListener(forwarder).onSuccess(task.getResult());
            }
        }
    }

    SuccessNotifier(SuccessForwarder successForwarder, Task task) {
        this.forwarder = successForwarder;
        this.task = task;
    }
}
