/*
 * Maps the Android-specific JSON keys onto shorter property names, and either value may be absent.
 */
package ru.welreza.entities.featurelinks

import com.google.gson.annotations.SerializedName

data class ExternalLink(
    @SerializedName("app_id_android")
    val packageId: String?,
    @SerializedName("deeplink_android")
    val deeplink: String?
)
