/*
 * Holds a recipient suggestion read from JSON by Gson; only name is non-nullable, and each field
 * maps to a same-named JSON key.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class RecipientByPhoneSuggestionNetwork(
    @SerializedName("address")
    val address: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("index")
    val index: String?,
    @SerializedName("posteRestanteAddress")
    val posteRestanteAddress: String?
)
