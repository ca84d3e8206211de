/*
 * Stores a TOTP secret as Base32 text encoded from the raw bytes when the key is built. This
 * matches the BASE32 default that TotpAlgorithm decodes with. Equality and hash compare only that
 * text, and toString prints it.
 */
package ru.welreza.android.data.safety.totp

import com.google.common.io.BaseEncoding
import java.security.SecureRandom
import java.util.Objects

class TotpSecretKey(bytes: ByteArray) {
    val encodedSecret: String = BaseEncoding.base32().encode(bytes)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotpSecretKey) return false
        return encodedSecret == other.encodedSecret
    }

    override fun hashCode(): Int {
        return Objects.hash(encodedSecret)
    }

    override fun toString(): String {
        return "secret='$encodedSecret'"
    }

    companion object {
        private val random = SecureRandom()
    }
}
