/*
 * Ensures the loader has a provider, taken from the service locator when none is set yet, and then
 * fetches ads for the request.
 */
package ru.elsator

import java.util.concurrent.CancellationException
import ru.elsator.ads.error.AdError

internal class AdsInitCoroutine(
    private val ads: AdLoader,
    private val request: AdConfig
) {

    suspend fun run() {
        if (ads.provider == null) {
            try {
                ads.provider = ServiceLocator.getSdk().get(AdRenderer::class) as AdsLoader
            } catch (e: Exception) {
                // Cancellation is rethrown so the surrounding coroutine still cancels, while any
                // other failure is sent to the listener and logged, and the fetch is skipped.
                when (e) {
                    is CancellationException -> throw e
                    else -> {
                        ads.listener.get()?.onAdsFailed(AdError.InternalError(e.message))
                        AdLogger.log(6, null, e)
                        return
                    }
                }
            }
        }
        with(AdLoader) { ads.fetchAds(request) }
    }
}
