/*
 * Declares reactive storage for tracked geofences: insert and update them in batches, stream all
 * of them, and delete them by a list of barcodes.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.entities.geofence.TrackedGeofenceEntity

@Suppress("unused")
interface GeofenceDataStorage : BaseDataStorage {
    fun insert(entitys: List<TrackedGeofenceEntity>) : Completable
    fun getAll(): Observable<List<TrackedGeofenceEntity>>
    fun update(entitys: List<TrackedGeofenceEntity>) : Completable
    fun deleteGeofences(barcodes: List<String>) : Completable
}
