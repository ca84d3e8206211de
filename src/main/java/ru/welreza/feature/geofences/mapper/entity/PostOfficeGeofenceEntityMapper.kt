/*
 * Turns a geofence post office entity into the domain PostOffice, the reverse of
 * PostOfficeGeofenceMapper in this package. Fields are copied one to one, except that null working
 * hours, holidays and service groups become empty lists and temporary closure folds into isClosed.
 * The round trip loses data: an entity with isClosed false and isTemporaryClosed true maps to a
 * PostOffice with isClosed true, which the other mapper writes back as true, and its typeCode and
 * temporaryClosedReason come back null.
 */
package ru.welreza.feature.geofences.mapper.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.entities.geofence.PostOfficeGeofenceEntity
import ru.welreza.entities.po.PostOffice

/**
 * Holds no state, so the component can share one instance.
 */
@Singleton
class PostOfficeGeofenceEntityMapper @Inject constructor(

) : Mapper<PostOfficeGeofenceEntity, PostOffice>() {

    /**
     * Calls itself for nearestPostOffice, so the depth follows the chain of nearest offices.
     */
    override fun map(postOfficeEntity: PostOfficeGeofenceEntity): PostOffice {

        return PostOffice(
                latitude = postOfficeEntity.latitude,
                longitude = postOfficeEntity.longitude,
                distance = postOfficeEntity.distance,
                postalCode = postOfficeEntity.postalCode,
                addressSource = postOfficeEntity.addressSource,
                typeId = postOfficeEntity.typeId,
                // A temporarily closed office counts as closed
                isClosed = postOfficeEntity.isClosed || postOfficeEntity.isTemporaryClosed,
                isTemporaryClosed = postOfficeEntity.isTemporaryClosed,
                isWorksOnSaturdays = postOfficeEntity.isWorksOnSaturdays,
                isWorksOnSundays = postOfficeEntity.isWorksOnSundays,
                isPrivateCategory = postOfficeEntity.isPrivateCategory,
                regionSettlement = postOfficeEntity.regionSettlement,
                workingHours = postOfficeEntity.workingHours ?: emptyList(),
                holidays = postOfficeEntity.holidays ?: emptyList(),
                nearestPostOffice = postOfficeEntity.nearestPostOffice?.let(::map),
                serviceGroups = postOfficeEntity.serviceGroups ?: emptyList(),
                isSupporting = postOfficeEntity.isSupporting
        )
    }
}
