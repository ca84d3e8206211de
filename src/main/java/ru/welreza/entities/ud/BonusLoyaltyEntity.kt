package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's level in the bonus program and the lower bound of that level.
 */
data class BonusLoyaltyEntity(
    @SerializedName("levelId") val levelId: BonusLevelId,
    @SerializedName("levelName") val levelName: String,
    @SerializedName("bottomRange") val bottomRange: Int
) : Serializable
