/*
 * Bridges session and lifecycle events to shared flows and builds tracker cookie strings for web
 * pages. Construction starts two collectors on their own supervisor scopes. One republishes
 * session IDs from the sync controller, and the other forwards foreground state to it as the
 * paused flag. Each web query call publishes its URL and then builds a TrackerCookieBuilder result
 * from this manager.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

internal class SessionManager3(
    private val dispatchers: DispatcherProvider,
    systemCurrentTimeSource: SystemClock2,
    internal val sessionRepository: SyncController,
    private val lifecycle: ForegroundState,
) : WebSessionProvider {

    // Текущее время
    internal val currentTimeSource: TimestampProvider = systemCurrentTimeSource

    /**
     * With replay 1, the latest session ID reaches late subscribers and emit never suspends. If a
     * subscriber lags while the slot is full, the new value is dropped.
     */
    private val _sessionState = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    private val sessionState = _sessionState.asSharedFlow()

    private val _webSessionQueryItem = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    private val webSessionQueryItem = _webSessionQueryItem.asSharedFlow()

    init {
        Log.v("MTSA_SESSION", "Init")

        launchSessionCollector()
        launchLifecycleCollector()

        Log.v("MTSA_SESSION", "Init complete")
    }

    private fun launchSessionCollector() {
        val dispatcher = dispatchers.getDispatcher()
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            sessionRepository.getEvents()
                .collect { e ->
                    Logger.v("MTSA_SESSION", "On new session:$e")
                    // Null events are logged but not republished, so the replayed ID stays the
                    // last non-null one.
                    if (e != null) {
                        _sessionState.emit(e.sessionId)
                    }
                }
        }
    }

    private fun launchLifecycleCollector() {
        val dispatcher = dispatchers.getDispatcher()
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            lifecycle.observeState()
                .collect {
                    Logger.v("MTSA_SESSION", "On new lifecycle isForeground:$it")
                    // The value is passed unchanged. A non-Boolean value throws
                    // ClassCastException, which ends this collector.
                    sessionRepository.setPaused(it as Boolean)
                }
        }
    }

    override suspend fun getWebSessionQueryItemAsync(url: String): String {
        Logger.d("MTSA_SESSION", "Web query item async url:$url")
        _webSessionQueryItem.emit(url)

        return withContext(dispatchers.getDispatcher()) {
            TrackerCookieBuilder(this@SessionManager3).build()
        }
    }

    override fun getWebSessionQueryItemBlocking(url: String): String {
        Logger.d("MTSA_SESSION", "Web query item blocking url:$url")
        // The emit runs in a separate coroutine, so subscribers may see the URL after the cookie
        // has already been built and returned.
        DelayUtils.createCoroutineScope(dispatchers.getDispatcher()).launch {
            _webSessionQueryItem.emit(url)
        }

        // runBlocking holds the calling thread until the builder finishes on the provided
        // dispatcher.
        return runBlocking {
            withContext(dispatchers.getDispatcher()) {
                TrackerCookieBuilder(this@SessionManager3).build()
            }
        }
    }

    /**
     * Returns the flow of URLs passed to the web query methods, not session IDs.
     */
    override fun observeSessionId(): SharedFlow<String> {
        return webSessionQueryItem
    }

    override fun observeSessionState(): SharedFlow<String> {
        return sessionState
    }

    /**
     * Always passes true as the first argument to updateState.
     */
    override suspend fun refreshSession(forceCreate: Boolean): Session? =
        sessionRepository.updateState(true, forceCreate)

    override fun getWebSessionIndex(sessionId: String, deeplinkRoute: String): Int? {
        return sessionRepository.getVersionDelta(sessionId, deeplinkRoute)
    }
}
