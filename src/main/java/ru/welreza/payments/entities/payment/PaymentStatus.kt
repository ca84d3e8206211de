/*
 * Lists three statuses: CARD_DECLINE, CARD_CANCEL and AUTH_CANCEL.
 */
package ru.welreza.payments.entities.payment

enum class PaymentStatus {
    CARD_DECLINE, CARD_CANCEL, AUTH_CANCEL
}
