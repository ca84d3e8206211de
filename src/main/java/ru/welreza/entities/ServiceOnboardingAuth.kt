/*
 * Settings read by Gson, pairing a campaign string with a maximum appearance count.
 */
package ru.welreza.entities

import com.google.gson.annotations.SerializedName

data class ServiceOnboardingAuth(
    @SerializedName("promoCampaign")
    val promoCampaign: String,
    @SerializedName("maxAppearingCount")
    val maxAppearingCount: Int
)
