/*
 * Pairs a declaration field type with its value and a comment. Every property is nullable, so
 * absent JSON keys stay null.
 */
package ru.welreza.entities.ti.declarationclarification

import com.google.gson.annotations.SerializedName

data class DeclarationRequirementField(
    @SerializedName("type")
    val type: DeclarationFieldType?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("comment")
    val comment: String?,
)
