/*
 * Holds network type and signal strength; Gson uses the annotated JSON names, and both default to
 * unknown.
 */
package ru.ralveno.applogger.api.model

import com.google.gson.annotations.SerializedName

data class NetworkState(
    @SerializedName("networkType") val networkType: String = "unknown",
    @SerializedName("signalStrength") val signalStrength: String = "unknown"
)
