/*
 * Possible payment callback outcomes; UNKNOWN covers anything unmatched.
 */
package ru.welreza.entities.payment

enum class PaymentCallback {
    SUCCESS, CANCEL, FAILED, UNKNOWN
}
