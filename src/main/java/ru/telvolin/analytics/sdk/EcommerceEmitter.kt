/*
 * Sends stored e-commerce events to the network in batches and retries failed sends with a growing
 * delay. A combined send flow decides when sending may start. It is built from the stored-event
 * count, the flush flag, the emitter state, the session state, network messages and the oversize
 * state, and each new true value becomes a Ready state. A second collector reacts to each state:
 * Ready runs one send, Retrying schedules a delayed retry, and Finished does nothing. After a
 * send, results are written back to the event store and the outcome becomes either Finished or a
 * new Retrying state, which feeds the loop again.
 */
package ru.telvolin.analytics.sdk

import android.os.Process
import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger

private const val TAG = "MTSA_EMITTER"

@RestrictTo
internal class EcommerceEmitter(
    private val ecommerceEventsRepository: EventDao3,
    private val autoDataRepositoryCache: AnalyticsDataSource,
    private val postCacheEnricher: EventBatchSource,
    private val sessionsWithRemovedEcommerceRepo: PendingEventDao,
    private val networkRepository: EventApi,
    private val configProvider: SessionController,
    private val dispatchers: DispatcherProvider,
    internal val timeSource: SystemClock2,
) : FlushTrigger {

    /**
     * Pending retry job; it is cancelled whenever any new state arrives, so at most one scheduled
     * retry is waiting at a time.
     */
    private var job: Job? = null
    /**
     * Timeout used after the previous failed send, passed back into computeBackoffDelay for the
     * next failure; null means there has been no failure since the last success.
     */
    private var lastRetryTime: Long? = null
    /**
     * Flush flag fed into the send flow; it starts as true and flush replaces its value.
     */
    private val timeToSendState = MutableStateFlow(true)
    internal val oversizeState = MutableStateFlow<OversizeState>(OversizeState.IdleState)
    /**
     * Keeps only the latest state for new subscribers; the state collector both reads this flow
     * and, through sendEcommerce, emits into it.
     */
    private val emitterStateEvents = MutableSharedFlow<SendRetryState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    private val emitterStates = emitterStateEvents.asSharedFlow()
    /**
     * The emitter itself is passed as oversizeState. Because of distinctUntilChanged, a repeated
     * true gives no second Ready; the flow must turn false and back to true.
     */
    private val timeToSendFlow = EcommSendFlow(
        ecommerceEventsRepository.observeCount().distinctUntilChanged(),
        timeToSendState,
        emitterStates,
        configProvider.observeState(),
        networkRepository.observeMessages(),
        oversizeState = this
    ).distinctUntilChanged()

    init {
        Logger.v(TAG, "Init e-comm emitter start")
        startTimeToSendCollector()
        startStateCollector()
        Logger.v(TAG, "Init e-comm emitter complete")
    }

    private fun startStateCollector() {
        CoroutineScope(SupervisorJob() + dispatchers.dispatcher).launch {
            // Puts Finished into the replay cache, so the loop starts in the idle state.
            emitterStateEvents.emit(SendRetryState.Finished.INSTANCE)
            emitterStates.collect { state ->
                Logger.v(TAG, "Collect e-comm EmitterState:${state::class.java.simpleName}")
                // Any new state, including Finished after a success, cancels a retry that is still
                // waiting.
                job?.cancel()
                when (state) {
                    is SendRetryState.Ready -> {
                        // A thrown send is only logged here; the state stays as sendEcommerce or
                        // its finally block left it.
                        runCatching { sendEcommerce() }
                            .onFailure { e -> Logger.v(TAG, "Send e-comm error:$e") }
                    }
                    is SendRetryState.Retrying ->
                        job = scheduleRetry(state.sendRetryTime).apply { start() }
                    is SendRetryState.Finished -> Unit
                }
            }
        }
    }

    private fun startTimeToSendCollector() {
        CoroutineScope(SupervisorJob() + dispatchers.dispatcher).launch {
            // The stored events are cleared once, before the first value of the send flow is read.
            ecommerceEventsRepository.clearEvents()
            timeToSendFlow.collect { enabled ->
                Logger.v(TAG, "Collect TimeToSendEcommerce:$enabled")
                if (enabled) {
                    emitState(SendRetryState.Ready.INSTANCE)
                }
            }
        }
    }

    /**
     * RetryTimeoutDelay gets the absolute retry time carried by Retrying and this emitter;
     * cancelling the returned job stops the wait.
     */
    private fun scheduleRetry(sendRetry: Long): Job {
        return CoroutineScope(Job() + dispatchers.dispatcher).launch {
            // Waits until the retry time is reached, then lets the send flow decide again
            RetryTimeoutDelay(sendRetry, this@EcommerceEmitter).run()
        }
    }

    internal suspend fun emitState(state: SendRetryState) {
        emitterStateEvents.emit(state)
    }

    override suspend fun flush(timeToSend: Boolean) {
        timeToSendState.emit(timeToSend)
    }

    private suspend fun updateEmitterState(sendSuccess: Boolean) {
        if (sendSuccess) {
            lastRetryTime = null
            Logger.v(TAG, "Update e-comm emitter state:Awaiting")
            emitState(SendRetryState.Finished.INSTANCE)
        } else {
            // The previous timeout, if any, goes in with the configured base and maximum retry
            // timeouts.
            val newTimeout = computeBackoffDelay(
                lastRetryTime,
                configProvider.settings.sendRetryTimeout,
                configProvider.settings.sendRetryTimeoutMax,
            )
            // The relative timeout becomes an absolute time by adding the current timestamp, and
            // that absolute value travels in Retrying.
            val timeUpdate = toMillisPlus(newTimeout, timeSource.timestamp)
            lastRetryTime = newTimeout
            Logger.v(TAG, "Update e-comm emitter state:Retrying, time:$timeUpdate")
            emitState(SendRetryState.Retrying(timeUpdate))
        }
    }

    private suspend fun sendEcommerce() {
        Logger.v(TAG, "[${Process.myPid()}] Send e-comm start")

        // A null count is treated as zero.
        val totalCount = ecommerceEventsRepository.countEvents() ?: 0
        val oversize = resolveOversizeLimit(oversizeState.value, configProvider.settings, totalCount)
        // Example: with countRequest 50 and an oversize value of 1, up to 50 events are loaded; an
        // oversize value of 2 loads up to 100.
        val chunkSize = configProvider.settings.countRequest * oversize
        Logger.v(TAG, "E-comm left:$totalCount, selected:$chunkSize, oversizeState:${oversizeState.value::class.java.simpleName}")

        val eventsToSend = ecommerceEventsRepository.loadEvents(chunkSize).orEmpty()
        if (eventsToSend.isEmpty()) {
            Logger.d(TAG, "Send e-comm is empty")
            return
        }

        val sessionsWithRemoved = sessionsWithRemovedEcommerceRepo.loadEvents().orEmpty()
        // The oversize value, not chunkSize, is what sendAndReport uses to group batches into
        // requests.
        sendAndReport(
            totalCount,
            oversize,
            eventsToSend,
            sessionsWithRemoved
        )
    }

    private suspend fun sendAndReport(
        totalCount: Int,
        chunkSize: Int,
        eventsToSend: List<EmitterEvent>,
        sessionsWithRemoved: List<SessionWithRemovedEvent>
    ) {
        val sendJobs = mutableListOf<Deferred<Any?>>()
        val sentEvents = mutableListOf<EmitterEvent>()
        val notSentEvents = mutableListOf<EmitterEvent>()
        val oversizeResult = mutableListOf<Boolean>()
        val requestResult = mutableListOf<Boolean>()
        // Marker id of a batch that carries a removed-session record; if several requests find
        // one, the last to run sets it.
        var sentEventId: Long? = null

        val postToken = autoDataRepositoryCache.getToken()
        withContext(dispatchers.dispatcher) {
            // Each event becomes a batch, and only the first gets true for its index flag. Events
            // for which loadBatch returns null are dropped before grouping.
            eventsToSend
                .mapIndexed { index, emitterEvent ->
                    postCacheEnricher.loadBatch(
                        emitterEvent,
                        totalCount,
                        configProvider.settings.retryLimit,
                        index == 0,
                        sessionsWithRemoved
                    )
                }
                .filterNotNull()
                .chunked(chunkSize)
                .forEach {
                    // Every group is sent in its own async request, and withContext does not
                    // return until all of them finish.
                    sendJobs += async {
                        val eventsList = it.map { batch -> batch.event }
                        val protoList = eventsList.toListProto()
                        val identificators = ArrayList(eventsList.map { event -> event.event })
                        val response = networkRepository.sendEvents(
                            protoList,
                            identificators,
                            postToken,
                        )

                        // HTTP 413 marks a request as oversize; a null response counts as neither
                        // oversize nor delivered.
                        oversizeResult.add(response?.code == 413)
                        requestResult.add(response?.fromCache == true)

                        // Only fromCache true counts as delivered. Other events are copied with
                        // copyWithDepth and queued to be stored again.
                        if (response?.fromCache == true) {
                            sentEvents += eventsList
                        } else {
                            val notSentEventList = eventsList.copyWithDepth()
                            notSentEvents += notSentEventList
                        }
                        it.find { batch -> batch.eventIdWithSessionRemovedEvent != null }
                            ?.let { batchEvent -> sentEventId = batchEvent.eventIdWithSessionRemovedEvent }
                    }
                }
        }
        var overallSendSuccess = false
        try {
            sendJobs.awaitAll()
            // Success needs every request to report fromCache. With no requests at all, all
            // returns true, so a load whose batches were all dropped still counts as success.
            overallSendSuccess = requestResult.all { it }
        } catch (e: Throwable) {
            Logger.v(TAG, "Send e-comm request error:$e")
        } finally {
            // Runs even when a request threw, so the store is updated and the state moves to
            // Finished or Retrying in every case.
            handleSendResults(
                eventsToSend,
                sentEvents,
                notSentEvents,
                oversizeResult,
                sessionsWithRemoved,
                sentEventId
            )
            Logger.d(TAG, "Send e-comm complete with res:$overallSendSuccess")
            updateEmitterState(overallSendSuccess)
        }
    }

    private suspend fun handleSendResults(
        eventsToSend: List<EmitterEvent>,
        sentEvents: List<EmitterEvent>,
        notSentEvents: List<EmitterEvent>,
        oversizeResult: List<Boolean>,
        sessionsWithRemoved: List<SessionWithRemovedEvent>,
        sentEventId: Long?,
    ) {
        // nextState receives true only when every request got 413, and also when there were no
        // requests.
        oversizeState.value = nextState(oversizeState.value, oversizeResult.all { it })

        // Sent events are removed and unsent copies are inserted, so a failed event stays in the
        // store for the next attempt.
        ecommerceEventsRepository.deleteEvents(sentEvents)
        ecommerceEventsRepository.insertAll(ArrayList(notSentEvents))

        // Sessions with removed events are saved only when the event that carried the marker was
        // actually delivered.
        if (sentEventId != null && sentEvents.any { it.eventId == sentEventId }) {
            sessionsWithRemovedEcommerceRepo.saveEvents(sessionsWithRemoved)
        }

        val eventsLost = filterUnsent(eventsToSend, sentEvents, notSentEvents)
        // Events that filterUnsent reports are stored again as well.
        eventsLost.processIfNotEmpty { ecommerceEventsRepository.insertAll(ArrayList(it.filterIsInstance<EmitterEvent>())) }
        Logger.v(
            TAG,
            "Send e-comm sent/not/lost/total:${sentEvents.size}/${notSentEvents.size}/${eventsLost.size}/${eventsToSend.size}"
        )
    }
}
