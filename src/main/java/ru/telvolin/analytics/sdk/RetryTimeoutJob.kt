/*
 * Waits timeoutMillis through the emitter's time source, logs the waited value, then emits
 * SendRetryState.Finished to the emitter.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class RetryTimeoutJob(
    private val timeoutMillis: Long,
    private val emitter: EventsEmitter,
) {

    suspend fun execute() {
        Logger.d("MTSA_EMITTER", "Events retry timeout delay seconds started")
        val delayed = DelayUtils.waitFor(timeoutMillis, emitter.timeSource)
        Logger.d("MTSA_EMITTER", "Events retry timeout delay:$delayed finished")

        // Emitted whatever value the wait returned.
        emitter.emitState(SendRetryState.Finished.INSTANCE)
    }
}
