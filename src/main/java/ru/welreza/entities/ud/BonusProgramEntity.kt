/*
 * Holds a user's bonus program data for Gson and Java serialization: membership state, balance,
 * and optional loyalty and burn details.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BonusProgramEntity(
  @SerializedName("state")
  val state: BonusProgramState = BonusProgramState.DISABLED,
  @SerializedName("bonusBalance")
  val bonusBalance: Double = 0.0,
  @SerializedName("loyalty")
  val loyalty: BonusLoyaltyEntity?,
  @SerializedName("burn")
  val burn: BonusBurnEntity?
) : Serializable
