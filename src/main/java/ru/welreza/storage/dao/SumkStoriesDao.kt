/*
 * Tracks the local state (viewed, liked or clicked, hidden) of stories identified by campaignId,
 * bannerId and launchId together in sumk_stories_local_state, and every lookup, update and delete
 * matches all three ids. upsertFlag and resetFlagUpsert look the row up first and then either
 * insert a new row or update one column. They do this inside one transaction, so no other write
 * lands between the check and the write. getAll streams the rows oldest first by createdAtServer.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.stories.SumkStoryWithLocal
import ru.welreza.storage.entity.stories.SumkStoryLocalStorage

@Dao
interface SumkStoriesDao {

    /**
     * REPLACE deletes the conflicting row and inserts story, so the stored row takes every column
     * from story and drops earlier viewed or hidden values; the Long returned is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(story: SumkStoryLocalStorage): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stories: List<SumkStory>)

    @Transaction
    fun upsertFlag(campaignId: String, bannerId: String, launchId: String, flag: Boolean?) {
        // For example, flag = true with no row creates one with viewed = false and liked = true;
        // when the row exists, only isClicked becomes true, and viewed and isHidden stay as they
        // were.
        val existingStory = getById(campaignId, bannerId, launchId)
        if (existingStory == null) {
            insert(
                SumkStoryLocalStorage(
                    id = SumkStory.SumkId(campaignId, bannerId, launchId),
                    viewed = false,
                    liked = flag,
                )
            )
        } else {
            updateFlag(
                campaignId = campaignId,
                bannerId = bannerId,
                launchId = launchId,
                isClicked = flag
            )
        }
    }

    @Transaction
    fun resetFlagUpsert(campaignId: String, bannerId: String, launchId: String) {
        // A missing row is created with liked = null; an existing row only has isClicked set to
        // NULL, and its other columns stay.
        val existingStory = getById(campaignId, bannerId, launchId)
        if (existingStory == null) {
            insert(
                SumkStoryLocalStorage(
                    id = SumkStory.SumkId(campaignId, bannerId, launchId),
                    viewed = false,
                    liked = null,
                )
            )
        } else {
            resetFlag(
                campaignId = campaignId,
                bannerId = bannerId,
                launchId = launchId
            )
        }
    }

    /**
     * Returns null when no row matches, which is the case the two upsert methods branch on.
     */
    @Query("SELECT * FROM sumk_stories_local_state WHERE campaignId = :campaignId AND bannerId = :bannerId AND launchId = :launchId")
    fun getById(campaignId: String, bannerId: String, launchId: String): SumkStoryLocalStorage?

    @Query("UPDATE sumk_stories_local_state SET isClicked = :isClicked Where campaignId = :campaignId AND bannerId = :bannerId AND launchId = :launchId")
    fun updateFlag(campaignId: String, bannerId: String, launchId: String, isClicked: Boolean?)

    @Query("UPDATE sumk_stories_local_state SET isClicked = NULL Where campaignId = :campaignId AND bannerId = :bannerId AND launchId = :launchId")
    fun resetFlag(campaignId: String, bannerId: String, launchId: String)

    /**
     * A null isHidden stores NULL rather than false.
     */
    @Query("UPDATE sumk_stories_local_state SET isHidden = :isHidden Where campaignId = :campaignId AND bannerId = :bannerId AND launchId = :launchId")
    fun updateHidden(campaignId: String, bannerId: String, launchId: String, isHidden: Boolean?)

    @Query("SELECT * FROM sumk_stories_local_state ORDER BY createdAtServer ASC")
    fun getAll(): Flowable<List<SumkStoryWithLocal>>

    @Query("DELETE FROM sumk_stories_local_state")
    fun deleteAll()

    @Query("DELETE FROM sumk_stories_local_state WHERE campaignId = :campaignId AND bannerId = :bannerId AND launchId = :launchId")
    fun deleteById(campaignId: String, bannerId: String, launchId: String)

}
