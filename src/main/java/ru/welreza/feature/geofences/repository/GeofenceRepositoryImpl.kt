/*
 * Backs the geofence repository with GeofenceDataStorage and converts between TrackedGeofence and
 * the storage's entity type. Writes go through the inside mapper and reads through the outside
 * mapper. Deletion needs no conversion, because the storage takes barcodes directly.
 */
package ru.welreza.feature.geofences.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.feature.geofences.mapper.entity.TrackedGeofenceEntityMapper
import ru.welreza.feature.geofences.mapper.entity.TrackedGeofenceMapper
import ru.welreza.feature.geofences.model.TrackedGeofence
import ru.welreza.storage.GeofenceDataStorage

class GeofenceRepositoryImpl(
    private val mGeofenceStorageLayer: GeofenceDataStorage,
    private val mGeofenceMapperOutside: TrackedGeofenceEntityMapper,
    private val mGeofenceMapperInside: TrackedGeofenceMapper
) : GeofenceRepository {

    override fun deleteGeofences(barcodes: List<String>): Completable {
        return mGeofenceStorageLayer.deleteGeofences(barcodes)
    }

    override fun createGeofences(trackedGeofences: List<TrackedGeofence>): Completable {
        // Mapping is deferred by fromCallable, so it runs only when the Completable is subscribed,
        // and an exception thrown by the mapper reaches the subscriber as an error. Nothing is
        // inserted until then.
        return Observable.fromCallable { mGeofenceMapperInside.mapList(trackedGeofences) }
            .flatMapCompletable { geofences ->
                mGeofenceStorageLayer.insert(geofences)
            }
    }

    override fun updateGeofences(trackedGeofences: List<TrackedGeofence>): Completable {
        // Same deferred mapping as createGeofences, but the mapped list is passed to update
        // instead of insert.
        return Observable.fromCallable { mGeofenceMapperInside.mapList(trackedGeofences) }
            .flatMapCompletable { geofences ->
                mGeofenceStorageLayer.update(geofences)
            }
    }

    override fun getGeofences(): Observable<List<TrackedGeofence>> {
        // Every list the storage emits is mapped back to TrackedGeofence, so the result emits as
        // often as getAll does.
        return mGeofenceStorageLayer.getAll().map { list ->
            mGeofenceMapperOutside.mapAll(list)
        }
    }

}
