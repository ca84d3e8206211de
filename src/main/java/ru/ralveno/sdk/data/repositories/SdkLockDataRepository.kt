/*
 * Stores lock data in BankSecureStorageRepository under three fixed keys: an instance id, a
 * protection code and a biometry flag. The two string setters treat null as a request to delete
 * the key. After that, the getters return whatever storage gives for a missing key. The flag reads
 * false until it is set.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.domain.repositories.LockDataRepository

import ru.ralveno.sdk.domain.repositories.BankSecureStorageRepository

internal class SdkLockDataRepository(
        private val secureStorageRepository: BankSecureStorageRepository
) : LockDataRepository {

    override fun saveInstanceId(instanceId: String?) {
        if (instanceId != null) {
            secureStorageRepository.put(KEY_INSTANCE_ID, instanceId)
        } else {
            secureStorageRepository.removeValue(KEY_INSTANCE_ID)
        }
    }

    override fun saveProtectionCode(protectionCode: String?) {
        if (protectionCode != null) {
            secureStorageRepository.put(KEY_PROTECT_KEY, protectionCode)
        } else {
            secureStorageRepository.removeValue(KEY_PROTECT_KEY)
        }
    }

    override fun getInstanceId(): String? {
        return secureStorageRepository.getString(KEY_INSTANCE_ID)
    }

    override fun getProtectionCode(): String? {
        return secureStorageRepository.getString(KEY_PROTECT_KEY)
    }

    override fun isFingerPrintEnabled(): Boolean =
            secureStorageRepository.getBoolean(KEY_BIOMETRY_ENABLED, false)

    /**
     * Unlike the string setters, this always writes a value; the flag has no removal path.
     */
    override fun setFingerprintEnable(enable: Boolean) {
        secureStorageRepository.put(KEY_BIOMETRY_ENABLED, enable)
    }

    companion object {

        private const val KEY_INSTANCE_ID = "instanceId"
        private const val KEY_PROTECT_KEY = "protectKey"
        /**
         * These key strings are what gets persisted. Renaming one leaves previously saved values
         * unreachable.
         */
        private const val KEY_BIOMETRY_ENABLED = "biometryEnabled"

    }

}
