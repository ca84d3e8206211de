/*
 * Encrypts each value before it is stored and decrypts it when read, through the get and set
 * operators. The key is fixed when the object is built. Each stored entry holds the Base64 text of
 * a random 16-byte IV followed by the AES-CBC ciphertext. Numbers and booleans are stored as their
 * string forms.
 */
package ru.ralveno.sdk.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * SharedPreferences named [name] whose values are stored AES-encrypted with a key made from
 * [password]; with [hashKeys] the keys are stored as their SHA-256 hash.
 */
class SecurePreferences(
    context: Context,
    name: String,
    password: String,
    private val hashKeys: Boolean
) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * The 32-byte SHA-256 digest of the password serves as a 256-bit AES key, so the same password
     * always opens the same entries.
     */
    private val key = SecretKeySpec(sha256(password.toByteArray(Charsets.UTF_8)), "AES")

    /**
     * A missing entry returns defaultValue. A stored value that fails to decode or decrypt throws,
     * because the error is not caught.
     */
    operator fun get(key: String, defaultValue: String?): String? =
        sharedPreferences.getString(storedKey(key), null)?.let(::decrypt) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        get(key, null)?.toBoolean() ?: defaultValue

    /** A null [value] removes the entry. */
    operator fun set(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        // The change is saved through apply(), which writes it asynchronously.
        if (value == null) editor.remove(storedKey(key)) else editor.putString(storedKey(key), encrypt(value))
        editor.apply()
    }

    operator fun set(key: String, value: Int) = set(key, value.toString())

    operator fun set(key: String, value: Long) = set(key, value.toString())

    operator fun set(key: String, value: Boolean) = set(key, value.toString())

    private fun storedKey(key: String): String =
        if (hashKeys) Base64.encodeToString(sha256(key.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP) else key

    private fun encrypt(value: String): String {
        // A fresh random IV on every write makes two writes of the same value store different
        // text.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        // The IV is stored in front of the ciphertext. For example, "abc" pads to one 16-byte
        // block, which gives 32 bytes and 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first 16 bytes are taken as the IV and the rest is decrypted as ciphertext, so
        // stored data shorter than 16 bytes throws.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }
}
