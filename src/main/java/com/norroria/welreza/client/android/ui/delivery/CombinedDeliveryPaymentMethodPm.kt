package com.norroria.welreza.client.android.ui.delivery

import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.TrackedItemDelivery

/**
 * Returns null when successfulDeliveries is null or no entry matches this delivery's own type. If
 * several match, only the first one is used.
 */
fun TrackedItemDelivery.findSuccessfulDelivery() =
    successfulDeliveries?.firstOrNull { it.deliveryType == deliveryType }
val defaultPaymentButtonData =
    PaymentButtonData(null, emptyList())
/**
 * Null and every unlisted kind, including PB_PAYMENT, fall back to PAYONLINE.
 */
fun toPaymentMethod(type: DeliveryPaymentKindType?): PaymentMethod =
    when (type) {
        DeliveryPaymentKindType.QR_PAYMENT -> PaymentMethod.SBP
        DeliveryPaymentKindType.SBP_SUBSCRIPTION -> PaymentMethod.SBP_SUBSCRIPTION
        else -> PaymentMethod.PAYONLINE
    }
/**
 * This is not a full inverse of toPaymentMethod. SBP_SUBSCRIPTION maps to null here, even though
 * toPaymentMethod can produce it.
 */
fun PaymentMethod.toDeliveryPaymentKindType(): DeliveryPaymentKindType? =
    when (this) {
        PaymentMethod.PAYONLINE -> DeliveryPaymentKindType.PB_PAYMENT
        PaymentMethod.SBP -> DeliveryPaymentKindType.QR_PAYMENT
        PaymentMethod.FAKE_EMS,
        PaymentMethod.PROMO,
        PaymentMethod.RECIPIENT_PAY,
        PaymentMethod.ADD_CARD,
        PaymentMethod.PENDING_BIND_CARD,
        PaymentMethod.SBP_SUBSCRIPTION,
        PaymentMethod.CASH,
        PaymentMethod.COURIER,
        PaymentMethod.FORMLESS,
        PaymentMethod.PAYMENT_UPON_RECEIPT -> null
    }
