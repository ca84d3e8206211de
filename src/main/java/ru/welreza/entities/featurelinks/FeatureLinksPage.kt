/*
 * Lists FeatureLinkItem entries with tap and appear limits, where maxAppears defaults to null and
 * itemsSetVersion to 0.
 */
package ru.welreza.entities.featurelinks

import com.google.gson.annotations.SerializedName

data class FeatureLinksPage(
    @SerializedName("items") val items: List<FeatureLinkItem>,
    @SerializedName("max_taps") val maxTaps: Int,
    @SerializedName("max_appears") val maxAppears: Int? = null,
    @SerializedName("items_set_version") val itemsSetVersion: Int = 0
)
