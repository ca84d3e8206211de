package ru.welreza.entities.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Модель баннера.
 */
data class Banner(
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("weblink") val weblink: String?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("bannerAnalyticsTarget") val bannerAnalyticsTarget: String
) : Serializable
