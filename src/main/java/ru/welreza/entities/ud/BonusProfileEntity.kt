/*
 * Groups the bonus program, a promotion, two BonusSummaryEntity values for the current month and
 * total, and a c2cProfTariffs list, all read by Gson.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class succeeds only if every nested value and list element is itself
 * serializable.
 */
data class BonusProfileEntity(
    @SerializedName(value = "bonusProgram") val bonusProgram: BonusProgramEntity,
    @SerializedName(value = "promotion") val promotion: BonusPromotionEntity,
    @SerializedName(value = "currentMonthSummary") val currentMonthSummary: BonusSummaryEntity,
    @SerializedName(value = "totalSummary") val totalSummary: BonusSummaryEntity,
    @SerializedName(value = "c2cProfTariffs") val c2cProfTariffs: List<C2CProfTariffEntity>
) : Serializable
