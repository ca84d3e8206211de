/*
 * Declares secured user data storage: read as SecureUserInfo, saved from an encoded string,
 * cleared, and flagged as secured.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.qr.SecureUserInfo

interface SecureDataRepository {

    fun getSecureData(): Single<SecureUserInfo>

    fun saveSecureData(encodedData: String): Completable

    fun isDataSecured(): Boolean

    /**
     * The return type is nullable, so callers must check it before subscribing.
     */
    fun saveSecurePin(
        encodedPin: String,
        attempts: Int,
        key: String
    ): Completable?

    fun clearSecureData(): Completable
    fun setDataSecured(isSecured: Boolean): Completable
}
