/*
 * Gson-mapped condition with optional integer min and max values and a non-null list of
 * sub-questions.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class TrackedItemCondition(

    @SerializedName("min")
    val min: Int?,

    @SerializedName("max")
    val max: Int?,

    @SerializedName("subQuestions")
    val subQuestions: List<TrackedItemQuestion>
)
