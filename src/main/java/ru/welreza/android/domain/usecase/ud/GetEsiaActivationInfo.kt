/*
 * Wraps ESIA calls on AuthEsiaApi, plus one settings flag, as Rx streams whose upstream work is
 * subscribed on the io scheduler. Each request method forwards its arguments unchanged to exactly
 * one API method and adds nothing but subscribeOn, with no observeOn, so results arrive on a
 * background thread unless the caller switches. observeActivation is the only member that reads
 * settingsRepository.
 */
package ru.welreza.android.domain.usecase.ud

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.model.ud.EsiaConnectionEntry
import ru.welreza.android.domain.model.ud.EsiaLoginEntry
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings

/**
 * Запросы к API ЕСИА, выполняемые в фоновом потоке
 */
class GetEsiaActivationInfo(
    private val authEsiaApi: AuthEsiaApi,
    private val settingsRepository: SettingsRepository
) {

    fun requestEsiaActivation(address: String): Single<AddressInfo> {
        return authEsiaApi.registerEsia(address).subscribeOn(Schedulers.io())
    }

    /**
     * Both strings go to authEsiaApi.login in the same order; the Single<*> result lets callers
     * react only to success or failure, not to a typed value.
     */
    fun bindAddress(address: String, addressHid: String): Single<*> {
        return authEsiaApi.login(address, addressHid)
            .subscribeOn(Schedulers.io())
    }

    fun updateAddress(address: String, addressHid: String): Single<*> {
        return authEsiaApi.changePassword(address, addressHid)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The emitted String is whatever authEsiaApi.logout() yields.
     */
    fun fetchProfile(): Single<String> {
        return authEsiaApi.logout().subscribeOn(Schedulers.io())
    }

    fun fetchStatus(): Single<*> {
        return authEsiaApi.getProfile().subscribeOn(Schedulers.io())
    }

    fun confirmToken(token: String): Single<UserInfo> {
        return authEsiaApi.checkEsiaAccount(token).subscribeOn(Schedulers.io())
    }

    fun fetchAuthState(): Single<*> {
        return authEsiaApi.refreshSession().subscribeOn(Schedulers.io())
    }

    /**
     * The token is passed to confirmCode, whose EsiaConnectionEntry becomes the result.
     */
    fun revokeToken(token: String): Single<EsiaConnectionEntry> {
        return authEsiaApi.confirmCode(token).subscribeOn(Schedulers.io())
    }

    fun fetchEsiaInfo(): Single<EsiaLoginEntry> {
        return authEsiaApi.getEsiaStatus().subscribeOn(Schedulers.io())
    }

    /**
     * Функция считывания признака из настроек
     */
    fun observeActivation(): Observable<Boolean?> {
        // fetchSettings yields a Single, so after toObservable the stream emits one flag and
        // completes; subscribeOn applies to the settings read regardless of its place in the
        // chain.
        return settingsRepository.fetchSettings().map(this::isEsiaActivated)
            .subscribeOn(Schedulers.io()).toObservable()
    }

    /**
     * Returns isEzpDisabled as is, so true there is reported as activated.
     */
    private fun isEsiaActivated(settings: Settings): Boolean {
        return settings.isEzpDisabled
    }
}
