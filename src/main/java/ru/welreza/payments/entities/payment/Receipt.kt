/*
 * Holds the optional details of a payment receipt as plain data.
 */
package ru.welreza.payments.entities.payment

data class Receipt(
    val uin: String?,
    val transferNumber: String?,
    val email: String?,
)
