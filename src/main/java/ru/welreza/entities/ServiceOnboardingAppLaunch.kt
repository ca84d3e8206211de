/*
 * Settings read by Gson from JSON: a campaign string and a maximum appearance count.
 */
package ru.welreza.entities

import com.google.gson.annotations.SerializedName

data class ServiceOnboardingAppLaunch(
    @SerializedName("promoCampaign")
    val promoCampaign: String,
    @SerializedName("maxAppearingCount")
    val maxAppearingCount: Int
)
