/*
 * Converts a recent autofill record to and from its stored form by running nine of its string
 * properties, covering name, address and document details, through StringEncryptor; properties not
 * named in copy keep their existing values.
 */
package ru.welreza.storage.encryption.encryptors

import javax.inject.Singleton
import ru.welreza.storage.encryption.Encryptor
import ru.welreza.storage.encryption.SecurityManager
import ru.welreza.storage.entity.ud.RecentAutoFillStorage

@Singleton
class RecentAutoFillStorageEncryptor(
    securityManager: SecurityManager,
    private val stringEncryptor: StringEncryptor,
) : Encryptor<RecentAutoFillStorage>(securityManager) {

    public override fun decrypt(cipher: RecentAutoFillStorage): RecentAutoFillStorage {
        // Each null property stays null, and a blank one is returned unchanged by SecurityManager.
        return cipher.copy(
            fullName = stringEncryptor.decryptIfPresent(cipher.fullName),
            address = stringEncryptor.decryptIfPresent(cipher.address),
            postalCode = stringEncryptor.decryptIfPresent(cipher.postalCode),
            docType = stringEncryptor.decryptIfPresent(cipher.docType),
            series = stringEncryptor.decryptIfPresent(cipher.series),
            number = stringEncryptor.decryptIfPresent(cipher.number),
            issueDate = stringEncryptor.decryptIfPresent(cipher.issueDate),
            issuer = stringEncryptor.decryptIfPresent(cipher.issuer),
            regAddress = stringEncryptor.decryptIfPresent(cipher.regAddress),
        )
    }

    public override fun encrypt(plain: RecentAutoFillStorage): RecentAutoFillStorage {
        // This list must name the same properties as decrypt above: a property encrypted here but
        // not decrypted there would be read back in its stored form, and the reverse would leave
        // it stored unencrypted.
        return plain.copy(
            fullName = stringEncryptor.encryptIfPresent(plain.fullName),
            address = stringEncryptor.encryptIfPresent(plain.address),
            postalCode = stringEncryptor.encryptIfPresent(plain.postalCode),
            docType = stringEncryptor.encryptIfPresent(plain.docType),
            series = stringEncryptor.encryptIfPresent(plain.series),
            number = stringEncryptor.encryptIfPresent(plain.number),
            issueDate = stringEncryptor.encryptIfPresent(plain.issueDate),
            issuer = stringEncryptor.encryptIfPresent(plain.issuer),
            regAddress = stringEncryptor.encryptIfPresent(plain.regAddress),
        )
    }

}
