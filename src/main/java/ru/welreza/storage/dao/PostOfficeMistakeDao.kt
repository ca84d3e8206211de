/*
 * Stores reported post office mistakes, lists them newest first by createdDate and deletes one by
 * id.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage

@Dao
interface PostOfficeMistakeDao {

    /**
     * The default strategy aborts, so a row with an existing key throws.
     */
    @Insert
    fun insert(mistake: PostOfficeMistakeStorage)

    @Query("SELECT * from mistakes ORDER BY createdDate DESC")
    fun getAll(): List<PostOfficeMistakeStorage>

    @Query("DELETE FROM mistakes WHERE id = :id")
    fun deleteById(id: Int)
}
