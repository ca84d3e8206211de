package ru.ralveno.sdk.data.models.network.push

import i9.c_2

/**
 * Every field except deviceName defaults to an empty string or zero. deviceName alone defaults to
 * null.
 */
internal data class PushDeviceAttributes(
    @c_2("deviceName")
    var deviceName: String? = null,
    @c_2("token")
    var token: String = "",
    @c_2("push-allowed")
    var isPushAllowed: Int = 0,
    @c_2("lastModified")
    var lastModified: Long = 0L,
    @c_2("latitude")
    var latitude: String = "",
    @c_2("longitude")
    var longitude: String = "",
    @c_2("ipAddress")
    var ipAddress: String = "",
    @c_2("integrationId")
    var integrationId: String = ""
)
