package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The free slots that offices.booking.slots.withService returns for one office and service.
 */
data class OpsBookingSlotsEntity(
        @SerializedName("slots")
        val slots: List<OpsBookingSlot>
) : Serializable
