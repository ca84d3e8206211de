/*
 * Visit limits, the maximum services per slot and the maximum slot duration, together with the
 * services that can be booked.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpsBookingVisitEntity(
        @SerializedName("maxServicesForSlot")
        val maxServicesForSlot: Int,
        @SerializedName("maxSlotDuration")
        val maxSlotDuration: Int,
        @SerializedName("services")
        val services: List<OpsBookingServiceEntity>
) : Serializable
