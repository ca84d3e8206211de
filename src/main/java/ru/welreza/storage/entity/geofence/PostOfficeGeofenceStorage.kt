/*
 * A value holder for a post office linked to a tracked geofence. It is written into that row as
 * JSON by the geofence converters, not kept as its own table.
 */
package ru.welreza.storage.entity.geofence

import androidx.annotation.Keep
import ru.welreza.entities.po.PostHoliday
import ru.welreza.entities.po.PostServiceGroup
import ru.welreza.entities.po.PostWorkDay

@Keep
class PostOfficeGeofenceStorage(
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
    val worksOnSaturdays: Boolean,
    val worksOnSundays: Boolean,
    val isPrivateCategory: Boolean,
    val regionSettlement: String?,
    val workingHours: List<PostWorkDay>?,
    val holidays: List<PostHoliday>?,
    val serviceGroups: List<PostServiceGroup>?,
    val prescribed: Boolean
)
