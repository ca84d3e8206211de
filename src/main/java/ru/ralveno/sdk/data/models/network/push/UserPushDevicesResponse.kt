/*
 * Wraps the deviceList JSON array as a list of PushDevice entries.
 */
package ru.ralveno.sdk.data.models.network.push

import com.google.gson.annotations.SerializedName

internal data class UserPushDevicesResponse(
    @SerializedName("deviceList")
    val deviceList: List<PushDevice>
)
