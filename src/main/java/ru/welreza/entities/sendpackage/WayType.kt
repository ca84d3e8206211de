/*
 * Lists the shipment ways; Gson writes and reads each constant by a JSON name equal to its own.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class WayType : Serializable {
    @SerializedName(value = "SIMPLE")
    SIMPLE,
    @SerializedName(value = "FAST")
    FAST,
    @SerializedName(value = "COURIER")
    COURIER,
    @SerializedName(value = "EMSWAY")
    EMSWAY
}
