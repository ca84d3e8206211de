/*
 * Converts the app's date strings to display forms with SimpleDateFormat in the device locale.
 * Most helpers pass one input pattern and one output pattern to convertDateString, which hands
 * back the input text when it cannot parse it. Three of them then title-case the first character.
 * The last two functions check timestamps against today through DateUtils.
 */
package ru.welreza.payments.tools

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(date: Date, dateOutputFormat: SimpleDateFormat): String {
    return dateOutputFormat.format(date)
}

/**
 * Null becomes an empty string, which fails to parse. On failure the input comes back as it was,
 * or empty for null. Example: "2016-11-08" with yyyy-MM-dd in and dd.MM.yyyy out gives
 * "08.11.2016".
 */
fun convertDateString(
    inputDate: String?,
    dateInputFormat: SimpleDateFormat,
    dateOutputFormat: SimpleDateFormat
): String {
    val targetDate: String = inputDate ?: ""
    val date = inputDate ?: ""

    return try {
        dateInputFormat.parse(date)?.let {
            dateOutputFormat.format(it)
        } ?: targetDate
    } catch (e: ParseException) {
        targetDate
    }
}

fun toDotDate(date: String?): String {
    val dotDate = convertDateString(
        date,
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    )
    return dotDate.replaceFirstChar { it.titlecase() }
}

fun toDotDateTime(dateTime: String?): String {
    val dotDateTime = convertDateString(
        dateTime,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    )
    return dotDateTime.replaceFirstChar { it.titlecase() }
}

fun formatDotDate(date: Date): String {
    return formatDate(date, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()))
}

/**
 * Returns null, not a fallback string, when the text is null or does not parse.
 */
fun parseDate(date: String?, inputFormat: SimpleDateFormat): Date? {
    val localDate = date ?: ""

    return try {
        inputFormat.parse(localDate)
    } catch (e: ParseException) {
        null
    }
}

@Suppress("FunctionName")
fun toWeekdayName(dateTime: String?) : String {
    return convertDateString(
        inputDate = dateTime,
        dateInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()),
        dateOutputFormat = SimpleDateFormat("EEE", Locale.getDefault())
    )
}

@Suppress("FunctionName")
fun toMonthName(date: String?) : String {
    // LLLL gives the standalone full month name, so "2016-11-08" becomes "November" under an
    // English locale.
    val monthName =  convertDateString(
        inputDate = date,
        dateInputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
        dateOutputFormat = SimpleDateFormat("LLLL", Locale.getDefault())
    )
    return monthName.replaceFirstChar { it.titlecase() }
}

@Suppress("FunctionName")
fun toTimeOfDay(dateTime: String?) : String {
    return convertDateString(
        inputDate = dateTime,
        dateInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()),
        dateOutputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    )
}

/**
 * @param dateTime - example 2016-11-08T00:00:00
 */
@Suppress("FunctionName")
fun toYearString(dateTime: String?) : String {
    return convertDateString(
        inputDate = dateTime,
        dateInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()),
        dateOutputFormat = SimpleDateFormat("yyyy", Locale.getDefault())
    )
}

/**
 * True when adding 1 through daysAfter whole days of 86,400,000 ms reaches today, so the
 * timestamp's own day is not checked. A daysAfter below 1 gives false. Example: yesterday noon
 * with daysAfter 2 becomes today noon after one step.
 */
fun isNotTodayAfterDays(timeStampMilsec: Long, daysAfter: Int):  Boolean{
    return if (daysAfter >= 1){
        var isToday = false
        for (days in 1..daysAfter) {
            if (DateUtils.isToday(timeStampMilsec + days * 86_400_000L)) {
                isToday = true
                break
            }
        }
        isToday
    } else {
        false
    }
}

fun isToday(timeStampMilsec: Long) = DateUtils.isToday(timeStampMilsec)
