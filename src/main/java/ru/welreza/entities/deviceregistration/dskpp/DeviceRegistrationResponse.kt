/*
 * Implements StartRegistrationResponse and is Java Serializable, like
 * BackgroundRegistrationResponse; it adds phoneNumber and pathToMobileAuth to the shared members.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceRegistrationResponse(
    @SerializedName("deviceRegistrationRequestId")
    override val deviceRegistrationRequestId: String,
    @SerializedName("smsCodeLength")
    override val smsCodeLength: Int,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("portalDeviceId")
    override val portalDeviceId: Long,
    @SerializedName("pathToMobileAuth")
    val pathToMobileAuth: String
) : Serializable, StartRegistrationResponse
