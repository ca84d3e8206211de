/*
 * Decides whether a tracked geofence may be shown, and schedules geofence updates. A geofence
 * counts as tracked only if its show-again interval has passed and its post office is open at this
 * moment, outside any lunch break. addGeofence stamps the current time, which isShowAgainDue later
 * compares against. clearGeofences enqueues GoogleGeofencesUpdateService only when no permission
 * rationale is pending and the notifications state use case returns true.
 */
package ru.welreza.feature.geofences

import android.content.Context
import javax.inject.Singleton
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import ru.welreza.android.domain.helper.GeofenceHelper
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.entities.po.PostLunchBreak
import ru.welreza.entities.po.PostWorkDay
import ru.welreza.feature.geofences.model.ShowAgainType
import ru.welreza.feature.geofences.model.TrackedGeofence
import ru.welreza.feature.geofences.usecase.GetGeofencesNotificationsState

@Singleton
class GeofenceHelperImpl(
    private val mContext: Context,
    private val mPermissionUtils: PermissionUtils,
    private val mGetGeofencesNotificationsState: GetGeofencesNotificationsState
) : GeofenceHelper {

    override fun clearGeofences() {
        if (shouldUpdateGeofences()) {
            GoogleGeofencesUpdateService.enqueueUpdate(mContext)
        }
    }

    override fun isTracked(trackedGeofence: TrackedGeofence): Boolean =
        isShowAgainDue(trackedGeofence) && isWithinWorkingHours(trackedGeofence)

    override fun addGeofence(trackedGeofence: TrackedGeofence) {
        trackedGeofence.lastShowingTimestamp = System.currentTimeMillis()
    }

    /**
     * No show-again type or no previous showing means the geofence is due. NextDay and ThreeDays
     * require strictly more than intervalMillis since the last showing. For example, if the last
     * showing was at 1000 with an interval of 500, it is due from 1501. Every other type is never
     * due again.
     */
    private fun isShowAgainDue(trackedGeofence: TrackedGeofence): Boolean {
        val showAgainType = trackedGeofence.showAgainType ?: return true
        val lastShowingTimestamp = trackedGeofence.lastShowingTimestamp ?: return true

        val nowTimestamp = System.currentTimeMillis()

        return when (showAgainType) {
            ShowAgainType.NextDay, ShowAgainType.ThreeDays ->
                nowTimestamp > lastShowingTimestamp + showAgainType.intervalMillis

            else -> false
        }
    }

    /**
     * A geofence without a post office is treated as always open.
     */
    private fun isWithinWorkingHours(trackedGeofence: TrackedGeofence): Boolean {
        val postOffice = trackedGeofence.postOffice ?: return true

        val workingHours = postOffice.workingHours ?: emptyList()

        // A holiday schedule for today takes precedence over the regular week day schedule
        val nearestHoliday = postOffice.holidays?.find { it?.date == LocalDate.now() }
        var nearestWorkDay: PostWorkDay? = nearestHoliday?.schedule

        // These closure flags are checked after the holiday lookup, so they override a holiday
        // schedule.
        if (postOffice.isClosed || postOffice.isTemporaryClosed || !postOffice.hasWorkingDayFlagged()) {
            return false
        }

        val today = DateTimeUtils.currentDateTime()
        val weekDay = today.dayOfWeek
        if (nearestWorkDay == null) {
            // Without a holiday schedule, a weekday missing from workingHours counts as closed.
            nearestWorkDay = workingHours.firstOrNull { it.weekDayId == weekDay } ?: return false
        }

        val now = today.toLocalTime()

        if (nearestWorkDay.beginWorkTime == null || nearestWorkDay.endWorkTime == null) {
            return false
        }

        // When isValidWorkTime returns true, the clock and lunch-break checks below are skipped.
        if (nearestWorkDay.isValidWorkTime()) {
            return true
        }

        // Both isBefore(now) and isAfter(now) must be true to continue. A null result counts as false.
        if (!(nearestWorkDay.beginWorkTime?.isBefore(now) == true &&
                nearestWorkDay.endWorkTime?.isAfter(now) == true)
        ) {
            return false
        }

        // The !! throws if the schedule has no launches list.
        val lunchBreaks = nearestWorkDay.launches!!
        if (isInLunchBreak(lunchBreaks, now)) {
            return false
        }

        return true
    }

    private fun shouldUpdateGeofences(): Boolean {
        return !mPermissionUtils.shouldShowRationale() && mGetGeofencesNotificationsState.execute()
    }

    /**
     * The comparisons are strict. A break from 13:00 to 14:00 does not cover exactly 13:00 or
     * exactly 14:00, and a break missing either time is ignored.
     */
    private fun isInLunchBreak(lunchBreaks: List<PostLunchBreak>, time: LocalTime): Boolean {
        return lunchBreaks.any { lunchBreak ->
            if (lunchBreak.beginLunchTime != null && lunchBreak.endLunchTime != null) {
                lunchBreak.beginLunchTime?.isBefore(time) == true &&
                        lunchBreak.endLunchTime?.isAfter(time) == true
            } else {
                false
            }
        }
    }
}
