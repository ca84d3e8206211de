/*
 * A bookable service from JSON: id, names, base duration, allowed item count range, and per-item
 * duration figures held as doubles.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Values are kept as given: nothing here ties minItemsCount to maxItemsCount, and the duration
 * units come from the source JSON.
 */
data class OpsBookingServiceEntity(
        @SerializedName("serviceId")
        val serviceId: Int,
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("serviceDuration")
        val serviceDuration: Int,
        @SerializedName("maxItemsCount")
        val maxItemsCount: Int,
        @SerializedName("minItemsCount")
        val minItemsCount: Int,
        @SerializedName("itemDuration")
        val itemDuration: Double,
        @SerializedName("minDurationDelta")
        val minDurationDelta: Double
) : Serializable
