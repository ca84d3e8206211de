package ru.welreza.entities.ti.emsbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the courier is told about reaching the recipient; any of it may be missing.
 */
data class EmsBookingContactDetailsInfo(
    @SerializedName("recipientName") val recipientName: String?,
    @SerializedName("entrance") val entrance: String?,
    @SerializedName("intercom") val intercom: String?,
    @SerializedName("floor") val floor: String?,
    @SerializedName("comment") val comment: String?,
    // The contact that booked the slot, which the booking form fills in again.
    @SerializedName("phone") val phone: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("secondName") val secondName: String? = null,
    @SerializedName("patronymic") val patronymic: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("email") val email: String? = null
) : Serializable
