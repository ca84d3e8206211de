/*
 * Splash screen description read by Gson, each property bound to the snake_case JSON key in its
 * SerializedName; only featureTab is nullable, and version defaults to 0.
 */
package ru.welreza.android.domain.model.featurediscovery

import com.google.gson.annotations.SerializedName

data class SplashScreenData(
    @SerializedName("splash_id")
    val splashId: String,
    @SerializedName("content")
    val content: Content,
    @SerializedName("periodicity")
    val periodicity: Int,
    @SerializedName("max_appearing_number")
    val maxAppearingNumber: Int,
    @SerializedName("is_visible")
    val isVisible: Boolean,
    @SerializedName("feature_tab")
    val featureTab: String?,
    @SerializedName("version")
    val version: Int = 0
)
