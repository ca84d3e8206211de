/*
 * Gson model linking a barcode to an optional redirect postal code.
 */
package ru.welreza.android.data.entity.ems

import com.google.gson.annotations.SerializedName

data class EmsPickerClientNetwork(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("redirectPostalCode")
    val redirectPostalCode: String?
)
