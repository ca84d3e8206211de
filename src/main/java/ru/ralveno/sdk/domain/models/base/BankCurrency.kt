/*
 * Currencies keyed by code; fromCode matches ignoring case, so "usd" gives USD, and any unmatched
 * code gives UNKNOWN.
 */
package ru.ralveno.sdk.domain.models.base

enum class BankCurrency(val currencyCode: String) {
    RUB("RUB"),
    RUR("RUR"),
    EUR("EUR"),
    USD("USD"),
    UNKNOWN("");

    companion object {
        fun fromCode(currencyCode: String): BankCurrency =
            BankCurrency.values().find { it.currencyCode.equals(currencyCode, true) } ?: UNKNOWN
    }
}
