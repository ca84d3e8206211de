/*
 * Implements StartRegistrationResponse and is also Java Serializable; it adds status, phoneNumber
 * and code to the shared members.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BackgroundRegistrationResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("deviceRegistrationRequestId")
    override val deviceRegistrationRequestId: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("portalDeviceId")
    override val portalDeviceId: Long,
    @SerializedName("smsCodeLength")
    override val smsCodeLength: Int?
) : Serializable, StartRegistrationResponse
