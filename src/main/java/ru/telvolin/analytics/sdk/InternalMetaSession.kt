/*
 * Session metadata value object. Every field has a default, so it can be built with no arguments.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class InternalMetaSession(
    val sid: String = "",
    val mc: Long = 0,
    val sc: Long = 0,
    val devSc: Int = 0,
    val deeplinkMc: Int? = null
)
