/*
 * Stores consolidated delivery rows in one table and reads them back as Flowables filtered by
 * owner or by packageId. insertAll keeps existing rows on conflict while upsertAll replaces them.
 * Deletes remove everything, the rows of one owner, or the rows of one package.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem

@Dao
interface ConsolidatedDeliveriesDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<ConsolidatedDeliveryItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(data: List<ConsolidatedDeliveryOrderedItem>)

    /**
     * One owner's rows come sorted by packageId, while getByPackageId sorts one package's rows by
     * owner.
     */
    @Query(value = "SELECT * FROM consolidated_deliveries where owner = :owner ORDER BY packageId ASC")
    fun getByOwner(owner: String): Flowable<List<ConsolidatedDeliveryItem>>

    @Query(value = "SELECT * FROM consolidated_deliveries where packageId = :packageId ORDER BY owner ASC")
    fun getByPackageId(packageId: String): Flowable<List<ConsolidatedDeliveryOrderedItem>>

    @Query("DELETE FROM consolidated_deliveries")
    fun deleteAll()

    @Query("DELETE FROM consolidated_deliveries where owner = :owner")
    fun deleteByOwner(owner: String)

    @Query("DELETE FROM consolidated_deliveries where packageId = :id")
    fun deleteById(id: String)

}
