/*
 * Implements SdkSettings2 from Android Build values that are read once, when the object is
 * constructed. The string getters return fixed values or Build fields such as the manufacturer,
 * brand, model and OS release. Most boolean getters compare the SDK level with fixed version
 * codes. Four flags instead check whether a fixed vendor string contains the lowercased names that
 * MobileServiceNames gives for codes 1 to 4. flush does nothing.
 */
package ru.telvolin.analytics.sdk

import android.os.Build

class DeviceInfo3 : SdkSettings2 {
    private val sdkInt = Build.VERSION.SDK_INT
    private val osName = "Android"
    private val osVersion: String = Build.VERSION.RELEASE

    private val vendor = "google"
    /**
     * Only the looked-up name is lowercased, while vendor is matched as written.
     */
    private fun matchesVendor(vendorCode: Int): Boolean {
        val vendorName = MobileServiceNames.nameOf(vendorCode)
        return vendor.contains(vendorName.lowercase())
    }
    /**
     * These are set during construction after vendor, in declaration order, so vendor already
     * holds its value when matchesVendor reads it.
     */
    private val vendorMatch1 = matchesVendor(1)
    private val vendorMatch2 = matchesVendor(2)
    private val vendorMatch3 = matchesVendor(3)
    private val vendorMatch4 = matchesVendor(4)

    private val manufacturer: String = Build.MANUFACTURER
    private val brand: String = Build.BRAND
    private val model: String = Build.MODEL
    private val device: String = Build.DEVICE
    private val product: String = Build.PRODUCT
    private val packageName = "ru.telvolin.analytics.sdk"

    /**
     * Each getter returns the value mapped here, for example getAppId gives the manufacturer and
     * getEndpoint gives the OS name.
     */
    override fun getAppId() = manufacturer
    override fun getDeviceId() = brand
    override fun getUserAgent() = product
    override fun getSessionKey() = packageName
    override fun getEndpoint() = osName
    override fun getSdkVersion() = "1.12.0"
    override fun getLocale() = osVersion
    override fun getCarrier() = model
    override fun getRegion() = device

    /**
     * Each of these is true when the device API level is at least the named code, so a device on Q
     * returns true for the M through Q checks and false for R and TIRAMISU.
     */
    override fun isTrackingAllowed() = sdkInt >= Build.VERSION_CODES.M
    override fun isLoggingEnabled() = sdkInt >= Build.VERSION_CODES.TIRAMISU
    override fun isCrashReportingEnabled() = sdkInt >= Build.VERSION_CODES.Q
    override fun isBackgroundMode() = vendorMatch1
    override fun isDebugEnabled() = vendorMatch2
    override fun isFirstLaunch() = vendorMatch3
    override fun isConnected() = sdkInt >= Build.VERSION_CODES.P
    override fun isEmulator() = sdkInt >= Build.VERSION_CODES.O
    override fun isSendingEnabled() = sdkInt >= Build.VERSION_CODES.R
    override fun isRooted() = sdkInt >= Build.VERSION_CODES.N
    override fun isEnabled() = vendorMatch4

    override fun flush() {
    }
}
