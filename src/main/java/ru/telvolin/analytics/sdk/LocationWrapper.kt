/*
 * Immutable holder pairing a timestamp with an optional Location and optional coordinates.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal data class LocationWrapper(
    val timestamp: Long,
    val origin: Location?,
    val latitude: Double?,
    val longitude: Double?
)
