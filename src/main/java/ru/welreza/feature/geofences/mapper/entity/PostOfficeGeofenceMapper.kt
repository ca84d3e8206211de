/*
 * Turns a domain PostOffice into a geofence post office entity, the reverse of
 * PostOfficeGeofenceEntityMapper in this package, and recurses into nearestPostOffice the same
 * way.
 */
package ru.welreza.feature.geofences.mapper.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.geofence.PostOfficeGeofenceEntity
import ru.welreza.entities.po.PostOffice

@Singleton
class PostOfficeGeofenceMapper @Inject constructor(

) : Mapper<PostOffice, PostOfficeGeofenceEntity>() {

    override fun map(from: PostOffice): PostOfficeGeofenceEntity {

        // Null distance and postal code get defaults, typeCode and temporaryClosedReason are
        // always null, and isClosed is copied as is. holidays drops null entries, so [a, null, b]
        // becomes [a, b], while a null list stays null; workingHours and serviceGroups pass
        // through unchanged.
        return PostOfficeGeofenceEntity(
                latitude = from.latitude,
                longitude = from.longitude,
                distance = from.distance ?: 0.0,
                postalCode = from.postalCode ?: "",
                addressSource = from.addressSource,
                typeId = from.typeId,
                typeCode = null,
                isClosed = from.isClosed,
                isTemporaryClosed = from.isTemporaryClosed,
                temporaryClosedReason = null,
                isWorksOnSaturdays = from.isWorksOnSaturdays,
                isWorksOnSundays = from.isWorksOnSundays,
                isPrivateCategory = from.isPrivateCategory,
                regionSettlement = from.regionSettlement,
                workingHours = from.workingHours,
                holidays = from.holidays?.filterNotNull(),
                nearestPostOffice = from.nearestPostOffice?.let(::map),
                serviceGroups = from.serviceGroups,
                isSupporting = from.isSupporting
        )
    }
}
