/*
 * Widget service entry mapped by Gson and marked Serializable; url and title are required, and
 * code defaults to null.
 */
package ru.welreza.entities.ralveno

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RalveNoWidgetService(
    @SerializedName("url") val url: String,
    @SerializedName("title") val title: String,
    @SerializedName("code") val code: RalveNoServiceCode? = null
) : Serializable
