/*
 * Converts a field record by encrypting or decrypting both its identifier and its value through
 * StringEncryptor, one string at a time.
 */
package ru.welreza.storage.encryption.encryptors

import javax.inject.Singleton
import ru.welreza.storage.encryption.Encryptor
import ru.welreza.storage.encryption.SecurityManager
import ru.welreza.storage.entity.ud.FieldStorage

@Singleton
class FieldStorageEncryptor(
    securityManager: SecurityManager,
    private val stringEncryptor: StringEncryptor,
) : Encryptor<FieldStorage>(securityManager) {

    public override fun decrypt(cipher: FieldStorage): FieldStorage {
        // A null identifier or value is kept as null by the IfPresent helpers; other properties
        // come through copy untouched.
        return cipher.copy(
            identifier = stringEncryptor.decryptIfPresent(cipher.identifier),
            value = stringEncryptor.decryptIfPresent(cipher.value),
        )
    }

    public override fun encrypt(plain: FieldStorage): FieldStorage {
        return plain.copy(
            identifier = stringEncryptor.encryptIfPresent(plain.identifier),
            value = stringEncryptor.encryptIfPresent(plain.value),
        )
    }

}
