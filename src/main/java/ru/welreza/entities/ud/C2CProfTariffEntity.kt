/*
 * Maps one tariff row through Gson: a loyalty level, the Int bottom and top range it covers, and
 * its whole-number cashback and discount percentages.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class C2CProfTariffEntity(
  @SerializedName("loyaltyLevel")
  val loyaltyLevel: BonusLevelId,
  @SerializedName("bottomRange")
  val bottomRange: Int,
  @SerializedName("topRange")
  val topRange: Int,
  @SerializedName("cashbackPercent")
  val cashbackPercent: Int,
  @SerializedName("discountPercent")
  val discountPercent: Int
) : Serializable
