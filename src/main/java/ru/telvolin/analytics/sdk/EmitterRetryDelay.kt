/*
 * Suspends for a fixed retry delay on the emitter's time source, logs how many whole seconds
 * passed, then emits the Finished retry state through that same emitter.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class EmitterRetryDelay(
    private val delayMillis: Long,
    private val emitter: ErrorsEmitter
) {

    suspend fun retryAfterDelay() {
        Logger.d("MTSA_EMITTER", "Errors retry timeout delay started")
        val finishedSec =
            DelayUtils.waitFor(delayMillis, emitter.timeSource)
        Logger.d("MTSA_EMITTER", "Errors retry timeout delay:${finishedSec.inWholeSeconds} sec. finished")
        emitter.emitState(SendRetryState.Finished.INSTANCE)
    }
}
