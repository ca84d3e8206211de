/*
 * Fetches a nonce, registers the device, and confirms registration with a Nonce.
 */
package ru.welreza.android.domain.safety

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.deviceregistration.Nonce

interface DeviceRegistrationService {
    fun fetchNonce(): Single<Any?>
    fun register(): Completable
    fun confirmRegistration(nonce: Nonce): Completable
}
