/*
 * Gson root object with one ShipmentWayDescription per shipment way. Its JSON keys match the
 * TypeWay names. Any way missing from the response stays null, so callers must check each one.
 */
package ru.welreza.android.domain.model.shipmentwaydescription

import com.google.gson.annotations.SerializedName

data class ShipmentWaysDescriptions(
    @SerializedName("simple")
    val simple: ShipmentWayDescription?,
    @SerializedName("fast")
    val fast: ShipmentWayDescription?,
    @SerializedName("courier")
    val courier: ShipmentWayDescription?,
    @SerializedName("emsway")
    val emsway: ShipmentWayDescription?,
)
