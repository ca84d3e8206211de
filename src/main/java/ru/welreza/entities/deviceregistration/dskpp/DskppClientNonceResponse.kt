/*
 * Server reply carrying the key package, a mac string, the session id and a status that may be
 * null.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class DskppClientNonceResponse(
    @SerializedName("keyPackage")
    val keyPackage: KeyPackage,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("status")
    val status: StatusCode?
)
