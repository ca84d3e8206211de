/*
 * Carries the EMS slot-booking state from JSON: whether booking is available, its status and a
 * last-chance warning flag. When a slot is booked, it also holds the slot's id, period and contact
 * details, all nullable.
 */
package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmsBookingInfo(
    @SerializedName("availability")
    val availability: EmsBookingInfoAvailability,

    @SerializedName("bookingStatus")
    val bookingStatus: EmsBookingInfoStatus,

    @SerializedName("bookedSlotPeriod")
    val bookedSlotPeriod: EmsBookingPeriodInfo?,

    @SerializedName("bookedSlotId")
    val bookedSlotId: Long?,

    @SerializedName("bookedSlotContactDetails")
    val bookedSlotContactDetails: EmsBookingContactDetailsInfo?,

    @SerializedName("lastChanceWarning")
    val lastChanceWarning: Boolean,
) : Serializable {

    enum class EmsBookingInfoAvailability {
        AVAILABLE,
        UNAVAILABLE,
    }

    enum class EmsBookingInfoStatus {
        NONE,
        BOOKED,
        MISSED,
    }

    /**
     * True only for AVAILABLE; UNAVAILABLE gives false.
     */
    val isAvailable: Boolean
        get() = this.availability == EmsBookingInfoAvailability.AVAILABLE
}
