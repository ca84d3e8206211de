/*
 * Describes a user's progress toward the next loyalty level, as mapped by Gson. It holds the level
 * info gained and targeted for next month, plus parcel counts and a whole-number percentage.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BonusPromotionEntity(
  @SerializedName("nextMonthGainedLevelInfo")
  val nextMonthGainedLevelInfo: BonusLoyaltyInfoEntity,
  @SerializedName("nextMonthTargetLevelInfo")
  val nextMonthTargetLevelInfo: BonusLoyaltyInfoEntity,
  @SerializedName("currentParcelsAmount")
  val currentParcelsAmount: Int,
  @SerializedName("parcelsToNextLevel")
  val parcelsToNextLevel: Int,
  @SerializedName("percentageNextLevel")
  val percentageNextLevel: Int
) : Serializable
