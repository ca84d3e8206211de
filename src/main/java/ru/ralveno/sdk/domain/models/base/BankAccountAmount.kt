/*
 * A single monetary amount paired with its currency, stored as a Double.
 */
package ru.ralveno.sdk.domain.models.base

data class BankAccountAmount(
    val currency: BankCurrency,
    val amount: Double
)
