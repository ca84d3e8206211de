/*
 * Gson-mapped, Serializable rover delivery point with required coordinates and name and an
 * optional entrance; RoverDeliveryAddressValidationResult nests it as its point.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoverDeliveryPoint(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("entrance")
    val entrance: String?,
) : Serializable
