/*
 * Thread helpers: a delay and a guard against running on the main thread.
 */
package ru.ralveno.sdk.utils

import android.os.Looper
import android.os.NetworkOnMainThreadException

internal object ThreadUtils {

    fun safeSleep(millis: Long) {
        val start = System.currentTimeMillis()
        // Spins on the CPU without yielding; with start = 1000 and millis = 50 the loop ends once
        // the clock reads 1050.
        while (start > System.currentTimeMillis() - millis) {
            // no sleeping
        }
    }

    /**
     * Throws [NetworkOnMainThreadException] when called on the main thread.
     */
    @Suppress("TooGenericExceptionThrown")
    fun throwIfMainThread() {
        // Compares against the main looper's thread, so the call throws only on the UI thread.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw NetworkOnMainThreadException()
        }
    }
}
