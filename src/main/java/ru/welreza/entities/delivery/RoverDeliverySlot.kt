package ru.welreza.entities.delivery

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.welreza.entities.OffsetDateTime

/**
 * Слот доставки с помощью робота.
 */
data class RoverDeliverySlot(
    @SerializedName("slotId") val slotId: String,
    @SerializedName("beginTime") val beginTime: OffsetDateTime,
    @SerializedName("endTime") val endTime: OffsetDateTime,
) : Serializable
