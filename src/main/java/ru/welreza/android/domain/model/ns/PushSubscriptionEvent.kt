/*
 * Serializable push subscription level that adds an Unknown case beyond the email variant and can
 * report whether it counts as enabled.
 */
package ru.welreza.android.domain.model.ns

import java.io.Serializable

sealed class PushSubscriptionEvent : Serializable {
    object All : PushSubscriptionEvent()
    object ArrivedOnly : PushSubscriptionEvent()
    object Disabled : PushSubscriptionEvent()
    object Unknown : PushSubscriptionEvent()

    /**
     * Returns true only for All and ArrivedOnly, so Disabled and Unknown both count as off.
     */
    fun isEnabled(): Boolean = when (this) {
        is All, is ArrivedOnly -> true
        else -> false
    }
}
