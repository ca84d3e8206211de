package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable

@Suppress("unused")
interface GeofenceDataStorage : BaseDataStorage {
    /**
     * Save and delete accept null entries; update does not.
     */
    fun saveGeofences(geofenceList : List<GeofenceEntity?>) : Completable
    fun getAll(): Observable<List<GeofenceEntity>>
    fun updateGeofences(geofenceList : List<GeofenceEntity>) : Completable
    fun deleteGeofences(geofenceList : List<GeofenceEntity?>) : Completable
}
