/*
 * Holds one planned address for a booking as read from JSON by Gson, with coordinates and an
 * optional planned date and start time.
 */
package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Property indexUkd is read from the JSON key ukdIndex, so renaming the property keeps the wire
 * name.
 */
data class PlanAddressDetails(
    @SerializedName(value = "address") val address: String,
    @SerializedName(value = "index") val index: String,
    @SerializedName(value = "latitude") val latitude: Double,
    @SerializedName(value = "longitude") val longitude: Double,
    @SerializedName(value = "plannedBeginTime") val plannedBeginTime: LocalTime?,
    @SerializedName(value = "plannedDate") val plannedDate: LocalDate?,
    @SerializedName(value = "ukdIndex") val indexUkd: String
) : Serializable
