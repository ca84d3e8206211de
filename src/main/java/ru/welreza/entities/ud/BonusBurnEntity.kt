/*
 * Pairs a bonus amount with its burnDate, a Joda LocalDate read from JSON.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDate

data class BonusBurnEntity(
    @SerializedName(value = "amount") val amount: Double,
    @SerializedName(value = "burnDate") val burnDate: LocalDate
) : Serializable
