/*
 * Holds optional app-start timings in uptime milliseconds, plus a fallback-start flag and a
 * start-type label; every field defaults to null.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class AppStartMetric(
    val startUptimeMs: Long? = null,
    val cpStartUptimeMs: Long? = null,
    val sdkStartUptimeMs: Long? = null,
    val firstFrameUptimeMs: Long? = null,
    val firstDrawStartUptimeMs: Long? = null,
    val firstDrawEndUptimeMs: Long? = null,
    val isFallbackStartTimeUsed: Boolean? = null,
    val appStartType: String? = null
)
