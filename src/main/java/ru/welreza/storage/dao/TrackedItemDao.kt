/*
 * Stores tracked items per user as previews in shpi_previews and details in shpi_details, and
 * reads whole items through shpi. Insert methods with IGNORE keep rows that are already stored,
 * while upsert methods with REPLACE overwrite them. The two WithDetails methods write previews
 * before details in one transaction. Reads either block or are Flowables that re-emit when their
 * tables change.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.entities.ti.TrackedItemDetailStorage
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.entities.ti.TrackedItemStorage

@Dao
interface TrackedItemDao {

    /**
     * Returns one rowid per input, in input order, and -1 for each preview skipped because its key
     * is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<TrackedItemPreviewStorage>): List<Long>

    /**
     * Each preview replaces any stored row with the same key and takes all of its columns from the
     * new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertItems(data: List<TrackedItemPreviewStorage>)

    @Insert
    fun insertPreview(data: TrackedItemPreviewStorage): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDetails(data: List<TrackedItemDetailStorage>)

    @Query("SELECT * FROM shpi WHERE userId = :userId ORDER BY consolidatedPostalCode ASC")
    fun getAllItems(userId: Long): Flowable<List<TrackedItemStorage>>

    /**
     * A Flowable of one row emits nothing while no row matches, and starts emitting once a
     * matching row appears.
     */
    @Query("SELECT * FROM shpi WHERE userId = :userId AND barcode = :barcode ORDER BY consolidatedPostalCode ASC LIMIT 1")
    fun observeItem(userId: Long, barcode: String): Flowable<TrackedItemStorage>

    @Query("SELECT * FROM shpi WHERE barcode = :barcode AND userId = :userId ORDER BY barcode ASC LIMIT 1")
    fun getItemFlowable(barcode: String, userId: Long): Flowable<TrackedItemStorage>

    @Query("SELECT * FROM shpi WHERE barcode = :barcode AND userId = :userId ORDER BY barcode ASC LIMIT 1")
    fun getItem(barcode: String, userId: Long): TrackedItemStorage

    @Query("SELECT barcode FROM shpi ORDER BY consolidatedPostalCode ASC")
    fun getAllBarcodes(): List<String>

    @Query("SELECT barcode FROM shpi WHERE userId = :userId ORDER BY consolidatedPostalCode ASC")
    fun getBarcodesByUser(userId: Long): List<String>

    @Query("DELETE FROM shpi")
    fun deleteAll()

    /**
     * Removes previews only, so call deleteDetails for the same barcodes first, as
     * deleteItemsAndDetails does.
     */
    @Query("DELETE FROM shpi_previews WHERE barcode IN (:barcodes)")
    fun deleteItems(barcodes: List<String>)

    /** Flags the previews deleted; the next sync sends their deletion and then removes them. */
    @Query("UPDATE shpi_previews SET deleted = 1 WHERE barcode IN (:barcodes)")
    fun markDeleted(barcodes: List<String>)

    @Update
    fun updateItems(data: List<TrackedItemPreviewStorage>)

    @Query("DELETE FROM shpi_details WHERE barcode IN (:barcodes)")
    fun deleteDetails(barcodes: List<String>)

    @Query("DELETE FROM shpi_previews")
    fun deleteAllPreviews()

    @Transaction
    fun deleteItemsAndDetails(barcodes: List<String>) {
        // Details first: tracked_item_detail's foreign key refuses a preview deleted under them.
        deleteDetails(barcodes)
        deleteItems(barcodes)
    }

    /**
     * Returns null when the user has no preview with that barcode.
     */
    @Query("SELECT * FROM shpi_previews WHERE barcode = :barcode AND userId = :userId LIMIT 1")
    fun getPreview(barcode: String, userId: Long): TrackedItemPreviewStorage?

    @Query("SELECT * FROM shpi_previews WHERE userId = :userId")
    fun getItems(userId: Long): List<TrackedItemPreviewStorage>

    @Query("SELECT * FROM shpi_previews WHERE userId = :userId")
    fun getPreviews(userId: Long): Flowable<List<TrackedItem>>

    /**
     * Keeps the previews whose barcode appears in filters_tracked_items with exactly that filters
     * value, and the Flowable also re-emits when filters_tracked_items changes.
     */
    @Query("SELECT * FROM shpi_previews WHERE userId = :userId AND barcode IN (SELECT barcode FROM filters_tracked_items WHERE filters = :filter)")
    fun getPreviewsByFilter(userId: Long, filter: String): Flowable<List<TrackedItem>>

    @Query("SELECT * FROM shpi WHERE barcode = :barcode AND userId = :userId")
    fun getDetails(barcode: String, userId: Long): Flowable<List<TrackedItemDetail>>

    @Update
    fun update(data: TrackedItemPreviewStorage)

    @Transaction
    fun insertItemsWithDetails(entities: List<TrackedItemStorage>) {
        insertAll(entities.map { it.preview })
        insertAllPreviewDetails(entities.mapNotNull { it.details })
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllPreviewDetails(details: List<TrackedItemDetailStorage>): List<Long>

    /**
     * Stores items as they now stand (fetched, merged or changed): their previews and details replace the
     * stored rows.
     */
    @Transaction
    fun upsertItemsWithDetails(entities: List<TrackedItemStorage>) {
        // Previews are written before details, so each detail finds its preview already stored.
        upsertItems(entities.map { it.preview })
        upsertDetails(entities.mapNotNull { it.details })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertDetails(details: List<TrackedItemDetailStorage>)
}
