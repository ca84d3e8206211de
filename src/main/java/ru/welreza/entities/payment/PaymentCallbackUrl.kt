/*
 * Pairs a payment URL with an optional callback URL and maps the callback to an outcome.
 */
package ru.welreza.entities.payment

import ru.welreza.entities.ti.TariffOrder

data class PaymentCallbackUrl(
    val paymentUrl: String,
    val callbackUrl: String?
) {

    companion object {
        /**
         * A null url or callback gives UNKNOWN; branches compare exactly, and cancel wins over
         * failed and success if the order's URLs coincide.
         */
        fun resolveCallback(url: PaymentCallbackUrl?, paymentOrder: TariffOrder) = when (url?.callbackUrl) {
            null -> PaymentCallback.UNKNOWN
            paymentOrder.cancelURL -> PaymentCallback.CANCEL
            paymentOrder.failedURL -> PaymentCallback.FAILED
            paymentOrder.successURL -> PaymentCallback.SUCCESS
            else -> PaymentCallback.UNKNOWN
        }
    }
}
