/*
 * Product states keyed by string codes; fromStateCode matches ignoring case, so "NOPRODUCTS" gives
 * NO_PRODUCTS, and unmatched codes give UNKNOWN.
 */
package ru.ralveno.sdk.domain.models.balance

enum class BankProductsState(val stateCode: String) {
    UNKNOWN(""),
    EXIST("existProducts"),
    NO_PRODUCTS("noProducts");

    companion object {
        fun fromStateCode(code: String): BankProductsState =
            BankProductsState.values().find { it.stateCode.equals(code, true) } ?: UNKNOWN
    }
}
