/*
 * Room entity with the same viewed and liked state as StoryLocalStorage, but keyed by a
 * SumkStory.SumkId rather than an Int.
 */
package ru.welreza.storage.entity.stories

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.welreza.entities.stories.SumkStory

@Entity
public class SumkStoryLocalStorage(
    @Embedded @PrimaryKey public val id: SumkStory.SumkId,
    @ColumnInfo public val viewed: Boolean,
    @ColumnInfo public val liked: Boolean?
) {
    override fun toString(): String = "SumkStoryLocalStorage(id=$id, viewed=$viewed, liked=$liked)"

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewed.hashCode()
        result = 31 * result + (liked?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SumkStoryLocalStorage) return false

        // Delegates to SumkId's own equals, so key equality follows that class.
        if (id != other.id) return false
        if (viewed != other.viewed) return false
        return liked == other.liked
    }
}
