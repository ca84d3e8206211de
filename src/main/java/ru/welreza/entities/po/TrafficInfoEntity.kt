/*
 * One weekday's hourly load entries; Gson fills dayOfWeek from the JSON key day.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrafficInfoEntity(
        @SerializedName("day")
        val dayOfWeek: Int,
        @SerializedName("hoursLoad")
        val hoursLoad: List<HourTrafficEntity>
) : Serializable
