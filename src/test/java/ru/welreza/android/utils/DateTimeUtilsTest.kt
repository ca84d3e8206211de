/*
 * Tests DateTimeUtils: formatting a server date with Russian month names, labels for today and
 * tomorrow, weekday offsets kept within 1..7, whole-day counts to a date, same-day checks that
 * include the year, and picking the current month's name.
 */
package ru.welreza.android.utils

import java.util.Calendar
import java.util.TimeZone
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateTimeUtilsTest {

    /** A server date is shown in the screen's pattern, with Russian month names. */
    @Test
    fun convertsServerDateToScreenFormat() {
        // Expects the month in its Russian form марта, with a zero-padded day.
        assertEquals(
            "05 марта 2024, 14:07",
            DateTimeUtils.convertDateFormat("2024-03-05T14:07:00", "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy, HH:mm")
        )
    }

    @Test
    fun relativeDayLabelNamesTodayAndTomorrowElseTheDate() {
        // Uses the class's own notion of now, so the labels follow whatever clock and zone it
        // reads.
        val now = DateTimeUtils.currentDateTime()
        assertEquals("today", DateTimeUtils.getRelativeDayLabel(now, "today", "tomorrow"))
        assertEquals("tomorrow", DateTimeUtils.getRelativeDayLabel(now.plusDays(1), "today", "tomorrow"))
        val later = now.plusDays(10)
        assertEquals(DateTimeUtils.formatLocal(later, "d\u00a0MMMM"), DateTimeUtils.getRelativeDayLabel(later, "today", "tomorrow"))
    }

    @Test
    fun relativeWeekdayStaysWithinOneToSeven() {
        // Offsets from -13 to 13 cover about two weeks on either side, and the negative ones must
        // also wrap into 1..7.
        for (day in -13..13) {
            val weekday = DateTimeUtils.getRelativeWeekday(day)
            assertTrue("day $day gave $weekday", weekday in 1..7)
        }
        // Offsets 0 and 7 give the same weekday, so the result repeats every seven days.
        assertEquals(DateTimeUtils.getRelativeWeekday(0), DateTimeUtils.getRelativeWeekday(7))
    }

    @Test
    fun daysUntilCountsWholeDaysAndIsNegativeForPastDates() {
        val today = LocalDate.now()
        assertEquals(0, DateTimeUtils.daysUntil(today))
        assertEquals(3, DateTimeUtils.daysUntil(today.plusDays(3)))
        // Past dates give negative counts: two days back gives -2.
        assertEquals(-2, DateTimeUtils.daysUntil(today.minusDays(2)))
    }

    @Test
    fun sameDayComparesTheYearToo() {
        val utc = TimeZone.getTimeZone("UTC")
        // Both dates are noon on May 1, built in UTC and compared in UTC, so only the year
        // differs.
        fun date(year: Int) = Calendar.getInstance(utc).apply { set(year, Calendar.MAY, 1, 12, 0) }.time
        assertTrue(DateTimeUtils.isSameDay(date(2023), date(2023), utc))
        assertFalse(DateTimeUtils.isSameDay(date(2023), date(2024), utc))
    }

    @Test
    fun monthIndexAndMonthNameFollowTheCurrentMonth() {
        val month = DateTimeUtils.currentDateTime().monthOfYear
        // Names m1 to m12; expecting m plus the current month means month 1 picks names[0].
        val names = Array(12) { "m${it + 1}" }
        assertEquals("m$month", DateTimeUtils.getMonthName(names))
        assertEquals(month % 12, DateTimeUtils.getHourOf12())
    }
}
