package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Query
import ru.welreza.storage.entity.user.UserTrackedItemsStorage

@Dao
interface UserTrackedItemsDao {
    /**
     * Pairs each preview of the given user with that user, ordered by barcode.
     */
    @Query(value = "SELECT * FROM user, shpi_previews WHERE shpi_previews.userId = user.id AND user.id = :userId ORDER BY barcode ASC")
    fun getTrackedItems(userId: Long): List<UserTrackedItemsStorage>
}
