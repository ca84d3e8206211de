/*
 * Time window from beginTime to endTime; nothing checks their order. Being Serializable, it needs
 * OffsetDateTime to be serializable too.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.welreza.entities.OffsetDateTime

data class PartnerTimeSlot(
    @SerializedName("beginTime")
    val beginTime: OffsetDateTime,
    @SerializedName("endTime")
    val endTime: OffsetDateTime
) : Serializable
