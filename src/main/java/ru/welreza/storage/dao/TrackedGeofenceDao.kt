/*
 * Keeps the geofences tracked for items: insertAll replaces rows with the same key, and getAll
 * returns every row sorted by shid, blocking the calling thread.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.welreza.storage.entity.geofence.TrackedGeofenceStorage

@Dao
interface TrackedGeofenceDao {

    /**
     * Each replaced row is deleted and reinserted, taking all of its columns from the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<TrackedGeofenceStorage>)

    @Query("DELETE FROM tracked_shpi_geofence WHERE id IN (:ids)")
    fun deleteByIds(ids: List<TrackedGeofenceStorage>)

    @Query("SELECT * FROM tracked_shpi_geofence ORDER BY shid ASC")
    fun getAll(): List<TrackedGeofenceStorage>

    @Update
    fun updateAll(data: List<String>)
}
