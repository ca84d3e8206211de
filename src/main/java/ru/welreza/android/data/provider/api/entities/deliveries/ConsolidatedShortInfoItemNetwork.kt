/*
 * Maps a short consolidated item JSON object with a barcode and an optional title.
 */
package ru.welreza.android.data.provider.api.entities.deliveries

import com.google.gson.annotations.SerializedName

data class ConsolidatedShortInfoItemNetwork(
        @SerializedName("barcode") val barcode: String,
        @SerializedName("title") val title: String?
)
