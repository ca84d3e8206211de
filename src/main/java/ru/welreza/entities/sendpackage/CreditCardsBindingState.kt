/*
 * Holds a binding state read by Gson: the callback URLs, a payment URL that may be null, and a
 * CommonPaymentStatus.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.ti.CommonPaymentStatus

data class CreditCardsBindingState(
    @SerializedName("callbackUrls") val callbackUrls: CallbackUrls,
    @SerializedName("paymentUrl") val paymentUrl: String?,
    @SerializedName("status") val status: CommonPaymentStatus,
) {
    /**
     * The JSON keys end in Url and the properties end in URL; the annotations map one to the
     * other.
     */
    data class CallbackUrls(
        @SerializedName("canceledUrl") val cancelURL: String,
        @SerializedName("failedUrl") val failedURL: String,
        @SerializedName("successUrl") val successURL: String
    )
}
