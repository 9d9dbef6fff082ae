/*
 * Shared executors; MAIN_THREAD posts work to the main thread.
 */
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    static final Executor DIRECT_EXECUTOR = new DirectExecutor();
}
