/*
 * Turns an attestation push into a one-shot result. attestByPush returns a Single that, for each
 * subscriber, subscribes to the attest event stream and succeeds with the first AttestEvent whose
 * nonce equals the sent one. Events with other nonces are logged and skipped, so the Single keeps
 * waiting, and no timeout is applied here. Cancelling the Single disposes the stream subscription.
 */
package com.norroria.welreza.client.android.base.gcm

import com.norroria.welreza.client.android.base.event.notification.NotificationEvents.AttestEvent
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.safety.PushDeviceAttestationController
import ru.welreza.android.logger.Logger

internal class PushDeviceAttestationControllerImpl(
    private val notificationEventsSourceContainer: NotificationEventsSourceContainer,
) : PushDeviceAttestationController {

    override fun attestByPush(
        sentPushNonce: String,
    ): Single<Any?> {
        var receiver: PushDeviceAttestationReceiver? = null
        // Single.create runs this block once per subscriber, so each subscription starts its own
        // receiver. The map only widens the element type to Any? to fit the interface.
        return Single.create<PushDeviceAttestationController.PushDeviceAttestation> { emitter ->
            val attached = attachReceiver(sentPushNonce, emitter)
            receiver = attached
            // Ties the receiver's lifetime to the Single, so disposal, and the disposal that
            // follows onSuccess, both end the event subscription.
            emitter.setCancellable { attached.dispose() }
        }.map<Any?> { it }
    }

    private fun attachReceiver(
        sentPushNonce: String,
        emitter: SingleEmitter<PushDeviceAttestationController.PushDeviceAttestation>,
    ): PushDeviceAttestationReceiver = PushDeviceAttestationReceiver(
        attestationSource = notificationEventsSourceContainer.getAttestSource().observe().ofType(AttestEvent::class.java),
        callback = { event ->
            handleAttestEvent(emitter, sentPushNonce, event)
        },
    )

    private fun handleAttestEvent(
        emitter: SingleEmitter<PushDeviceAttestationController.PushDeviceAttestation>,
        expectedNonce: String,
        data: AttestEvent,
    ) {
        // Once the emitter has succeeded or been disposed, later events are dropped here.
        if (emitter.isDisposed) return

        // Example: with sent nonce "n1", an event carrying "n2" is only logged, and a later event
        // carrying "n1" completes the Single with that nonce and its push code.
        if (data.pushNonce == expectedNonce) {
            val result = PushDeviceAttestationController.PushDeviceAttestation(data.pushNonce, data.pushCode)
            emitter.onSuccess(result)
        } else {
            Logger.error { buildMismatchMessage(data) }
        }
    }

    private fun buildMismatchMessage(data: AttestEvent) =
        "RegistrationPush not contains sentPushNonce. data: $data"

    companion object {
        /**
         * Subscribes to the source in its constructor, so creating a receiver starts listening at
         * once; dispose ends that subscription.
         */
        private class PushDeviceAttestationReceiver(
            attestationSource: Observable<AttestEvent>,
            private val callback: (AttestEvent) -> Unit,
        ) {
            private var disposable: Disposable? = null

            init {
                disposable = attestationSource.subscribe { event ->
                    callback.run { dispatchEvent(event) }
                }
            }

            fun dispose() {
                disposable?.dispose()
            }

            private fun dispatchEvent(event: AttestEvent) {
                callback(event)
            }
        }
    }
}
