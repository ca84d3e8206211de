/*
 * Per-hour load record parsed by Gson; only loadPercent is required, while hour, average wait and
 * ticket count may be null.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HourTrafficEntity(
    @SerializedName("hour")
    val hour: Int?,
    @SerializedName("loadPercent")
    val loadPercent: Int,
    @SerializedName("avgWaitSec")
    val avgWaitSec: Int?,
    @SerializedName("ticketsCount")
    val ticketsCount: Int?,
): Serializable
