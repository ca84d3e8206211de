package ru.ralveno.sdk.data.models.network.push

import com.google.gson.annotations.SerializedName

/**
 * An address "abc.def" gives deviceId "abc"; an empty address gives an empty deviceId.
 */
data class PushDevice(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("osType")
    var osType: String = "",
    @SerializedName("osVersion")
    var osVersion: String = "",
    @SerializedName("attributes")
    var attributes: PushDeviceAttributes
) {
    // Part of the address before the first dot, or the whole address
    val deviceId: String
        get() = address.split(".").firstOrNull() ?: address
}
