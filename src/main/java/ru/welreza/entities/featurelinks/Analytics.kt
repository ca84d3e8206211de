/*
 * Holds an id and a target string, read by Gson from the matching JSON keys.
 */
package ru.welreza.entities.featurelinks

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("id")
    val id: String,
    @SerializedName("target")
    val target: String
)
