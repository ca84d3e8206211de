package ru.telvolin.analytics.sdk

/** Device fingerprint: the ids read ([message]) and their stable 32-bit hashes joined with "|" ([hash]). */
internal data class DeviceInfo2(
    val message: String,
    val hash: String
)
