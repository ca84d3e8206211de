/*
 * Writes a geofence post office entity into its storage form, field by field. Unlike the domain
 * direction, typeCode and temporaryClosedReason are kept, and isClosed is copied without folding
 * in temporary closure.
 */
package ru.welreza.feature.geofences.mapper.storage

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.geofence.PostOfficeGeofenceEntity
import ru.welreza.storage.entity.geofence.PostOfficeGeofenceStorage

@Singleton
class PostOfficeGeofenceMapper @Inject constructor(

) : Mapper<PostOfficeGeofenceEntity, PostOfficeGeofenceStorage>() {

    override fun map(from: PostOfficeGeofenceEntity): PostOfficeGeofenceStorage {

        // No nearest office is passed, so the stored record is flat whatever chain the entity
        // carries; isSupporting is saved as prescribed, which the storage entity mapper reads back
        // into isSupporting.
        return PostOfficeGeofenceStorage(
                latitude = from.latitude,
                longitude = from.longitude,
                distance = from.distance,
                postalCode = from.postalCode,
                addressSource = from.addressSource,
                typeId = from.typeId,
                typeCode = from.typeCode,
                isClosed = from.isClosed,
                isTemporaryClosed = from.isTemporaryClosed,
                temporaryClosedReason = from.temporaryClosedReason,
                worksOnSaturdays = from.isWorksOnSaturdays,
                worksOnSundays = from.isWorksOnSundays,
                isPrivateCategory = from.isPrivateCategory,
                regionSettlement = from.regionSettlement,
                workingHours = from.workingHours,
                holidays = from.holidays,
                serviceGroups = from.serviceGroups,
                prescribed = from.isSupporting
        )
    }
}
