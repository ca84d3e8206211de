/*
 * Gson model of one shipment way: its type, title, description and grouped Item entries. Any
 * absent key leaves its field null, and an unrecognised "type" string also gives null.
 */
package ru.welreza.android.domain.model.shipmentwaydescription

import com.google.gson.annotations.SerializedName

data class ShipmentWayDescription(
    @SerializedName("type")
    val typeWay: TypeWay?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("items")
    val items: List<Item>?,
)
