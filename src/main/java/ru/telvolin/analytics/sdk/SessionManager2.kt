/*
 * Keeps one current analytics session, reusing it while TimeWindowChecker reports it not expired
 * and otherwise creating a new one numbered by a counter stored through SessionDao3. updateState
 * and setPaused both run under one mutex and both go through publishSession. publishSession stores
 * the session, pushes it to a state flow and, only for newly created sessions, to a shared event
 * flow. Per-session deeplink route counts are kept in a map that is cleared whenever a new session
 * is created.
 */
package ru.telvolin.analytics.sdk

import android.os.Process
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

internal class SessionManager2(
    private val elapsedTimeSource: ElapsedRealtimeClock,
    private val configProvider: SessionController,
    private val lifecycle: ForegroundState,
    private val sessionDao: SessionDao3
) : SyncController {


    /**
     * Written only by publishSession, whose callers both hold sessionMutex.
     */
    @Volatile
    private var currentSession: Session? = null

    private val sessionState = MutableStateFlow<Session?>(null)
    override fun getState() = sessionState.asStateFlow()
    /**
     * A replay of 1 gives a late collector the latest created session; with no extra buffer and
     * DROP_LATEST, emit never suspends and a newer session is dropped while a collector has not
     * taken the buffered one.
     */
    private val sessionEvents = MutableSharedFlow<Session>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    override fun getEvents() = sessionEvents.asSharedFlow()

    private val sessionMutex = Mutex()
    private val deeplinkCounters: MutableStateFlow<ConcurrentHashMap<String, MutableMap<String, Int>>> = MutableStateFlow(
        ConcurrentHashMap()
    )

    /**
     * Increments the route's count in the session's map and then reads it back: the first call for
     * a given session and route returns 1, and the second returns 2.
     */
    override fun getVersionDelta(sessionId: String, deeplinkRoute: String): Int? {
        deeplinkCounters.update { counters ->
            val deepLinkMap = counters[sessionId]
            if (deepLinkMap != null) {
                deepLinkMap[deeplinkRoute] = (deepLinkMap[deeplinkRoute] ?: 0) + 1
            } else {
                counters[sessionId] = mutableMapOf(deeplinkRoute to 1)
            }
            counters
        }
        return deeplinkCounters.value[sessionId]?.get(deeplinkRoute)
    }

    override suspend fun updateState(lifecycle: Boolean, system: Boolean): Session? {
        return sessionMutex.withLock {
            Logger.v("MTSA_SESSION", "[${Process.myPid()}] Get or create, forEvent:$lifecycle, system:$system")
            var currentSessionInternal = currentSession
            // A session counts as open only if it exists and the time window check says it has not
            // expired.
            val isSessionOpened = currentSessionInternal?.isSessionOpen() ?: false
            var newSessionNeeded = false

            if (currentSessionInternal == null || !isSessionOpened) {
                newSessionNeeded = true
                // A new session starts with empty deeplink counters
                deeplinkCounters.update { ConcurrentHashMap() }
                // The device-wide sequence number is fetched first and becomes
                // sessionCountForDevice, while the session id comes from IdGenerator2.
                currentSessionInternal = createSession(nextSequenceNumber())
            } else {
                // Works on a copy, with backgroundTimeStart set to 0 while in the foreground, so
                // changes below do not touch the object already published.
                currentSessionInternal = currentSessionInternal.copy(
                    backgroundTimeStart = if (currentSessionInternal.isForeground) 0L else currentSessionInternal.backgroundTimeStart
                )
            }

            if (lifecycle) {
                if (!system) {
                    // Lifecycle events flagged as system do not advance the event index.
                    currentSessionInternal.eventIndexInSession++
                }
                currentSessionInternal.sessionActiveTimeStart = elapsedTimeSource.getTimestamp()
            }
            // A reused session with no lifecycle event is returned without being published, so
            // currentSession keeps its old backgroundTimeStart.
            val shouldPublish = newSessionNeeded || lifecycle
            if (shouldPublish) {
                // A separate copy is published, so the index reset below applies only to the
                // returned session.
                publishSession(currentSessionInternal.copy(), newSessionNeeded)
            }

            if (system) {
                currentSessionInternal.eventIndexInSession = 0
            }
            return currentSessionInternal
        }
    }

    override suspend fun setPaused(paused: Boolean) {
        return sessionMutex.withLock {
            // With no session yet, pausing or resuming is ignored.
            val activeSession = currentSession ?: return
            val updatedSession = if (paused) {
                activeSession.copy(
                    isForeground = true
                )
            } else {
                // Going to the background records its start time and increments backgroundCount;
                // for example, 2 becomes 3, and sessionActivationsCount is also set to 3.
                activeSession.copy(
                    isForeground = false,
                    backgroundTimeStart = elapsedTimeSource.getTimestamp(),
                    backgroundCount = activeSession.backgroundCount + 1,
                    sessionActivationsCount = activeSession.backgroundCount + 1
                )
            }
            // This is never treated as a creation, so only sessionState receives the update.
            publishSession(updatedSession, false)
        }
    }

    private suspend fun publishSession(session: Session, wasCreated: Boolean) {
        currentSession = session
        sessionState.emit(session)
        if (wasCreated) {
            sessionEvents.emit(session)
        }
    }

    private fun Session.isSessionOpen(): Boolean {
        val elapsedTimestamp = elapsedTimeSource.getTimestamp()
        val shouldBeClosed = TimeWindowChecker.isExpired(this@isSessionOpen, elapsedTimestamp)
        Logger.v("MTSA_SESSION", "Should close session:${shouldBeClosed}")
        return shouldBeClosed.not()
    }

    private fun createSession(sessionId: Long): Session {
        Logger.d("MTSA_SESSION", "Create new")
        // Timeouts and lifetime are copied from the settings at creation, so later settings
        // changes affect only sessions created afterwards.
        val config = configProvider.getSettings()
        return Session(
            sessionId = IdGenerator2.generateId(),
            backgroundTimeout = config.backgroundTimeout,
            isForeground = lifecycle.isForeground,
            sessionActiveTimeout = config.activeTimeout,
            startTimestamp = elapsedTimeSource.getTimestamp(),
            lifetime = config.lifetime,
            sessionCountForDevice = sessionId
        )
    }

    // Sequence of created sessions, persisted through the session DAO.
    private suspend fun nextSequenceNumber(): Long {
        // A missing row and a failed read both start from SessionEntity(0, 0L), so the first
        // number returned is 1.
        val sc = runCatching {
            sessionDao.findSession() ?: SessionEntity(0, 0L)
        }.onFailure {
            Logger.v("MTSA_SESSION", "IncrementAndGet SC error:$it")
        }.getOrDefault(SessionEntity(0, 0L))
        val updatedSc = sc.sessionCountForDevice + 1
        // A failed write is only logged, and the incremented number is still returned.
        runCatching {
            sessionDao.insertSession(SessionEntity.copy(sc, updatedSc))
        }.onFailure {
            Logger.v("MTSA_SESSION", "IncrementAndGet insert error:$it")
        }
        return updatedSc
    }
}
