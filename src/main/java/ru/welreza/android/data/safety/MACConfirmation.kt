/*
 * Holds a MAC confirmation string compared by value, and derives one from two hello hashes and a
 * client nonce hash. create joins the three strings, hashes them with SHA-256, Base64-encodes the
 * digest, prefixes a fixed label and hands that seed plus the encoded length to DskppPrfAlgorithm
 * with the MAC key, keeping its Base64 result.
 */
package ru.welreza.android.data.safety

import java.security.MessageDigest
import java.util.Objects
import ru.welreza.entities.deviceregistration.dskpp.PrfAlgorithm

class MACConfirmation(val value: String) {

    companion object {
        fun create(
            requestHelloHash: String,
            responseHelloHash: String,
            clientNonceHash: String,
            algorithm: PrfAlgorithm?,
            keyMac: KeyMac,
        ): MACConfirmation {
            val hashAlgorithm = MessageDigest.getInstance("SHA-256")
            val concatenatedBytes: ByteArray =
                (requestHelloHash + responseHelloHash + clientNonceHash).toByteArray()
            val hashBytes: ByteArray = hashAlgorithm.digest(concatenatedBytes)
            val encodedHash = base64Encode(hashBytes)
            val label = "MAC 1 computation"
            // The length counts only the encoded hash, not the label prepended next.
            val seedLength = encodedHash.length
            val seedWithLabel = label + encodedHash
            // algorithm!! throws NullPointerException when no algorithm is given, although the
            // parameter is nullable.
            val derivedKey = DskppPrfAlgorithm(algorithm!!, keyMac.value, seedWithLabel, seedLength).deriveKeyBase64()
            return MACConfirmation(derivedKey)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a MACConfirmation.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MACConfirmation
        return value == that.value
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    override fun toString(): String {
        return "MACConfirmation{" +
                "value='" + value + '\'' +
                '}'
    }
}
