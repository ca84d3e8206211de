/*
 * Request body sent with the client's encrypted key, authentication data and session id, plus a
 * flat string form of its values.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class DskppClientNonceRequest(
    @SerializedName("encryptedClientKey")
    val encryptedClientKey: String,
    @SerializedName("authenticationData")
    val authenticationData: AuthenticationData,
    @SerializedName("sessionId")
    val sessionId: String
) {
    /**
     * Concatenates with no delimiters in a fixed order: "E", mac "M", registrationId "R", "S" give
     * "EMRS", so any reordering changes the result.
     */
    fun toPayloadString(): String {
        return encryptedClientKey + authenticationData.mac + authenticationData.registrationId + sessionId
    }
}
