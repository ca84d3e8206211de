/*
 * Enumerates the ways a shipment can be paid; Serializable so values can travel inside serialized
 * objects.
 */
package ru.welreza.entities.sendpackage

import java.io.Serializable

enum class PaymentMethod : Serializable {
    PENDING_BIND_CARD,
    ADD_CARD,
    PAYONLINE,
    FORMLESS,
    COURIER,
    PROMO,
    FAKE_EMS,
    RECIPIENT_PAY,
    PAYMENT_UPON_RECEIPT,
    CASH,
    SBP,
    SBP_SUBSCRIPTION,
}
