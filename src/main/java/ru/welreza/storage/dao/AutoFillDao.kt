/*
 * Keeps the autofill table with blocking Room calls; insertAll skips rows whose key is already
 * stored and keeps the stored ones, and deleteAll empties the table.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.ud.AutoFillStorage

@Dao
interface AutoFillDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<AutoFillStorage>)

    @Query(value = "SELECT * FROM autofill")
    fun getAll(): List<AutoFillStorage>

    @Query("DELETE FROM autofill")
    fun deleteAll()

}
