/*
 * Holds a card read by Gson, mapping JSON keys onto differently named properties; Serializable for
 * Java serialization.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditCard(
    @SerializedName("cardUid") val id: String,
    @SerializedName("maskedPan") val visibleDigits: String,
    @SerializedName("brandName") val paymentSystem: PaymentSystem?,
    @SerializedName("expirationDate") val cardExpirationDate: String? = null,
) : Serializable {

    enum class PaymentSystem {
        VISA,
        /**
         * Gson reads the JSON value MC as MASTERCARD, while VISA and MIR match their constant
         * names.
         */
        @SerializedName("MC")
        MASTERCARD,
        MIR
    }
}
