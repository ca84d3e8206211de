/*
 * Holds the status that Gson reads from an authentication reply.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
    @SerializedName("status")
    val status: Status?
) {

    enum class Status {
        @SerializedName("SUCCESS")
        SUCCESS,

        /**
         * The JSON value INVALID_CODE maps to TOTP_INVALID, so this constant's name never appears
         * on the wire.
         */
        @SerializedName("INVALID_CODE")
        TOTP_INVALID,

        @SerializedName("NOT_FOUND")
        NOT_FOUND,

        @SerializedName("USED")
        USED
    }
}
