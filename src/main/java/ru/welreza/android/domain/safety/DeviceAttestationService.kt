/*
 * Attests the device against a nonce and names the ways attestation can fail, all as subtypes of
 * one sealed exception.
 */
package ru.welreza.android.domain.safety

import io.reactivex.Single
import ru.welreza.entities.ti.safety.AttestationResponse

interface DeviceAttestationService {
    fun attest(nonce: ByteArray): Single<AttestationResponse>
    companion object {

        // Sealed, so a when over these errors needs no else branch.
        sealed class AttestationError(message: String?) : Exception(message)

        class NetworkAttestationError : AttestationError("NetworkAttestationError")
        // errorCode appears only in the message, printed as null when omitted.
        class TempUnavailableAttestationError(errorCode: Int? = null) : AttestationError(
            "TempUnavailableAttestationError, original errorCode: $errorCode"
        )

        class NeedUpdatePlayMarketAttestationError(errorCode: Int? = null) : AttestationError(
            "NeedUpdatePlayMarketAttestationError, original errorCode: $errorCode"
        )

        class StrangeAttestationError(errorCode: Int? = null) : AttestationError(
            "StrangeAttestationError, original errorCode: $errorCode"
        )
    }
}
