/*
 * Gson-mapped pair of a registration id and a MAC, under matching JSON names.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class AuthenticationData(
    @SerializedName("registrationId")
    val registrationId: String,
    @SerializedName("mac")
    val mac: String
)
