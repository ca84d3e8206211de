/*
 * Lists the shipment product kinds. Each SerializedName equals the constant's own name, so the
 * JSON value and Kotlin name must change together.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ProductType: Serializable {
    @SerializedName("PARCEL")
    PARCEL,

    @SerializedName("PARCEL_FIRST_CLASS")
    PARCEL_FIRST_CLASS,

    @SerializedName("PARCEL_EMS")
    PARCEL_EMS,

    @SerializedName("LOCAL_EMS")
    LOCAL_EMS,

    @SerializedName("SMALL_PACKET")
    SMALL_PACKET,

    @SerializedName("FOREIGN_PARCEL")
    FOREIGN_PARCEL,

    @SerializedName("FOREIGN_EMS")
    FOREIGN_EMS,
}
