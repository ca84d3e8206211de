/*
 * Holds an order id, a payment URL and the callback URLs, reusing
 * CreditCardsBindingState.CallbackUrls.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class CreditCardsBindingStartResult(
    @SerializedName("callbackUrls") val callbackUrls: CreditCardsBindingState.CallbackUrls,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("paymentUrl") val paymentUrl: String
)
