/*
 * Shuts down an executor other than the shared common pool and blocks until it terminates, waiting
 * again after each interrupt.
 */
package app.resources;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorShutdown {
  public static void shutdownAndAwait(ExecutorService executor) {
    if (executor != ForkJoinPool.commonPool()) {
      boolean terminated = executor.isTerminated();
      if (!terminated) {
        executor.shutdown();
        boolean interrupted = false;
        while (true) {
          try {
            if (terminated) {
              break;
            }
            terminated = executor.awaitTermination(1, TimeUnit.DAYS);
          } catch (InterruptedException e) {
            if (!interrupted) {
              interrupted = true;
              // Only the first interrupt forces shutdownNow; later interrupts just continue the
              // wait.
              executor.shutdownNow();
            }
          }
        }
        if (interrupted) {
          // Restores the interrupt status swallowed while waiting so the caller can still see it.
          Thread.currentThread().interrupt();
        }
      }
    }
  }
}
