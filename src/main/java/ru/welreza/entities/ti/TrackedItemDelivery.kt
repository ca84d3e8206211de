/*
 * Describes one delivery option as a Gson-mapped, Serializable data class. It covers address,
 * zone, cost, duration text, past deliveries, contact phone, type, payment options and current
 * state. availablePaymentTypes is the only non-null property. The nested DeliveryState enum tells
 * whether the option is available now or temporarily unavailable.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class TrackedItemDelivery(

    @SerializedName("address")
    val address: String?,

    @SerializedName("zoneDescription")
    val zoneDescription: String?,

    @SerializedName("cost")
    val cost: BigDecimal?,

    @SerializedName("durationDescription")
    val durationDescription: String?,

    @SerializedName("successfulDeliveries")
    val successfulDeliveries: List<SuccessfulDelivery>?,

    @SerializedName("contactPhoneNumber")
    val contactPhoneNumber: String?,

    @SerializedName("type")
    val type: DeliveryType?,

    @SerializedName("availablePaymentTypes")
    val availablePaymentTypes: List<DeliveryPaymentType>,

    @SerializedName("availablePaymentKinds")
    val availablePaymentKinds: List<DeliveryPaymentKindType>?,

    @SerializedName("currentState")
    val currentState: DeliveryState?

) : Serializable {
    /**
     * Each constant's SerializedName equals its own name, so JSON strings map one to one onto
     * constants. Gson yields null for an unknown string.
     */
    enum class DeliveryState {
        @SerializedName("AVAILABLE")
        AVAILABLE,

        @SerializedName("TEMPORARILY_UNAVAILABLE")
        TEMPORARILY_UNAVAILABLE,
    }
}
