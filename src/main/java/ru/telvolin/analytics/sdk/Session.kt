/*
 * Holds one session's id, counters and timestamps; eventIndexInSession and sessionActiveTimeStart
 * are the only fields that can change after construction.
 */
package ru.telvolin.analytics.sdk

data class Session(
    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val backgroundTimeStart: Long = 0,
    val backgroundTimeout: Int = 0,
    val backgroundCount: Long = 0,
    val isForeground: Boolean = false,
    val sessionActivationsCount: Long = 0,
    val sessionCountForDevice: Long = 0,
    var eventIndexInSession: Long = 0,
    var sessionActiveTimeStart: Long = 0,
    val sessionActiveTimeout: Int = 0,
    val startTimestamp: Long = 0,
    val lifetime: Int = 0
)
