/*
 * Releases a resource according to its runtime type. An AutoCloseable is closed, an
 * ExecutorService is shut down and awaited through ExecutorShutdown, a TypedArray is recycled, and
 * a MediaMetadataRetriever or MediaDrm is released. Checked exceptions are rethrown unchanged
 * through rethrowUnchecked, and any other type goes to ErrorThrower.fail, which throws
 * IllegalArgumentException.
 */
package app.resources;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class ResourceCloser {

  public static void close(
      Object resource) {
    // The first matching check wins, so an object that is also AutoCloseable is closed and never
    // reaches the later branches.
    if (resource instanceof AutoCloseable) {
      try {
        ((AutoCloseable) resource).close();
      } catch (Exception e) {
        throw rethrowUnchecked(e);
      }
      return;
    }
    if (resource instanceof ExecutorService) {
      ExecutorShutdown.shutdownAndAwait((ExecutorService) resource);
      return;
    }
    if (resource instanceof TypedArray) {
      ((TypedArray) resource).recycle();
      return;
    }
    if (resource instanceof MediaMetadataRetriever) {
      try {
        ((MediaMetadataRetriever) resource).release();
      } catch (java.io.IOException e) {
        throw rethrowUnchecked(e);
      }
      return;
    }
    if (resource instanceof MediaDrm) {
      ((MediaDrm) resource).release();
      return;
    }
    ErrorThrower.fail(resource);
  }

  // Rethrows the given throwable as is, without wrapping a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
