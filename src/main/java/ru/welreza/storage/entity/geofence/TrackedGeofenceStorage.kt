/*
 * A Room entity for the tracked_geofence table. Each row holds a barcode, an optional item name,
 * an optional post office stored as JSON through Converters, a last showing timestamp and a
 * showAgainType code, and rows compare by value across all five fields.
 */
package ru.welreza.storage.entity.geofence

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity(tableName = TrackedGeofenceStorage.TABLE_NAME)
@TypeConverters(Converters::class)
class TrackedGeofenceStorage(
    val barcode: String,
    val itemName: String?,
    val postOffice: PostOfficeGeofenceStorage?,
    val lastShowingTimestamp: Long?,
    val showAgainType: Int?
) {

    companion object {

        const val TABLE_NAME = "tracked_geofence"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackedGeofenceStorage) return false

        if (barcode != other.barcode) return false
        if (itemName != other.itemName) return false
        // PostOfficeGeofenceStorage compares by reference, so a row re-read from the database is
        // unequal to the original whenever postOffice is non-null, even with identical fields.
        if (postOffice != other.postOffice) return false
        if (lastShowingTimestamp != other.lastShowingTimestamp) return false
        if (showAgainType != other.showAgainType) return false

        return true
    }

    /**
     * This combines the fields with factor 31 and uses 0 for each null, which matches what equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = barcode.hashCode()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (postOffice?.hashCode() ?: 0)
        result = 31 * result + (lastShowingTimestamp?.hashCode() ?: 0)
        result = 31 * result + (showAgainType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackedGeofenceStorage(barcode=$barcode, itemName=$itemName, postOffice=$postOffice, lastShowingTimestamp=$lastShowingTimestamp, showAgainType=$showAgainType)"
    }
}
