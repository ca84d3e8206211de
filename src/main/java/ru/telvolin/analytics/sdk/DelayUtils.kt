/*
 * Coroutine helpers that build a scope on a given dispatcher and suspend until a timestamp source
 * reaches a target value. The waiting code reports how long it actually waited, measured on the
 * monotonic clock.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlin.jvm.JvmStatic
import kotlin.time.Duration
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@RestrictTo
internal object DelayUtils {
    fun createCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        // Each call creates a new parent Job, so cancelling this scope cancels only its own
        // children. Because it is a plain Job, a failing child also cancels the scope.
        return CoroutineScope(Job() + dispatcher)
    }

    @JvmStatic
    suspend fun waitUntilElapsed(
        targetElapsed: Long,
        pollInterval: Long,
        timestampProvider: TimestampProvider
    ): Duration {
        val startMark = TimeSource.Monotonic.markNow()
        var time = timestampProvider.getTimestamp()
        // The target is compared directly with the provider's value. If that value is already at
        // or past the target, no delay happens and the elapsed time is near zero.
        while (time < targetElapsed) {
            delay(pollInterval)
            time = timestampProvider.getTimestamp()
        }
        return startMark.elapsedNow()
    }

    suspend fun waitFor(millis: Long, timestampProvider: TimestampProvider): Duration {
        // Checks the provider about once per second. With a target of 5000 and a provider starting
        // at 0 that counts in milliseconds, the loop runs about five times.
        return waitUntilElapsed(millis, 1000L, timestampProvider)
    }
}
