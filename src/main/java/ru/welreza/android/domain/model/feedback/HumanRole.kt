/*
 * Derives a role from a rate's recipient and sender flags, or null when no rate is given.
 */
package ru.welreza.android.domain.model.feedback

import ru.welreza.entities.ti.TrackedItemCommonRate

enum class HumanRole {
    SENDER, RECIPIENT, NONE;

    companion object {
        fun roleOf(rate: TrackedItemCommonRate?): HumanRole? {
            return if (rate == null) null else roleFromFlags(rate.recipient, rate.sender)
        }

        fun roleFromFlags(recipient: Boolean, sender: Boolean): HumanRole {
            // Recipient is checked first, so a rate with both flags true yields RECIPIENT, never
            // SENDER.
            return when {
                recipient -> RECIPIENT
                sender -> SENDER
                else -> NONE
            }
        }
    }
}
