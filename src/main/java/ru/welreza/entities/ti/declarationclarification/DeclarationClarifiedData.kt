package ru.welreza.entities.ti.declarationclarification

import com.google.gson.annotations.SerializedName

/**
 * The body of the declaration POST: the fields the recipient filled in.
 */
data class DeclarationClarifiedData(
    @SerializedName("fields")
    val fields: List<DeclarationClarifiedField>,
)
