/*
 * Each handled event goes to one of three stores through a fixed order of checks, and the storage
 * limit comes from the current settings on every call. The idle job is then cancelled and launched
 * again. The constructor launches the first idle job, so the wait starts before any event arrives.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Keeps each event in its own store (errors, e-commerce, the rest) within the configured limits,
 * then restarts the idle wait (EmitterIdleJob) after which the three emitters send what is left.
 */
@RestrictTo
internal class Emitter(
    val primaryTrigger: FlushTrigger,
    val secondaryTrigger: FlushTrigger,
    val tertiaryTrigger: FlushTrigger,
    private val eventsRepository: EventDao,
    private val errorsRepository: EventQueue,
    private val ecommerceRepository: EventDao3,
    private val configProvider: SessionController,
    private val dispatchers: DispatcherProvider,
    val timestampProvider: TimestampProvider,
) : EventHandler {

    private var idleJob: Job? = null

    /**
     * This is read from the current settings each time it is accessed, not stored.
     */
    val idleTimeoutSeconds: Long
        get() = configProvider.settings.idleTimeout.seconds

    init {
        Logger.v("MTSA_EMITTER", "Init emitter")
        restartIdle()
    }

    override suspend fun handle(internalEvent: InternalEvent) {
        val settings = configProvider.settings
        val event = EmitterEvent(internalEvent)
        when {
            // accessToAnyApp is checked first, so such an event goes to the errors store even when
            // its type starts with ecommerce. Errors use errorsStorageLimit, and the other two
            // stores use eventStorageLimit.
            internalEvent.accessToAnyApp -> errorsRepository.updateAttemptNumber(event, settings.errorsStorageLimit)
            internalEvent.mmEvent.eventType.startsWith("ecommerce") ->
                ecommerceRepository.updateAttempt(event, settings.eventStorageLimit)
            else -> eventsRepository.updateAttempts(event, settings.eventStorageLimit)
        }
        restartIdle()
    }

    private fun restartIdle() {
        idleJob?.cancel()
        // Each restart makes a new scope with its own Job on the given dispatcher. Only the last
        // job is cancelled, so a burst of events leaves one pending wait: after three events in a
        // row, only the third launch is still running.
        idleJob = CoroutineScope(Job() + dispatchers.dispatcher).launch { EmitterIdleJob(this@Emitter).run() }
    }
}
