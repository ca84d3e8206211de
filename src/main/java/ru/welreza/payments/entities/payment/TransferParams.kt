/*
 * Bundles the inputs of a transfer; every field is nullable, so any may be absent.
 */
package ru.welreza.payments.entities.payment

data class TransferParams(
    val idToken: String?,
    val accessToken: String?,
    val uin: String?,
    val email: String?,
    val purpose: String?,
    val transferSum: Float?,
    val recipient: Recipient?,
    val opayAddress: Address?,
    val payerIdentifier: String?,
)
