package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import java.io.Serializable

/**
 * The day and the time window of a courier booking slot.
 */
data class EmsBookingPeriodInfo(
    @SerializedName("date") val date: LocalDate,
    @SerializedName("timeFrom") val timeFrom: LocalTime,
    @SerializedName("timeTo") val timeTo: LocalTime
) : Serializable
