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
        val storage = cipher.copy(
            securityManager.decrypt(cipher.login),
            securityManager.decrypt(cipher.password),
        )
        // Property outside the copied fields is carried over unchanged
        storage.metadata = cipher.metadata
        return storage
    }

    public override fun encrypt(plain: UserStorage): UserStorage {
        val storage = plain.copy(
            securityManager.encrypt(plain.login),
            securityManager.encrypt(plain.password),
        )
        // Property outside the copied fields is carried over unchanged
        storage.metadata = plain.metadata
        return storage
    }

    fun encryptOrEmpty(value: String?): String {
        return securityManager.encrypt(value.orEmpty())
    }

}
