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

    open fun getDeviceName(): String = "${getManufacturer()} ${getModel()}"

    @Suppress("DEPRECATION")
    open fun getDeviceSerial(): String = android.os.Build.SERIAL

    /** Stable across starts: made from the build's fields, as no store is at hand here. */
    @Suppress("DEPRECATION")
    open fun getDeviceUuid(): String = java.util.UUID.nameUUIDFromBytes(
        "${android.os.Build.FINGERPRINT}|${android.os.Build.SERIAL}|${getManufacturer()}|${getModel()}".toByteArray()
    ).toString()
}
