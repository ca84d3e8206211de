/*
 * Keeps temporary local detail rows per barcode and user: insert replaces a row with the same key,
 * getByUser reads one barcode's rows for one user, and getCount counts the rows of every user.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.ti.TrackedItemDetailLocalTemporaryStorage

@Dao
interface TrackedItemDetailsLocalTemporaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: TrackedItemDetailLocalTemporaryStorage)

    @Query("SELECT * FROM tracked_item_details_local_temporary WHERE barcode = :barcode AND user_id = :userId")
    fun getByUser(barcode: String, userId: Long): List<TrackedItemDetailLocalTemporaryStorage>

    /**
     * Both status columns are set on every call, so passing null for one of them clears it.
     */
    @Query("UPDATE tracked_item_details_local_temporary SET status = :deliveryStatus, partner_status = :partnerDeliveryStatus WHERE barcode = :barcode AND user_id = :userId")
    fun updateDetail(barcode: String, userId: Long, deliveryStatus: String?, partnerDeliveryStatus: String?)

    @Query("SELECT COUNT (*) FROM tracked_item_details_local_temporary")
    fun getCount(): Int
}
