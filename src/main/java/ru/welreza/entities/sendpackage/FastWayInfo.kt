/*
 * Holds weight limits for Russian and foreign cases, a minimum size and two maximum sizes, all as
 * strings read by Gson.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class FastWayInfo(
    @SerializedName("maxRussianWeight") val maxRussianWeight: String,
    @SerializedName("maxForeignWeight") val maxForeignWeight: String,
    @SerializedName("minSize") val minSize: String,
    @SerializedName("maxRussianSize") val maxRussianSize: String,
    @SerializedName("maxForeignSize") val maxForeignSize: String
)
