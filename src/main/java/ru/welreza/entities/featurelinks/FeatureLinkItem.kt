/*
 * One Gson-parsed entry with a nullable deeplink and ExternalLink, plus required text, icon,
 * visibility flag and Analytics record.
 */
package ru.welreza.entities.featurelinks

import com.google.gson.annotations.SerializedName

data class FeatureLinkItem(
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("external_link") val externalLink: ExternalLink?,
    @SerializedName("text") val text: String,
    @SerializedName("is_visible") val isVisible: Boolean,
    @SerializedName("icon") val icon: String,
    @SerializedName("analytics") val analytics: Analytics
)
