/*
 * Drives the upload of stored analytics events: a combined trigger flow emits Ready, one state
 * collector turns each SendRetryState into a send, a retry timer or nothing, and each send's
 * outcome is fed back as Finished or Retrying. Events are read from the DAO in pages, turned into
 * batches, grouped into parallel requests, then deleted or written back depending on each
 * response. Shared state is the emitterStateEvents flow, the pending retry job, the last backoff
 * delay and the oversize state that sizes the next page. Both collectors start from init, so work
 * begins as soon as the object is built.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class EventsEmitter(
    private val eventsRepository: EventDao,
    private val autoDataRepositoryCache: AnalyticsDataSource,
    private val postCacheEnricher: EventBatchSource,
    private val sessionsWithRemovedEventsRepo: PendingEventRepository,
    private val networkRepository: EventApi,
    private val configProvider: SessionController,
    private val dispatchers: DispatcherProvider,
    internal val timeSource: SystemClock2,
) : FlushTrigger {
    private val tag = "MTSA_EMITTER"

    /**
     * Retry timer from the last Retrying state; handleState cancels it whenever any new state
     * arrives, so a Ready or Finished drops a pending retry.
     */
    private var sendJob: Job? = null
    /**
     * Holds the last backoff delay, not a timestamp; it is passed back to computeBackoffDelay on
     * the next failure and reset to null after a successful send.
     */
    private var retryAt: Long? = null
    /**
     * Flush trigger fed by flush(force); as a StateFlow it ignores an emit equal to its current
     * value, so repeated flush(true) calls produce one change here.
     */
    private val sendTimeFlow = MutableStateFlow(true)

    /** Состояние после ответов HTTP 413, от него зависит размер пачки. */
    internal val oversizeStateFlow = MutableStateFlow<OversizeState>(OversizeState.IdleState)

    /**
     * replay = 1 lets the late subscriber inside combinedSendFlow receive the current state at
     * once; with no extra buffer and SUSPEND, emit waits for slow subscribers instead of dropping
     * states.
     */
    private val emitterStateEvents = MutableSharedFlow<SendRetryState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    private val emitterStateFlow = emitterStateEvents.asSharedFlow()

    /** Флоу, который выдает true если события пора слать. */
    private val combinedSendFlow: Flow<Boolean> =
        ShouldSendFlow(
            arrayOf(
                eventsRepository.observeCount()
                    .distinctUntilChanged(),
                sendTimeFlow,
                emitterStateFlow,
                configProvider.observeState(),
                networkRepository.observeMessages(),
            ),
            this,
        ).distinctUntilChanged()

    init {
        Logger.v(tag, "Init events emitter start")
        launchTimeToSendCollector()
        launchStateCollector()
        Logger.v(tag, "Init events emitter complete")
    }

    private fun launchTimeToSendCollector() {
        // Own scope with a SupervisorJob, independent of any caller's lifecycle.
        CoroutineScope(SupervisorJob() + dispatchers.dispatcher).launch {
            // Stored events are wiped at startup, and collection of send triggers begins only
            // after this wipe finishes.
            eventsRepository.deleteAll()
            combinedSendFlow.collect { shouldSend ->
                Logger.v(tag, "Collect TimeToSendEvents:$shouldSend")
                // Only true values act; false is just logged.
                if (shouldSend) emitState(SendRetryState.Ready.INSTANCE)
            }
        }
    }

    private fun launchStateCollector() {
        CoroutineScope(SupervisorJob() + dispatchers.dispatcher).launch {
            // Initial state
            emitterStateEvents.emit(SendRetryState.Finished.INSTANCE)
            emitterStateFlow.collect { state -> handleState(state) }
        }
    }

    private suspend fun handleState(state: SendRetryState) {
        Logger.v(tag, "Collect EventsEmitterState:${state.javaClass.simpleName}")
        // Every state, including Finished, cancels the pending retry timer first.
        val oldJob = sendJob
        oldJob?.cancel()
        when (state) {
            is SendRetryState.Finished -> Unit
            is SendRetryState.Ready -> {
                try {
                    sendEvents()
                } catch (e: Throwable) {
                    Logger.v(tag, "Send events error:$e")
                }
            }
            is SendRetryState.Retrying -> {
                sendJob = scheduleRetry(state.sendRetryTime)
                sendJob?.start()
            }
        }
    }

    override suspend fun flush(force: Boolean) {
        sendTimeFlow.emit(force)
    }

    internal suspend fun emitState(state: SendRetryState) {
        emitterStateEvents.emit(state)
    }

    /**
     * true means every request in the last send came back with fromCache set; false schedules a
     * retry.
     */
    private suspend fun updateEmitterState(result: Boolean) {
        if (result) {
            retryAt = null
            Logger.v(tag, "Update events emitter state:Awaiting")
            emitState(SendRetryState.Finished.INSTANCE)
        } else {
            val baseTimeout = retryAt
            val newRetryDelay = computeBackoffDelay(
                current = baseTimeout,
                base = configProvider.settings.sendRetryTimeout,
                max = configProvider.settings.sendRetryTimeoutMax,
            )
            // Turns the delay into an absolute time on timeSource's clock for the Retrying state.
            val timeToSend = toMillisPlus(newRetryDelay, timeSource.timestamp)
            retryAt = newRetryDelay
            Logger.v(tag, "Update events emitter state:Retrying, time:$timeToSend")
            emitState(SendRetryState.Retrying(timeToSend))
        }
    }

    private suspend fun sendEvents() {
        Logger.v(tag, "[${android.os.Process.myPid()}] Send events start")
        // A null count is treated as 0.
        val totalEvents = eventsRepository.countEvents() ?: 0
        // Размер пачки зависит от состояния после ответов 413
        val oversizeLimit = resolveOversizeLimit(oversizeStateFlow.value, configProvider.settings, totalEvents)

        // Page size: for example countRequest 10 and an oversize limit of 5 give a page of up to
        // 50 events, which sendBatch splits into 10 requests of 5.
        val limit = configProvider.settings.countRequest * oversizeLimit

        Logger.v(
            tag,
            "Events left:$totalEvents, selected:$limit, oversizeState:${oversizeStateFlow.value.javaClass.simpleName}",
        )
        val eventsChunk = eventsRepository.getEventsPage(limit).orEmpty()
        // An empty page returns without emitting a new state, so the last replayed state stays
        // Ready.
        if (eventsChunk.isEmpty()) {
            Logger.d(tag, "Send events is empty")
            return
        }
        val sessionsWithRemovedEvents = sessionsWithRemovedEventsRepo.loadEvents().orEmpty()
        sendBatch(totalEvents, oversizeLimit, eventsChunk, sessionsWithRemovedEvents)
    }

    private suspend fun sendBatch(
        affordable: Int,
        oversizeLimit: Int,
        eventsChunk: List<EmitterEvent>,
        sessionsWithRemovedEvents: List<SessionWithRemovedEvent>,
    ) {
        val requests = mutableListOf<Deferred<Unit?>>()
        val allRequestsTooLarge = mutableListOf<Boolean>()
        val requestsRes = mutableListOf<Boolean>()
        val eventsSent = mutableListOf<EmitterEvent>()
        val eventsNotSent = mutableListOf<EmitterEvent>()
        var sessionRemovedEventId: Long? = null
        val authToken = autoDataRepositoryCache.getToken()
        // withContext returns only after every async block launched inside it has finished, so the
        // result lists are complete when it exits.
        withContext(dispatchers.dispatcher) {
            // Only the first event gets true for the index flag; events for which loadBatch
            // returns null are dropped and sent in no request.
            val eventBatches = eventsChunk.mapIndexed { i, event ->
                postCacheEnricher.loadBatch(
                    event,
                    affordable,
                    configProvider.settings.eventStorageLimit,
                    i == 0,
                    sessionsWithRemovedEvents,
                )
            }.filterNotNull()
            // chunked needs oversizeLimit of at least 1, otherwise it throws.
            eventBatches.chunked(oversizeLimit).forEach { eventBatchesChunk: List<RichEmitterEvent> ->
                requests += async {
                    val eventsBundle = eventBatchesChunk.map { it.event }

                    val dtoEvents = eventsBundle.toListProto()
                    val eventIds = ArrayList(eventsBundle.map { event -> event.event })
                    val response = networkRepository.sendEvents(dtoEvents, eventIds, authToken)
                    // Recorded per request; handleSendResults counts the send as too large only
                    // when every request got 413.
                    allRequestsTooLarge.add(response?.code == 413)
                    requestsRes.add(response?.fromCache == true)
                    // Events of a request whose response has fromCache set are deleted later; the
                    // rest are copied and written back.
                    if (response?.fromCache == true) {
                        eventsSent.addAll(eventsBundle)
                    } else {
                        eventsNotSent.addAll(eventsBundle.copyWithDepth())
                    }
                    // Remembers which event carries the session-removed marker so
                    // handleSendResults can tell whether it went out.
                    eventBatchesChunk.firstOrNull { it.eventIdWithSessionRemovedEvent != null }?.eventIdWithSessionRemovedEvent?.let {
                        sessionRemovedEventId = it
                    }
                }
            }
        }
        try {
            requests.awaitAll()
        } catch (e: Throwable) {
            Logger.v(tag, "Send events request error:$e")

            handleSendResults(
                eventsChunk,
                eventsSent,
                eventsNotSent,
                allRequestsTooLarge,
                sessionsWithRemovedEvents,
                sessionRemovedEventId,
            )
            Logger.d(tag, "Send events complete with res:${false}")
            updateEmitterState(false)
            return
        }
        // all() on an empty list is true, so a page that produced no requests counts as a success
        // and clears the backoff.
        val res = requestsRes.all { it }
        handleSendResults(
            eventsChunk,
            eventsSent,
            eventsNotSent,
            allRequestsTooLarge,
            sessionsWithRemovedEvents,
            sessionRemovedEventId,
        )
        Logger.d(tag, "Send events complete with res:${res}")
        updateEmitterState(res)
    }

    private suspend fun handleSendResults(
        eventChunk: List<EmitterEvent>,
        eventsSent: MutableList<EmitterEvent>,
        eventsNotSent: MutableList<EmitterEvent>,
        allRequestsTooLarge: MutableList<Boolean>,
        sessionsWithRemovedEvents: List<SessionWithRemovedEvent>,
        sessionRemovedEventId: Long?,
    ) {
        val requestTooLarge = allRequestsTooLarge.all { it }
        // Because all() is true on an empty list, a send with no requests also passes true to
        // nextState.
        oversizeStateFlow.value = nextState(oversizeStateFlow.value, requestTooLarge)
        eventsRepository.deleteByIds(ArrayList(eventsSent.map { event -> event.eventId.toString() }))
        eventsRepository.updateEvents(eventsNotSent)

        val sessionRemovedEvent = eventsSent.find { event -> event.eventId == sessionRemovedEventId }
        if (sessionRemovedEvent != null) {
            // The removed-event sessions are saved only when the marked event was among the sent
            // ones.
            sessionsWithRemovedEventsRepo.saveEvents(sessionsWithRemovedEvents)
        }
        val notSentEvents = filterUnsent(eventChunk, eventsSent, eventsNotSent)

        // Page events that filterUnsent returns, counted as lost in the log below, are written
        // back via updateEvents.
        notSentEvents.processIfNotEmpty { eventsRepository.updateEvents(it.filterIsInstance<EmitterEvent>()) }
        Logger.v(
            tag,
            "Send events sent/not/lost/total:${eventsSent.size}" +
                "/${eventsNotSent.size}/${notSentEvents.size}/${eventChunk.size}",
        )
    }

    /**
     * The job lives in its own plain Job scope; only handleState cancelling sendJob stops it.
     */
    private fun scheduleRetry(baseTimeout: Long): Job {
        // baseTimeout is the time of the next attempt on timeSource's clock.
        return CoroutineScope(Job() + dispatchers.dispatcher).launch {
            RetryTimeoutJob(baseTimeout, this@EventsEmitter).execute()
        }
    }
}
