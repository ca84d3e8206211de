/*
 * Enumerates three options: NONE, SAVE_CHECK and SEND_CHECK.
 */
package ru.welreza.payments.entities.payment

enum class PaymentDoneParams {
    NONE,
    SAVE_CHECK,
    SEND_CHECK
}
