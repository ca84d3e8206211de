/*
 * Maps limit status strings to enum constants, matching case-insensitively and falling back to
 * UNKNOWN.
 */
package ru.ralveno.sdk.domain.models.service

enum class BankAccountLimitCode(val code: String) {

    UNKNOWN("unknown"),
    PRODUCTS_NOT_FOUND("productsNotFound"),
    BALANCE_CALCULATED("balanceCalculated");

    companion object {
        @JvmStatic
        fun fromCode(code: String): BankAccountLimitCode {
            // Scans the constants in declaration order, so "PRODUCTSNOTFOUND" yields
            // PRODUCTS_NOT_FOUND and any unmatched string yields UNKNOWN.
            return values()
                .firstOrNull { type -> type.code.equals(code, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
