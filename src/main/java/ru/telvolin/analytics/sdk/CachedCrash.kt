/*
 * Holds one stored crash, with its trace and file name and optional session fields.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal data class CachedCrash(
    val timestamp: String?,
    val cachedSid: String?,
    val devSc: Int?,
    val fileName: String,
    val stackTrace: String,
)
