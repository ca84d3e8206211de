/*
 * Gson-mapped request pairing a code with the id of the device registration request it refers to.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class AuthenticationRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("deviceRegistrationRequestId")
    val deviceRegistrationRequestId: String
)
