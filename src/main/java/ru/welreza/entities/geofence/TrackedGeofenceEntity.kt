/*
 * Links a barcode to an optional post office, a last-shown timestamp and a showAgainType code.
 */
package ru.welreza.entities.geofence

data class TrackedGeofenceEntity(
    val barcode: String,
    val itemName: String?,
    val postOffice: PostOfficeGeofenceEntity?,
    val lastShowingTimestamp: Long?,
    val showAgainType: Int?
)
