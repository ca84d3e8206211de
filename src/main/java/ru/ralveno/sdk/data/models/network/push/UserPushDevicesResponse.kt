package ru.ralveno.sdk.data.models.network.push

import i9.c_2

/**
 * deviceList has no default, so every instance must be given one.
 */
internal data class UserPushDevicesResponse(
    @c_2("deviceList")
    val deviceList: List<PushDevice>
)
