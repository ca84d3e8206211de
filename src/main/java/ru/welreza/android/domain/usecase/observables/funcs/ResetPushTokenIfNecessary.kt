/*
 * Decides whether the push registration needs resetting, and resets it if so. It pairs the stored
 * device id (empty when absent) with the push token fetched from the API. Only when either value
 * is blank does it clear the stored token and then unregister it through the API. Otherwise the
 * stream completes after the filter without reaching either step.
 */
package ru.welreza.android.domain.usecase.observables.funcs

import io.reactivex.Observable
import ru.welreza.android.domain.preferences.PushTokenPreferences
import ru.welreza.android.domain.provider.api.PushTokenApi

class ResetPushTokenIfNecessary(
    private val pushTokenPreferences: PushTokenPreferences,
    private val pushTokenApi: PushTokenApi,
) {

    fun resetIfNecessary(): Observable<*> {
        return Observable
            .zip(
                Observable.just(pushTokenPreferences.deviceId ?: ""),
                pushTokenApi.fetchPushToken()
            ) { deviceId, pushToken -> isDeviceIdOrTokenBlank(deviceId, pushToken) }
            .filter { needToReset -> needToReset }
            .flatMap {
                Observable.fromCallable {
                    pushTokenPreferences.clearPushToken()
                }
            }
            .flatMap { pushTokenApi.unregisterPushToken().toObservable<Any>() }
    }

    /**
     * The missing device id was already replaced by an empty string, so it counts as blank here,
     * as does a token of only whitespace.
     */
    private fun isDeviceIdOrTokenBlank(deviceId: String?, pushToken: String?): Boolean {
        return deviceId.isNullOrBlank() || pushToken.isNullOrBlank()
    }
}
