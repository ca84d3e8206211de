/*
 * Keeps recently used autofill entries: insertAll replaces rows with matching keys, and getAll
 * returns at most 10 rows in no set order.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.ud.RecentAutoFillStorage

@Dao
interface RecentAutoFillDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<RecentAutoFillStorage>)

    @Query("SELECT * FROM recent_autofill LIMIT 10")
    fun getAll(): List<RecentAutoFillStorage>

    @Query("DELETE FROM recent_autofill")
    fun deleteAll()
}
