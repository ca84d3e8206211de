package ru.telvolin.analytics.sdk

import android.app.admin.DevicePolicyManager

/**
 * Device policy facts for the fingerprint: the storage encryption status, the active device admins
 * (package and class) and whether the camera is allowed.
 */
internal class SecurityInfoProvider(private val systemServices: SystemServiceProvider) : SdkSettings {
    private val policyManager: DevicePolicyManager? get() = systemServices.getDevicePolicyManager()

    override fun getToken(): String =
        runCatching { policyManager?.storageEncryptionStatus?.toString() }.getOrNull().orEmpty()

    override fun getParams(): List<Pair<String, String>> = runCatching {
        policyManager?.activeAdmins?.map { it.packageName to it.className }
    }.getOrNull().orEmpty()

    override fun isEnabled(): Boolean = runCatching { policyManager?.getCameraDisabled(null) == false }.getOrDefault(false)
}
