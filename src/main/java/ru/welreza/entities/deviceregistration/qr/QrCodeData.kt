/*
 * Gson models of a QR code's contents: type, version and a payload whose data is a plain string.
 * PayloadData separately models guid, hid, deviceId and totp strings, and Payload itself does not
 * refer to it.
 */
package ru.welreza.entities.deviceregistration.qr

import com.google.gson.annotations.SerializedName

data class QrCodeData(
    @SerializedName("type")
    val type: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("payload")
    val payload: Payload
) {
    data class Payload(
        @SerializedName("data")
        val data: String
    )

    data class PayloadData(
        @SerializedName("guid")
        val guid: String,

        @SerializedName("hid")
        val hid: String,

        @SerializedName("deviceId")
        val deviceId: String,

        @SerializedName("totp")
        val totp: String
    )
}
