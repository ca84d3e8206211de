/*
 * Pairs an optional address with a list of dated entries, each saying whether that day is worked;
 * the JSON key "work" fills isWork.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDate

data class DeliverySchedule(
    @SerializedName("address") val address: String?,
    @SerializedName("schedule") val schedule: List<WorkingDay>
) : Serializable {
    data class WorkingDay(
        @SerializedName("date") val date: LocalDate,
        @SerializedName("work") val isWork: Boolean
    ) : Serializable
}
