/*
 * Drives the sending of stored error events. A combined readiness flow reads the queue count, the
 * flush flag, this emitter's own state stream, session state and API messages, and emits Ready
 * into a shared state stream. The collector of that stream cancels the pending retry wait and then
 * launches either an ErrorSendJob or a delayed EmitterRetryDelay. Those jobs report back through
 * sendErrors and updateEmitterState, which emit Finished or Retrying. The state stream is also an
 * input of the readiness flow, so each state change can trigger another send.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo()
internal class ErrorsEmitter(
    internal val errorsRepository: EventQueue,
    internal val autoDataRepositoryCache: AnalyticsDataSource,
    internal val postCacheEnricher: EventBatchSource,
    internal val networkRepository: EventApi,
    internal val configProvider: SessionController,
    private val dispatchers: DispatcherProvider,
    internal val timeSource: SystemClock2
) : FlushTrigger {

    /**
     * Starts true and is overwritten by flush. A StateFlow drops repeated values, so calling
     * flush(false) twice reaches the combined flow only once.
     */
    private val timeToSendState = MutableStateFlow(true)

    /**
     * Replay 1 with no extra buffer means a late collector still receives the last state, while
     * emit suspends if a collector has not taken the buffered value.
     */
    private val stateEvents = MutableSharedFlow<SendRetryState>(1, 0, BufferOverflow.SUSPEND)
    private val sharedStateEvents = stateEvents.asSharedFlow()

    /**
     * Holds the last backoff delay. It is null before the first failed send and after each
     * complete one, and it is fed back into computeBackoffDelay.
     */
    private var retryDelay: Long? = null

    /**
     * sendJob holds the job from scheduleRetry, and retryJob holds the job from launchSendJob, as
     * assigned in ErrorStateCollector.
     */
    private var sendJob: Job? = null
    private var retryJob: Job? = null

    // Emits true when stored errors can be sent
    // With the distinctUntilChanged below, true is passed on only when the result flips from
    // false, so at most once per idle period.
    private val combinedErrors: Flow<Boolean> =
        ErrorsCombinedFlow(
            arrayOf(
                errorsRepository.observeCount().distinctUntilChanged(),
                timeToSendState,
                sharedStateEvents,
                configProvider.observeState(),
                networkRepository.observeMessages()
            )
        ).distinctUntilChanged()

    init {
        Logger.v("MTSA_EMITTER", "Init errors emitter start")
        observeTimeToSend()
        observeStateEvents()
        Logger.v("MTSA_EMITTER", "Init errors emitter complete")
    }

    /**
     * Sends stored errors and updates the emitter state
     */
    private fun launchSendJob(): Job = CoroutineScope(Job() + dispatchers.dispatcher).launch {
        with(ErrorSendJob(this@ErrorsEmitter)) { run() }
    }

    private fun scheduleRetry(delayMillis: Long): Job = CoroutineScope(Job() + dispatchers.dispatcher).launch {
        EmitterRetryDelay(delayMillis, this@ErrorsEmitter).retryAfterDelay()
    }

    internal suspend fun emitState(state: SendRetryState) {
        stateEvents.emit(state)
    }


    private fun observeTimeToSend() {
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
            errorsRepository.clearEvents()
            combinedErrors.collect(TimeToSendCollector(this@ErrorsEmitter))
        }
    }

    private class TimeToSendCollector(private val emitter: ErrorsEmitter): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            Logger.v("MTSA_EMITTER", "Collect TimeToSendErrors:$value")
            // False results are ignored. After distinctUntilChanged, the results true, true,
            // false, true yield Ready twice.
            if (value) {
                emitter.stateEvents.emit(SendRetryState.Ready.INSTANCE)
            }
        }
    }

    private fun observeStateEvents() {
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
            // Seeding Finished gives this collector, and the combined flow that also reads this
            // stream, an initial state.
            stateEvents.emit(SendRetryState.Finished.INSTANCE)
            sharedStateEvents.collect(
                ErrorStateCollector(this@ErrorsEmitter)
            )
        }
    }

    // Collects emitter states and starts the send or retry jobs
    private class ErrorStateCollector(private val emitter: ErrorsEmitter): FlowCollector<SendRetryState> {
        override suspend fun emit(value: SendRetryState) {
            Logger.v("MTSA_EMITTER", "Collect ErrorsEmitterState:${value.javaClass.simpleName}")
            // Every state first cancels the pending retry wait, so Ready or Finished replaces a
            // scheduled retry. Finished does nothing beyond this.
            emitter.sendJob?.cancel()
            when (value) {
                is SendRetryState.Retrying -> {
                    emitter.retryJob?.cancel()
                    // sendRetryTime is the value built in updateEmitterState from toMillisPlus,
                    // and it is passed on here as delayMillis.
                    emitter.sendJob = emitter.scheduleRetry(value.sendRetryTime)
                    emitter.sendJob?.start()
                }
                is SendRetryState.Ready -> {
                    emitter.retryJob?.cancel()
                    // A new Ready cancels a send that is still running and starts another.
                    emitter.retryJob = emitter.launchSendJob()
                    emitter.retryJob?.start()
                }
                else -> { }
            }
        }
    }

    // Sets TimeToSend state
    override suspend fun flush(sendTime: Boolean) {
        timeToSendState.emit(sendTime)
    }

    /**
     * Resets the retry time when sending is complete, otherwise calculates the next retry time
     *
     * @param sendComplete true - errors finished. false - retry errors
     */
    internal suspend fun updateEmitterState(sendComplete: Boolean) {
        if (sendComplete) {
            retryDelay = null
            Logger.v("MTSA_EMITTER", "Update errors emitter state:Awaiting")

            stateEvents.emit(SendRetryState.Finished.INSTANCE)
        } else {
            // The previous delay, together with the configured timeout and its maximum, goes into
            // computeBackoffDelay. The result is stored so the next failure builds on it.
            val delayValue = computeBackoffDelay(retryDelay,
                configProvider.settings.sendRetryTimeout,
                configProvider.settings.sendRetryTimeoutMax)
            val retryTime = toMillisPlus(delayValue, timeSource.timestamp)
            retryDelay = delayValue

            Logger.v("MTSA_EMITTER", "Update errors emitter state:Retrying, time:$retryTime")
            // ErrorStateCollector receives this state and schedules the retry job.
            stateEvents.emit(SendRetryState.Retrying(retryTime))
        }
    }

    internal suspend fun sendErrors(
        allEvents: List<EmitterEvent>,
        sentEvents: List<EmitterEvent>,
        unsentEvents: List<EmitterEvent>
    ) {
        // Only the IDs of sent events go to addEvents, while unsent events are stored whole.
        errorsRepository.addEvents(ArrayList(sentEvents.map { it.eventId }))
        errorsRepository.storeEvents(unsentEvents)
        // Events that filterUnsent picks out of allEvents are also stored, but only when there are
        // any.
        val lostEvents = filterUnsent(allEvents, sentEvents, unsentEvents)
        lostEvents.processIfNotEmpty { errorsRepository.storeEvents(it.filterIsInstance<EmitterEvent>()) }
        Logger.v("MTSA_EMITTER", "Send errors sent/not/lost/total:" +
                "${sentEvents.count()}/${unsentEvents.count()}/${lostEvents.count()}/${allEvents.count()}")
    }
}
