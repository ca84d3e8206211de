/*
 * Gson-mapped advertisement settings. The url and id fields may be null, and bannerId and
 * redirectLink are private, so no outside code reads them.
 */
package ru.welreza.entities.config

import com.google.gson.annotations.SerializedName

class Advertisement(
    @SerializedName("url")
    val url: String?,
    @SerializedName("periodicity")
    val periodicity: Int,
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("imageId")
    val imageId: String?,
    @SerializedName("bannerId")
    private val bannerId: String?,
    @SerializedName("redirectLink")
    private val redirectLink: String?,
)
