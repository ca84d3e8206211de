/*
 * Builds the outgoing payload for an event on the configured dispatcher. The event is turned into
 * a map. Filtered session parameters, then app-start session parameters from the cache, are merged
 * into it through EnrichmentHelper.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

@RestrictTo
internal class AutoDataRepository(
    dispatchers: DispatcherProvider,
    autoDataRepositoryCache: AnalyticsDataSource,
    sessionController: WebSessionProvider
) :
    EventSink2 {

    private val dispatchers: DispatcherProvider = dispatchers
    internal val autoDataRepositoryCache: AnalyticsDataSource = autoDataRepositoryCache
    internal val sessionController: WebSessionProvider = sessionController

    override suspend fun sendEvent(
        event: InternalEvent
    ): HashMap<String, Any> {
        // All cache reads and merging run on dispatchers.dispatcher, not on the caller's context.
        return withContext(dispatchers.dispatcher) {
            collectData(
                initialPayload = event.toPayload(),
                isZeroGenSession = sessionController.isZeroGenSession(event),
                accessToAnyApp = event.accessToAnyApp,
                asyncSendingMode = event.asyncSendingMode,
            )
        }
    }

    @VisibleForTesting
    suspend fun collectData(
        initialPayload: HashMap<String, Any>,
        isZeroGenSession: Boolean,
        accessToAnyApp: Boolean,
        asyncSendingMode: Boolean,
    ): HashMap<String, Any> {

        // coroutineScope returns only after its async child finishes, so the two cache lookups run
        // one after the other and each Deferred is already complete. A null result from the cache
        // becomes an empty map.
        val oneTimeDataDeferred = coroutineScope {
            async { autoDataRepositoryCache.getSessionParamsFiltered(isZeroGenSession, accessToAnyApp) ?: hashMapOf() }
        }
        val appStart = coroutineScope {
            async { autoDataRepositoryCache.getSessionParams(asyncSendingMode) ?: hashMapOf() }
        }
        // Event parameters are merged first, and the app-start data is applied to that result.
        val withEventParams =
            EnrichmentHelper.enrichEventParams(initialPayload, oneTimeDataDeferred)

        return EnrichmentHelper.enrichAppStart(withEventParams, appStart)
    }


}

/** Error events get only the build id, without the environment parameters. */
private fun WebSessionProvider.isZeroGenSession(event: InternalEvent): Boolean = event.mmEvent.eventType == "error"
