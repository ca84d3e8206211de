package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * The post-cache enricher: before an event is sent it gets its send attempt, the number of
 * events still stored and the storage limit in its meta. The first event of a send carries the
 * sessions whose events were dropped for the limit: its id is handed on, so that the list is kept
 * only once that event has been sent.
 */
@RestrictTo
internal class EventMapperSource(
    private val autoDataRepositoryCache: AnalyticsDataSource,
    private val settingsRepository: SessionRepository2,
    private val configProvider: SessionController,
    private val libBuildConfig: SdkSettings2,
) : EventBatchSource {

    override fun createBatchFlow(emitterEvent: EmitterEvent, eventsLeft: Int): RichEmitterError =
        RichEmitterError(emitterEvent.withSendMeta(eventsLeft, configProvider.settings.errorsStorageLimit))

    override suspend fun loadBatch(
        emitterEvent: EmitterEvent,
        eventsLeft: Int,
        storageLimit: Int,
        isFirst: Boolean,
        list: List<SessionWithRemovedEvent>,
    ): RichEmitterEvent = RichEmitterEvent(
        emitterEvent.withSendMeta(eventsLeft, storageLimit),
        emitterEvent.eventId.takeIf { isFirst && list.any { it.countRemoved > 0 } },
    )

    private fun EmitterEvent.withSendMeta(eventsLeft: Int, storageLimit: Int): EmitterEvent {
        val appMeta = event.meta.appMeta.copy(attempt = attemptNumber.toInt(), maxMc = eventsLeft, mcCacheLimit = storageLimit)
        return copy(event = event.copy(meta = event.meta.copy(appMeta = appMeta)))
    }
}
