/*
 * Says, for one product type, whether a picker is available, read from the keys productType and
 * pickerAvailable.
 */
package ru.welreza.entities.tariff

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.sendpackage.ProductType

data class PickerInfo (
    @SerializedName("productType")
    val productType: ProductType,
    @SerializedName("pickerAvailable")
    val pickerAvailable: Boolean
)
