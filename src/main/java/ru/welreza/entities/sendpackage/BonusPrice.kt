/*
 * Holds a price, the gift amount and the bonus amount to spend, all read from JSON as Double
 * values.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BonusPrice(
    @SerializedName("price")
    val price: Double,
    @SerializedName("gift")
    val gift: Double,
    @SerializedName("bonusToSpent")
    val bonusToSpent: Double,
) : Serializable
