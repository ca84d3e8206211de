/*
 * One filled-in declaration field: its type and the entered value, serialized by Gson.
 */
package ru.welreza.entities.ti.declarationclarification

import com.google.gson.annotations.SerializedName

data class DeclarationClarifiedField(
    @SerializedName("type")
    val type: DeclarationFieldType,
    @SerializedName("value")
    val value: String,
)
