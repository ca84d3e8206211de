/*
 * Sends debug messages with format args, and errors, to Timber under the same tag. instance just
 * returns the object itself.
 */
package ru.welreza.payments.tools

import timber.log.Timber

internal object Log {

    private const val ERROR_TAG = "Payments"
    private const val TAG = "Payments"

    val instance: Log get() = this

    fun log(message: String?, vararg args: Any?) {
        Timber.tag(TAG).d(message, *args)
    }

    fun logError(error: Throwable?) {
        Timber.tag(ERROR_TAG).e(error)
    }
}
