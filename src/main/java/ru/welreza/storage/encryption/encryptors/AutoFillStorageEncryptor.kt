/*
 * Encrypts or decrypts an autofill record by passing each entry of its fields list through the
 * field encryptor; every other property is carried over by copy as it is.
 */
package ru.welreza.storage.encryption.encryptors

import javax.inject.Singleton
import ru.welreza.storage.encryption.Encryptor
import ru.welreza.storage.encryption.SecurityManager
import ru.welreza.storage.entity.ud.AutoFillStorage

@Singleton
class AutoFillStorageEncryptor(
    securityManager: SecurityManager,
    private val fieldStorageEncryptor: FieldStorageEncryptor,
) : Encryptor<AutoFillStorage>(securityManager) {

    public override fun decrypt(cipher: AutoFillStorage): AutoFillStorage {
        // A null fields list stays null rather than becoming an empty list.
        return cipher.copy(
            fields = cipher.fields?.map { fieldStorageEncryptor.decrypt(it) },
        )
    }

    public override fun encrypt(plain: AutoFillStorage): AutoFillStorage {
        return plain.copy(
            fields = plain.fields?.map { fieldStorageEncryptor.encrypt(it) },
        )
    }

}
