/*
 * Turns public tracking calls, session changes, first-start installation data and cached crashes
 * into InternalEvent values and pushes them onto one shared flow. A single collector, subscribed
 * during construction, enriches and saves each event through EventSink2 and EventHandler, but only
 * once start() has set the started flag. Events that reach the collector before that are dropped,
 * not queued. Each emission runs in its own coroutine on the provided dispatcher, so callers
 * return without waiting for enrichment or saving.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import android.util.Log

import androidx.annotation.RestrictTo

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * Every track overload maps its input to an InternalEvent first (through EventMapper2 or
 * EventPayloadFactory) and then hands it to emitEvent, so all public entry points share one path
 * into the collector.
 */
@RestrictTo
class AnalyticsTracker(
    private val dispatchers: DispatcherProvider,
    private val emitter: EventHandler,
    private val sessionController: WebSessionProvider,
    private val autoDataRepository: AnalyticsDataSource,
    private val cookieMatcher: Starter,
    private val preCacheEnricher: EventSink2,
    private val preCacheShrinker: EventMapper2,
    private val settingsRepository: SessionRepository2,
    private val crashesRepository: ErrorEventHandler,
    private val linkManager: DeepLinkResolver
) : AnalyticsApi {

    /**
     * Set once by start() and read by EnrichCollector for every event; nothing here resets it to
     * false.
     */
    private val started = AtomicBoolean(false)
    /**
     * Created with no replay and no buffer, so emit suspends until the collector has taken the
     * value, and an emit with no subscriber loses the value.
     */
    private val events = MutableSharedFlow<InternalEvent>()

    /**
     * startEnrichment must come first: its UNDISPATCHED launch subscribes to events before the
     * session observers or any track call can emit, so their values are not lost for lack of a
     * subscriber.
     */
    init {
        Log.v("MTSA_TRACKER", "Init")
        startEnrichment()
        observeSessionFingerprints()
        observeCrossPlatformEvents()
        Log.v("MTSA_TRACKER", "Init complete")
    }

    override fun start() {
        // compareAndSet lets only the first caller, even among concurrent ones, run the start
        // work; later calls do nothing.
        if (started.compareAndSet(false, true)) {
            Logger.v(
                "MTSA_TRACKER",
                "Started"
            )
            cookieMatcher.start()
            // Settings and crash work get separate scopes with their own Job, so a failure in one
            // does not cancel the other.
            CoroutineScope(dispatchers.getDispatcher() + Job()).launch {
                collectSettingsEvents()
            }
            CoroutineScope(dispatchers.getDispatcher() + Job()).launch {
                trackCrashes()
            }
        }
    }

    override fun track(eventName: String) {
        Logger.d("MTSA_TRACKER", "On eventName:$eventName")
        val event = Event2.CustomEvent(eventName = eventName)
        emitEvent(preCacheShrinker.mapV2Event(event))
    }

    override fun track(eventName: String, key: String, value: Any?) {
        Logger.d("MTSA_TRACKER", "On eventName:$eventName, key:$key, value:$value")
        // A null value is filtered out by dimensions(), so track("x", "k", null) sends the event
        // with empty custom dimensions.
        val event = Event2.CustomEvent(eventName = eventName, customDimensions = mapOf(key to value).dimensions())
        emitEvent(preCacheShrinker.mapV2Event(event))
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
        Logger.d("MTSA_TRACKER", "On eventName:$eventName, map:$map")
        val event = Event2.CustomEvent(eventName = eventName, customDimensions = map.dimensions())
        emitEvent(preCacheShrinker.mapV2Event(event))
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        Logger.d("MTSA_TRACKER", "On eventName:$eventName, pairs:$pair")
        val event = Event2.CustomEvent(eventName = eventName, customDimensions = mapOf(*pair).dimensions())
        emitEvent(preCacheShrinker.mapV2Event(event))
    }

    override fun track(uri: Uri, map: Map<String, Any>?) {
        // When the factory returns null, nothing is emitted and only an error is logged.
        EventPayloadFactory.buildDeeplinkEvent(uri, map)
            ?.let { event ->
                Logger.d("MTSA_TRACKER", "On eventName:deeplink, uri: $uri map:$map")
                emitEvent(event)
            } ?: run { Logger.e("MTSA_TRACKER", "Can't parse deeplink:$uri") }
    }

    override suspend fun resolveLink(uri: Uri): DeepLinkResult? {
        // The short-link event is emitted before resolution starts and does not depend on whether
        // resolving succeeds.
        trackEventName(uri.toString())
        return linkManager.resolveLink(uri)
    }

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        trackEventName(url.toString())
        linkManager.resolveLink(url, block)
    }

    override fun track(event: Event) {
        Logger.d("MTSA_TRACKER", "On event:$event")
        emitEvent(preCacheShrinker.mapEvent(event))
    }

    override fun track(event: Event2) {
        Logger.d("MTSA_TRACKER", "On event2:$event")
        emitEvent(preCacheShrinker.mapV2Event(event))
    }

    override fun sendAuthenticationEvent(ssoState: String, authId: String?) {
        val crossAuthEvent = EventPayloadFactory.buildCrossAuthEvent(ssoState, authId)
        Logger.d("MTSA_TRACKER", "On cross-auth event state:$ssoState, $authId")
        emitEvent(crossAuthEvent)
    }

    private fun observeSessionFingerprints() {
        CoroutineScope(dispatchers.getDispatcher() + SupervisorJob()).launch {
            sessionController.observeSessionState().collect(FingerprintCollector(this@AnalyticsTracker))
        }
    }

    private fun observeCrossPlatformEvents() {
        CoroutineScope(dispatchers.getDispatcher() + SupervisorJob()).launch {
            sessionController.observeSessionId().collect(CrossPlatformCollector(this@AnalyticsTracker))
        }
    }

    private fun startEnrichment() {
        // UNDISPATCHED runs the body on the calling thread up to its first suspension inside
        // collect, which registers the subscription before init continues.
        CoroutineScope(dispatchers.getDispatcher() + SupervisorJob()).launch(start = CoroutineStart.UNDISPATCHED) {
            events.collect(EnrichCollector(this@AnalyticsTracker))
        }
    }

    private fun emitEvent(event: InternalEvent) {
        // A fresh scope per event means one event's emit suspending on the unbuffered flow never
        // blocks the tracking caller or other events.
        CoroutineScope(dispatchers.getDispatcher() + Job())
            .launch { events.emit(event) }
    }

    private suspend fun collectSettingsEvents() {
        // The installation event is only built when the device ids were created just now (first start).
        if (settingsRepository.saveSessionUpdate() == true) {
            trackInstallation()
        }
    }

    private suspend fun trackCrashes() {
        // A null result ends the method with nothing emitted; otherwise only CachedCrash elements
        // are passed on, and each mapped event is emitted in turn, waiting for the collector each
        // time.
        val crashes = crashesRepository.handle()
        Logger.v("MTSA_TRACKER", "Crashes size:${crashes?.size}")
        if (crashes == null) return
        val events = mapCrashesToEvents(crashes.filterIsInstance<CachedCrash>().toMutableList())
        events.forEach { event ->
            Logger.d("MTSA_TRACKER", "On crashEvent:$event")
            this@AnalyticsTracker.events.emit(event)
        }
    }

    private suspend fun trackInstallation() {
        // The installation event is built from whatever events the data source returns at this
        // moment.
        val events = autoDataRepository.getEvents()
        val installationEvent = EventPayloadFactory.buildInstallEvent(events)
        Logger.d("MTSA_TRACKER", "On installationEvent:$installationEvent")
        this.events.emit(installationEvent)
    }

    private suspend fun trackFpTest() {
        // Without device info the fingerprint event is skipped for this session change.
        val data = autoDataRepository.getDeviceInfo() ?: return
        val logFpEvent = EventPayloadFactory.buildLogFingerprintEvent(data)
        Logger.v("MTSA_TRACKER", "On fpTestEvent:$logFpEvent")
        this.events.emit(logFpEvent)
    }

    fun isStarted() = started.get()

    /** Custom dimensions hold no null values. */
    private fun Map<String, Any?>.dimensions(): Map<String, Any> = filterValues { it != null }.mapValues { it.value!! }

    private suspend fun saveEvent(event: InternalEvent) {
        Logger.v("MTSA_TRACKER", "Save:$event")
        emitter.handle(event)
    }

    private fun trackEventName(eventName: String) {
        val shortLinkEvent = EventPayloadFactory.buildShortLinkEvent(eventName)
        Logger.d(
            "MTSA_TRACKER",
            "On eventName:${shortLinkEvent.mmEvent.event}, map:${shortLinkEvent.mmEvent.eventData}"
        )
        emitEvent(shortLinkEvent)
    }

    private suspend fun emitCrossPlatform(event: String) {
        val crossPlatformEvent = EventPayloadFactory.buildCrossPlatformEvent(event)
        Logger.d("MTSA_TRACKER", "On crossPlatformEvent:$crossPlatformEvent")
        this.events.emit(crossPlatformEvent)
    }

    /**
     * The session value is only logged; the fingerprint event is built from current device info on
     * every session-state emission.
     */
    private class FingerprintCollector(private val tracker: AnalyticsTracker) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            Logger.v("MTSA_TRACKER", "On fingerprint for session:$value")
            tracker.trackFpTest()
        }
    }

    /**
     * The session id received here is the input to the cross-platform event.
     */
    private class CrossPlatformCollector(private val tracker: AnalyticsTracker) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            Logger.v("MTSA_TRACKER", "On cross platform:$value")
            tracker.emitCrossPlatform(value)
        }
    }

    /**
     * This collector runs on the one enrichment coroutine, so events are enriched and saved one at
     * a time while emitters wait.
     */
    private class EnrichCollector(private val tracker: AnalyticsTracker) : FlowCollector<InternalEvent> {
        override suspend fun emit(value: InternalEvent) {
            // Events are only enriched and saved once the tracker has been started
            val isResumed = tracker.isStarted()
            Logger.v("MTSA_TRACKER", "On process (enrich), isResumed:$isResumed")
            // An event arriving before start() turns into null here and is discarded; if sendEvent
            // returns null, the event is dropped too and never reaches saveEvent.
            value
                .takeIf { isResumed }
                ?.let { event ->
                    // The enriched payload becomes the event's content object.
                    tracker.preCacheEnricher.sendEvent(event)?.let { event.copy(mmEvent = event.mmEvent.copy(contentObject = it)) }
                }
                ?.let { tracker.saveEvent(it) }
        }
    }

}
