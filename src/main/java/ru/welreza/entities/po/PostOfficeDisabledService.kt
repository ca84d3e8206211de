/*
 * Notice with text, a type and an optional phone and email; Kotlin constructor calls default type
 * to an empty string and email to null.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

data class PostOfficeDisabledService(
    @SerializedName("text")
    val text: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("email")
    val email: String? = null
)
