package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Describes one loyalty level: its BonusLevelId, name, cashback percent and integer bottom and top
 * range values. BonusLevelId is an enum, so Java serialization still works without a declared
 * Serializable.
 */
data class BonusLoyaltyInfoEntity(
    @SerializedName(value = "levelId") val levelId: BonusLevelId,
    @SerializedName(value = "levelName") val levelName: String,
    @SerializedName(value = "cashbackPercent") val cashbackPercent: Int,
    @SerializedName(value = "bottomRange") val bottomRange: Int,
    @SerializedName(value = "topRange") val topRange: Int
) : Serializable
