/*
 * Writes a tracked geofence entity into its storage form, the reverse of the storage
 * TrackedGeofenceEntityMapper. The post office goes through the storage PostOfficeGeofenceMapper,
 * which drops any nearest office, and the show-again code is stored unchanged.
 */
package ru.welreza.feature.geofences.mapper.storage

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.geofence.TrackedGeofenceEntity
import ru.welreza.storage.entity.geofence.TrackedGeofenceStorage

@Singleton
class TrackedGeofenceMapper @Inject constructor(
    private val mPostOfficeGeofenceMapper: PostOfficeGeofenceMapper
) : Mapper<TrackedGeofenceEntity, TrackedGeofenceStorage>() {

    override fun map(from: TrackedGeofenceEntity): TrackedGeofenceStorage {

        return TrackedGeofenceStorage(
                barcode = from.barcode,
                itemName = from.itemName,
                postOffice = from.postOffice?.let(mPostOfficeGeofenceMapper::map),
                lastShowingTimestamp = from.lastShowingTimestamp,
                showAgainType = from.showAgainType
        )
    }
}
