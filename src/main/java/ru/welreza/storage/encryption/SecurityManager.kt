/*
 * Converts strings and byte arrays to and from a stored form by XOR-ing each byte with a repeating
 * key, with Base64 carrying the string form. The string methods wrap the byte methods, and the
 * byte methods wrap the private XOR loops, returning the input unchanged if the loop throws.
 */
package ru.welreza.storage.encryption

import android.util.Base64
import java.nio.charset.Charset
import javax.inject.Singleton
import ru.welreza.android.logger.Logger

@Singleton
class SecurityManager {
    private val logTag = javaClass.simpleName

    private val charset = "utf-8"

    // XOR key applied to stored values
    private val key = "REPLACE_WITH_KEY"

    fun decrypt(cipherText: String): String {
        // Blank input is returned as it is, so empty or whitespace-only values are stored and read
        // back unchanged; encrypt below does the same.
        if (cipherText.isBlank()) {
            Logger.warn(logTag, message = { "Cannot decrypt, provide cipher value" })
            return cipherText
        }
        val cipherBytes = cipherText.toByteArray()
        // Only the XOR step sits inside a try, so input that is not valid Base64 throws from here
        // to the caller.
        val base64Bytes = Base64.decode(cipherBytes, Base64.NO_WRAP)
        val decrypted = decryptBytes(base64Bytes)
        return String(decrypted)
    }

    fun decryptBytes(cipherText: ByteArray): ByteArray {
        return try {
            xorKeyDecrypt(cipherText)
        } catch (e: Exception) {
            Logger.warn(logTag, message = { "Cannot decrypt: ${e.message}" })
            cipherText
        }
    }

    fun encrypt(plainText: String): String {
        if (plainText.isBlank()) {
            Logger.warn(logTag, message = { "Cannot encrypt, provide plain value" })
            return plainText
        }
        val plainBytes = plainText.toByteArray()
        val encrypted = encryptBytes(plainBytes)
        val base64Bytes = Base64.encode(encrypted, Base64.NO_WRAP)
        return String(base64Bytes)
    }

    fun encryptBytes(plainText: ByteArray): ByteArray {
        return try {
            xorKeyEncrypt(plainText)
        } catch (e: Exception) {
            Logger.warn(logTag, message = { "Cannot encrypt: ${e.message}" })
            plainText
        }
    }

    private fun xorKeyEncrypt(plainBytes: ByteArray): ByteArray {
        val keyBytes = key.toByteArray(Charset.forName(charset))
        val outputBytes = ByteArray(plainBytes.size)
        for (i in plainBytes.indices) {
            // Key bytes repeat by index: with a 4-byte key, input byte 5 is XORed with key byte 1,
            // and the output length always equals the input length.
            outputBytes[i] = (plainBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
        return outputBytes
    }

    /**
     * Same loop as xorKeyEncrypt, because XOR-ing twice with the same key restores the original
     * bytes.
     */
    private fun xorKeyDecrypt(encryptedBytes: ByteArray): ByteArray {
        val keyBytes = key.toByteArray(Charset.forName(charset))
        val outputBytes = ByteArray(encryptedBytes.size)
        for (i in encryptedBytes.indices) {
            outputBytes[i] = (encryptedBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
        return outputBytes
    }
}
