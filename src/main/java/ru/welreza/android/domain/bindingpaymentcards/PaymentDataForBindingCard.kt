/*
 * Serializable holder of a binding id and a payment URL, plus optional cancel, failure and success
 * URLs.
 */
package ru.welreza.android.domain.bindingpaymentcards

import java.io.Serializable

data class PaymentDataForBindingCard(
    val id: String,
    val cancelUrl: String?,
    val failedUrl: String?,
    val successUrl: String?,
    val paymentUrl: String
) : Serializable {

    companion object {
        /**
         * Shared instance with empty id and paymentUrl and all three optional URLs set to null.
         */
        val Empty = PaymentDataForBindingCard(
            id = "",
            cancelUrl = null,
            failedUrl = null,
            successUrl = null,
            paymentUrl = ""
        )
    }
}
