/*
 * Saves filter rows into shpi_filters, replacing any row with the same key, and deletes every row
 * of one user by userId.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.ti.FiltersTrackedItemsStorage

@Dao
interface FiltersTrackedItemsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(filters: List<FiltersTrackedItemsStorage>)

    @Query("DELETE FROM shpi_filters WHERE userId = :userId")
    fun deleteByUser(userId: String)
}
