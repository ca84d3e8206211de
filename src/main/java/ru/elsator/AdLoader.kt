/*
 * Runs one ad load at a time on the main dispatcher and reports the outcome to a weakly held
 * listener. load stores a lazy job. If ServiceLocator is not yet initialized, load launches
 * InitializationTask and returns without starting that job; otherwise it starts the job at once.
 * fetchAds asks provider for ads and maps any failure to an AdError. In its finally block it hands
 * the ads and the error to LoadResultNotifier on the main thread. cancel cancels the job and
 * clears the listener.
 */
package ru.elsator

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.elsator.ads.common.BaseAd
import ru.elsator.ads.error.AdError

internal class AdLoader(listener: AdsLoadListener) {

    private val scope = CoroutineScope(Dispatchers.Main)
    var job: Job? = null

    companion object {
        /**
         * Обрабатывает загрузку рекламы.
         */
        suspend fun AdLoader.fetchAds(request: AdConfig) {
            val baseAds = mutableListOf<BaseAd>()
            // Stays null only when ads came back. A successful but empty result still becomes
            // NoAds.
            var overrideError: AdError? = null

            try {
                // With no provider set, requestResult is null, so no ads and no exception follow,
                // and the empty list yields NoAds.
                val requestResult = provider?.loadAds(request)
                baseAds.addAll(requestResult?.getOrNull().orEmpty())

                // For example, an IOException becomes NetworkError, and a CodedException carries
                // its code into ResponseError. Anything unmatched becomes UnknownError.
                overrideError = requestResult?.exceptionOrNull()?.let { throwable ->
                    when (throwable) {
                        is IOException -> AdError.NetworkError(
                            message = "Network is unavailable"
                        )

                        is AdsException -> AdError.NoAds(
                            message = "There are no ads"
                        )

                        is CodedException -> AdError.ResponseError(
                            code = throwable.code,
                            message = throwable.message
                        )

                        is InternalException -> AdError.InternalError(message = throwable.message)

                        else -> AdError.UnknownError(message = throwable.message)
                    }
                } ?: if (baseAds.isEmpty()) AdError.NoAds("There are no ads") else null
            } finally {
                // NonCancellable lets this block run even after the job was cancelled. The
                // listener is called on the main thread, where it binds the ads' views.
                withContext(NonCancellable + Dispatchers.Main) {
                    LoadResultNotifier(
                        scope = this,
                        adLoader = this@fetchAds,
                        adError = overrideError,
                        ads = baseAds
                    ).notifyListener()
                }
            }
        }
    }

    /**
     * Read once by each fetchAds call.
     */
    var provider: AdsLoader? = null

    /**
     * Held weakly so a pending load does not keep the listener alive. If the reference is cleared,
     * LoadResultNotifier destroys banners instead of notifying.
     */
    val listener = WeakReference(listener)

    /**
     * // cancel loading in progress, release resources
     */
    fun cancel(reason: DestroyReason) {
        // cancellation makes fetchAds run its finally block with CancellationException
        job?.cancel(CancellationException("Cancellation: ${reason.name.lowercase()}"))?.also {
            // Runs only when a job existed; afterwards the next load call is accepted.
            job = null // new load context
        }
        // After this, a load that reaches its finally block finds no listener and notifies nobody.
        listener.clear()
    }

    /**
     * Загружает BaseAd.
     *
     * @param internalAdRequest запрос для загрузки BaseAd
     */
    fun load(internalAdRequest: AdConfig) {
        // True when there is no job or the last one has completed. A call made while a job is
        // active, or while it is still unstarted, is ignored.
        if (job?.isCompleted != false) {
            // LAZY lets the job be stored before it runs, so duplicate load calls are blocked even
            // while it waits for initialization.
            val fetchAdsJob = scope.launch(start = CoroutineStart.LAZY) {
                AdsInitCoroutine(ads = this@AdLoader, request = internalAdRequest).run()
            }.also { newJob -> job = newJob }

            if (ServiceLocator.initialized.not()) {
                // Запускаем инициализацию.
                scope.launch { InitializationTask(this@AdLoader).run() }
                // The fetch job is left unstarted. It stays in job, so later load calls are
                // ignored until it completes or cancel drops it.
                return
            }

            fetchAdsJob.start() // запускаем загрузку
        }
    }
}
