/*
 * Extension functions that classify a PaymentMethod: mapping to a tariff ServiceType, and flags
 * for online and prepaid payment. The JvmName annotation makes Java see them as static methods of
 * PaymentMethodKt.
 */
@file:JvmName("PaymentMethodKt")

package ru.welreza.entities.sendpackage

import ru.welreza.entities.sendpackage.PaymentMethod.*
import ru.welreza.entities.tariff.ServiceType

/**
 * Returns null for PENDING_BIND_CARD, ADD_CARD, COURIER, CASH and SBP; note SBP maps to null while
 * SBP_SUBSCRIPTION does not.
 */
fun PaymentMethod.toServiceType(): ServiceType? {
    return when (this) {
        PAYONLINE -> ServiceType.PAYONLINE
        PROMO -> ServiceType.PROMO
        FAKE_EMS -> ServiceType.FAKE_EMS
        RECIPIENT_PAY -> ServiceType.RECIPIENT_PAY
        PAYMENT_UPON_RECEIPT -> ServiceType.PAYMENT_UPON_RECEIPT
        FORMLESS -> ServiceType.FORMLESS
        SBP_SUBSCRIPTION -> ServiceType.SBP_SUBSCRIPTION
        else -> null
    }
}

/**
 * RECIPIENT_PAY counts as online here although isPrepaid reports it false.
 */
fun PaymentMethod.isOnlinePayment(): Boolean {
    return this == PENDING_BIND_CARD ||
            this == ADD_CARD ||
            this == PAYONLINE ||
            this == RECIPIENT_PAY
}

/**
 * Признак предоплаты
 */
fun PaymentMethod.isPrepaid(): Boolean {
    // With no else branch, a new enum entry fails compilation until it is classified here.
    return when (this) {
        PAYONLINE,
        FORMLESS,
        COURIER,
        FAKE_EMS,
        PROMO,
        PENDING_BIND_CARD,
        ADD_CARD,
        CASH,
        SBP_SUBSCRIPTION,
        SBP, -> true

        RECIPIENT_PAY,
        PAYMENT_UPON_RECEIPT,
        -> false
    }
}
