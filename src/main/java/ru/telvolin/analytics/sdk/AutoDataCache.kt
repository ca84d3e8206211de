package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Class for caching data
 *
 * param value cached value
 * param lastUpdated time when data was cached
 * param timeoutUpdate timeout to update cache and get new data
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal data class AutoDataCache<T>(
    val value: T? = null,
    val lastUpdated: Long = 0L,
    val timeoutUpdate: Int = 30_000
)
