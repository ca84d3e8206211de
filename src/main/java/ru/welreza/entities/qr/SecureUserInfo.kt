/*
 * Gson-mapped user record in which every field is nullable; all fields except hid default to null,
 * so hid is the only argument needed to construct it.
 */
package ru.welreza.entities.qr

import com.google.gson.annotations.SerializedName

data class SecureUserInfo(
    @SerializedName("hid") val hid: String?,
    @SerializedName("portalDeviceId") val portalDeviceId: String? = null,
    @SerializedName("keyAlias") val keyAlias: String? = null,
    @SerializedName("totpSecret") val totpSecret: String? = null,
    @SerializedName("totpTtlInSec") val totpTtlInSec: Int? = null,
    @SerializedName("isBiometricProtectionEnabled") val isBiometricProtectionEnabled: Boolean? = null
)
