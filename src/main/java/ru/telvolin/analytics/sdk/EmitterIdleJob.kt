/*
 * Runs one idle cycle for an Emitter: it flushes the three triggers with false, waits
 * idleTimeoutSeconds by the emitter's clock, then flushes them again with true.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class EmitterIdleJob(private val emitter: Emitter) {

    suspend fun run() {
        emitter.primaryTrigger.flush(false)
        emitter.secondaryTrigger.flush(false)
        emitter.tertiaryTrigger.flush(false)

        val idleTimeoutSeconds = emitter.idleTimeoutSeconds
        // Timestamps are milliseconds here, so 30 seconds at time 5000 gives a target of 35000.
        val targetTime = emitter.timestampProvider.getTimestamp() + (idleTimeoutSeconds * 1000L)
        Logger.v("MTSA_EMITTER", "Idle timeout delay:$idleTimeoutSeconds seconds started")
        DelayUtils.waitFor(targetTime, emitter.timestampProvider)
        Logger.v("MTSA_EMITTER", "Idle finished")

        emitter.primaryTrigger.flush(true)
        emitter.secondaryTrigger.flush(true)
        emitter.tertiaryTrigger.flush(true)
    }
}
