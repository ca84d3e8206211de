package ru.welreza.entities.geofence

/**
 * Refers to itself through nearestPostOffice, so the generated equals and hashCode follow that
 * chain. List element types are unchecked.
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
    val workingHours: List<*>?,
    val holidays: List<*>?,
    val nearestPostOffice: PostOfficeGeofenceEntity?,
    val serviceGroups: List<*>?,
    val isSupporting: Boolean
)
