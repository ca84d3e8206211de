/*
 * Maps a consolidated delivery JSON object through Gson, with the storage end date held as a Joda
 * LocalDate.
 */
package ru.welreza.android.data.provider.api.entities.deliveries

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * Only title may be null here.
 */
data class ConsolidatedDeliveryNetwork(
        @SerializedName("barcode") val barcode: String,
        @SerializedName("title") val title: String?,
        @SerializedName("weight") val weight: Int,
        @SerializedName("endStorageDate") val endStorageDate: LocalDate
)
