/*
 * Room entity and Gson model for a banner carrying campaign, banner and launch ids, an image URL,
 * an optional link URL, and start and end dates.
 */
package ru.welreza.entities.adv

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity
data class SumkAdvBanner(
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("bannerId")
    val bannerId: String,
    @SerializedName("launchId")
    val launchId: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("endDate")
    val endDate: Date
)
