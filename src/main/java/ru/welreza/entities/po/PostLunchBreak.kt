/*
 * Lunch break bounds as Joda local times; either end may be null.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

import org.joda.time.LocalTime

data class PostLunchBreak(
    @SerializedName("beginLunchTime")
    val beginLunchTime: LocalTime?,
    @SerializedName("endLunchTime")
    val endLunchTime: LocalTime?
)
