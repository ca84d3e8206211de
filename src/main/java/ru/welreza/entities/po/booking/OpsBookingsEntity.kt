/*
 * List of bookings read from JSON, plus a canBookMore flag that says whether further bookings are
 * allowed.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpsBookingsEntity(
        @SerializedName("canBookMore")
        val canBookMore: Boolean,
        @SerializedName("bookings")
        val bookings: List<OpsBookingInfoEntity>
) : Serializable
