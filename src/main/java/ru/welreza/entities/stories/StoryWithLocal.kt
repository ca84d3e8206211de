/*
 * Combines story fields with viewed and liked flags, either of which may be null.
 */
package ru.welreza.entities.stories

import java.io.Serializable

data class StoryWithLocal(
    val id: Int,
    val imageUrl: String,
    val pages: List<*>,
    val viewed: Boolean?,
    val liked: Boolean?
): Serializable
