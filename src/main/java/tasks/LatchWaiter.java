/*
 * Lets a thread block until a task finishes: onSuccess or onFailure counts the single-count latch
 * down, which releases await.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

final class LatchWaiter implements SuccessFailureListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onSuccess(Object obj) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    LatchWaiter(SentinelArg sentinel) {
    }
}
