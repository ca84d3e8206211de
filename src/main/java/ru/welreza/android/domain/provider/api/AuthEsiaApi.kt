/*
 * Declares account calls as RxJava Singles, each emitting one result or an error: code
 * confirmation, session refresh, login, logout, password change, profile and status reads, and
 * checking or registering an Esia account.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Single
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.model.ud.EsiaConnectionEntry
import ru.welreza.android.domain.model.ud.EsiaLoginEntry
import ru.welreza.android.domain.model.ud.UserInfo

interface AuthEsiaApi {

    fun confirmCode(code: String): Single<EsiaConnectionEntry>

    fun refreshSession(): Single<UserInfo>

    fun logout(): Single<String>

    fun checkEsiaAccount(esiaId: String): Single<UserInfo>

    /**
     * The element type is left open, so callers can read the result only as Any? without a cast.
     */
    fun getProfile(): Single<*>

    fun getEsiaStatus(): Single<EsiaLoginEntry>

    fun login(login: String, password: String): Single<String>

    fun registerEsia(esiaId: String): Single<AddressInfo>

    fun changePassword(oldPassword: String, newPassword: String): Single<String>
}
