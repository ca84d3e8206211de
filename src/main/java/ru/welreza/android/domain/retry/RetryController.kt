package ru.welreza.android.domain.retry

import io.reactivex.Observable

/**
 * Counts down the wait before an action (such as resending a code) may be retried.
 */
interface RetryController {

    data class Config(val retryDelay: Long, val tickInterval: Long)

    data class PermissionState(val timeLeftMs: Long)

    fun observePermissionState(): Observable<PermissionState>

    fun setConfig(config: Config)

    /** Starts the wait from [resetTime] (elapsedRealtime clock), or from now when null; returns that time. */
    fun markReset(resetTime: Long?): Long

    fun markSent(): Long = markReset(null)

    fun restoreSentTime(sentTime: Long?): Long = markReset(sentTime)
}
