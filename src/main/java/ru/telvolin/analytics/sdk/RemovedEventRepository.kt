/*
 * Loads and saves SessionWithRemovedEvent records through SessionDao2, converting stored sessions
 * to models on load and models to entities on save. Failures are logged and swallowed: a failed
 * load returns an empty list and a failed save does nothing more.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class RemovedEventRepository(
    private val sessionWithRemovedEventDao: SessionDao2
    ) : PendingEventRepository {

    override suspend fun loadEvents(): List<SessionWithRemovedEvent> =
        try {
            sessionWithRemovedEventDao.findSessions().map {
                it.toSessionModel()
            }
        } catch (t: Throwable) {
            Logger.v("MTSA_SESSION", "RemovedEvents get all error:$t")
            emptyList()
        }

    override suspend fun saveEvents(events: List<SessionWithRemovedEvent>) {
        try {
            // Every event is converted before the DAO is called, so a conversion failure means
            // nothing from the batch reaches addCounts.
            val list = events.map { it.toSessionEntity() }
            sessionWithRemovedEventDao.addCounts(list)
        } catch (t: Throwable) {
            Logger.v("MTSA_SESSION", "RemovedEvents remove by id error:$t")
        }
    }
}
