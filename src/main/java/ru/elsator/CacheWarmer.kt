/*
 * Runs as a suspend block that starts a 5000 ms DelayedTimer and then builds a CacheWriter over
 * cacheDataSource for the parsed URL with a CacheProgressListener, calling a on it. The timer's
 * ContinuationResumer and the listener share resultRef, and the listener also holds the timer, so
 * both report through one Pair holder. Any exception is logged at level 3 and swallowed.
 */
package ru.elsator

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CacheWarmer(
    private val url: String,
    private val cacheDataSource: CacheDataSource,
    private val resultRef: Ref.ObjectRef<Pair<Boolean, Boolean>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val cacheTimer = DelayedTimer(
                5000L,
                ContinuationResumer(resultRef)
            )
            cacheTimer.start()
            CacheWriter(
                cacheDataSource,
                DataSpec(Uri.parse(url)),
                null,
                CacheProgressListener(cacheTimer, resultRef)
            ).a()
        } catch (ex: Exception) {
            AdLogger.log(3, null, ex)
        }
    }
}
