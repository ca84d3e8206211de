package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Ожидание тайм-аута до следующей попытки отправки событий.
 *
 * @param delayMillis тайм-аут до следующей попытки отправки событий.
 */
internal class RetryTimeoutDelay(
    private val delayMillis: Long,
    private val emitter: EcommerceEmitter,
) {

    suspend fun run() {
        Logger.d("MTSA_EMITTER", "E-comm retry timeout delay started")
        // wastedTime is used only for the log line below.
        val wastedTime = DelayUtils.waitFor(
            millis = delayMillis,
            timestampProvider = emitter.timeSource
        )
        Logger.d(
            "MTSA_EMITTER",
            "E-comm retry timeout delay:${
                wastedTime.inWholeSeconds
            } seconds finished"
        )
        // Задержка до следующей попытки отправки e-commerce событий завершена,
        // уведомляем эмиттер о завершении попытки
        emitter.emitState(SendRetryState.Finished.INSTANCE)
    }
}
