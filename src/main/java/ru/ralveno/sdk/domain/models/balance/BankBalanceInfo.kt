/*
 * Pairs a parsed products state with its accompanying description text.
 */
package ru.ralveno.sdk.domain.models.balance

data class BankBalanceInfo(
    val productsState: BankProductsState,
    val description: String
)
