/*
 * Settings read by Gson, holding a campaign string and a maximum appearance count.
 */
package ru.welreza.entities

import com.google.gson.annotations.SerializedName

data class C2CProfOnboarding(
    @SerializedName("promo\u0421ampaign")
    val promoСampaign: String,
    @SerializedName("maxAppearingCount")
    val maxAppearingCount: Int
)
