/*
 * Queues Runnables on one shared worker thread.
 */
package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's background work, one task at a time, off the main thread. */
public final class TaskExecutor {
    /**
     * With a single thread, tasks run in submission order and never overlap. Nothing here shuts
     * the executor down, so it lasts as long as the class.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
