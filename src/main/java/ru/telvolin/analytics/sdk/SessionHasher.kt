package ru.telvolin.analytics.sdk

import java.security.MessageDigest

/**
 * Hashes the joined device values into the session id: SHA-256 as lowercase hex.
 */
internal object SessionHasher {
    fun hash(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("", transform = ByteToHexFormatter)
}
