/*
 * Registers the device with the server through a nonce challenge and produces an access token.
 * fetchNonce calls prepareSignIn, and the server either returns a token or a nonce. The nonce's
 * operation picks one of two checks: platform attestation of the decoded nonce bytes, or a push
 * round trip. The result then goes through a handler to completeSignIn. confirmRegistration runs
 * the same challenge for an already registered device, sending push nonces to attestPush and the
 * result to attestDevice. Every request built during one fetchNonce shares the deviceId, attempt
 * and timestamp held in cachedTokenData.
 */
package ru.welreza.android.data.safety

import android.util.Base64
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Singleton
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.domain.exception.AttestationRequiredException
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.helper.DeviceInfo
import ru.welreza.android.domain.provider.api.PushTokenApi
import ru.welreza.android.domain.safety.DeviceAttestationService
import ru.welreza.android.domain.safety.DeviceRegistrationService
import ru.welreza.android.domain.safety.PushDeviceAttestationController
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.DeviceRegistrationRepository
import ru.welreza.entities.deviceregistration.AttestRegisteredDeviceRequest
import ru.welreza.entities.deviceregistration.DeviceRegistrationPushRequest
import ru.welreza.entities.deviceregistration.DeviceRegistrationPushRequestForRegistered
import ru.welreza.entities.deviceregistration.DeviceRegistrationRequest
import ru.welreza.entities.deviceregistration.Nonce
import ru.welreza.entities.deviceregistration.NonceOperation
import ru.welreza.entities.deviceregistration.PushProviderType
import ru.welreza.mobileapp.network.api.MobileApiException

@Singleton
class DeviceRegistrationServiceImpl(
    private val pushProviderType: PushProviderType,
    private val deviceAttestationService: DeviceAttestationService,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val requestFactoryHelper: MobileApiRequestFactoryHelper,
    private val pushTokenApi: PushTokenApi,
    private val pushDeviceAttestationController: PushDeviceAttestationController,
    private val accountService: AccountService,
    private val timeProvider: TimeProvider
) : DeviceRegistrationService {
    /**
     * Holds the identity of the registration in progress, so that prepareSignIn, pushSignIn and
     * completeSignIn all send the same deviceId, attempt and timestamp. Only fetchNonce clears
     * it.
     */
    private val cachedTokenData = AtomicReference<DeviceTokenData?>()

    /**
     * Resolves to the access token, typed as Any?. The first prepareSignIn request is built while
     * the cache is empty, so it fixes the identity that pushSignIn and completeSignIn later reuse.
     */
    override fun fetchNonce(): Single<Any?> =
        deviceRegistrationRepository
            .prepareSignIn(buildRegistrationRequest(null, null, null))
            .flatMap<Any?> { registrationResponse ->
                Logger.debug { "registration prepare response: ${registrationResponse.toString()}" }
                // A non-blank token ends the flow at once. A null or blank one means the server
                // wants a challenge. A missing nonce then fails in requireNotNull and reaches the
                // error branch below as a plain error, which is passed on.
                registrationResponse.accessToken
                    ?.takeIf { it.isNotBlank() }
                    ?.let { emitAccessToken(it) }
                    ?: performNonceOperation(false, requireNotNull(registrationResponse.nonce), ::registrationComplete)
            }
            .onErrorResumeNext { throwable ->
                if (throwable is AttestationRequiredException) {
                    // An AttestationRequiredException raised anywhere in the chain above starts
                    // the challenge once more with the nonce it carries. This retry has no handler
                    // of its own, so a second such exception reaches the caller.
                    performNonceOperation(false, throwable.nonce, ::registrationComplete)
                } else {
                    Single.error(throwable)
                }
            }
            .doAfterTerminate {
                // Runs on success and on error, so the next fetchNonce starts with a fresh
                // timestamp instead of reusing a finished attempt.
                cachedTokenData.set(null)
            }

    /**
     * Sends the current device details and push provider in one call, without reading or changing
     * cachedTokenData.
     */
    override fun register(): Completable =
        deviceRegistrationRepository.updateUserDevice(
            deviceOsVersion = deviceInfo.getOsVersion(),
            appVersion = appInfo.deviceModel,
            deviceModel = deviceInfo.getModel(),
            deviceManufacturer = deviceInfo.getManufacturer(),
            provider = pushProviderType
        )

    /**
     * Same challenge flow as fetchNonce, but shouldUpdateToken = true routes push nonces to
     * attestPush for an already registered device.
     */
    override fun confirmRegistration(nonce: Nonce): Completable =
        performNonceOperation(true, nonce, ::completeAttestRegisteredDevice)
            .onErrorResumeNext { throwable ->
                if (throwable is AttestationRequiredException) {
                    // Only one retry: an AttestationRequiredException from this second run reaches
                    // the caller.
                    performNonceOperation(true, throwable.nonce, ::completeAttestRegisteredDevice)
                } else {
                    Single.error(throwable)
                }
            }
            .ignoreElement()

    /**
     * Logs only that a token arrived, never its value.
     */
    private fun emitAccessToken(accessToken: String): Single<String> {
        Logger.debug { "accessToken received" }
        return Single.just(accessToken)
    }

    private fun buildRegistrationRequest(
        nonce: Nonce?,
        attestation: String?,
        exceptionMessage: String?
    ): DeviceRegistrationRequest {
        // Reuse the identity of the registration in progress so every step sends the same token
        val cached = cachedTokenData.get()
        // With an empty cache, platformName, a newly generated attempt and the current time become
        // the identity. On every later call in the same attempt, all three come from the cache
        // instead.
        val deviceId = cached?.deviceId ?: appInfo.platformName
        val attempt = cached?.attempt ?: deviceInfo.generateAttempt()
        val timestamp = cached?.timestamp ?: timeProvider.timeMillis
        // The signature is recomputed on each call from these three values, with the timestamp
        // passed as its decimal string.
        val deviceToken = deviceInfo.getSignature(deviceId, attempt, timestamp.toString())
        // Only the call that found the cache empty stores the data. Later calls leave the stored
        // deviceToken unchanged, and buildPushRegistrationRequest reads it from there.
        if (cached == null) {
            cachedTokenData.set(DeviceTokenData(timestamp, deviceToken, deviceId, attempt))
        }
        return DeviceRegistrationRequest(
            deviceId = deviceId,
            deviceToken = deviceToken,
            deviceTokenTimestamp = timestamp,
            attempt = attempt,
            deviceModel = deviceInfo.getModel(),
            deviceManufacturer = deviceInfo.getManufacturer(),
            os = deviceInfo.getPlatform(),
            osVersion = deviceInfo.getOsVersion(),
            appVersion = appInfo.deviceModel,
            apiVersion = requestFactoryHelper.apiVersion,
            pushProviderType = pushProviderType,
            nonce = nonce,
            attestationStatement = attestation,
            errorMessage = exceptionMessage
        )
    }

    /**
     * Sign-in handler. It is given either an attestation with a null exception, or an empty
     * attestation with the failure that stopped attestation.
     */
    private fun registrationComplete(nonce: Nonce, attestation: String, exception: Throwable?): Single<String> {
        Logger.error(exception)
        // Precedence makes this (exception != null && isCause) || is AttestationRequiredException.
        // Server errors and attestation requests pass straight through. Any other failure, such as
        // a push timeout, is still sent to completeSignIn with its message, so the server receives
        // the reason for an empty attestation.
        if (exception != null && MobileApiException.isCause(exception) || exception is AttestationRequiredException)
            return Single.error(exception)

        return deviceRegistrationRepository
            .completeSignIn(buildRegistrationRequest(nonce, attestation, exception?.message))
            .flatMap { registrationResponse ->
                Logger.debug { "registration response: $registrationResponse" }
                // A response without a token becomes an error. The onErrorResumeNext below then
                // reports the original attestation failure, if there was one, in place of any
                // completeSignIn error.
                registrationResponse.accessToken?.let { emitAccessToken(it) }
                    ?: Single.error(RuntimeException("accessToken is null"))
            }
            .onErrorResumeNext { Single.error(exception ?: it) }
    }

    /**
     * Handler for registered devices. It sends the result to attestDevice with the device token
     * stored in accountService, which must be non-null or the !! throws. It resolves to an empty
     * string once that call completes.
     */
    private fun completeAttestRegisteredDevice(
        nonce: Nonce,
        attestation: String,
        exception: Throwable?
    ): Single<String> {
        Logger.error(exception)
        if (exception != null && MobileApiException.isCause(exception) || exception is AttestationRequiredException)
            return Single.error(exception)

        return deviceRegistrationRepository
            .attestDevice(
                AttestRegisteredDeviceRequest(
                    deviceToken = accountService.getDeviceToken()!!,
                    pushProviderType = pushProviderType,
                    nonce = nonce,
                    attestationStatement = attestation,
                    errorMessage = exception?.message
                )
            )
            .toSingleDefault("")
            .onErrorResumeNext { Single.error(exception ?: it) }
    }

    /**
     * nonce.operation selects the challenge. shouldUpdateToken only affects the push branch.
     */
    private fun performNonceOperation(
        shouldUpdateToken: Boolean,
        nonce: Nonce,
        handler: (nonce: Nonce, attestation: String, exception: Throwable?) -> Single<String>
    ): Single<String> {
        return when (nonce.operation) {
            NonceOperation.PLATFORM_ATTESTATION_NEEDED -> attestNonce(nonce, handler)
            NonceOperation.PUSH_NEEDED -> {
                // Each emitted push token leads to one server call, which answers with the nonce
                // to be confirmed by push. The registered-device request carries no deviceToken;
                // the sign-in request does.
                pushTokenApi.fetchPushToken().flatMapSingle { pushToken ->
                    val registrationRequest = if (shouldUpdateToken) {
                        deviceRegistrationRepository.attestPush(buildPushRequestForRegistered(nonce, pushToken))
                    } else {
                        deviceRegistrationRepository.pushSignIn(buildPushRegistrationRequest(nonce, pushToken))
                    }
                    registrationRequest
                }.processPushNonces(handler)
            }
            // Only the two operations above are handled; PUSH_REQUEST always fails here.
            NonceOperation.PUSH_REQUEST -> {
                Single.error(
                    RuntimeException("${NonceOperation.PUSH_REQUEST} - not supported attestation type for this case")
                )
            }
        }
    }

    private fun Observable<Nonce>.processPushNonces(
        handler: (nonce: Nonce, attestation: String, exception: Throwable?) -> Single<String>
    ): Single<String> {
        // Last nonce received from the server, reported back to the handler on failure
        var prevNonce: Nonce? = null
        // singleOrError needs exactly one result: no nonce, or several from repeated push tokens,
        // becomes an error. Once a nonce has been seen, any error, including one from the handler
        // itself, goes back through the handler with an empty attestation, so the handler can run
        // a second time. Errors that occur before any nonce, such as a failed push token fetch,
        // reach the caller unchanged.
        return doOnNext { prevNonce = it }
            .flatMapSingle { nonceFromPushSent ->
                Logger.debug { "nonceFromPushSent: $nonceFromPushSent" }
                // The push code arrives through the controller for the nonce's base64 text. If
                // none arrives within DEFAULT_PUSH_TIMEOUT seconds (60), the step fails with a
                // timeout error, and the fallback reports it with this nonce.
                pushDeviceAttestationController
                    .attestByPush(nonceFromPushSent.nonceBase64)
                    .timeout(DEFAULT_PUSH_TIMEOUT, TimeUnit.SECONDS, Single.error(RuntimeException("Push timeOut Exception")))
                    .map { pushDeviceAttestation -> Pair(nonceFromPushSent, pushDeviceAttestation as PushDeviceAttestationController.PushDeviceAttestation) }
            }
            .flatMapSingle { (nonceFromPush, attestation) ->
                handler(nonceFromPush, attestation.pushCode, null)
            }
            .singleOrError()
            .onErrorResumeNext { error -> prevNonce?.let { handler(it, "", error) } ?: Single.error<String>(error) }
    }

    private fun buildPushRegistrationRequest(nonce: Nonce, pushToken: String): DeviceRegistrationPushRequest {
        Logger.debug { "getDeviceRegistrationPushParams(nonce: $nonce, pushToken: $pushToken)" }
        val cached = cachedTokenData.get()
        // The deviceToken comes from the current registration attempt if one is cached; otherwise
        // it is the token stored in accountService, which must then be non-null.
        return DeviceRegistrationPushRequest(
            nonce = nonce,
            pushToken = pushToken,
            deviceToken = cached?.deviceToken ?: accountService.getDeviceToken()!!,
            pushProviderType = pushProviderType,
            os = deviceInfo.getPlatform(),
            osVersion = deviceInfo.getOsVersion(),
            appVersion = appInfo.deviceModel,
            apiVersion = requestFactoryHelper.apiVersion
        )
    }

    private fun buildPushRequestForRegistered(nonce: Nonce, pushToken: String): DeviceRegistrationPushRequestForRegistered {
        Logger.debug { "getDeviceRegistrationPushParamsForRegistered(nonce: $nonce, pushToken: $pushToken)" }
        return DeviceRegistrationPushRequestForRegistered(
            nonce = nonce,
            pushToken = pushToken,
            pushProviderType = pushProviderType,
            os = deviceInfo.getPlatform(),
            osVersion = deviceInfo.getOsVersion(),
            appVersion = appInfo.deviceModel,
            apiVersion = requestFactoryHelper.apiVersion
        )
    }

    private fun attestNonce(
        nonce: Nonce,
        handler: (nonce: Nonce, attestation: String, exception: Throwable?) -> Single<String>
    ): Single<String> {
        // Platform attestation works on raw bytes, so the nonce text is base64-decoded first.
        // onErrorResumeNext sits after the flatMap, so an error from the handler also sends the
        // handler a second call with an empty attestation.
        val nonceData = Base64.decode(nonce.nonceBase64, Base64.DEFAULT)
        return deviceAttestationService
            .attest(nonceData)
            .flatMap { attestation -> handler(nonce, attestation.attestationToken, null) }
            .onErrorResumeNext { ex -> handler(nonce, "", ex) }
    }

    /**
     * Identity of one registration attempt, created by buildRegistrationRequest and cleared when
     * fetchNonce terminates.
     */
    private data class DeviceTokenData(
        val timestamp: Long,
        val deviceToken: String,
        val deviceId: String,
        val attempt: String
    )

    companion object {
        /**
         * Seconds that processPushNonces waits for a push attestation.
         */
        private const val DEFAULT_PUSH_TIMEOUT = 60L
    }
}
