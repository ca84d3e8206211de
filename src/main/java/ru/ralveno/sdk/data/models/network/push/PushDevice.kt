package ru.ralveno.sdk.data.models.network.push

import i9.c_2

/**
 * An address "abc.def" gives deviceId "abc"; an empty address gives an empty deviceId.
 */
internal data class PushDevice(
    @c_2("address")
    var address: String = "",
    @c_2("osType")
    var osType: String = "",
    @c_2("osVersion")
    var osVersion: String = "",
    @c_2("attributes")
    var attributes: PushDeviceAttributes
) {
    // Part of the address before the first dot, or the whole address
    val deviceId: String
        get() = address.split(".").firstOrNull() ?: address
}
