/*
 * Registration and QR-related calls. Every method returns Single<*>, so callers receive untyped
 * results and must cast them.
 */
package ru.welreza.android.repository

import io.reactivex.Single
import ru.welreza.entities.deviceregistration.dskpp.DskppClientHelloRequest
import ru.welreza.entities.deviceregistration.dskpp.DskppClientNonceRequest

interface QrRepository {

    fun getRegistrationRequest(): Single<*>

    fun getTotpRequest(): Single<*>

    fun authenticate(totpCode: String, deviceRegistrationRequestId: String): Single<*>

    /**
     * Takes no argument, whereas sendClientHello needs a request object.
     */
    fun getClientHello(): Single<*>

    fun getClientNonce(dskppClientNonceRequest: DskppClientNonceRequest): Single<*>

    fun sendClientHello(dskppClientHelloRequest: DskppClientHelloRequest): Single<*>

}
