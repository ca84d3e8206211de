/*
 * Holds one time slot read by Gson: an id plus begin and end times kept as raw, unparsed strings.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeSlotEntity(
    @SerializedName("slotId")
    val slotId: String,

    @SerializedName("beginTime")
    val beginTime: String,

    @SerializedName("endTime")
    val endTime: String
): Serializable
