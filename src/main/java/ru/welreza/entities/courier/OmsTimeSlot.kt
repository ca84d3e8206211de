/*
 * Gson fills a slot's numeric id and its nullable Joda date, begin and end times; it is
 * Serializable because OmsOrder embeds it.
 */
package ru.welreza.entities.courier

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class OmsTimeSlot(
    @SerializedName("id")
    val id: Int,

    @SerializedName("date")
    val date: LocalDate?,

    @SerializedName("beginTime")
    val beginTime: LocalTime?,

    @SerializedName("endTime")
    val endTime: LocalTime?
) : Serializable
