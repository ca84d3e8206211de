/*
 * Identifies one bookable EMS slot by its numeric id, together with the period it covers.
 */
package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmsBookingSlot(
    @SerializedName("slotId")
    val slotId: Long,
    @SerializedName("period")
    val period: EmsBookingPeriodInfo,
) : Serializable
