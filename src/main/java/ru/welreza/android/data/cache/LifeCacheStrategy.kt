/*
 * Tracks whether a cached value's lifetime has passed since its last refresh, and restarts the
 * window when expiry is reported or when markRefreshed is called.
 */
package ru.welreza.android.data.cache

import java.util.concurrent.TimeUnit

import ru.welreza.android.domain.time.TimeProvider

class LifeCacheStrategy(
    private val timeProvider: TimeProvider,
    time: Long,
    timeUnit: TimeUnit,
    private var lastRefreshTime: Long = 0L
) {

    private val lifetimeMillis = timeUnit.toMillis(time)

    fun refreshIfExpired(): Boolean {
        val currentTime = timeProvider.timeMillis
        // The comparison is strict: with a 60000 ms lifetime and a last refresh at 1000, the value
        // expires only after 61000.
        val expired = currentTime > lastRefreshTime + lifetimeMillis
        if (expired) {
            lastRefreshTime = currentTime
        }
        return expired
    }

    fun markRefreshed() {
        lastRefreshTime = timeProvider.timeMillis
    }
}
