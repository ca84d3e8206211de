package ru.welreza.payments.entities

import ru.welreza.payments.entities.payment.PaymentStatus

/**
 * What the payments screens start from: the fields read from a scanned payment document, and the
 * outcome of the last payment.
 */
data class PaymentStartParams(
    val barcodeInfo: Map<String, String>? = null,
    val status: PaymentStatus? = null
)
