package ru.telvolin.analytics.sdk

/**
 * How and from which store the app was installed, as one install referrer source reports it.
 * Timestamps are kept as strings; what a store does not report is an empty string.
 */
data class Event3(
    val store: AppStore,
    val referrer: String,
    val referrerClickTimestampSeconds: String,
    val referrerClickTimestampServerSeconds: String,
    val installBeginTimestampSeconds: String,
    val installBeginTimestampServerSeconds: String,
    val installVersion: String,
    val googlePlayInstant: String,
    val hmsGrcCountryCode: String = "",
)
