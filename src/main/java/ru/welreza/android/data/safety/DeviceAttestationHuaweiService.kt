/*
 * Wraps the Huawei SafetyDetect system integrity check in a Single. Each subscription gets a
 * client and calls sysIntegrity with the nonce and clientId. The task's success, cancel and
 * failure listeners settle the emitter, and on success the response's result becomes an
 * AttestationResponse.
 */
package ru.welreza.android.data.safety

import android.content.Context
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.welreza.android.domain.safety.DeviceAttestationService
import ru.welreza.entities.ti.safety.AttestationResponse

class DeviceAttestationHuaweiService(
    private val clientId: String,
    private val context: Context,
) : DeviceAttestationService {
    override fun attest(
        nonce: ByteArray
    ): Single<AttestationResponse> {
        // The request starts again on every subscription; disposing does not cancel the running
        // task, and any result that arrives later is dropped.
        return Single.create { emitter ->
            requestAttestation(nonce, emitter)
        }
    }

    private fun requestAttestation(
        nonce: ByteArray,
        emitter: SingleEmitter<AttestationResponse>,
    ) {
        val client = SafetyDetect.getClient(context)
        client.sysIntegrity(
            nonce,
            clientId
        ).apply {
            addOnSuccessListener {
                onAttestationSuccess(emitter, it)
            }
            addOnCanceledListener {
                onAttestationCanceled(emitter)
            }
            addOnFailureListener { e ->
                onAttestationError(emitter, e)
            }
        }
    }

    private fun onAttestationSuccess(
        emitter: SingleEmitter<AttestationResponse>,
        response: SysIntegrityResp
    ) {
        // Returns without emitting once the subscriber has disposed.
        if (emitter.isDisposed) return

        emitter.onSuccess(
            AttestationResponse(
                response.result
            )
        )
    }

    private fun onAttestationCanceled(
        emitter: SingleEmitter<AttestationResponse>
    ) {
        // Unlike onError, tryOnError does not pass the error to RxJavaPlugins when the subscriber
        // is already disposed.
        emitter.tryOnError(RuntimeException("Attestation was canceled"))
    }

    private fun onAttestationError(
        emitter: SingleEmitter<AttestationResponse>,
        e: Exception
    ) {
        emitter.tryOnError(e)
    }
}
