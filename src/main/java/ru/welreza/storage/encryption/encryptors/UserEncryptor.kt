/*
 * Converts a user record by encrypting or decrypting its device token and its pochtaIdToken, then
 * setting timestamp on the new copy.
 */
package ru.welreza.storage.encryption.encryptors

import javax.inject.Singleton
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.encryption.Encryptor
import ru.welreza.storage.encryption.SecurityManager

@Singleton
class UserEncryptor(
    securityManager: SecurityManager,
) : Encryptor<UserStorage>(securityManager) {

    public override fun decrypt(cipher: UserStorage): UserStorage {
        // Arguments are positional and fill the first copy parameters in declaration order, so
        // their order must match those two properties.
        val storage = cipher.copy(
            securityManager.decrypt(cipher.deviceToken),
            securityManager.decrypt(cipher.pochtaIdToken),
        )
        // Property outside the copied fields is carried over unchanged
        storage.timestamp = cipher.timestamp
        return storage
    }

    public override fun encrypt(plain: UserStorage): UserStorage {
        val storage = plain.copy(
            securityManager.encrypt(plain.deviceToken),
            securityManager.encrypt(plain.pochtaIdToken),
        )
        // Property outside the copied fields is carried over unchanged
        storage.timestamp = plain.timestamp
        return storage
    }

    fun encryptOrEmpty(value: String?): String {
        // A null value becomes an empty string, which SecurityManager returns unchanged as blank,
        // so null always yields an empty result.
        return securityManager.encrypt(value.orEmpty())
    }

}
