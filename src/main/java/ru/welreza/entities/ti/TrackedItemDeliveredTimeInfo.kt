/*
 * Serializable Gson model holding two optional day counts. It is marked deprecated with an empty
 * message.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Deprecated("")
data class TrackedItemDeliveredTimeInfo(
    @SerializedName("daysOnTheWay")
    val daysOnTheWay: Int?,

    @SerializedName("deliveredInDays")
    val deliveredInDays: Int?
) : Serializable
