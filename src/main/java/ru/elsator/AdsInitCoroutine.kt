package ru.elsator

import java.util.concurrent.CancellationException
import ru.elsator.ads.error.AdError

class AdsInitCoroutine(
    private val ads: AdLoader,
    private val request: AdSlot
) {

    /**
     * The renderer is looked up only while ads.provider is null; once set, it is reused on later
     * runs.
     */
    suspend fun run() {
        if (ads.provider == null) {
            try {
                ads.provider = ElsatorAds2.getSdk().get(AdRenderer::class)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops; any other failure is
                // reported to the listener and fetching is skipped.
                when (e) {
                    is CancellationException -> throw e
                    else -> {
                        ads.listener.get()?.onAdsFailed(AdError.InternalError(e.message))
                        Logger.log(6, null, e)
                        return
                    }
                }
            }
        }
        AdLoader.fetchAds(ads, request)
    }
}
