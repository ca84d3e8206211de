/*
 * Holds rating settings that Gson maps from JSON keys identical to the property names. The sender
 * and recipient flags and the rating type are non-null. indexOps and questionsWithTypes may be
 * null.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import ru.welreza.entities.feedback.RatingType

data class TrackedItemCommonRate(
    @SerializedName("sender")
    val sender: Boolean,

    @SerializedName("ratingType")
    val ratingType: RatingType,

    @SerializedName("recipient")
    val recipient: Boolean,

    @SerializedName("indexOps")
    val indexOps: String?,

    @SerializedName("questionsWithTypes")
    val questionsWithTypes: QuestionsWithTypes?
)
