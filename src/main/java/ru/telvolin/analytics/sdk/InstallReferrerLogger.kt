/*
 * Writes install referrer messages to the SDK logger under one tag and prefixes each message.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

import ru.telvolin.analytics.sdk.logger.Logger

/** Simple logger for install info from GP */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object InstallReferrerLogger {
    @JvmStatic
    @JvmOverloads
    fun logInstallError(msg: String, e: Throwable? = null) {
        // With a throwable the message is logged as an error with the cause attached; without one
        // it is logged at verbose level.
        e?.let {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse:$msg", throwable = e)
        } ?: run {
            Logger.v("MTSA_INSTALL", "InstallReferrerResponse:$msg")
        }
    }

    @JvmStatic
    fun logInstallInfo(msg: String) {
        Logger.v("MTSA_INSTALL", "InstallReferrerResponse:$msg")
    }
}
