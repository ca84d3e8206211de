/*
 * One booking as Gson reads it: postal code, booked slot, identifiers, window number, reservation
 * code, electronic queue flag and optional service parameters.
 */
package ru.welreza.entities.po.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * createdTime stays a raw string and is never parsed here; the nested slot and parameter types
 * also implement Serializable.
 */
data class OpsBookingInfoEntity(
        @SerializedName("postalCode")
        val postalCode: String,
        @SerializedName("slot")
        val slot: OpsBookingSlot,
        @SerializedName("bookingId")
        val bookingId: String,
        @SerializedName("createdTime")
        val createdTime: String,
        @SerializedName("window")
        val window: Int,
        @SerializedName("reservationCode")
        val reservationCode: String,
        @SerializedName("viaElectronicQueue")
        val viaElectronicQueue: Boolean,
        @SerializedName("serviceParameters")
        val serviceParameters: List<OpsBookingServiceParametersEntity>?
) : Serializable
