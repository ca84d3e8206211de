/*
 * Pairs a Joda date with a PostWorkDay schedule.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

data class PostHoliday(
    @SerializedName("date")
    val date: LocalDate,
    @SerializedName("schedule")
    val schedule: PostWorkDay
) {
    /**
     * True if either the begin or the end work time is null.
     */
    fun isScheduleIncomplete(): Boolean {
        return schedule.beginWorkTime == null || schedule.endWorkTime == null
    }
}
