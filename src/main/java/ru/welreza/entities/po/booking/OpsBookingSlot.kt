/*
 * A bookable time slot, identified by slotId, running from beginTime to endTime as Joda
 * LocalDateTime values with no time zone.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDateTime

data class OpsBookingSlot(
        @SerializedName("slotId")
        val slotId: String,
        @SerializedName("beginTime")
        val beginTime: LocalDateTime,
        @SerializedName("endTime")
        val endTime: LocalDateTime
) : Serializable
