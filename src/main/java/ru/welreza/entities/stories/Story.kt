/*
 * Models a story that is both parsed from JSON by Gson and stored by Room, holding a start date, a
 * cover image and an ordered list of pages.
 */
package ru.welreza.entities.stories

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Room keeps each Story as a row keyed by id, so two stories with the same id cannot both be
 * stored.
 */
@Entity
data class Story(
    @SerializedName("id") @PrimaryKey val id: Int,
    @SerializedName("startDate") val startDate: Date,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("pages") val pages: List<Page>
) {
    /**
     * linkUrl and linkTitle are nullable, so a page may have no link.
     */
    data class Page(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("description") val description: String,
        @SerializedName("linkUrl") val linkUrl: String?,
        @SerializedName("linkTitle") val linkTitle: String?,
        @SerializedName("isDark") val isDark: Boolean
    ): Serializable
}
