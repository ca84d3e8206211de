/*
 * Reads a stored geofence post office back into an entity, the reverse of the storage
 * PostOfficeGeofenceMapper. Most fields copy directly; worksOnSaturdays and worksOnSundays gain
 * the is prefix, and prescribed becomes isSupporting.
 */
package ru.welreza.feature.geofences.mapper.storage

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.geofence.PostOfficeGeofenceEntity
import ru.welreza.storage.entity.geofence.PostOfficeGeofenceStorage

/**
 * Holds no state; one instance is reused.
 */
@Singleton
class PostOfficeGeofenceEntityMapper @Inject constructor(

) : Mapper<PostOfficeGeofenceStorage, PostOfficeGeofenceEntity>() {

    override fun map(from: PostOfficeGeofenceStorage): PostOfficeGeofenceEntity {

        // Because the storage mapper drops nearestPostOffice, an entity saved with a nearest
        // office returns without one, and the entity-to-domain mapper's recursion then stops at
        // the first level.
        return PostOfficeGeofenceEntity(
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
                isWorksOnSaturdays = from.worksOnSaturdays,
                isWorksOnSundays = from.worksOnSundays,
                isPrivateCategory = from.isPrivateCategory,
                regionSettlement = from.regionSettlement,
                workingHours = from.workingHours,
                holidays = from.holidays,
                // The stored office keeps no nearest office
                nearestPostOffice = null,
                serviceGroups = from.serviceGroups,
                isSupporting = from.prescribed
        )
    }
}
