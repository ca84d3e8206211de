/*
 * Stores stories and a local state for each (viewed, liked or clicked, hidden) in
 * stories_local_state, which getAll streams oldest first by createdAtServer. upsertFlag and
 * resetFlagUpsert read the row first and then either create it or update one column, with the read
 * and the write inside one transaction.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.welreza.entities.stories.Story
import ru.welreza.entities.stories.StoryWithLocal
import ru.welreza.storage.entity.stories.StoryLocalStorage

@Dao
interface StoriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(story: StoryLocalStorage): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stories: List<Story>)

    @Transaction
    fun upsertFlag(id: Int, flag: Boolean?) {
        val existingStory = getById(id)
        if (existingStory == null) {
            insert(StoryLocalStorage(storyId = id, viewed = false, liked = flag))
        } else {
            updateFlag(id, flag)
        }
    }

    @Transaction
    fun resetFlagUpsert(id: Int) {
        val existingStory = getById(id)
        if (existingStory == null) {
            insert(StoryLocalStorage(storyId = id, viewed = false, liked = null))
        } else {
            resetFlag(id)
        }
    }

    @Query("UPDATE stories_local_state SET isClicked = :isClicked Where id = :id")
    fun updateFlag(id: Int, isClicked: Boolean?)

    @Query("UPDATE stories_local_state SET isClicked = NULL Where id = :id")
    fun resetFlag(id: Int)

    @Query("UPDATE stories_local_state SET isHidden = :isHidden Where id =:id")
    fun updateHidden(id: Int, isHidden: Boolean?)

    @Query("SELECT * FROM stories_local_state ORDER BY createdAtServer ASC")
    fun getAll(): Flowable<List<StoryWithLocal>>

    @Query("DELETE FROM stories_local_state")
    fun deleteAll()

    @Query("DELETE FROM stories_local_state WHERE id = :id")
    fun deleteById(id: Int)

    @Query("SELECT * FROM stories_local_state WHERE id = :id")
    fun getById(id: Int): StoryLocalStorage?
}
