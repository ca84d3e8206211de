/*
 * Queues tasks on one shared background thread, so the tasks run one at a time, in submission
 * order, off the caller's thread.
 */
package ru.welreza.android.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Операции, связанные с потоками исполнения.
 */
public final class AsyncUtils {
    private static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService threadPool = Executors.newFixedThreadPool(3);

    public static void runInBackground(Runnable... runnables) {
        // A null or empty argument returns without touching the executor.
        if (null == runnables || runnables.length == 0) {
            return;
        }

        for (Runnable runnable: runnables) {
            singleThreadExecutor.submit(runnable);
        }
    }
}
