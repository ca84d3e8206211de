/*
 * Holds maxWeight and maxSize limits as strings read by Gson.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class EmsWayInfo(
    @SerializedName("maxWeight") val maxWeight: String,
    @SerializedName("maxSize") val maxSize: String
)
