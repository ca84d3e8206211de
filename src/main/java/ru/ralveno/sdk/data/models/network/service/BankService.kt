/*
 * Describes one bank service entry read by Gson; the JSON key serviceURL fills url, and icon,
 * counter and serviceCode may be null.
 */
package ru.ralveno.sdk.data.models.network.service

import com.google.gson.annotations.SerializedName

internal data class BankService(
    @SerializedName("serviceURL")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("counter")
    val counter: Int?,
    @SerializedName("serviceCode")
    val serviceCode: String?
)
