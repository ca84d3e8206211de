/*
 * Describes one product offered for a shipment, as read from JSON by Gson: its product and way
 * types, weight data, limits, allowed services and options. The nested types are Serializable too,
 * so the whole row can be passed as one Serializable object.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.welreza.entities.tariff.ServiceType

data class ProductRow (
    @SerializedName("comment") val comment: String,
    @SerializedName("limits") val limits: ProductLimits,
    @SerializedName("maxWeight") val maxWeight: Double,
    @SerializedName("needService") val needService: Boolean,
    @SerializedName("product") val product: ProductType,
    @SerializedName("productOptions") val productOptions: List<ProductOptions>,
    @SerializedName("services") val services: List<ServiceType>,
    @SerializedName("way") val way: WayType,
    @SerializedName("weight") val weight: String
) : Serializable {

    /**
     * Numeric limits for the product; the last two are nullable because the payload may leave them
     * out.
     */
    data class ProductLimits (
        @SerializedName("maxCash") val maxCash: Int,
        @SerializedName("maxValue") val maxValue: Int,
        @SerializedName("maxMpoLines") val maxMpoLines: Int?,
        @SerializedName("maxXdrPrice") val maxXdrPrice: Int?
    ): Serializable

    data class ProductOptions (
        @SerializedName("option") val option: OptionName
    ): Serializable
}
