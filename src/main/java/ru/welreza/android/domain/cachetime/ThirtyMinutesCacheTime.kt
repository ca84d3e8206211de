/*
 * Supplies a cache lifetime of thirty minutes, computed once in the companion object as 1,800,000
 * milliseconds.
 */
package ru.welreza.android.domain.cachetime

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

@Singleton
class ThirtyMinutesCacheTime : BaseCacheTime() {
    override fun getLifetimeMillis() = cacheTimeMillis

    companion object {
        private val cacheTimeMillis = TimeUnit.MINUTES.toMillis(30)
    }
}
