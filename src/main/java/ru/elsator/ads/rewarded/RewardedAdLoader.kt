package ru.elsator.ads.rewarded

import android.content.Context

import androidx.annotation.Keep

import ru.elsator.AdLoader
import ru.elsator.AdSlotParams
import ru.elsator.DestroyReason
import ru.elsator.RewardedAdsForwarder
import ru.elsator.ads.common.AdRequest

/**
 * Loader for ads of rewarded type.
 * @param loadListener listener.
 */
@Keep
class RewardedAdLoader(
    val loadListener: RewardedAdLoadListener?
) {
    private val internalListener = RewardedAdsForwarder(this)
    private var adsLoader: AdLoader? = null

    /**
     * Manually destroy if you don't want it to be destroyed on finalize()
     */
    fun destroy() {
        destroy(DestroyReason.DESTROY)
    }

    private fun destroy(reason: DestroyReason) {
        // Cancelling with the reason separates explicit destroy from finalization, and clearing
        // the field makes a second call a no-op.
        adsLoader?.cancel(reason = reason)
        adsLoader = null
    }

    /**
     * This runs on garbage collection if destroy was never called.
     */
    fun finalize() {
        destroy(DestroyReason.FINALIZE)
    }

    /**
     * Load ads with given [request].
     * @param request ad request.
     * @param context activity's context.
     * @see AdRequest
     * @see RewardedAd
     */
    fun load(request: AdRequest, context: Context) {
        // One loader is reused across load calls, and a new one is created after destroy.
        if (adsLoader == null) {
            adsLoader = AdLoader(internalListener)
        }
        adsLoader?.load(AdSlotParams(request.placementId, request.adParams, context))
    }
}
