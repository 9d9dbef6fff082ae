/*
 * Callback that each queued forwarder implements; ListenerQueue.drain calls it with the finished
 * task.
 */
package tasks;

interface CompletionListener {
    public void onComplete(Task task);
}
