package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Bonuses received and spent over a period (the current month, or all time).
 */
data class BonusSummaryEntity(
    @SerializedName("bonusesReceived") val bonusesReceived: Double,
    @SerializedName("bonusesSpent") val bonusesSpent: Double
) : Serializable
