package ru.welreza.entities.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Модель динамической секции.
 */
data class DynamicSection(
        @SerializedName("order") val order: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("subTitle") val subtitle: String?,
        @SerializedName(value = "banners") val banners: List<Banner>,
        @SerializedName(value = "allButtonLink") val allButtonLink: String?,
        @SerializedName(value = "allButtonAnalyticTarget") val allButtonAnalyticTarget: String?
        ) : StaticSections.Sortable, Serializable
