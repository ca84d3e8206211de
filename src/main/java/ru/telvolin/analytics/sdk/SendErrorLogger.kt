/*
 * Logs send errors at verbose level, and as a function object it can be passed wherever a
 * (Throwable) -> Unit handler is expected.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal object SendErrorLogger : (Throwable) -> Unit {

    fun logSendError(error: Throwable) {
        Logger.v("MTSA_NETWORK", "Status send data error:$error")
    }

    override fun invoke(error: Throwable) {
        logSendError(error)
    }
}
