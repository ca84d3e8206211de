/*
 * Throttles actions. runThrottled runs a block only when at least intervalMs of elapsed realtime
 * has passed since the last accepted run and drops it otherwise.
 */
package ru.welreza.android.utils

import android.os.SystemClock

class DoubleRunChecker(
    private val intervalMs: Int = 1000,
    // если интервал защиты нужно сразу применить
    runFirst: Boolean = false,
) {

    private var lastRunTime: Long

    init {
        lastRunTime = if (runFirst) SystemClock.elapsedRealtime() else 0
    }

    fun runThrottled(func: () -> Unit) {
        if (SystemClock.elapsedRealtime() - lastRunTime < intervalMs) {
            return
        }
        lastRunTime = SystemClock.elapsedRealtime()
        func.invoke()
    }

    companion object
}
