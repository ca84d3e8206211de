/*
 * Implements QrRepository by passing each call straight to QrCodeApi, without changing the result.
 * Only authenticate builds a request object itself.
 */
package ru.welreza.android.repository

import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.domain.provider.api.QrCodeApi
import ru.welreza.entities.deviceregistration.dskpp.AuthenticationRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientHelloRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientNonceRequest

/**
 * With javax.inject, the injector creates one shared instance within its scope.
 */
@Singleton
class QrRepositoryImpl(private val qrCodeApi: QrCodeApi) : QrRepository {
    /**
     * Delegates to registerBackground, and getTotpRequest delegates to startRegistration.
     */
    override fun getRegistrationRequest(): Single<*> = qrCodeApi.registerBackground()

    override fun getTotpRequest(): Single<*> = qrCodeApi.startRegistration()

    /**
     * Wraps both values into an AuthenticationRequest in this order: totp code first, then request
     * id.
     */
    override fun authenticate(
        totpCode: String,
        deviceRegistrationRequestId: String
    ): Single<*> =
        qrCodeApi.requestAuthentication(AuthenticationRequest(totpCode, deviceRegistrationRequestId))

    /**
     * Delegates to disableQrIdentity, not to a hello endpoint.
     */
    override fun getClientHello(): Single<*> =
        qrCodeApi.disableQrIdentity()

    override fun getClientNonce(dskppClientNonceRequest: DskppClientNonceRequest): Single<*> =
        qrCodeApi.dskppClientNonce(dskppClientNonceRequest)

    override fun sendClientHello(dskppClientHelloRequest: DskppClientHelloRequest): Single<*> =
        qrCodeApi.dskppClientHello(dskppClientHelloRequest)

}
