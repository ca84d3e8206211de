/*
 * Room entity storing local state for one story, keyed by storyId: whether it was viewed and an
 * optional liked flag.
 */
package ru.welreza.storage.entity.stories

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public class StoryLocalStorage(
    @PrimaryKey public val storyId: Int,
    public val viewed: Boolean,
    public val liked: Boolean?
) {
    override fun toString(): String = "StoryLocalStorage(storyId=$storyId, viewed=$viewed, liked=$liked)"

    override fun hashCode(): Int {
        var result = storyId.hashCode()
        result = 31 * result + viewed.hashCode()
        // A null liked hashes to 0, so null, false and true are three distinct states both here
        // and in equals.
        result = 31 * result + (liked?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryLocalStorage) return false

        if (storyId != other.storyId) return false
        if (viewed != other.viewed) return false
        return liked == other.liked
    }
}
