package ru.elsator

import android.content.Context
import kotlinx.coroutines.sync.Mutex

/**
 * Returns at once if initMutex is null. The lock ensures initSdk runs once.
 */
suspend fun runExclusive(onSuccess: () -> Unit, context: Context) {
    val mutex: Mutex = ElsatorAds2.initMutex ?: return

    mutex.lock()
    try {
        if (!ElsatorAds2.initialized) {
            ElsatorAds2.initSdk(ElsatorAds2.instance, context)
            ElsatorAds2.initialized = true
            onSuccess()
            ElsatorAds2.initMutex = null
        } else {
            onSuccess()
        }
    } finally {
        // The unlock also runs if initSdk throws, leaving initialized false for a retry.
        mutex.unlock()
    }
}
