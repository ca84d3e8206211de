/*
 * Builds an OkHttp logging interceptor that logs full request and response bodies through OkHttp's
 * platform logger at INFO level.
 */
package ru.welreza.android.data.http.client

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class DebugOkHttpHelper {

    companion object {

        private const val LIMIT_LOG_BODY_MESSAGE_LINE = 10000
 
        private val loggingInterceptor = HttpLoggingInterceptor { message ->
            logMessage(message)
        }.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    
        private fun logMessage(message: String) {
            // Messages of 10000 characters or more keep the first 10000 and note the rest, e.g. a
            // 10500-character line ends with " *** 500 BYTES REDUCED ***".
            val msg = if (message.length >= LIMIT_LOG_BODY_MESSAGE_LINE) {
                message.take(LIMIT_LOG_BODY_MESSAGE_LINE) +
                        " *** ${message.length - LIMIT_LOG_BODY_MESSAGE_LINE} BYTES REDUCED ***"
            } else {
                message
            }
            logToPlatform(msg)
        }

        private fun logToPlatform(msg: String) {
            Platform.get().log(msg, Platform.INFO, null)
        }

    }
 
}
