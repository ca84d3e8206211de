/*
 * Carries a latitude and longitude pair with the time it was last updated, and is Serializable for
 * Java serialization.
 */
package ru.welreza.entities.location

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Location(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("lastUpdatedTime")
    val lastUpdatedTime: Long,
) : Serializable
