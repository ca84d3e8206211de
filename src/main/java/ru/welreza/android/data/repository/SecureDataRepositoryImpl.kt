/*
 * Keeps one secure record per user as JSON in encrypted shared preferences, under a key built from
 * the user's hid. The current user is the first emission of the device cache. Every write reads
 * the current record through getSecureData, copies it with one group of fields changed and commits
 * it back. Each write is therefore a read-modify-write that keeps the other fields. A missing or
 * unreadable record becomes a fresh record holding only the hid, so the first write creates the
 * entry. Work is subscribed on the injected scheduler, and the preferences are built lazily on
 * first access.
 */
package ru.welreza.android.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.logger.Logger
import ru.welreza.entities.qr.SecureUserInfo

@Singleton
class SecureDataRepositoryImpl(
    private val userDeviceCache: UserDeviceCache,
    private val gson: Gson,
    private val scheduler: Scheduler,
    applicationContext: Context,
    private val crashlyticsManager: CrashlyticsManager,
) : SecureDataRepository {

    /**
     * Built on first access, so creating the encrypted store and its master key waits until a read
     * or write needs it; Kotlin's default lazy is synchronized, so concurrent first calls share
     * one instance.
     */
    private val preferencesLazy = lazy { createEncryptedPreferences(applicationContext) }

    /**
     * Blocks the calling thread until getSecureData finishes; a record whose flag is null counts
     * as secured.
     */
    override fun isDataSecured(): Boolean =
        getSecureData()
            .blockingGet()
            .isBiometricProtectionEnabled
            ?: true

    override fun clearSecureData(): Completable {
        // Clears only the first user the cache emits; the commit result is dropped by
        // ignoreElement, and an empty user stream makes firstOrError fail.
        return userDeviceCache.getUserDevices()
            .firstOrError()
            .map { clearSecretForUser(it) }
            .ignoreElement()
            .subscribeOn(scheduler)
    }

    override fun saveSecureData(keyAlias: String): Completable {
        // Reads the current record, then rewrites it with the new key alias.
        return getSecureData()
            .flatMapCompletable { saveSecureUserInfoWithAlias(keyAlias, it) }
            .subscribeOn(scheduler)
    }

    override fun setDataSecured(value: Boolean): Completable {
        return getSecureData()
            .flatMapCompletable {
                saveSecureUserInfoWithFlag(value, it)

            }
            .subscribeOn(scheduler)
    }

    override fun saveSecurePin(totpSecret: String, ttl: Int, portalDeviceId: String): Completable {
        return getSecureData()
            .flatMapCompletable {
                saveSecureUserInfoWithTotp(portalDeviceId, totpSecret, ttl, it)
            }
            .subscribeOn(scheduler)
    }

    /**
     * Any failure while reading, including a user stream with no items, is turned into an empty
     * string by onErrorReturn. The empty string then leads to a new record instead of an error.
     */
    override fun getSecureData(): Single<SecureUserInfo> {
        return userDeviceCache.getUserDevices()
            .map { readSecretForUser(it).orEmpty() }
            .firstOrError()
            .onErrorReturn { "" }
            .map { jsonString ->
                crashlyticsManager.log(
                    "SecureDataRepositoryImpl. getSecureUserInfo(). " +
                            "jsonString isEmpty(): ${jsonString.isEmpty()}"
                )
                // For example, with no stored JSON the result is a record holding only the cached
                // hid, or an empty hid if the second cache read emits nothing.
                if (jsonString.isEmpty()) {
                    SecureUserInfo(userDeviceCache.getUserDevices().map { it.hid }.blockingFirst(""))
                } else {
                    gson.fromJson(jsonString, SecureUserInfo::class.java)
                }
            }
            .doOnSuccess { Logger.debug { "getSecureUserInfo: $it" } }
            .subscribeOn(scheduler)
    }

    private fun getKeyUserData(hid: String): String {
        crashlyticsManager.log(
            "SecureDataRepositoryImpl. getKeyUserData(). " +
                    "hid isEmpty(): ${hid.isEmpty()}"
        )
        // For a hid of abc the key is USER_abc_DATA; an empty hid gives USER__DATA, so all users
        // without a hid share one key.
        return "USER_${hid}_DATA"
    }

    private fun clearSecretForUser(userInfo: UserInfo) =
        getPreferences()
            .edit()
            .remove(getKeyUserData(userInfo.hid.orEmpty()))
            .commit()
            .also {
                crashlyticsManager.log(
                    "SecureDataRepositoryImpl. clearSecret(). " +
                            "hid isEmpty(): ${userInfo.hid.isNullOrEmpty()}"
                )
            }

    private fun readSecretForUser(userInfo: UserInfo) =
        getPreferences().getString(getKeyUserData(userInfo.hid.orEmpty()), "")

    /**
     * A null hid fails at once with IllegalStateException; otherwise fromCallable defers the write
     * until subscription, so it runs on the scheduler.
     */
    private fun saveSecureUserInfoWithAlias(keyAlias: String, secureUserInfo: SecureUserInfo) =
        secureUserInfo.hid?.let { hid ->
            Completable.fromCallable {
                getPreferences()
                    .edit()
                    .putString(
                        getKeyUserData(hid),
                        gson.toJson(
                            secureUserInfo.copy(
                                keyAlias = keyAlias,
                            )
                        .also { Logger.debug { "saveSecureUserInfo: $it" } }
                        )
                    )
                    .commit()
            }
        } ?: Completable.error(IllegalStateException("hid is null"))

    /**
     * Same read-modify-write as the alias variant, changing only the biometric flag.
     */
    private fun saveSecureUserInfoWithFlag(value: Boolean, secureUserInfo: SecureUserInfo) =
        secureUserInfo.hid?.let { hid ->
            Completable.fromCallable {
                getPreferences()
                    .edit()
                    .putString(
                        getKeyUserData(hid),
                        gson.toJson(
                            secureUserInfo.copy(isBiometricProtectionEnabled = value)
                                .also { Logger.debug { "saveSecureUserInfo: $it" } }
                        )
                    )
                    .commit()
            }
        } ?: Completable.error(IllegalStateException("hid is null"))

    /**
     * Same pattern, changing the portal device id, TOTP secret and TTL together in one commit.
     */
    private fun saveSecureUserInfoWithTotp(
        portalDeviceId: String,
        totpSecret: String,
        ttl: Int,
        secureUserInfo: SecureUserInfo,
    ) = secureUserInfo.hid?.let { hid ->
        Completable.fromCallable {
            getPreferences()
                .edit()
                .putString(
                    getKeyUserData(hid),
                    gson.toJson(
                        secureUserInfo
                            .copy(
                                portalDeviceId = portalDeviceId,
                                totpSecret = totpSecret,
                                totpTtlInSec = ttl
                            )
                            .also { Logger.debug { "saveSecureUserInfo: $it" } }
                    )
                )
                .commit()
        }
    } ?: Completable.error(IllegalStateException("hid is null"))

    private fun createEncryptedPreferences(context: Context): SharedPreferences =
        EncryptedSharedPreferences.create(
            "s_preferences",
            "MAIN_KEY_ALIAS",
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    private fun getPreferences() = preferencesLazy.value
}
