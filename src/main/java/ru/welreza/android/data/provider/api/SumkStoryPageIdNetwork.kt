/*
 * Gson model holding four string identifiers, each bound by @SerializedName to a JSON key of the
 * same name.
 */
package ru.welreza.android.data.provider.api

import com.google.gson.annotations.SerializedName

data class SumkStoryPageIdNetwork(
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("bannerId")
    val bannerId: String,
    @SerializedName("launchId")
    val launchId: String,
    @SerializedName("pageId")
    val pageId: String
)
