/*
 * Answers time questions for the domain layer: whether a moment has passed, how to word a delivery
 * slot, and whether a minute of the day falls in a window. formatTimeSlot turns each slot bound
 * into a day label and an HH:mm time through the companion extension, then fills either a same-day
 * or a cross-day string template.
 */
package com.norroria.welreza.client.android.base.helper

import com.norroria.welreza.client.android.R

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import org.joda.time.LocalDateTime

import ru.welreza.android.domain.helper.TimeHelper
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.OffsetDateTime
import ru.welreza.entities.ti.PartnerTimeSlot

@Singleton
@Deprecated("User DateTimeExtensions functions")
class TimeHelperImpl(
    private val stringProvider: StringProvider
) : TimeHelper {

    /**
     * The check is strictly before now, so a time equal to the current moment is not yet expired.
     */
    override fun isTimeExpired(time: LocalDateTime): Boolean {
        return time.isBefore(DateTimeUtils.currentDateTime())
    }

    override fun formatTimeSlot(slot: PartnerTimeSlot): String {
        if (slot == null) {
            return ""
        }
        val (startDay, startTime) = slot.beginTime.formatSlotBound(this)
        val (endDay, endTime) = slot.endTime.formatSlotBound(this)
        // When both bounds have the same day label, the lowercased label is followed by the
        // interval template with both times. Otherwise "start day in start time" and "end day, end
        // time" are lowercased and joined by the a_to_b template.
        val result = if (startDay == endDay) {
            val timeInterval = stringProvider
                .getFormattedString(
                    R.string.combined_delivery_time_slot_interval,
                    startTime,
                    endTime
                )
            "${startDay.lowercase(Locale.ROOT)} $timeInterval"
        } else {
            val start = stringProvider
                .getFormattedString(
                    R.string.a_in_b,
                    startDay,
                    startTime
                )
                .lowercase(Locale.ROOT)
            val finish = "$endDay, $endTime"
                .lowercase(Locale.ROOT)
            stringProvider.getFormattedString(
                R.string.a_to_b,
                start,
                finish
            )
        }
        return result
    }

    override fun isDateValid(date: Int, dateFrom: Int, dateTo: Int): Boolean {
        return when {
            // Values are minutes of the day and the end is exclusive. When from is greater than
            // to, the window wraps past midnight: from 1320 to 120 accepts 1400 and 60 but not
            // 600. Equal bounds give false.
            dateFrom < dateTo -> date in dateFrom until dateTo
            dateFrom > dateTo -> date in dateFrom..LAST_MINUTE_OF_DAY ||
                    date in 0 until dateTo
            else -> false
        }
    }

    companion object {
        /**
         * Returns the pair as day label then time. The day label comes from DateTimeUtils with the
         * today and tomorrow strings passed in.
         */
        private fun OffsetDateTime.formatSlotBound(timeHelper: TimeHelperImpl): Pair<String, String> {
            val timeString = DateTimeUtils.formatLocal(
                date.toLocalDateTime(),
                "HH:mm"
            )
            val dayString = DateTimeUtils.getRelativeDayLabel(
                date.toLocalDateTime(),
                timeHelper.stringProvider.getString(R.string.today),
                timeHelper.stringProvider.getString(R.string.tomorrow)
            )
            return dayString to timeString
        }

        /**
         * 23 hours is 1380 minutes, and adding 59 gives 1439, the last minute of a day.
         */
        private val LAST_MINUTE_OF_DAY = TimeUnit.HOURS.toMinutes(23).toInt() + 59
    }
}
