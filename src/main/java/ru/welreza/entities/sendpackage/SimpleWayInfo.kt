/*
 * Holds the simple way's maximum weight and sizes as strings, exactly as they come from JSON.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class SimpleWayInfo(
    @SerializedName("maxWeight")
    val maxWeight: String,
    @SerializedName("maxRussianSize")
    val maxRussianSize: String,
    @SerializedName("maxForeignSize")
    val maxForeignSize: String
)
