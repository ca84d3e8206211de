/*
 * Describes one product as read by Gson: its limits, weights, allowed service names, options and a
 * WayType. Nested types implement Serializable because Java serialization of the parent walks into
 * these fields and fails on any type that does not.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * weight is a String while maxWeight is a Double, so comparing the two needs parsing first.
 */
data class ProductData(
    @SerializedName("comment") val comment: String,
    @SerializedName("limits") val limits: Limits,
    @SerializedName("maxWeight") val maxWeight: Double,
    @SerializedName("needService") val needService: Boolean,
    @SerializedName("product") val product: String,
    @SerializedName("productOptions") val productOptions: List<ProductOptions>,
    @SerializedName("services") val services: List<String>,
    @SerializedName("way") val way: WayType,
    @SerializedName("weight") val weight: String
) : Serializable {

    /**
     * maxCash and maxValue are plain Ints; maxMpoLines and maxXdrPrice are nullable and stay null
     * when JSON omits them.
     */
    data class Limits(
        @SerializedName("maxCash") val maxCash: Int,
        @SerializedName("maxValue") val maxValue: Int,
        @SerializedName("maxMpoLines") val maxMpoLines: Int?,
        @SerializedName("maxXdrPrice") val maxXdrPrice: Int?
    ) : Serializable

    /**
     * A plain class, not a data class, so equality is by reference.
     */
    class ProductOptions(
        @SerializedName("option") val option: OptionName
    ) : Serializable
}
