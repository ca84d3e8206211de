/*
 * Starts a background coroutine that collects session events and, for each one, asks the config
 * endpoint for a matching id using the stored token. The start method hands the events flow to
 * SessionFlowCollector, which calls back into matchCookie and saves the result through
 * settingsRepository. Cancellation and any thrown Exception make matchCookie return null.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
class CookieMatcher(
    private val dispatchers: DispatcherProvider,
    private val networkRepository: EventApi,
    private val sessionRepository: SyncController,
    private val autoDataRepositoryCache: AnalyticsDataSource,
    internal val settingsRepository: SessionRepository2
) : Starter {

    override fun start() {
        Logger.v("MTSA_COOKIE", "CM started")
        // A new scope is built on every start call and is not kept, so nothing here cancels it;
        // SupervisorJob stops one failed child from cancelling the others.
        val scope =
            CoroutineScope(SupervisorJob().plus(dispatchers.getDispatcher()))
        scope.launch {
            sessionRepository
                .getEvents().collect(SessionFlowCollector(this@CookieMatcher))
        }
    }

    internal suspend fun matchCookie(id: String?): String? {
        Logger.v("MTSA_COOKIE", "Start matching with initial id:$id")
        var wasCache = false
        try {
            val token = autoDataRepositoryCache.getToken()
            val res = networkRepository.fetchConfig(token, id)
            // wasCache only feeds the completion log and stays false when res is null or the call
            // throws.
            wasCache = res?.isFromCache == true
            val matchingId = res?.value?.maId
            return matchingId
        } catch (c: CancellationException) {
            Logger.v("MTSA_COOKIE", "Matching canceled error:$c")
        } catch (e: Exception) {
            Logger.d("MTSA_COOKIE", "Matching failed id:null, error:$e")
        } finally {
            Logger.d("MTSA_COOKIE", "Matching completed with res:$wasCache")
        }
        return null
    }
}
