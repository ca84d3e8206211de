/*
 * Serializes first-time SDK setup under ServiceLocator's mutex, running onSuccess after
 * initialization, or directly if another caller already finished it.
 */
package ru.elsator

import android.content.Context
import kotlinx.coroutines.sync.Mutex

suspend fun runExclusive(onSuccess: () -> Unit, context: Context) {
    // A null mutex ends the call before onSuccess runs.
    val mutex: Mutex = ServiceLocator.initMutex ?: return

    mutex.lock()
    try {
        if (!ServiceLocator.initialized) {
            // If initSdk throws, initialized stays false and the finally block still unlocks, so a
            // later caller can retry.
            ServiceLocator.initSdk(context)
            ServiceLocator.initialized = true
            onSuccess()
            ServiceLocator.initMutex = null
        } else {
            onSuccess()
        }
    } finally {
        mutex.unlock()
    }
}
