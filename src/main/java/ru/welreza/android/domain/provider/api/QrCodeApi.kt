/*
 * Declares the Retrofit endpoints for device registration and authentication: plain POST and
 * DELETE calls, plus two DSKPP exchange steps. Each answers a single typed response through an
 * RxJava Single. The two DSKPP calls fix their media type with static headers.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.welreza.entities.deviceregistration.dskpp.AuthenticationRequest
import ru.welreza.entities.deviceregistration.dskpp.AuthenticationResponse
import ru.welreza.entities.deviceregistration.dskpp.BackgroundRegistrationResponse
import ru.welreza.entities.deviceregistration.dskpp.DeviceRegistrationResponse
import ru.welreza.entities.deviceregistration.dskpp.DskppClientHelloRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientHelloResponse
import ru.welreza.entities.deviceregistration.dskpp.DskppClientNonceRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientNonceResponse
import ru.welreza.entities.qr.QrIdentityDisableResponse

interface QrCodeApi {

    /**
     * The request object is serialized into the body by the configured converter, and the response
     * is parsed the same way.
     */
    @POST("auth/device/authentication.request")
    fun requestAuthentication(
        @Body authenticationRequest: AuthenticationRequest
    ): Single<AuthenticationResponse>

    /**
     * Sends no body, so the server's typed answer is the whole result of the call.
     */
    @POST("auth.aouth2.startRegistration")
    fun startRegistration(): Single<DeviceRegistrationResponse>

    @POST("auth/device/backgroundRegistration")
    fun registerBackground(): Single<BackgroundRegistrationResponse>

    /**
     * A DELETE with no body that still returns a typed response object.
     */
    @DELETE("auth/device/qr.identity.disable")
    fun disableQrIdentity(): Single<QrIdentityDisableResponse>

    @Headers(
        "Content-Type: application/dskpp+json",
        "Accept: application/dskpp+json"
    )
    @POST("auth/device/dskpp/client.hello")
    fun dskppClientHello(
        @Body request: DskppClientHelloRequest
    ): Single<DskppClientHelloResponse>

    /**
     * Uses the same header pair as the hello call, so both DSKPP steps send and accept the same
     * media type.
     */
    @Headers(
        "Content-Type: application/dskpp+json",
        "Accept: application/dskpp+json"
    )
    @POST("auth/device/dskpp/client.nonce")
    fun dskppClientNonce(
        @Body request: DskppClientNonceRequest
    ): Single<DskppClientNonceResponse>
}
