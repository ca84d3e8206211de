/*
 * Stores item filter rows in shpi_filters and reads them per user through user_id; insertAll
 * replaces rows with the same key, and countByUser returns 0 when the user has no rows.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.ti.TrackedItemsFiltersStorage

@Dao
interface TrackedItemsFiltersDao {
    @Query("SELECT * FROM shpi_filters WHERE shpi_filters.user_id = :userId")
    fun getByUser(userId: Long): List<TrackedItemsFiltersStorage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data:List<TrackedItemsFiltersStorage>)

    @Query("SELECT COUNT (*) FROM shpi_filters WHERE shpi_filters.user_id = :userId")
    fun countByUser(userId: Long): Int
}
