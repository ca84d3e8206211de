/*
 * Pairs a string value with a random 16-byte id, passed through base64Encode and drawn per
 * instance from one shared SecureRandom; the byte-array constructor first turns its bytes into the
 * value the same way.
 */
package ru.welreza.android.data.safety

import java.security.SecureRandom

class TokenKey(val value: String) {

    private val tokenId: String = base64Encode(ByteArray(16).also { random.nextBytes(it) })

    constructor(value: ByteArray) : this(base64Encode(value))

    /**
     * Both value and the per-instance random tokenId must match, so two separately built keys with
     * equal values are normally unequal; only the same instance is reliably equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TokenKey
        if (value != other.value) return false
        if (tokenId != other.tokenId) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode() * 31 + tokenId.hashCode()
    }

    override fun toString(): String {
        return "TokenKey(value='$value', tokenId='$tokenId')"
    }

    companion object {
        private val random = SecureRandom()
    }
}
