/*
 * Adapts SecurityManager's string encrypt and decrypt to the Encryptor base and adds null-tolerant
 * variants used by the record encryptors.
 */
package ru.welreza.storage.encryption.encryptors

import javax.inject.Singleton
import ru.welreza.storage.encryption.Encryptor
import ru.welreza.storage.encryption.SecurityManager

@Singleton
class StringEncryptor(
    securityManager: SecurityManager,
) : Encryptor<String>(securityManager) {

    public override fun decrypt(cipher: String): String {
        return securityManager.decrypt(cipher)
    }

    fun decryptIfPresent(cipher: String?): String? {
        // Null maps to null without calling SecurityManager; encryptIfPresent below does the same.
        return cipher?.let { decrypt(it) }
    }

    public override fun encrypt(plain: String): String {
        return securityManager.encrypt(plain)
    }

    fun encryptIfPresent(plain: String?): String? {
        return plain?.let { encrypt(it) }
    }

}
