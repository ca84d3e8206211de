/*
 * Gson-mapped, Serializable snapshot of a rover robot. Its name and hatch state are always
 * present. The ride estimate, location and return time may each be null, so callers must handle
 * their absence.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.welreza.entities.OffsetDateTime
import ru.welreza.entities.location.Location

data class RoverRobotInfo(
    @SerializedName("robotName")
    val robotName: String,
    @SerializedName("hatchOpened")
    val hatchOpened: Boolean,
    @SerializedName("timeToRideEstimateSeconds")
    val timeToRideEstimateSeconds: Int?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("returnTime")
    val returnTime: OffsetDateTime?
) : Serializable
