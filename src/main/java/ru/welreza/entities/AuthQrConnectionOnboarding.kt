/*
 * Settings read by Gson: a campaign string, a maximum appearance count and a first-time hold in
 * seconds.
 */
package ru.welreza.entities

import com.google.gson.annotations.SerializedName

data class AuthQrConnectionOnboarding(
    @SerializedName("promo\u0421ampaign")
    val promoСampaign: String,
    @SerializedName("maxAppearingCount")
    val maxAppearingCount: Int,
    @SerializedName("firstTimeHoldSec")
    val firstTimeHoldSec: Int
)
