/*
 * Groups client, session and app metadata; each field defaults to empty, zero or a
 * default-constructed nested object.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class InternalMeta(
    val clientId: String = "",
    val r: Long = 0,
    val sr: String = "",
    val language: String = "",
    val session: InternalMetaSession = InternalMetaSession(),
    val appMeta: InternalAppMeta = InternalAppMeta(),
    val appStatic: InternalAppStatic = InternalAppStatic(),
)
