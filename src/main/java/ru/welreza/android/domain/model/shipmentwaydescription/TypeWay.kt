/*
 * Shipment way kinds. SerializedName makes Gson read and write the lowercase JSON strings instead
 * of the constant names.
 */
package ru.welreza.android.domain.model.shipmentwaydescription

import com.google.gson.annotations.SerializedName

enum class TypeWay {
    @SerializedName("simple")
    SIMPLE,

    @SerializedName("fast")
    FAST,

    @SerializedName("courier")
    COURIER,

    @SerializedName("emsway")
    EMSWAY,
}
