/*
 * Holds an optional email address plus its confirmation and subscription strings.
 */
package ru.welreza.android.data.entity.ns

import androidx.annotation.Keep

@Keep
class EmailStatusEntity(
    val email: String?,
    val confirmationStatus: String,
    val subscriptionEvents: String
)
