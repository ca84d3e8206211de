package ru.welreza.payments.entities

import ru.welreza.payments.entities.payment.PaymentStatus

/**
 * What the payments screens start from: the fields read from a scanned payment document, the
 * outcome of the last payment, and the id of the payment started (the done screen reads it once).
 */
data class PaymentStartParams(
    val barcodeInfo: Map<String, String>? = null,
    val status: PaymentStatus? = null,
    val id: String? = null
)
