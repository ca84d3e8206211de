/*
 * Gson-mapped link pair; url is read from the direct_url key.
 */
package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("direct_url")
    val url: String,
    @SerializedName("push_url")
    val pushUrl: String?
)
