/*
 * Gson reads a schedule identifier, its description and a Joda date from keys of the same names.
 */
package ru.welreza.entities.courier

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class CourierScheduleEntity(
    @SerializedName("identifier")
    val identifier: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("date")
    val date: LocalDate
)
