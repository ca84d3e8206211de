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
    @SerializedName("comment") val comment: String?
) : Serializable
