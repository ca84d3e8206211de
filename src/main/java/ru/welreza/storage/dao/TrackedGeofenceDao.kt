package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TrackedGeofenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<TrackedShpiGeofenceStorage>)

    /**
     * Room expands the list into the IN clause; an empty list deletes nothing.
     */
    @Query("DELETE FROM tracked_shpi_geofence WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query("SELECT * FROM tracked_shpi_geofence ORDER BY shid ASC")
    fun getAll(): List<TrackedShpiGeofenceStorage>

    @Update
    fun updateAll(data: List<TrackedShpiGeofenceStorage>)
}
