package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AutoFillDao {

    /**
     * IGNORE keeps the stored row on a key clash, so older values win over incoming ones.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<AutoFieldFilterStorage>)

    @Query(value = "SELECT * FROM autofill")
    fun getAll(): List<AutoFieldFilterStorage>

    @Query("DELETE FROM autofill")
    fun deleteAll()

}
