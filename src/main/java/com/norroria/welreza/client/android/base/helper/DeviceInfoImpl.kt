/*
 * Reports device details taken from android.os.Build, creates random attempt ids, and produces
 * signatures from a device id, attempt and time. The Build values are read once when the instance
 * is created and returned unchanged afterwards.
 */
package com.norroria.welreza.client.android.base.helper

import android.os.Build
import java.util.UUID
import javax.inject.Singleton
import ru.welreza.android.domain.helper.DeviceInfo
import ru.welreza.android.logger.Logger
import ru.welreza.tg.QP

@Singleton
class DeviceInfoImpl : DeviceInfo() {

    private val manufacturer: String = Build.MANUFACTURER
    private val model: String = Build.MODEL
    private val platform = "Android"
    /**
     * The SDK level as text, for example "33", while osName holds the release string.
     */
    private val osVersion = Build.VERSION.SDK_INT.toString()
    private val osName: String = Build.VERSION.RELEASE

    override fun generateAttempt(): String {
        // Each call produces a new random UUID, which is logged at info level before being
        // returned.
        val attempt = UUID.randomUUID().toString()
        Logger.info(LOG_TAG) { "attempt = $attempt" }
        return attempt
    }

    override fun getSignature(deviceId: String, attempt: String, time: String): String {
        // The result is whatever QP.abv returns for the three strings together with the current
        // SDK level.
        return QP.abv(deviceId, attempt, time, Build.VERSION.SDK_INT)
    }

    override fun getManufacturer(): String {
        return manufacturer
    }

    override fun getModel(): String {
        return model
    }

    override fun getPlatform(): String {
        return platform
    }

    override fun getOsVersion(): String {
        return osVersion
    }

    override fun getOsName(): String {
        return osName
    }

    companion object {
        private val LOG_TAG = DeviceInfoImpl::class.java.simpleName
    }

}
