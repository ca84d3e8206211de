/*
 * Static id helpers: a random-plus-time client id, the Android ID, and an id joined to a timestamp
 * with an underscore.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import kotlin.math.pow
import kotlin.math.roundToLong

object Helpers {

    private const val M_CLIENT_NUMBER_POWER = 10
    private const val MILLS_IN_SECOND = 1000

    /**
     * The random part is 0 to 10^10 unpadded, then whole seconds; for example 42 and 1000 give
     * 421000.
     */
    @JvmStatic
    fun createMClientId(): String =
        ((10.0.pow(M_CLIENT_NUMBER_POWER) * Math.random()).roundToLong()).toString() +
            "${System.currentTimeMillis() / MILLS_IN_SECOND}"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? = runCatching {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrDefault(null)

    @JvmStatic
    fun getIdWithTimestamp(id: String, timestamp: Long): String = "${id}_$timestamp"
}
