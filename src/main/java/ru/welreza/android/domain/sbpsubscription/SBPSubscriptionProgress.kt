/*
 * Lists the activation progress states that observeProgress streams emit.
 */
package ru.welreza.android.domain.sbpsubscription

enum class SBPSubscriptionProgress {
    NOT_RUNNING,
    ACTIVATING,
    ACTIVATED,
    FAILED
}
