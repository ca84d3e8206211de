package ru.welreza.android.domain.helper

/**
 * What the app tells the server about the device; the application implements it.
 */
abstract class DeviceInfo {

    abstract fun generateAttempt(): String

    abstract fun getSignature(deviceId: String, attempt: String, time: String): String

    abstract fun getManufacturer(): String

    abstract fun getModel(): String

    abstract fun getPlatform(): String

    abstract fun getOsVersion(): String

    abstract fun getOsName(): String

    open fun getApiLevel(): Int = android.os.Build.VERSION.SDK_INT
}
