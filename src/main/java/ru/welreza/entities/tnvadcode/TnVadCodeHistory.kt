/*
 * Holds one history entry that pairs a tnvadCode with its description and item name.
 */
package ru.welreza.entities.tnvadcode

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TnVadCodeHistory(
    @SerializedName("tnvadCode") val tnvadCode: String,
    @SerializedName("description") val description: String,
    @SerializedName("itemName") val itemName: String
):Serializable
