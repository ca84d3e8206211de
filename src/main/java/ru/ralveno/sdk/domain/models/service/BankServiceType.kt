/*
 * Maps service type strings to enum constants; lookup ignores case and returns UNKNOWN for strings
 * that match no code.
 */
package ru.ralveno.sdk.domain.models.service

enum class BankServiceType(val code: String) {

    UNKNOWN("unknown"),
    OPERATIONS("operations"),
    TEMPLATES("templates"),
    TIMELINE("timeline"),
    /**
     * The code has no underscore, so "for_you" matches nothing and maps to UNKNOWN.
     */
    FOR_YOU("foryou"),
    LOAN("loan"),
    CREDIT_CARD("creditcard"),
    DEPOSIT("deposit"),
    INSURANCE("insurance"),
    SAVINGS("savings"),
    DASHBOARD("dashboard"),
    LOYALTIES("loyalties");

    companion object {
        @JvmStatic
        fun fromCode(code: String): BankServiceType {
            // Returns the first constant in declaration order whose code matches, so "Timeline"
            // yields TIMELINE.
            return values()
                .firstOrNull { type -> type.code.equals(code, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
