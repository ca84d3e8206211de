/*
 * Base64 helpers without line breaks (NO_WRAP), and a SHA-256 digest of a string's UTF-8 bytes
 * returned as Base64.
 */
package ru.welreza.android.data.safety

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun base64Decode(str: String): ByteArray = Base64.decode(str, Base64.NO_WRAP)

internal fun base64Encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

@Suppress("SwallowedException", "TooGenericExceptionCaught")
internal fun sha256Base64(message: String) = try {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    val result = messageDigest.digest(message.toByteArray())
    base64Encode(result)
} catch (e: NoSuchAlgorithmException) {
    throw IllegalArgumentException(e)
}
