package ru.welreza.entities.geofence

import ru.welreza.entities.po.PostHoliday
import ru.welreza.entities.po.PostServiceGroup
import ru.welreza.entities.po.PostWorkDay

/**
 * Refers to itself through nearestPostOffice, so the generated equals and hashCode follow that
 * chain.
 */
data class PostOfficeGeofenceEntity(
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
    val postalCode: String,
    val addressSource: String?,
    val typeId: Int,
    val typeCode: String?,
    val isClosed: Boolean,
    val isTemporaryClosed: Boolean,
    val temporaryClosedReason: String?,
    val isWorksOnSaturdays: Boolean,
    val isWorksOnSundays: Boolean,
    val isPrivateCategory: Boolean,
    val regionSettlement: String?,
    val workingHours: List<PostWorkDay>?,
    val holidays: List<PostHoliday>?,
    val nearestPostOffice: PostOfficeGeofenceEntity?,
    val serviceGroups: List<PostServiceGroup>?,
    val isSupporting: Boolean
)
