/*
 * Holds a push device's attributes as Gson reads them by key; the JSON key push-allowed fills the
 * Int isPushAllowed.
 */
package ru.ralveno.sdk.data.models.network.push

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments; only deviceName is
 * nullable.
 */
data class PushDeviceAttributes(
    @SerializedName("deviceName")
    var deviceName: String? = null,
    @SerializedName("token")
    var token: String = "",
    @SerializedName("push-allowed")
    var isPushAllowed: Int = 0,
    @SerializedName("lastModified")
    var lastModified: Long = 0L,
    @SerializedName("latitude")
    var latitude: String = "",
    @SerializedName("longitude")
    var longitude: String = "",
    @SerializedName("ipAddress")
    var ipAddress: String = "",
    @SerializedName("integrationId")
    var integrationId: String = ""
)
