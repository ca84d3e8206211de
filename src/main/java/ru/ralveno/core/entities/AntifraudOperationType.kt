/*
 * Maps operation strings such as "payment" to constants, and findType returns UNKNOWN for any
 * string that matches no constant's value.
 */
package ru.ralveno.core.entities

enum class AntifraudOperationType(val value: String) {
    CLOSE_DEPOSIT("close_deposit"),
    PAYMENT("payment"),
    CREDIT_APPLICATION("credit_application"),
    CULTURE_CARD("culture_card"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun findType(type: String): AntifraudOperationType {
            return values().find { it.value == type } ?: UNKNOWN
        }
    }
}
