/*
 * Holds a delivery estimate read by Gson: a day range and a money amount, plus option costs, bonus
 * and old price, which may be null.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryEstimationEntity(
    @SerializedName("maxDays") val maxDays: Int,
    @SerializedName("minDays") val minDays: Int,
    @SerializedName("money") val money: Double,
    @SerializedName("optionCost") val optionCost: OptionCostEntity?,
    @SerializedName("bonus") val bonus: BonusPrice?,
    @SerializedName("oldPrice") val oldPrice: Double?,
) : Serializable
