/*
 * Holds the Room queries for the message queue: read every row in uid order, insert one, delete by
 * guid, or clear the table.
 */
package ru.welreza.guaranteeddelivery.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage

@Dao
interface MessageQueueDao {
    @Query("SELECT * FROM RichMessage ORDER BY uid ASC")
    fun getAllMessages(): List<RichMessage>

    @Insert
    fun insert(message: RichMessage)

    /**
     * guid is not the key, so this removes every row that carries the given guid.
     */
    @Query("DELETE FROM RichMessage WHERE guid = :guid")
    fun deleteByGuid(guid: String)

    @Query("DELETE FROM RichMessage")
    fun deleteAll()
}
