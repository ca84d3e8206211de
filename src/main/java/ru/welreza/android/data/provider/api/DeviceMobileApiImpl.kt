package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import javax.inject.Singleton
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.domain.exception.AttestationRequiredException
import ru.welreza.android.domain.provider.api.DeviceMobileApi
import ru.welreza.android.domain.safety.DeviceRegistrationService
import ru.welreza.android.domain.usecase.ns.SendPushToken
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Implements DeviceMobileApi over device registration and the account session. registerDevice
 * stores the value from fetchNonce as the access token and then sends the push token.
 * unregisterDevice calls register() and handles two kinds of failure.
 */
@Singleton
class DeviceMobileApiImpl(
    mobileApiRequestExecutor: MobileApiRequestExecutor,
    private val accountService: AccountService,
    private val sendPushToken: SendPushToken,
    private val deviceRegistrationService: DeviceRegistrationService,
    private val signOut: SignOut
) : DeviceMobileApi, BaseApi(mobileApiRequestExecutor) {

    override fun registerDevice(): Completable = deviceRegistrationService.fetchNonce()
        .doOnSuccess { accessToken ->
            accountService.setAccessToken(accessToken as String?)
            // Runs only after fetchNonce succeeds and after the token is stored, with a callback
            // that ignores the result.
            sendPushToken.execute(SendPushToken.emptyCallback)
        }
        .ignoreElement()

    // Attestation errors are confirmed and retried; authorization errors sign the user out.
    override fun unregisterDevice(): Completable = deviceRegistrationService.register()
        .onErrorResumeNext {
            when {
                // Retries once: if the second register() fails as well, that error goes downstream
                // unchanged.
                it is AttestationRequiredException -> deviceRegistrationService.confirmRegistration(it.nonce)
                    .andThen(deviceRegistrationService.register())
                MobileApiException.isUnauthorized(it) -> {
                    // The original error is re-emitted after sign-out completes, so callers still
                    // see the failure.
                    signOut.signOutAndClearCache(true)
                        .ignoreElements()
                        .andThen(Completable.error(it))
                }
                else -> Completable.error(it)
            }
        }
}
