/*
 * Resolves the user record that other storages key their rows by, creating it if needed. loadUser
 * encrypts the nullable login and password with UserEncryptor.encryptOrEmpty and passes them to
 * the DAO's getOrCreateUser inside Single.fromCallable, so the lookup runs only on subscription.
 * Success and failure are both logged, and errors still reach the subscriber.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.logger.Logger
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.UserDataStorage
import ru.welreza.storage.encryption.encryptors.UserEncryptor
import ru.welreza.storage.room.Database

@Singleton
internal class UserDataStorageRoomImpl(
    private val database: Database,
    private val userEncryptor: UserEncryptor,
) : UserDataStorage {
    override fun loadUser(login: String?, password: String?): Single<UserStorage> {
        fun findUserStorage(login: String?, password: String?): UserStorage {
            return database.userDao.getOrCreateUser(
                deviceToken = userEncryptor.encryptOrEmpty(login),
                pochtaIdToken = userEncryptor.encryptOrEmpty(password),
            )
        }

        return Single.fromCallable { findUserStorage(login, password) }
            .doOnSuccess { userData -> logUserFetched(userData) }
            .doOnError { error -> logUserFetchError(error) }
    }

    private fun logUserFetched(userData: UserStorage) {
        Logger.info { "Get User: $userData" }
    }

    private fun logUserFetchError(error: Throwable) {
        Logger.error({ "Failed to getOrCreateUser user" }, error)
    }
}
