/*
 * Serializable Gson model of a recipient: the human flag and name are required, while inn, ogrn
 * and postalCode may be null.
 */
package ru.welreza.entities.ezp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EzpRecipientEntity(
    @SerializedName("human")
    val human: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("inn")
    val inn: String?,
    @SerializedName("ogrn")
    val ogrn: String?,
    @SerializedName("postalCode")
    val postalCode: String?
): Serializable
