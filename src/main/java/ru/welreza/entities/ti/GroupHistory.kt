/*
 * Gson model of one history group of a tracked item: code, title, direction, optional date, a
 * future flag and the item-level entries it holds. The flag comes from JSON key "future" into
 * isFeature, which findLastNonFutureStatus filters on.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class GroupHistory(
    @SerializedName("code")
    val code: GroupCode?,
    @SerializedName("title")
    val title: String,
    @SerializedName("direction")
    val direction: Direction,
    @SerializedName("date")
    val date: LocalDate?,
    @SerializedName("future")
    val isFeature: Boolean,
    @SerializedName("originTrackingHistoryItems")
    val originTrackingHistoryItems: List<TrackedItemHistory>
) {

    /**
     * JSON names equal constant names; when Gson reads an unlisted code it gives null, which the
     * nullable code field accepts.
     */
    enum class GroupCode {
        @SerializedName("RECEPTION_EXPECTED")
        RECEPTION_EXPECTED,

        @SerializedName("IN_WAY")
        IN_WAY,

        @SerializedName("READY_FOR_DELIVERY")
        READY_FOR_DELIVERY,

        @SerializedName("GIVING")
        GIVING,

        @SerializedName("LOST")
        LOST,

        @SerializedName("SEIZED")
        SEIZED,

        @SerializedName("ARCHIVE")
        ARCHIVE,

        @SerializedName("DESTROYED")
        DESTROYED,

        @SerializedName("REJECT")
        REJECT
    }

    enum class Direction {
        @SerializedName("RECIPIENT")
        RECIPIENT,

        @SerializedName("SENDER")
        SENDER
    }
}
