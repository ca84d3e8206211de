/*
 * Push settings made of the enabled flag, provider name, subscription level and whether the token
 * is flagged invalid.
 */
package ru.welreza.android.domain.model.ns

data class PushStatus(
    val isEnabled: Boolean,
    val provider: String,
    val pushSubscriptionEvents: PushSubscriptionEvent,
    val tokenInvalid: Boolean
)
