/*
 * Pairs a SendingCategoryId with its display title and description. Gson maps the JSON key value
 * onto the enum.
 */
package ru.welreza.entities.sendpackage.foreign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendingCategoryEntity(
    @SerializedName("value") val value: SendingCategoryId,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
):Serializable
