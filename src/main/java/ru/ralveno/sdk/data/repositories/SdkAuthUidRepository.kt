/*
 * Keeps an auth UID in secure storage. A random UUID is created lazily on the first read, and
 * reset deletes it so the next read makes a new one. Both public methods are synchronized, so
 * concurrent callers on one instance see the same UID.
 */
package ru.ralveno.sdk.data.repositories

import java.util.UUID

import ru.ralveno.sdk.domain.repositories.BankAuthUidRepository
import ru.ralveno.sdk.domain.repositories.BankSecureStorageRepository

internal class SdkAuthUidRepository(
        private val secureStorageRepository: BankSecureStorageRepository
) : BankAuthUidRepository {

    @Synchronized
    override fun getAuthUid(): String {
        val authUid = secureStorageRepository.getString(KEY_AUTH_UID)
        // A blank value counts as missing, so a stored empty or whitespace value is replaced by a
        // fresh UUID.
        if (authUid.isNullOrBlank()) {
            val newAuthUid = UUID.randomUUID().toString()
            saveAuthUid(newAuthUid)
            return newAuthUid
        } else {
            return authUid
        }
    }

    @Synchronized
    override fun reset() {
        saveAuthUid(null)
    }

    private fun saveAuthUid(value: String?) {
        if (value != null) {
            secureStorageRepository.put(KEY_AUTH_UID, value)
        } else {
            secureStorageRepository.removeValue(KEY_AUTH_UID)
        }
    }

    companion object {

        private const val KEY_AUTH_UID = "authUid"

    }

}
