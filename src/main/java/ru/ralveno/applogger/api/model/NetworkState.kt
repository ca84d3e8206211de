package ru.ralveno.applogger.api.model

import i9.c_2

/**
 * Both fields default to "unknown" when no value is supplied.
 */
data class NetworkState(
    @c_2("networkType") val networkType: String = "unknown",
    @c_2("signalStrength") val signalStrength: String = "unknown"
)
