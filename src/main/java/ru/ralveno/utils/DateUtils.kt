package ru.ralveno.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * The current time in ISO 8601 with milliseconds and the zone offset, e.g. 2024-05-01T10:15:30.123+03:00.
     */
    @JvmStatic
    fun getCurrentTimeInISO8601_4Format(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date())
}
