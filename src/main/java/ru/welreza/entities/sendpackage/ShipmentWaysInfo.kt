/*
 * Groups the limits for three shipment ways, each read by Gson from its own key.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class ShipmentWaysInfo(
    @SerializedName("simpleWayInfo")
    val simpleWayInfo: SimpleWayInfo,
    @SerializedName("fastWayInfo")
    val fastWayInfo: FastWayInfo,
    @SerializedName("emsWayInfo")
    val emsWayInfo: EmsWayInfo
)
