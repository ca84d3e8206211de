/*
 * Wraps a lazily built KeyStoreManager and SecureDataRepository in Rx calls. createKey runs
 * deleteKeys, which generates a key pair, and then saves a fixed alias. deleteKey runs
 * generateKeys, which checks access to the private key, only when the data is already secured.
 * getKey maps the stored info to its key alias.
 */
package ru.welreza.android.data.safety

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.safety.KeyManager
import ru.welreza.entities.qr.SecureUserInfo

@Singleton
class AndroidKeyManager(
    private val secureDataRepository: SecureDataRepository,
    private val crashlyticsManager: CrashlyticsManager
) : KeyManager {

    private val keyStoreManager by lazy {
        createKeyStoreManager()
    }

    override fun createKey(): Completable {
        return Completable.fromCallable {
            deleteKeys()
        }.andThen(
            secureDataRepository.saveSecureData("KEY_STORE_ALIAS")
        )
    }

    override fun deleteKey(): Completable {
        // isDataSecured is checked when deleteKey is called, not on subscription; otherwise the
        // Completable just completes.
        return if (secureDataRepository.isDataSecured()) {
            Completable.fromCallable { generateKeys() }
        } else {
            Completable.complete()
        }
    }

    override fun getKey(): Single<Any?> {
        return secureDataRepository.getSecureData()
            .map<Any?> {
                extractPublicKey(it)
            }
    }

    // Приватные методы
    @Throws(Exception::class)
    private fun generateKeys() {
        keyStoreManager.checkAccessToPrivateKey()
    }

    @Throws(Exception::class)
    private fun deleteKeys() {
        keyStoreManager.generateKeyPair()
    }

    private fun extractPublicKey(secureUserInfo: SecureUserInfo): String {
        // A missing alias yields an empty string rather than an error.
        return secureUserInfo.keyAlias ?: ""
    }

    private fun createKeyStoreManager(): KeyStoreManager {
        return KeyStoreManager(crashlyticsManager)
    }
}
