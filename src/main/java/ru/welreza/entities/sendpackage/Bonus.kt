/*
 * Three Double amounts read from the JSON keys price, gift and bonusToSpent, with no checks on
 * their values.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bonus(
    @SerializedName("price") val price: Double,
    @SerializedName("gift") val gift: Double,
    @SerializedName("bonusToSpent") val bonusToSpent: Double,
) : Serializable
