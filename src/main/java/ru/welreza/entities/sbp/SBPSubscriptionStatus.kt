/*
 * Lists the states an SBP subscription status can take, matched by constant name.
 */
package ru.welreza.entities.sbp

enum class SBPSubscriptionStatus {
    CREATED,
    ACTIVE,
    FAILED,
    CANCELED,
    NONE,
    UNKNOWN
}
