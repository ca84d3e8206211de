/*
 * Models one weekday's working hours and lunch breaks as read by Gson, with helpers that check
 * which hours are present.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalTime

data class PostWorkDay(
        @SerializedName("weekDayId")
        val weekDayId: Int,
        @SerializedName("beginWorkTime")
        val beginWorkTime: LocalTime?,
        @SerializedName("endWorkTime")
        val endWorkTime: LocalTime?,
        @SerializedName("lunches")
        val launches: List<PostLunchBreak>?) {

    /**
     * An empty lunch list counts the same as a null one.
     */
    fun hasLunches() = launches != null && launches.isNotEmpty()

    /**
     * True only when both times exist and equal midnight: 00:00–00:00 gives true, 09:00–18:00
     * gives false.
     */
    fun isValidWorkTime(): Boolean {
        // Any missing begin or end time yields false before MIDNIGHT.isEqual is consulted.
        return if (!hasWorkHours()) false else (MIDNIGHT.isEqual(beginWorkTime) && MIDNIGHT.isEqual(endWorkTime))
    }

    fun hasWorkHours(): Boolean {
        return beginWorkTime != null && endWorkTime != null
    }

    companion object {
        /**
         * Parsed once for the class and shared by all instances.
         */
        private val MIDNIGHT: LocalTime = LocalTime.parse("00:00:00.000")
    }
}
