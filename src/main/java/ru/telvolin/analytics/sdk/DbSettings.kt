/*
 * Pairs a numeric id with an optional cookie matching id.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal data class DbSettings(
    val id: Long = 0,
    val cookieMatchingId: String? = null,
)
