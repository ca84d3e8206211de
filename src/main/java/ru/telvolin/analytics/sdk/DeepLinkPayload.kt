package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Represents a deep link segment
 *
 * @param location the deep link location
 * @param params the segment parameters
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class DeepLinkPayload(
    val location: String,
    val params: Map<String, Any>,
)
