package ru.welreza.android.domain.provider.api

import io.reactivex.Single

interface AuthEsiaApi {

    fun confirmCode(code: String): Single<String>

    fun refreshSession(): Single<*>

    fun logout(): Single<Unit>

    fun checkEsiaAccount(esiaId: String): Single<String>

    fun getProfile(): Single<*>

    fun getEsiaStatus(): Single<*>

    fun login(login: String, password: String): Single<String>

    fun registerEsia(esiaId: String): Single<String>

    /**
     * Reports its outcome as a Boolean value, not only by success or error.
     */
    fun changePassword(oldPassword: String, newPassword: String): Single<Boolean>
}
