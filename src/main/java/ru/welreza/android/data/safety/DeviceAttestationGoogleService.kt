/*
 * Obtains a Play Integrity token for a caller-supplied nonce and delivers it as an RxJava Single
 * of AttestationResponse. Each subscription runs requestAttestation, which encodes the nonce as
 * URL-safe, unwrapped Base64, asks a newly created IntegrityManager for a token, and routes the
 * task's success, cancel and failure listeners back to the same emitter. Success emits the token
 * only if the subscriber has not disposed. Cancellation and failure use tryOnError, so an error
 * arriving after disposal is dropped rather than sent to the global error handler.
 * IntegrityServiceException codes are translated into domain attestation errors.
 */
package ru.welreza.android.data.safety

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.welreza.android.domain.safety.DeviceAttestationService
import ru.welreza.entities.ti.safety.AttestationResponse

class DeviceAttestationGoogleService(private val context: Context) : DeviceAttestationService {

  override fun attest(nonce: ByteArray): Single<AttestationResponse> {
    return Single.create { emitter: SingleEmitter<AttestationResponse> ->
      requestAttestation(nonce, emitter)
    }
  }

  private fun requestAttestation(nonce: ByteArray, emitter: SingleEmitter<AttestationResponse>) {
    // The check runs before the manager is created, so a subscription that is already disposed
    // starts no token request.
    if (emitter.isDisposed) {
      return
    }

    val integrityManager: IntegrityManager = IntegrityManagerFactory.create(context)
    integrityManager.requestIntegrityToken(
      IntegrityTokenRequest
        .builder()
        .setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP))
        .build()
    )
      .addOnSuccessListener { onTokenResponse(emitter, it) }
      .addOnCanceledListener { onAttestationCanceled(emitter) }
      .addOnFailureListener { exception -> onAttestationFailure(emitter, exception) }
  }

  private fun onTokenResponse(emitter: SingleEmitter<AttestationResponse>, response: IntegrityTokenResponse) {
    if (emitter.isDisposed) {
      return
    }

    emitter.onSuccess(AttestationResponse(response.token()))
  }

  private fun onAttestationCanceled(emitter: SingleEmitter<AttestationResponse>) {
    emitter.tryOnError(RuntimeException("Attestation was canceled"))
  }

  private fun onAttestationFailure(emitter: SingleEmitter<AttestationResponse>, e: Exception) {
    emitter.tryOnError(mapAttestationException(e))
  }

  // Maps Play Integrity error codes to the domain attestation errors
  private fun mapAttestationException(e: Exception): Exception {
    if (e !is IntegrityServiceException) {
      return e
    }

    // Any code not listed, for example -20, also falls to StrangeAttestationError with the raw
    // code, so every integrity error becomes a domain error.
    return when (e.errorCode) {
      -100, -17, -12, -8 -> DeviceAttestationService.Companion.TempUnavailableAttestationError()
      -3 -> DeviceAttestationService.Companion.NetworkAttestationError()
      -15, -14, -9, -6, -4, -2, -1 ->
        DeviceAttestationService.Companion.NeedUpdatePlayMarketAttestationError(e.errorCode)
      -16, -13, -11, -10, -7, -5 -> DeviceAttestationService.Companion.StrangeAttestationError(e.errorCode)
      else -> DeviceAttestationService.Companion.StrangeAttestationError(e.errorCode)
    }
  }
}
