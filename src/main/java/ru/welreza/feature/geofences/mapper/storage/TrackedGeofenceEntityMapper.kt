/*
 * Reads a stored tracked geofence into an entity, mapping the post office through the storage
 * PostOfficeGeofenceEntityMapper. The show-again code passes through unchecked; an unknown value
 * only fails later, when the entity mapper converts it to ShowAgainType.
 */
package ru.welreza.feature.geofences.mapper.storage

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.geofence.TrackedGeofenceEntity
import ru.welreza.storage.entity.geofence.TrackedGeofenceStorage

@Singleton
class TrackedGeofenceEntityMapper @Inject constructor(
    private val mPostOfficeMapper: PostOfficeGeofenceEntityMapper
) : Mapper<TrackedGeofenceStorage, TrackedGeofenceEntity>() {

    override fun map(from: TrackedGeofenceStorage): TrackedGeofenceEntity {

        return TrackedGeofenceEntity(
                barcode = from.barcode,
                itemName = from.itemName,
                postOffice =  from.postOffice?.let(mPostOfficeMapper::map),
                lastShowingTimestamp = from.lastShowingTimestamp,
                showAgainType = from.showAgainType
        )
    }
}
