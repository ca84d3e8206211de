/*
 * Gson-mapped, Serializable record of a successful delivery. The delivery type, payment kind and
 * payment type are required, non-null values. The address and phone may be null.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SuccessfulDelivery(
    @SerializedName("address")
    val address: String?,
    @SerializedName("deliveryType")
    val deliveryType: DeliveryType,
    @SerializedName("paymentKind")
    val paymentKind: DeliveryPaymentKindType,
    @SerializedName("paymentType")
    val paymentType: DeliveryPaymentType,
    @SerializedName("phone")
    val phone: String?
): Serializable
