/*
 * Turns a tracked geofence entity into the domain TrackedGeofence, mapping its post office through
 * PostOfficeGeofenceEntityMapper and decoding the stored integer show-again code.
 */
package ru.welreza.feature.geofences.mapper.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.Mapper
import ru.welreza.entities.geofence.TrackedGeofenceEntity
import ru.welreza.feature.geofences.model.ShowAgainType
import ru.welreza.feature.geofences.model.TrackedGeofence

@Singleton
class TrackedGeofenceEntityMapper @Inject constructor(
    private val mMapper: PostOfficeGeofenceEntityMapper
) : Mapper<TrackedGeofenceEntity, TrackedGeofence>() {

    override fun map(from: TrackedGeofenceEntity): TrackedGeofence {

        return TrackedGeofence(
                barcode = from.barcode,
                itemName = from.itemName,
                lastShowingTimestamp = from.lastShowingTimestamp,
                postOffice =  from.postOffice?.let(mMapper::map),
                showAgainType = from.showAgainType?.toShowAgainType()
        )
    }

    /**
     * Matches the integer against each ShowAgainType's code; any other value throws
     * RuntimeException, so one unknown stored code makes the whole map call fail. A null code
     * never reaches here and stays null.
     */
    private fun Int.toShowAgainType(): ShowAgainType {

        return when (this) {
            ShowAgainType.NextDay.code -> ShowAgainType.NextDay
            ShowAgainType.ThreeDays.code -> ShowAgainType.ThreeDays
            ShowAgainType.Never.code -> ShowAgainType.Never
            else -> throw RuntimeException("Can not find show type again id")

        }
    }
}
