/*
 * Holds app and device identity strings. Every field defaults to empty, so callers set only the
 * values they know.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Because this is a data class, copy() can change single fields and keep the rest.
 */
@RestrictTo
data class InternalAppStatic(
    val ifa: String = "",
    val gaid: String = "",
    val oaid: String = "",
    val waid: String = "",
    val idfv: String = "",
    val fingerprintTests: String = "",
    val deviceManufacturer: String = "",
    val deviceModel: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val applicationId: String = "",
    val appPackageName: String = "",
    val appVersionName: String = "",
    val appInstallationId: String = "",
    val appBuildNumber: String = "",
    val clientVersion: String = "",
    val deviceFirmware: String = "",
    val brand: String = "",
)
