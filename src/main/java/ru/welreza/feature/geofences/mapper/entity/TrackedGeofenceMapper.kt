/*
 * Turns a domain TrackedGeofence into its entity, mapping the post office through
 * PostOfficeGeofenceMapper and storing showAgainType as its integer code, the value that
 * TrackedGeofenceEntityMapper decodes back; a null type or office stays null.
 */
package ru.welreza.feature.geofences.mapper.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.geofence.TrackedGeofenceEntity
import ru.welreza.feature.geofences.model.TrackedGeofence

@Singleton
class TrackedGeofenceMapper @Inject constructor(
    private val mMapper: PostOfficeGeofenceMapper
) : Mapper<TrackedGeofence, TrackedGeofenceEntity>() {

    override fun map(from: TrackedGeofence): TrackedGeofenceEntity {

        return TrackedGeofenceEntity(
                barcode = from.barcode,
                itemName = from.itemName,
                postOffice = from.postOffice?.let(mMapper::map),
                lastShowingTimestamp = from.lastShowingTimestamp,
                showAgainType = from.showAgainType?.code
        )
    }
}
