/*
 * Models a story read from JSON by Gson: a cover image, a start and end date and an ordered list
 * of pages, plus a compact id built from the three identifying strings. Every JSON key matches its
 * property name.
 */
package ru.welreza.entities.stories

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Annotated for both Room storage and Gson parsing; pages keep the order of the JSON array.
 */
@Entity
data class SumkStory(
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("bannerId")
    val bannerId: String,
    @SerializedName("launchId")
    val launchId: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("pages")
    val pages: List<Page>,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("endDate")
    val endDate: Date,
) {
    /**
     * Holds only the three identifying strings of a story; data class equality compares all three.
     */
    data class SumkId(
        @SerializedName("campaignId")
        val campaignId: String,
        @SerializedName("bannerId")
        val bannerId: String,
        @SerializedName("launchId")
        val launchId: String
    ): Serializable

    /**
     * One page of a story; linkUrl and linkTitle are its only nullable fields, so a page may have
     * no link.
     */
    data class Page(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("linkUrl")
        val linkUrl: String?,
        @SerializedName("linkTitle")
        val linkTitle: String?,
        @SerializedName("isDark")
        val isDark: Boolean,
    ): Serializable
}
