/*
 * Saves and loads sessions with removed events through a session DAO, converting each item to its
 * stored snapshot form and back. Failures are logged and swallowed, so loading then returns an
 * empty list.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class RemovedEventsRepository(
    private val sessionWithRemovedEcommerceDao: SessionDao
) : PendingEventDao {

    override suspend fun saveEvents(events: List<SessionWithRemovedEvent>) {
        runCatching {
            // An exception from any conversion or from the DAO ends the whole save and is only
            // logged, so the caller gets no signal.
            sessionWithRemovedEcommerceDao.mergeSessions(events.map { it.toProfileSnapshot() })
        }.onFailure {
            Logger.v("MTSA_SESSION", "RemovedEvents remove by id error:$it")
        }
    }


    override suspend fun loadEvents(): List<SessionWithRemovedEvent> = runCatching {
        sessionWithRemovedEcommerceDao.findSessions().map { sessionSnapshot ->
            sessionSnapshot.toProfileRecord()
        }
    }.onFailure {
        Logger.v("MTSA_SESSION", "RemovedEvents get all error:$it")
    }.getOrElse {
        emptyList()
    }

}
