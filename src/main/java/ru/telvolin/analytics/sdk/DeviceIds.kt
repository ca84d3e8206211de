package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Holds device identifiers:
 * - Device ID (unique device identifier)
 * - GSF ID (Google Services Framework ID)
 * - Media DRM ID (Digital Rights Management ID)
 * - Android ID (unique device identifier)
 *
 * @property deviceId The unique device identifier
 * @property gsfId The Google Services Framework device ID
 * @property mediaDrmId The Media DRM unique identifier
 * @property androidId The Android ID
 */
@RestrictTo
class DeviceIds(
    private val deviceId: String,
    private val gsfId: String,
    private val mediaDrmId: String,
    private val androidId: String
) {
    /**
     * @return The device ID.
     */
    fun getDeviceId(): String {
        return deviceId
    }

    /**
     * @return The GSF ID.
     */
    fun getGsfId(): String {
        return gsfId
    }

    /**
     * @return The Media DRM ID.
     */
    fun getMediaDrmId(): String {
        return mediaDrmId
    }

    /**
     * @return The Android ID.
     */
    fun getAndroidId(): String {
        return androidId
    }
}
