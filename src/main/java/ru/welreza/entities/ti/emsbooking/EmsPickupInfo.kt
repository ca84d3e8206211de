/*
 * Describes EMS pickup state from JSON: availability with a reason, whether a pickup was created,
 * planned and ordered address details, and an optional expiry flag.
 */
package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmsPickupInfo(
    @SerializedName("availability")
    val availability: EmsPickupAvailability,

    @SerializedName("reason")
    val reason: String,

    @SerializedName("pickupCreated")
    val isPickupCreated: Boolean,

    @SerializedName("planAddressDetails")
    val planAddressDetails: PlanAddressDetails?,

    @SerializedName("orderedAddressDetails")
    val orderedAddressDetails: OrderedAddressDetails?,
    @SerializedName("expired")
    val isExpired: Boolean? = null,
) : Serializable {

    enum class EmsPickupAvailability {
        AVAILABLE,
        UNAVAILABLE
    }
}
