/*
 * Caches postal code rows that carry an expiry, batchEndTime; getByCode returns a row only while
 * its expiry lies after now, and updateExpiry moves it.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.pc.PostalCodeStorage
import java.util.Date

@Dao
interface PostalCodeDao {

    /**
     * IGNORE leaves an existing row untouched, so extending its expiry takes updateExpiry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(postalCodeStorage: PostalCodeStorage)

    @Query("SELECT * FROM postal_code WHERE code = :code AND batchEndTime > :now LIMIT 1")
    fun getByCode(code: String, now: Date): PostalCodeStorage?

    @Query("UPDATE postal_code SET batchEndTime = :expiry WHERE code = :code AND formId = :formId")
    fun updateExpiry(formId: String, code: String, expiry: Date)

    @Query("SELECT * FROM postal_code")
    fun getAll() : List<PostalCodeStorage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAll(postalCodes: List<String>, batches: List<Long>)
}
