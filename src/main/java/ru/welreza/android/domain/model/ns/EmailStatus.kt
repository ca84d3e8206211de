/*
 * Snapshot of email address, subscription event and confirmation state, where any field may be
 * null.
 */
package ru.welreza.android.domain.model.ns

data class EmailStatus(
    val mEmail: String?,
    val mSubscriptionEvent: EmailSubscriptionEvent?,
    val mConfirmationStatus: EmailConfirmationStatus?
)
