/*
 * Holds one search result, a code and its name, read from JSON.
 */
package ru.welreza.entities.tnvadcode

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TnVadCodeSearch(
    @SerializedName(value = "code") val code: String,
    @SerializedName(value = "name") val name: String
):Serializable
