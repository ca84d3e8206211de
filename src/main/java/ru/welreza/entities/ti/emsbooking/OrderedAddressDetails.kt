/*
 * Holds the address and index ordered for an EMS pickup, an optional planned date and start time,
 * and a separate index read from the ukdIndex key.
 */
package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class OrderedAddressDetails(
    @SerializedName("address")
    val address: String,

    @SerializedName("index")
    val index: String,

    @SerializedName("plannedBeginTime")
    val plannedBeginTime: LocalTime?,

    @SerializedName("plannedDate")
    val plannedDate: LocalDate?,

    @SerializedName("ukdIndex")
    val indexUkd: String,
) : Serializable
