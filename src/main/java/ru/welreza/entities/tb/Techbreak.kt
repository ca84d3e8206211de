/*
 * Gson model holding a technical break's title and description from JSON.
 */
package ru.welreza.entities.tb

import com.google.gson.annotations.SerializedName

data class Techbreak(
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String
)
