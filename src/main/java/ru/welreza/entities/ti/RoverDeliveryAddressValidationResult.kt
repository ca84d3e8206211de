/*
 * Gson-mapped result of a rover address check: whether delivery is possible, whether the entrance
 * matched, and an optional point that may be null.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoverDeliveryAddressValidationResult(
    @SerializedName("deliveryPossible")
    val deliveryPossible: Boolean,
    @SerializedName("entranceMatch")
    val entranceMatch: Boolean,
    @SerializedName("point")
    val point: RoverDeliveryPoint?
) : Serializable
