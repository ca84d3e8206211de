/*
 * Serializable email subscription level with the singleton cases All, ArrivedOnly and Disabled,
 * matched with is or by identity.
 */
package ru.welreza.android.domain.model.ns

import java.io.Serializable

sealed class EmailSubscriptionEvent : Serializable {
    object All : EmailSubscriptionEvent()
    object ArrivedOnly : EmailSubscriptionEvent()
    object Disabled : EmailSubscriptionEvent()
}
