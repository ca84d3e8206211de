/*
 * Lists three payment kinds: plain, tax and fine.
 */
package ru.welreza.payments.entities.history

enum class PaymentType {
    PAYMENT,
    TAX_PAYMENT,
    FINE_PAYMENT
}
