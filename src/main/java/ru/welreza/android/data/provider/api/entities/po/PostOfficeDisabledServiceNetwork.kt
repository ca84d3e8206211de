/*
 * Disabled service record: required text and a nullable phone, mapped from JSON by Gson.
 */
package ru.welreza.android.data.provider.api.entities.po

import com.google.gson.annotations.SerializedName

data class PostOfficeDisabledServiceNetwork(
    @SerializedName("text")
    val text: String,
    @SerializedName("phone")
    val phone: String?,
)
