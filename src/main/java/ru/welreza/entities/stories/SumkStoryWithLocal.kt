/*
 * Pairs a story's id and content with viewed and liked flags, each null when not set.
 */
package ru.welreza.entities.stories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * storyId has no SerializedName, so Gson uses the property name as its key.
 */
data class SumkStoryWithLocal(
    val storyId: SumkStory.SumkId,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("pages")
    val pages: List<SumkStory.Page>,
    @SerializedName("viewed")
    val viewed: Boolean?,
    @SerializedName("liked")
    val liked: Boolean?
): Serializable
