/*
 * Post office filter as id and title; equality and hashing use both.
 */
package ru.welreza.android.data.provider.api.entities.po

import com.google.gson.annotations.SerializedName

data class PoFilter(
    @SerializedName("filterId")
    val filterId: String,

    @SerializedName("title")
    val title: String
)
