/*
 * Resumes a suspended caller once a cache write has covered the whole requested length, and
 * cancels the timer that was running alongside it.
 */
package ru.elsator

import androidx.media3.datasource.cache.CacheWriter
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class CacheProgressListener(
    private val cacheFetcher: DelayedTimer,
    private val continuationRef: Ref.ObjectRef<Continuation<Unit>?>
) : CacheWriter.ProgressListener {

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        if (bytesCached == requestLength) {
            cacheFetcher.cancel()
            continuationRef.element?.let { continuation ->
                try {
                    continuation.resumeWith(Result.success(Unit))
                } catch (e: Exception) {
                    Analytics2.reportError(e, "safeResume", Unit.toString())
                }
            }
            // Clearing the shared reference means later progress calls with bytesCached equal to
            // requestLength find nothing to resume, so this listener does not resume the same
            // continuation twice.
            continuationRef.element = null
        }
    }
}
