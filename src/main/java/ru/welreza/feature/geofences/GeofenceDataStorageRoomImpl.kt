/*
 * Room-backed geofence storage that exposes each DAO call as a lazy Rx source. insideMapper turns
 * TrackedGeofenceEntity lists into the stored form before writes, and outsideMapper turns stored
 * rows back into entities on reads. Each operation logs its outcome through doOnComplete, doOnNext
 * or doOnError hooks.
 */
package ru.welreza.feature.geofences

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceEntityMapper
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceMapper
import ru.welreza.entities.geofence.TrackedGeofenceEntity
import ru.welreza.storage.GeofenceDataStorage
import ru.welreza.storage.room.Database

@Singleton
class GeofenceDataStorageRoomImpl(
    private val database: Database,
    private val insideMapper: TrackedGeofenceMapper,
    private val outsideMapper: TrackedGeofenceEntityMapper
) : GeofenceDataStorage {

    /**
     * fromCallable defers the DAO call until subscription, so nothing touches the database unless
     * the Completable is subscribed, and a thrown exception reaches the error hook.
     */
    override fun deleteGeofences(barcodes: List<String>): Completable =
        Completable.fromCallable {
            database.trackedGeofenceDao.updateAll(barcodes)
        }.doOnComplete {
            logInfo("Deleted tracked geofences by barcodes: $barcodes")
        }.doOnError {
            logError("Failed to delete tracked geofences by barcodes: $barcodes", it)
        }

    /**
     * ignoreElements drops the DAO call's return value, so subscribers see only completion or an
     * error.
     */
    override fun update(entitys: List<TrackedGeofenceEntity>): Completable =
        Observable.fromCallable { entitys }
            .map { insideMapper.mapAll(it) }
            .map { database.trackedGeofenceDao.deleteByIds(it) }
            .doOnComplete { logInfo("Update tracked geofence: $entitys") }
            .doOnError { logInfo("Failed to update tracked geofence: $entitys") }
            .ignoreElements()

    /**
     * Emits a single mapped list and then completes. The log records the raw stored rows before
     * outsideMapper runs.
     */
    override fun getAll(): Observable<List<TrackedGeofenceEntity>> = Observable.fromCallable {
        database.trackedGeofenceDao.getAll()
    }
        .doOnNext { logInfo("Got all tracked geofence: $it") }
        .doOnError { logError("Failed to getAll tracked geofences", it) }
        .map { outsideMapper.mapAll(it) }

    /**
     * The mapping runs inside the stream, so a mapper exception surfaces as onError instead of
     * being thrown at call time.
     */
    override fun insert(entitys: List<TrackedGeofenceEntity>): Completable =
        Observable.fromCallable { entitys }
            .map { insideMapper.mapAll(it) }
            .map { database.trackedGeofenceDao.insertAll(it) }
            .doOnComplete { logInfo("Add tracked geofence: $entitys") }
            .doOnError { logError("Failed to add tracked geofence: $entitys", it) }
            .ignoreElements()
}
