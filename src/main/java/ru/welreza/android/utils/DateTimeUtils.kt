/*
 * Joda-Time and java.util helpers that parse, format and compare dates, mostly against the current
 * moment. currentDateTime reads the fields of a Calendar in the default time zone. daysUntil,
 * getRelativeDayLabel, getMonthName and formatCurrentTime build on it, and isToday goes through
 * daysUntil. Formatting uses Joda patterns with the Russian locale from LocaleUtils unless a
 * locale is passed. Parsing throws Joda's IllegalArgumentException when the text does not fit the
 * pattern.
 */
package ru.welreza.android.utils

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.base.BaseLocal
import org.joda.time.format.DateTimeFormat

object DateTimeUtils {

    /** For callers that reach the functions through an instance. */
    val instance: DateTimeUtils get() = this

    /**
     * Converts date string from format [fromPattern] to [toPattern]
     */
    @JvmStatic
    fun convertDateFormat(
        //date string in format [fromPattern]
        date: String,
        fromPattern: String,
        toPattern: String
    ): String {
        // The text is parsed into a LocalDateTime, so no time zone shift happens between the two
        // patterns; month and weekday names in the output use the Russian locale.
        return formatLocal(parseLocalDateTime(date, fromPattern), toPattern)
    }

    /**
     * Date-time in default time zone
     */
    @JvmStatic
    fun currentDateTime(): LocalDateTime {
        // Calendar.getInstance uses the default time zone, and fromCalendarFields copies only its
        // wall-clock fields.
        return LocalDateTime.fromCalendarFields(Calendar.getInstance(LocaleUtils.getRussianLocale()))
    }

    @JvmStatic
    fun formatLocal(
        date: BaseLocal,
        pattern: String,
        locale: Locale = LocaleUtils.getRussianLocale()
    ): String {
        // A new formatter is built on each call, and Joda prints a BaseLocal without any zone
        // conversion.
        return DateTimeFormat
            .forPattern(pattern)
            .withLocale(locale)
            .print(date)
    }

    fun formatDate(
        date: Date,
        pattern: String,
        locale: Locale = LocaleUtils.getRussianLocale(),
    ): String {
        // Prints the instant's millis in Joda's default time zone, so the same Date can print
        // differently on devices in other zones.
        return DateTimeFormat
            .forPattern(pattern)
            .withLocale(locale)
            .print(date.time)
    }

    /**
     * Formats [date] after converting it through the default time zone
     */
    @JvmStatic
    fun formatInDefaultTimeZone(date: LocalDateTime, pattern: String, locale: Locale): String {
        val formatter = DateTimeFormat.forPattern(pattern)
        val millis = DateTimeZone.getDefault().convertUTCToLocal(date.toDateTime().millis)
        return formatter.withLocale(locale).print(millis)
    }

    /**
     * Day of week [1; 7] relative to today
     */
    @JvmStatic
    fun getRelativeWeekday(day: Int): Int {
        // Calendar numbers the days from Sunday = 1 to Saturday = 7.
        val calendarDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        // Monday-based day of week, Sunday becomes 7
        val currentDay = if (calendarDay == Calendar.SUNDAY) 7 else calendarDay - 1
        // day is reduced modulo 7 with its sign kept, so offsetDay lies in -5..13, and the
        // branches fold it back into 1..7. Example: on Wednesday (3) with day = 5, offsetDay is 8
        // and the result is 1, Monday; with day = -4, offsetDay is -1 and the result is 6,
        // Saturday.
        val offsetDay = currentDay + day % 7
        if (offsetDay <= 0) return offsetDay + 7
        // Handled separately so that Sunday stays 7 and does not become 0 under the modulo.
        if (offsetDay == 7) return offsetDay
        return offsetDay % 7
    }

    /**
     * Checks whether [datetime1] and [datetime2] fall on the same day in [timeZone].
     */
    fun isSameDay(
        datetime1: Date,
        datetime2: Date,
        timeZone: TimeZone = TimeZone.getDefault(),
    ): Boolean {
        // Each date gets its own Calendar in timeZone, so the same pair of instants near midnight
        // can compare differently in different zones.
        val calendar1 = Calendar
            .getInstance(timeZone)
            .apply { time = datetime1 }
        val calendar2 = Calendar
            .getInstance(timeZone)
            .apply { time = datetime2 }
        // The year is compared as well because DAY_OF_YEAR values repeat every year.
        return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
                && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR])
    }

    @JvmStatic
    fun parseLocalDate(date: String, pattern: String): LocalDate {
        return DateTimeFormat.forPattern(pattern).parseLocalDate(date)
    }

    fun parseLocalDateTime(date: String, pattern: String): LocalDateTime {
        return DateTimeFormat.forPattern(pattern).parseLocalDateTime(date)
    }

    /**
     * Whole days from today to [date]: 0 for today, 1 for tomorrow, negative for past days.
     */
    fun daysFromToday(date: LocalDate): Int = Days.daysBetween(LocalDate.now(), date).days

    fun toIsoString(timestamp: Long): String {
        val timeZone = DateTimeZone.UTC
        // Prints ISO 8601 text with milliseconds, and because the zone is UTC the offset is
        // written as Z.
        return DateTime(timestamp).withZone(timeZone).toString()
    }

    fun getMonthName(monthsArray: Array<String>): String {
        // monthOfYear is 1..12, so index 0 is returned in the first month, and an array with fewer
        // than twelve entries throws ArrayIndexOutOfBoundsException.
        val monthNumber = currentDateTime().monthOfYear
        return monthsArray[monthNumber - 1]
    }

    fun getRelativeDayLabel(date: LocalDateTime, today: String, tomorrow: String): String {
        val nowTime = currentDateTime()
        // Only the year and the day of the year are compared, so any time of the current day
        // counts as today.
        return if (nowTime.year == date.year && nowTime.dayOfYear == date.dayOfYear) {
            today
        } else if (nowTime.toLocalDate().plusDays(1) == date.toLocalDate()) {
            tomorrow
        } else {
            // The non-breaking space keeps the day number and the month name together on one line.
            formatLocal(date, "d\u00a0MMMM")
        }
    }

    fun getHourOf12(): Int {
        return currentDateTime().monthOfYear % 12
    }

    /**
     * @param formatPattern datetime format pattern
     * @return current time formatted with [formatPattern]
     */
    fun formatCurrentTime(formatPattern: String): String {
        val dateTimeNow = currentDateTime()
        // The minimum value of the millis-of-second field is 0, so this drops the milliseconds
        // before formatting.
        val adjusted = dateTimeNow.withMillisOfSecond(dateTimeNow.millisOfSecond().minimumValue)
        return formatLocal(adjusted, formatPattern)
    }

    /**
     * @return difference of days from today till [endDate]
     */
    fun daysUntil(endDate: LocalDate): Int {
        // Both sides are local dates from the default-zone clock, so the time of day is ignored
        // and any time tomorrow gives 1.
        return Days.daysBetween(currentDateTime().toLocalDate(), endDate).days
    }

    fun isToday(date: Date): Boolean {
        // A Calendar in the default zone turns the instant into a local date, the same zone that
        // daysUntil uses for today.
        val calendar = Calendar.getInstance()
        calendar.time = date
        val localDate = LocalDate.fromCalendarFields(calendar)
        return daysUntil(localDate) == 0
    }

}
