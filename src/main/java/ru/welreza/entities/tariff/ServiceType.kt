/*
 * Lists the service types exchanged as JSON strings.
 */
package ru.welreza.entities.tariff

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its constant's name, so Gson reads and writes the names
 * unchanged, and an unknown string becomes null.
 */
enum class ServiceType {
    @SerializedName("FORMLESS")
    FORMLESS,
    @SerializedName("PAYONLINE")
    PAYONLINE,
    @SerializedName("RECIPIENT_PAY")
    RECIPIENT_PAY,
    @SerializedName("PAYMENT_UPON_RECEIPT")
    PAYMENT_UPON_RECEIPT,
    @SerializedName("PROMO")
    PROMO,
    @SerializedName("FAKE_EMS")
    FAKE_EMS,
    @SerializedName("SBP_SUBSCRIPTION")
    SBP_SUBSCRIPTION
}
